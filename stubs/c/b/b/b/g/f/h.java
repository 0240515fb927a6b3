package c.b.b.b.g.f;

/**
 * Stand-in for a remote-config library class whose name only names a logger
 * (Logger.getLogger(h.class.getName())); the fetch handler logs through it.
 */
public final class h {
    private h() {
    }
}
