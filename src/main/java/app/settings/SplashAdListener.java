/*
 * Relays three base-class callbacks to SplashActivity: d() calls c() on interstitialAd.a, a()
 * requests the main start with delay 0, and a(int) requests it with delay 1000.
 */
package app.settings;

import com.zalvirel.lite.SplashActivity;

public class SplashAdListener extends c.b.b.b.a.b_2 {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        this.activity.interstitialAd.a.c();
    }

    @Override
    public void a() {
        SplashActivity.accessStartMainAfterDelay(this.activity, 0);
    }

    @Override
    public void a(int errorCode) {
        SplashActivity.accessStartMainAfterDelay(this.activity, 1000);
    }
}
