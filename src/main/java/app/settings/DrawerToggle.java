/*
 * Subclass of c_2 whose two View callbacks mirror each other: a(View) calls a(1.0F) and, when e is
 * set, b(g); b(View) calls a(0.0F) and, when e is set, b(f).
 */
package app.settings;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalvirel.lite.MainActivity;

public class DrawerToggle extends b.a.a.c_2 {

    @Override
    public void a(View view) {
        a(1.0F);
        if (e) {
            b(g);
        }
    }

    @Override
    public void b(View view) {
        a(0.0F);
        if (e) {
            b(f);
        }
    }

    /**
     * The MainActivity argument is not kept; every other argument goes to the superclass
     * constructor.
     */
    public DrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
