// Stand-in for the Facebook Audience Network error reporter (com.facebook.ads.b.z.f.b_2): its
// settings, read by the runnable a_2, and the method that runs a_2 to report an error.
package com.facebook.ads.b.z.f;

import android.content.Context;
import android.util.Log;

public class b_2 {
    // the environment data provider; null until the SDK injects one
    public static com.facebook.ads.b.o.a_2 b_4;
    // debug: a report without a provider throws
    public static boolean d;

    // logs a report that failed
    public static void a(Throwable throwable) {
        Log.e("FBAudienceNetwork", "Failed to report an SDK error", throwable);
    }

    // reports an error on a background thread
    public static void report(Exception exception, String subtype, int code, Context context) {
        new Thread(new a_2(exception, subtype, code, context)).start();
    }
}
