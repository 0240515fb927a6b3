// Stand-in for the AndroidX fragment manager (b.k.a.o): over a framework FragmentManager.
package b.k.a;

import android.app.FragmentManager;

public class o {
    public final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public C a() {
        return new a_2(manager.beginTransaction());
    }

    /** The fragment in this container, after the pending transactions have run. */
    public h a(int id) {
        // AndroidX's findFragmentById does not run pending transactions first, so here a fragment
        // just committed is found at once.
        manager.executePendingTransactions();
        return (h) manager.findFragmentById(id);
    }
}
