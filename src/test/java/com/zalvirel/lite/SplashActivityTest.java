/*
 * Robolectric tests of SplashActivity under two network states. They share the "AppSession"
 * preferences with the app, so the asserts read what the launch stored. Online, a launch must
 * start NetworkService with the foreground action and clear the "stop" flag. After one looper idle
 * it must have stored two config values and started MainActivity while finishing. Offline,
 * MainActivity must open only once the looper clock passes one second, and "google_int" must not
 * be stored.
 */
package com.zalvirel.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("AppSession", 0);

    @Test
    public void onlineLaunchAppliesRemoteConfigShowsTheSplashAdAndOpensMain() {
        assertTrue(app instanceof BaseApplication);
        // Preset to true because the later read also defaults to true, so its assertFalse can pass
        // only if the launch wrote false.
        prefs.edit().putBoolean("stop", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NetworkService.class.getName(), service.getComponent().getClassName());
        assertEquals("com.best.internet.speed.meter.action.startforeground", service.getAction());
        assertFalse(prefs.getBoolean("stop", true));

        // No time passes: Main opens at once only when the interstitial loaded and closed.
        shadowOf(Looper.getMainLooper()).idle();
        // The stub interstitial posts its load and close callbacks with no delay, so the single
        // idle above delivers them before these asserts.
        assertEquals("interstitial-unit", prefs.getString("google_int", ""));
        assertTrue(prefs.getBoolean("banner_home_screen", false));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineLaunchSkipsTheFetchAndOpensMainAfterOneSecond() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The first idle runs only tasks due now, so nothing has started yet; advancing the looper
        // clock one second runs the delayed open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.contains("google_int"));
    }
}
