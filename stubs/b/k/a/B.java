// Stand-in for the AndroidX fragment pager adapter (b.k.a.B): the pages a ViewPager shows
// through this fragment manager.
package b.k.a;

public abstract class B {
    public final o fragmentManager;

    public B(o fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The page count. */
    public abstract int a();

    /** The page's fragment. */
    public abstract h c(int position);

    /** The page's title. */
    public abstract CharSequence b(int position);
}
