package remoteconfig;

import c.b.b.b.g.f.db;
import c.b.b.b.j.E;
import c.b.b.b.j.g;
import c.b.b.b.j.h;

/**
 * Stand-in for the remote-config fetch continuation (remoteconfig.l): {@code a} turns a successful
 * fetch result into a finished task.
 */
public final class l implements g<db, Void> {
    public static final g<db, Void> a = new l();

    private l() {
    }

    @Override
    public h<Void> a(db fetched) {
        E<Void> task = new E<>();
        task.b(null);
        return task;
    }
}
