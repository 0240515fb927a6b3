package c.b.c.b.a;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Stand-in for the Firebase analytics connector (c.b.c.b.a.a_2): connects components to the
 * process's analytics instance. Nothing is sent.
 */
public class a_2 {
    public final FirebaseAnalytics a;

    public a_2(FirebaseAnalytics analytics) {
        this.a = analytics;
    }
}
