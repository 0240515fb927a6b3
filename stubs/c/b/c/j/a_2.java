package c.b.c.j;

import android.content.Context;

import c.b.b.b.g.f.Za;
import c.b.b.b.g.f.db;
import c.b.b.b.g.f.ib;
import c.b.b.b.g.f.mb;
import c.b.b.b.g.f.nb;
import c.b.b.b.j.E;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config (c.b.c.j.a_2): values come from the activated config, else
 * from the defaults. Fetches come from the fetch handler {@code g} and become active through
 * {@link #c()}.
 */
public class a_2 {
    public final Context a;
    public final Executor c_4;
    public final Za f;
    public final ib g;
    public final mb h;
    public final nb i;

    a_2(Context context, Executor executor, Za defaults, ib fetchHandler, mb getter, nb settings) {
        this.a = context;
        this.c_4 = executor;
        this.f = defaults;
        this.g = fetchHandler;
        this.h = getter;
        this.i = settings;
    }

    /** The remote config of the default app. */
    public static a_2 a() {
        return c.b.c.d_2.b().a(c.b.c.j.g.class).a();
    }

    /** The key's activated value, else its default, as a boolean; false when neither exists. */
    public boolean a(String key) {
        return h.a(key);
    }

    /** The key's activated value, else its default; "" when neither exists. */
    public String b(String key) {
        return h.b(key);
    }

    /** Records the outcome of a finished fetch: its status and the time. */
    public void a(c.b.b.b.j.h<?> fetch) {
        i.c.edit()
                .putString("last_fetch_status", fetch.d() ? "success" : "failure")
                .putLong("last_fetch_time_in_millis", System.currentTimeMillis())
                .commit();
    }

    /**
     * Copies the fetched config into the activated cache; the task says true when a fetched
     * config newer than the activated one was activated.
     */
    public c.b.b.b.j.h<Boolean> c() {
        db fetched = g.k.a();
        db activated = h.c.a();
        boolean activate = fetched != null && (activated == null || fetched.b() > activated.b());
        if (activate) {
            h.c.a(fetched, true);
        }
        E<Boolean> task = new E<>();
        task.b(activate);
        return task;
    }
}
