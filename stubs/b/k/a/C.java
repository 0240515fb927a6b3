// Stand-in for the AndroidX fragment transaction (b.k.a.C).
package b.k.a;

public abstract class C {

    /** Commits. */
    public abstract int b();
}
