// Stand-in for the Facebook Audience Network banner view (com.facebook.ads.i). There is no ad
// server here: with a placement id, a load shows a plain placeholder of the banner's size (the
// word "Ad" on a solid box, full width); with none the view stays empty.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i extends FrameLayout {
    private final String placementId;
    private final f size;

    public i(Context context, String placementId, f size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
    }

    // load
    public void b() {
        if (placementId.isEmpty()) {
            return;
        }
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.height * getResources().getDisplayMetrics().density)));
    }

    // destroy
    public void a() {
        removeAllViews();
    }
}
