// Stand-in for the AndroidX back stack record (b.k.a.a_2): a transaction over a framework
// FragmentTransaction.
package b.k.a;

import android.app.FragmentTransaction;

public class a_2 extends C {
    private final FragmentTransaction transaction;

    a_2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds (op 1) or replaces (op 2) the fragment in the container. */
    public void a(int containerId, h fragment, String tag, int op) {
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        } else if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        }
    }

    @Override
    public int b() {
        return transaction.commit();
    }
}
