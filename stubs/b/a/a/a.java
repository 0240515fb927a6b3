// Stand-in for the AndroidX app-compat action bar (b.a.a.a): sets the display options of a
// framework ActionBar.
package b.a.a;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Show home. */
    public void c(boolean enabled) {
        actionBar.setDisplayShowHomeEnabled(enabled);
    }

    /** Home as up. */
    public void d(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Show title. */
    public void e(boolean enabled) {
        actionBar.setDisplayShowTitleEnabled(enabled);
    }
}
