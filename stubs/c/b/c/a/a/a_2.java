package c.b.c.a.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase A/B testing component (c.b.c.a.a.a_2): hands out one testing object
 * per origin. Nothing is sent.
 */
public class a_2 {
    private final Map<String, b> testing = new HashMap<>();

    /** The testing object for the origin (e.g. "frc"). */
    public synchronized b a(String origin) {
        b result = testing.get(origin);
        if (result == null) {
            result = new b(origin);
            testing.put(origin, result);
        }
        return result;
    }

    /** A/B testing for one origin. */
    public static final class b {
        public final String a;

        b(String origin) {
            this.a = origin;
        }
    }
}
