/*
 * Completion callback for a Boolean task that first applies the activity's remoteConfig through
 * applyAdConfig and then calls loadInterstitial.
 */
package app.settings;

import com.zalvirel.lite.SplashActivity;

public class SplashTaskListener implements c.b.b.b.j.c_2<Boolean> {
    public final SplashActivity activity;

    public SplashTaskListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.b.j.h<Boolean> task) {
        this.activity.applyAdConfig(this.activity.remoteConfig);
        SplashActivity.loadInterstitial(this.activity);
    }
}
