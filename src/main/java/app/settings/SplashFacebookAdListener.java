/*
 * Implements the Facebook ads listener interface p for SplashActivity. a() calls c() on
 * facebookAd, and e() requests the main start with delay 0. The error callback requests that start
 * with delay 1000, while c, b and d do nothing.
 */
package app.settings;

import com.zalvirel.lite.SplashActivity;

public class SplashFacebookAdListener implements com.facebook.ads.p {
    public final SplashActivity activity;

    public SplashFacebookAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        this.activity.facebookAd.c();
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        SplashActivity.accessStartMainAfterDelay(this.activity, 0);
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {
        SplashActivity.accessStartMainAfterDelay(this.activity, 1000);
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
    }
}
