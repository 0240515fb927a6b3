package remoteconfig;

/**
 * Stand-in for the remote-config settings (remoteconfig.f): developer mode and the minimum fetch
 * interval, made from the builder {@link a_2}.
 */
public class f {
    private final boolean developerMode;
    private final long minimumFetchInterval;

    /** The second argument is not used (the app passes null). */
    public f(a_2 builder, Object unused) {
        this.developerMode = builder.a;
        this.minimumFetchInterval = builder.c_4;
    }

    /** Whether developer mode is on. */
    public boolean a() {
        return developerMode;
    }

    /** The minimum fetch interval, in seconds. */
    public long b() {
        return minimumFetchInterval;
    }

    /** Settings builder: {@code a} developer mode, {@code c_4} minimum fetch interval in seconds. */
    public static class a_2 {
        public boolean a;
        public long c_4 = c.b.b.b.g.f.ib.a;
    }
}
