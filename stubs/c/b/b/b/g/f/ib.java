package c.b.b.b.g.f;

import c.b.b.b.j.E;

import org.json.JSONException;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Stand-in for the remote-config fetch handler (c.b.b.b.g.f.ib). There is no remote-config server
 * here, so a fetch answers with a config that has no published values, stamped with the current
 * time, and stores it in the fetched cache {@code k}.
 */
public class ib {
    /** The default minimum fetch interval, in seconds. */
    public static final long a = 43200L;

    public final Executor h;
    public final Za k;
    public final nb m;

    public ib(Executor executor, Za fetched, nb settings) {
        this.h = executor;
        this.k = fetched;
        this.m = settings;
    }

    /**
     * Returns the cached fetch when it is younger than {@code minimumInterval} seconds outside
     * developer mode; fetches otherwise.
     */
    public c.b.b.b.j.h<db> a(boolean developerMode, long minimumInterval, c.b.b.b.j.h<db> cached) {
        if (!developerMode && cached.d() && cached.b() != null
                && System.currentTimeMillis() - cached.b().b() < minimumInterval * 1000L) {
            return cached;
        }
        E<db> fetch = new E<>();
        try {
            db fetched = db.a().a(new HashMap<>()).a();
            k.a(fetched, true);
            Logger.getLogger(c.b.b.b.g.f.h.class.getName()).config("Fetched a config with no published values.");
            fetch.b(fetched);
        } catch (JSONException exception) {
            fetch.a(exception);
        }
        return fetch;
    }
}
