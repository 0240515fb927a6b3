// Stand-in for the AdMob banner view (com.google.android.gms.ads.AdView). There is no ad server
// here: with a unit id, a load shows a plain placeholder of the ad's size (the word "Ad" on a
// solid box); with none the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.b.b.b.a.d_2;
import c.b.b.b.a.e_2;

public class AdView extends FrameLayout {
    private e_2 adSize;
    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // load
    public void a(d_2 request) {
        // Returns silently here, whereas AdMob's AdView throws IllegalStateException when loading
        // before the ad unit id is set.
        if (adUnitId.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(Math.round(adSize.getWidth() * density),
                Math.round(adSize.getHeight() * density)));
    }
}
