// Stand-in for the AndroidX app-compat activity (b.a.a.o): a framework Activity whose toolbar
// becomes the framework action bar and whose fragments are the framework's.
package b.a.a;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class o extends Activity {

    /** Makes the toolbar the action bar (the theme must have no window action bar). */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public a j() {
        // A new wrapper is made each call and is never null, even when getActionBar() is;
        // AndroidX's getSupportActionBar returns null when there is no action bar.
        return new a(getActionBar());
    }

    /** The fragment manager. */
    public b.k.a.o c() {
        return new b.k.a.o(getFragmentManager());
    }
}
