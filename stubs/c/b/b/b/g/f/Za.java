package c.b.b.b.g.f;

import android.content.Context;
import android.content.SharedPreferences;

import c.b.b.b.j.E;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the remote-config cache (c.b.b.b.g.f.Za): holds one {@link db} in memory and can
 * store it as JSON in SharedPreferences under the cache's own name, from where it is read back
 * when memory holds nothing.
 */
public class Za {
    private static final String KEY = "config";

    private final SharedPreferences storage;
    private db config;

    public Za(Context context, String name) {
        this.storage = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** What the cache holds: the in-memory container, else the stored one, else null. */
    public synchronized db a() {
        if (config == null) {
            String stored = storage.getString(KEY, null);
            if (stored != null) {
                try {
                    config = db.fromJson(new JSONObject(stored));
                } catch (JSONException ignored) {
                    // An unreadable stored copy counts as nothing held.
                }
            }
        }
        return config;
    }

    /** A finished task of what the cache holds. */
    public c.b.b.b.j.h<db> b() {
        E<db> task = new E<>();
        task.b(a());
        return task;
    }

    /** Sets the container in memory. */
    public synchronized void b(db container) {
        config = container;
    }

    /** Stores the container, and also sets it in memory when {@code inMemory} is true. */
    public void a(db container, boolean inMemory) {
        storage.edit().putString(KEY, container.json.toString()).commit();
        if (inMemory) {
            b(container);
        }
    }
}
