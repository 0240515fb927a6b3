package c.b.b.b.g.f;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the remote-config container (c.b.b.b.g.f.db): key → value pairs and the time they
 * were fetched, kept as JSON so a cache can store them.
 */
public class db {
    private static final String CONFIGS = "configs";
    private static final String FETCH_TIME = "fetch_time";

    final JSONObject json;
    private final JSONObject configs;
    private final long fetchTime;

    db(JSONObject configs, long fetchTime) throws JSONException {
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.json = new JSONObject().put(CONFIGS, configs).put(FETCH_TIME, fetchTime);
    }

    /** A builder for a new container. */
    public static fb a() {
        return new fb();
    }

    /** The fetch time, in milliseconds. */
    public long b() {
        return fetchTime;
    }

    /** Reads a container back from the JSON it was stored as. */
    static db fromJson(JSONObject stored) throws JSONException {
        return new db(stored.getJSONObject(CONFIGS), stored.getLong(FETCH_TIME));
    }

    /** The value of the key, or null when the container has none. */
    String value(String key) {
        return configs.has(key) ? configs.optString(key) : null;
    }
}
