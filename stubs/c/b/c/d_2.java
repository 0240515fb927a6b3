package c.b.c;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase app (c.b.c.d_2). It is its own component container: it hands out the
 * Context, itself, the installation id, the A/B testing component, the analytics connector, and
 * the remote-config component {@link c.b.c.j.g}, built once by the factory {@link c.b.c.j.q#a}.
 */
public class d_2 implements c.b.c.c.a_2 {
    private static d_2 defaultApp;

    private final Map<Class<?>, Object> components = new HashMap<>();
    private final Map<Class<?>, c.b.c.c.i> factories = new HashMap<>();

    private d_2(Context context) {
        components.put(Context.class, context);
        components.put(d_2.class, this);
        components.put(FirebaseInstanceId.class, FirebaseInstanceId.getInstance());
        components.put(c.b.c.a.a.a_2.class, new c.b.c.a.a.a_2());
        components.put(c.b.c.b.a.a_2.class, new c.b.c.b.a.a_2(FirebaseAnalytics.getInstance(context)));
        factories.put(c.b.c.j.g.class, c.b.c.j.q.a);
    }

    /** Initialises the default app once and returns it. */
    public static synchronized d_2 a(Context context) {
        if (defaultApp == null) {
            defaultApp = new d_2(context.getApplicationContext());
        }
        return defaultApp;
    }

    /** The default app (null before {@link #a(Context)}). */
    public static synchronized d_2 b() {
        // Gives null here before initialisation, whereas FirebaseApp.getInstance() throws
        // IllegalStateException then.
        return defaultApp;
    }

    @Override
    public synchronized <T> T a(Class<T> type) {
        Object component = components.get(type);
        if (component == null && factories.containsKey(type)) {
            component = factories.get(type).a(this);
            components.put(type, component);
        }
        return type.cast(component);
    }
}
