/*
 * Robolectric tests of MainActivity's home figures, drawer, and back handling with the rating
 * prompt. setUp launches a fresh activity and idles the main looper so posted fragment work has
 * run. item() clicks a drawer row by position and idles again, and started() takes the next
 * activity intent the activity launched. Rows used: 2 Statistics, 3 Settings, 4 share, 5 contact,
 * 6 rate, 7 stop.
 */
package com.zalvirel.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import app.settings.HomeFragment;
import app.settings.SettingsFragment;
import app.settings.TabbedStatsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity a;

    @Before
    public void setUp() {
        a = launch();
    }

    MainActivity launch() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Passes no row view and uses the position as the id as well.
     */
    void item(int position) {
        ((ListView) a.findViewById(R.id.lvDrawerMenu)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent started() {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeShowsTodaysAmountsAfterTicks() {
        ShadowTrafficStats.setTotalRxBytes(0);
        // The service is created but never started, so a tick runs only when speedUpdater.run() is
        // called here.
        NetworkService s = Robolectric.buildService(NetworkService.class).create().get();
        // First tick: 500,000,000 bytes is 500,000 KB, which the assertions show was credited to
        // mobile.
        ShadowTrafficStats.setTotalRxBytes(500_000_000);
        s.speedUpdater.run();
        // Dropping the mobile network info sends the next tick to Wi-Fi: 1,750,000,000 −
        // 500,000,000 bytes = 1,250,000 KB, shown as 1.25 GB, with the total at 1,750,000 KB or
        // 1.75 GB.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        ShadowTrafficStats.setTotalRxBytes(1_750_000_000);
        s.speedUpdater.run();
        // The home screen keeps one decimal for a whole value (500.0 MB), which UsageFormat's #.##
        // pattern would drop.
        assertEquals("500.0 MB", text(R.id.tvMobile) + text(R.id.tvMobileSize));
        assertEquals("1.25 GB", text(R.id.tvWifi) + text(R.id.tvWiFiSize));
        assertEquals("1.75 GB", text(R.id.tvData) + text(R.id.tvSize));
    }

    @Test
    public void drawerOpensAndSwitchesScreens() {
        // On the home screen ibBack opens the drawer; picking a row closes it again.
        a.findViewById(R.id.ibBack).performClick();
        assertTrue(a.drawerLayout.f(Gravity.START));
        item(2);
        assertFalse(a.drawerLayout.f(Gravity.START));
        assertEquals("Statistics", text(R.id.txtTitle));
        assertTrue(a.c().a(R.id.flContent) instanceof TabbedStatsFragment);
        item(3);
        assertEquals("Settings", text(R.id.txtTitle));
        assertTrue(a.c().a(R.id.flContent) instanceof SettingsFragment);
    }

    @Test
    public void drawerShareContactRateAndStop() {
        // Share and contact are both wrapped in a chooser: plain text carrying the store link, and
        // a message/rfc822 mail with a fixed subject.
        item(4);
        Intent i = started();
        Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertEquals("text/plain", inner.getType());
        assertEquals("Check out Network Meter -https://play.google.com/store/apps/details?id=com.zalvirel.lite",
                inner.getStringExtra(Intent.EXTRA_TEXT));
        item(5);
        i = started();
        inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertEquals("message/rfc822", inner.getType());
        assertEquals("Network Meter feedback", inner.getStringExtra(Intent.EXTRA_SUBJECT));
        item(6);
        assertEquals("market://details?id=com.zalvirel.lite", started().getDataString());
        // Stop has three effects: stop=true in AppSession, a stop and restart of NetworkService
        // with the start-foreground action, and the activity finishing.
        item(7);
        assertTrue(a.getSharedPreferences("AppSession", 0).getBoolean("stop", false));
        assertEquals(NetworkService.class.getName(),
                shadowOf(a).getNextStoppedService().getComponent().getClassName());
        Intent svc = shadowOf(a).getNextStartedService();
        assertEquals(NetworkService.class.getName(), svc.getComponent().getClassName());
        assertEquals("com.best.internet.speed.meter.action.startforeground", svc.getAction());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backClosesDrawerReturnsHomeThenOffersRating() {
        // With the drawer open, back only closes it; from Settings, back returns to Home instead
        // of leaving.
        a.findViewById(R.id.ibBack).performClick();
        a.onBackPressed();
        assertFalse(a.drawerLayout.f(Gravity.START));
        item(3);
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Today's use", text(R.id.txtTitle));
        assertTrue(a.c().a(R.id.flContent) instanceof HomeFragment);
        // No rating dialog appears on the way back to Home, and START_COUNT has reached 2 by now.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, a.getSharedPreferences("EMO_KEY", 0).getInt("START_COUNT", 0));
        // Back on Home now asks for a rating. The positive button opens the market page and keeps
        // the activity; the negative one stores IS_RATE_IGNORED and finishes.
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.zalvirel.lite", started().getDataString());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSharedPreferences("EMO_KEY", 0).getBoolean("IS_RATE_IGNORED", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void oddStartCountOrIgnoredFinishesWithoutDialog() {
        // A second launch finishes on back without a dialog, and with IS_RATE_IGNORED set a third
        // one does too; EMO_KEY persists across launches within the test, so START_COUNT ends at
        // 4.
        MainActivity second = launch();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        a.getSharedPreferences("EMO_KEY", 0).edit().putBoolean("IS_RATE_IGNORED", true).commit();
        MainActivity third = launch();
        third.onBackPressed();
        assertTrue(third.isFinishing());
        assertEquals(4, a.getSharedPreferences("EMO_KEY", 0).getInt("START_COUNT", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
