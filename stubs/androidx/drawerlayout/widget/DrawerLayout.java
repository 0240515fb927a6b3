// Stand-in for the AndroidX drawer layout: a FrameLayout whose child with layout_gravity start
// (or left) is the drawer, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;

    /** Hears the drawer open (a) and close (b). */
    public interface DrawerListener {
        void a(View drawerView);

        void b(View drawerView);
    }

    private final ArrayList<DrawerListener> listeners = new ArrayList<>();
    private View drawer;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            // A right or end child is never taken as a drawer, whereas AndroidX supports a drawer
            // on each side.
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                drawer = child;
                drawer.setVisibility(GONE);
            }
        }
    }

    /** The one drawer here is always unlocked, so there is no mode to keep. */
    public void setDrawerLockMode(int lockMode) {
    }

    /** Adds a drawer listener; null is ignored. */
    public void a(DrawerListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Opens the start drawer (gravity 3, left, or Gravity.START: the only drawer there is). */
    public void h(int gravity) {
        if (f(gravity)) {
            return;
        }
        // Opening is instant and listeners hear it at once; AndroidX animates the slide and
        // reports the drawer opened when it settles.
        drawer.setVisibility(VISIBLE);
        for (DrawerListener listener : listeners) {
            listener.a(drawer);
        }
    }

    /** Whether the start drawer is open. */
    public boolean f(int gravity) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Closes the drawer. */
    public void b() {
        if (!f(Gravity.START)) {
            return;
        }
        drawer.setVisibility(GONE);
        for (DrawerListener listener : listeners) {
            listener.b(drawer);
        }
    }
}
