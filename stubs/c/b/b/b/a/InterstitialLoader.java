// Stand-in for the loader of an AdMob interstitial (c.b.b.b.a.h_2's field a). There is no ad
// server here: a load with a unit id succeeds, one without fails, and showing closes at once.
// Callbacks are posted to the main looper, as an SDK delivers them later.
package c.b.b.b.a;

import android.os.Handler;
import android.os.Looper;

public class InterstitialLoader {
    // the error code of a request that cannot be made (no unit id)
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    String unitId = "";
    b_2 listener;
    private boolean loaded;

    // load
    public void a(AdRequestData request) {
        post(() -> {
            if (unitId.isEmpty()) {
                listener.a(ERROR_CODE_INVALID_REQUEST);
            } else {
                loaded = true;
                listener.d();
            }
        });
    }

    // is loaded
    public boolean b() {
        return loaded;
    }

    // show: nothing to show here, so the ad closes at once
    public void c() {
        // Closes even when nothing was loaded; the AdMob interstitial shows nothing and calls no
        // listener when show comes before a load.
        loaded = false;
        post(() -> listener.a());
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
