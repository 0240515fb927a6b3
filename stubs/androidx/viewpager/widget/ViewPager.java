// Stand-in for the AndroidX view pager: a FrameLayout that shows the current page's fragment
// inside itself (its own id as the container) through the adapter's fragment manager.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.k.a.B;

public class ViewPager extends FrameLayout {
    private B adapter;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the first page of the adapter, replacing any page shown before. */
    public void setAdapter(B adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public B getAdapter() {
        return adapter;
    }

    /** Only one page is shown at a time; the limit is kept at least 1. */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
    }

    /** Replaces the page shown with the adapter's fragment for this position. */
    public void setCurrentItem(int position) {
        // The earlier page is removed, so the stored limit has no effect; AndroidX keeps pages
        // within that limit attached beside the current one.
        adapter.fragmentManager.manager.beginTransaction().replace(getId(), adapter.c(position)).commit();
    }
}
