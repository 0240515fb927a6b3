package c.b.b.b.g.f;

import java.util.regex.Pattern;

/**
 * Stand-in for the remote-config getter (c.b.b.b.g.f.mb): reads a key from the activated cache
 * {@code c}, else from the defaults cache {@code d}.
 */
public class mb {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final Za c;
    public final Za d;

    public mb(Za activated, Za defaults) {
        this.c = activated;
        this.d = defaults;
    }

    /** The key's value in the cache as a Long, or null when absent or not a whole number. */
    public static Long a(Za cache, String key) {
        String value = value(cache, key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    /** The key's value in the cache, or null. */
    static String value(Za cache, String key) {
        db container = cache.a();
        return container == null ? null : container.value(key);
    }

    /** The activated value, else the default, read as a boolean; false when neither exists. */
    public boolean a(String key) {
        String value = value(key, null);
        return value != null && TRUE.matcher(value).matches();
    }

    /** The activated value, else the default; "" when neither exists. */
    public String b(String key) {
        return value(key, "");
    }

    private String value(String key, String missing) {
        String value = value(c, key);
        if (value == null) {
            value = value(d, key);
        }
        return value == null ? missing : value;
    }
}
