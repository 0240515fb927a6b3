// Stand-in for the AdMob interstitial (c.b.b.b.a.h_2): keeps the unit id and listener for its
// loader, field a.
package c.b.b.b.a;

import android.content.Context;

public class h_2 {
    public final InterstitialLoader a = new InterstitialLoader();

    public h_2(Context context) {
    }

    // unit id
    public void a(String unitId) {
        // Can be set again here; the AdMob interstitial throws IllegalStateException on a second
        // set.
        a.unitId = unitId;
    }

    // listener
    public void a(b_2 listener) {
        a.listener = listener;
    }
}
