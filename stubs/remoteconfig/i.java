package remoteconfig;

import c.b.b.b.j.g;
import c.b.b.b.j.h;

/**
 * Stand-in for the remote-config activate continuation (remoteconfig.i): on success it activates
 * the fetched config of its remote config.
 */
public final class i implements g<Void, Boolean> {
    private final c.b.c.j.a_2 config;

    public i(c.b.c.j.a_2 config) {
        this.config = config;
    }

    @Override
    public h<Boolean> a(Void ignored) {
        return config.c();
    }
}
