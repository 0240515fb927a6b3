// Stand-in for the Facebook Audience Network interstitial (com.facebook.ads.m). There is no ad
// server here: a load with a placement id succeeds, one without fails and is reported through
// com.facebook.ads.b.z.f.b_2, and showing displays and dismisses at once. Callbacks are posted to
// the main looper, as an SDK delivers them later.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.b.d.n;

public class m implements a_2 {
    // the error code of a load without a placement id
    public static final int ERROR_CODE_NO_PLACEMENT_ID = 1001;

    public final n b_4 = new n();

    private final Context context;
    private final String placementId;
    private p listener;

    public m(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        // The SDK's initialisation injects the environment data provider its error reports use.
        if (com.facebook.ads.b.z.f.b_2.b_4 == null) {
            com.facebook.ads.b.z.f.b_2.b_4 = new com.facebook.ads.b.o.a_2(context.getApplicationContext());
        }
    }

    // listener
    public void a(p listener) {
        this.listener = listener;
    }

    // load
    public void b() {
        if (placementId.isEmpty()) {
            String message = "No placement id";
            com.facebook.ads.b.z.f.b_2.report(new IllegalArgumentException(message), "interstitial_load",
                    ERROR_CODE_NO_PLACEMENT_ID, context);
            post(() -> listener.a(this, new b_2(ERROR_CODE_NO_PLACEMENT_ID, message)));
        } else {
            post(() -> {
                b_4.d.b_4 = com.facebook.ads.b.d.b_2.a_2.LOADED;
                listener.a(this);
            });
        }
    }

    // show: displayed, then dismissed at once, as there is nothing to show here
    public void c() {
        b_4.d.b_4 = com.facebook.ads.b.d.b_2.a_2.CREATED;
        post(() -> {
            listener.d(this);
            listener.e(this);
        });
    }

    // destroy: callbacks still pending are dropped
    public void a() {
        b_4.d.b_4 = com.facebook.ads.b.d.b_2.a_2.DESTROYED;
    }

    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (b_4.d.b_4 != com.facebook.ads.b.d.b_2.a_2.DESTROYED) {
                callback.run();
            }
        });
    }
}
