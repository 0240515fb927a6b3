// Stand-in for the AndroidX drawer toggle (b.a.a.c_2): hears the drawer open and close, keeps the
// indicator position and sets the toolbar's navigation content description.
package b.a.a;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 implements DrawerLayout.DrawerListener {
    /** Whether the indicator is enabled. */
    public boolean e = true;
    /** Description while the drawer is closed (it would open it). */
    public final int f;
    /** Description while the drawer is open (it would close it). */
    public final int g;

    private final Toolbar toolbar;
    private float position;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        // No navigation click listener is set on the toolbar; AndroidX's toggle built with a
        // toolbar sets one that opens or closes the drawer.
        this.toolbar = toolbar;
        this.f = openDescription;
        this.g = closeDescription;
    }

    @Override
    public void a(View drawerView) {
        a(1.0F);
        if (e) {
            b(g);
        }
    }

    @Override
    public void b(View drawerView) {
        a(0.0F);
        if (e) {
            b(f);
        }
    }

    /** Indicator position: 0 closed, 1 open. */
    public void a(float position) {
        this.position = position;
    }

    public void b(int descriptionId) {
        if (descriptionId != 0) {
            toolbar.setNavigationContentDescription(descriptionId);
        }
    }
}
