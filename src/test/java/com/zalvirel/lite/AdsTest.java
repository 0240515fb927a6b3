/*
 * Checks the ad setup driven by AppSession preferences. One helper enables banners on the settings
 * and language screens plus a language-tap interstitial for a given network. It then checks the
 * banner view class and the delayed LanguageActivity start. The last test waits for SplashActivity
 * to store remote ad values.
 */
package com.zalvirel.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import app.settings.SettingsFragment;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Opens the same AppSession file the app reads its ad settings from; mode 0 is MODE_PRIVATE.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppSession", 0);

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * type is stored as ads_type (1 for AdMob, 2 for Facebook in the two tests), and banner is the
     * view class expected as the first child of each llAdView.
     */
    void bannersAndLanguageInterstitial(int type, Class<?> banner) {
        prefs.edit().putBoolean("show_ads", true).putInt("ads_type", type)
                .putBoolean("banner_settings_screen", true).putBoolean("banner_language_screen", true)
                .putBoolean("interstitial_language_click", true).putString("google_banner", "g")
                .putString("facebook_banner", "f").putString("facebook_int", "fi").commit();
        // Built only after commit(), so the flags are in place before the activity is created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment f = new SettingsFragment();
        main.showFragment(f);
        idle();
        assertTrue(banner.isInstance(((ViewGroup) f.getView().findViewById(R.id.llAdView)).getChildAt(0)));
        LanguageActivity lang = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertTrue(banner.isInstance(((ViewGroup) lang.findViewById(R.id.llAdView)).getChildAt(0)));
        // With interstitial_language_click on, tapping the language row starts nothing at once;
        // LanguageActivity is started only after idle() runs the work left on the main looper.
        main.findViewById(R.id.llLng).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        assertEquals(LanguageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adMobBannersAndInterstitial() {
        bannersAndLanguageInterstitial(1, AdView.class);
    }

    @Test
    public void facebookBannersAndInterstitial() {
        bannersAndLanguageInterstitial(2, com.facebook.ads.i.class);
    }

    @Test
    public void applyAdConfigStoresRemoteValues() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Up to 50 steps of 100 ms, five seconds of looper time, stopping early once facebook_int
        // exists, the key this test treats as the sign that the remote values are stored.
        for (int i = 0; i < 50 && !prefs.contains("facebook_int"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(prefs.getBoolean("show_ads", false));
        assertEquals(1, prefs.getInt("ads_type", 0));
        for (String k : new String[] {"banner_home_screen", "banner_statistic_screen", "banner_settings_screen",
                "banner_language_screen", "interstitial_language_click", "interstitial_finish_app", "interstitial_splash_screen"}) {
            assertTrue(k, prefs.getBoolean(k, false));
        }
        assertEquals("banner-unit", prefs.getString("google_banner", ""));
        assertEquals("interstitial-unit", prefs.getString("google_int", ""));
        assertEquals("banner-placement", prefs.getString("facebook_banner", ""));
        String[] ids = new String[4];
        for (int i = 0; i < 4; i++) {
            ids[i] = prefs.getString("facebook_int_" + (i + 1), "");
            assertEquals("interstitial-placement-" + (i + 1), ids[i]);
        }
        // facebook_int has to equal one of the four numbered placements, so any pick among them
        // passes.
        assertTrue(Arrays.asList(ids).contains(prefs.getString("facebook_int", "")));
    }
}
