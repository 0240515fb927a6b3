// Stand-in for the material tab layout: a LinearLayout with one clickable TextView a page, titled
// from the pager's adapter; a tap shows that page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.k.a.B;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void setupWithViewPager(ViewPager viewPager) {
        // Unlike the material TabLayout, no pager listeners are added, so tabs neither follow
        // swipes nor adapter changes.
        removeAllViews();
        B adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.a(); i++) {
            int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.b(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
