package c.b.b.b.g.f;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote-config container builder (c.b.b.b.g.f.fb): takes the values and builds
 * a {@link db} stamped with the current time.
 */
public class fb {
    private Map<String, String> values = new HashMap<>();

    fb() {
    }

    /** Sets the key → value pairs. */
    public fb a(Map<String, String> values) {
        this.values = new HashMap<>(values);
        return this;
    }

    /** Builds the container. */
    public db a() throws JSONException {
        return new db(new JSONObject(values), System.currentTimeMillis());
    }
}
