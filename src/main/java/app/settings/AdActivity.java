/*
 * Holds ad state for an activity and copies remote ad settings into session preferences. onCreate
 * builds SessionPrefs and AppHelper, and applyAdConfig needs those prefs, so it must run after
 * onCreate. applyAdConfig stores the show_ads switch, the ad type, the per-screen banner and
 * interstitial flags and the seven ad unit ids. It then picks one of the four stored Facebook
 * interstitial ids at random and stores it as "facebook_int". A request object is prepared only
 * when ads are on and the type is 1, and the Facebook ad object is released in onDestroy when set.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.meter.AppHelper;
import app.meter.SessionPrefs;

import c.b.b.b.a.h_2;
import c.b.b.b.g.f.mb;

import java.util.Random;

public class AdActivity extends b.a.a.o {
    public h_2 interstitialAd;
    public com.facebook.ads.m facebookAd;
    public c.b.b.b.a.d_2 adRequest;
    public AppHelper appHelper;
    public c.b.c.j.a_2 remoteConfig;
    public SessionPrefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = new SessionPrefs(this);
        this.appHelper = new AppHelper(this);
        // Both stored values default to ads on with type 1, so before any config has been applied
        // the request is built; in every other case adRequest stays null.
        if (this.prefs.getBoolean("show_ads", true) && this.prefs.getInt("ads_type", 1) == 1) {
            this.adRequest = new c.b.b.b.a.d_2.a_2().a();
        }

    }

    public void applyAdConfig(c.b.c.j.a_2 remoteConfig) {
        // The boolean written here decides whether a later onCreate builds a request.
        this.prefs.putBoolean("show_ads", remoteConfig.a("show_ads"));
        mb configValues = remoteConfig.h;
        // "ads_type" from the first value map, else from the second, else 0
        Long adsType = mb.a(configValues.c, "ads_type");
        long adsTypeValue;
        // For example, if the first map lacks ads_type but the second holds 2, adsTypeValue is 2;
        // if both lack it, it is 0, which any check for type 1 treats as the other type.
        if (adsType != null) {
            adsTypeValue = adsType;
        } else {
            Long fallbackAdsType = mb.a(configValues.d, "ads_type");
            adsTypeValue = fallbackAdsType != null ? fallbackAdsType : 0L;
        }
        // ads_type is written straight into the "AppSession" preferences file through the prefs'
        // context, and commit() finishes the write before the next line runs.
        SharedPreferences.Editor editor = this.prefs.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        // The long is narrowed to int, keeping its low 32 bits; small values such as 1 or 2 pass
        // unchanged.
        editor.putInt("ads_type", (int) adsTypeValue);
        editor.commit();
        this.prefs.putBoolean("banner_home_screen", remoteConfig.a("banner_home_screen"));
        this.prefs.putBoolean("banner_statistic_screen", remoteConfig.a("banner_statistic_screen"));
        this.prefs.putBoolean("banner_settings_screen", remoteConfig.a("banner_settings_screen"));
        this.prefs.putBoolean("banner_language_screen", remoteConfig.a("banner_language_screen"));
        this.prefs.putBoolean("interstitial_language_click", remoteConfig.a("interstitial_language_click"));
        this.prefs.putBoolean("interstitial_finish_app", remoteConfig.a("interstitial_finish_app"));
        this.prefs.putBoolean("interstitial_splash_screen", remoteConfig.a("interstitial_splash_screen"));
        this.prefs.putString("google_banner", remoteConfig.b("google_banner"));
        this.prefs.putString("google_int", remoteConfig.b("google_int"));
        this.prefs.putString("facebook_banner", remoteConfig.b("facebook_banner"));
        this.prefs.putString("facebook_int_1", remoteConfig.b("facebook_int_1"));
        this.prefs.putString("facebook_int_2", remoteConfig.b("facebook_int_2"));
        this.prefs.putString("facebook_int_3", remoteConfig.b("facebook_int_3"));
        this.prefs.putString("facebook_int_4", remoteConfig.b("facebook_int_4"));
        // pick one of the four Facebook interstitial ids at random
        int rand = (new Random()).nextInt(4) + 1;
        String interstitialId;
        // nextInt(4) gives 0 to 3, so rand is 1 to 4; for example a draw of 2 becomes 3 and reads
        // facebook_int_3.
        if (rand == 1) {
            interstitialId = this.prefs.getString("facebook_int_1", "");
        } else if (rand == 2) {
            interstitialId = this.prefs.getString("facebook_int_2", "");
        } else if (rand == 3) {
            interstitialId = this.prefs.getString("facebook_int_3", "");
        } else if (rand == 4) {
            interstitialId = this.prefs.getString("facebook_int_4", "");
        } else {
            interstitialId = this.prefs.getString("facebook_int_1", "");
        }

        // The four ids were stored just above, so the chosen id always comes from this same
        // config.
        this.prefs.putString("facebook_int", interstitialId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // facebookAd may never have been set, so a() is called only on an object that exists.
        if (this.facebookAd != null) {
            this.facebookAd.a();
        }

    }
}
