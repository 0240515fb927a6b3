/*
 * Robolectric tests of NetworkService's tick accounting, stored usage rows and foreground
 * notification. setUp fixes cumulative totals at 1,000,000 received and 500,000 sent bytes with
 * only mobile connected. start() runs the first tick against that baseline and nextTick() runs
 * each later one. Amounts are KB of 1000 received bytes, kept both in AppSession's Today_*
 * counters and in the day, month and year tables. Other tests call saveDayUsage and
 * updateNotification directly on a created but unstarted service.
 */
package com.zalvirel.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;

import app.meter.UsageDatabase;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {
    private Application app;
    private SharedPreferences prefs;
    private NetworkService service;
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("AppSession", 0);
        traffic(1_000_000, 500_000);
        net(true, false);
    }

    /**
     * Sets the device-wide byte totals; the service counts differences between successive totals,
     * so only changes between ticks matter.
     */
    private static void traffic(int rx, int tx) {
        ShadowTrafficStats.setTotalRxBytes(rx);
        ShadowTrafficStats.setTotalTxBytes(tx);
    }

    private void net(boolean mobile, boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
    }

    private static NetworkInfo info(int type, boolean on) {
        return ShadowNetworkInfo.newInstance(on ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, type, 0, true,
                on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    private void create() {
        service = Robolectric.buildService(NetworkService.class).create().get();
    }

    // The controller idles the main looper after startCommand, which runs the first tick.
    private void start(int rx, int tx) {
        ServiceController<NetworkService> c = Robolectric.buildService(NetworkService.class,
                new Intent("com.best.internet.speed.meter.action.startforeground")).create();
        // Totals move after create and before startCommand, so the first tick measures them
        // against the setUp baseline of 1,000,000 and 500,000.
        traffic(rx, tx);
        service = c.startCommand(0, 1).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void nextTick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private long today(String key) {
        return prefs.getLong(key, 0);
    }

    private Notification shown() {
        return shadowOf(service).getLastForegroundNotification();
    }

    private String text(String extra) {
        return shown().extras.getCharSequence(extra).toString();
    }

    private String iconName() {
        return app.getResources().getResourceEntryName(shown().getSmallIcon().getResId());
    }

    private static UsageDatabase open(Context context) {
        UsageDatabase db = new UsageDatabase(context);
        db.openDatabase();
        return db;
    }

    /**
     * Reads one row's three amounts as strings, or returns null when no row has that date; it
     * opens and closes its own database.
     */
    private String[] row(String table, String date) {
        UsageDatabase db = open(app);
        Cursor c = db.db.rawQuery("SELECT mobile_data, wifi_data, total_data FROM " + table + " WHERE date=?",
                new String[] {date});
        String[] r = c.moveToFirst() ? new String[] {c.getString(0), c.getString(1), c.getString(2)} : null;
        c.close();
        db.close();
        return r;
    }

    @Test
    public void tickCountsReceivedKbByConnectionAndShowsSpeed() {
        // First tick: 1,250,000 − 1,000,000 received bytes = 250 KB on mobile; the 20,000 sent
        // bytes are not counted.
        start(1_250_000, 520_000);
        String d = day.format(new Date());
        assertEquals(250, today("Today_Mobile_Data"));
        assertEquals(0, today("Today_Wifi_Data"));
        // The same 250 KB goes into all three tables, keyed by day, month and year.
        for (String[] t : new String[][] {{"day_speed", d}, {"month_speed", d.substring(0, 7)}, {"year_speed", d.substring(0, 4)}}) {
            assertArrayEquals(t[0], new String[] {"250", "0", "250"}, row(t[0], t[1]));
        }
        // The title shows the received rate; the icon name is wkb plus that rate padded to three
        // digits.
        assertEquals("Speed: 250 KB/s", text(Notification.EXTRA_TITLE));
        assertEquals("wkb250", iconName());

        // Wi-Fi only now: 1,290,000 − 1,250,000 = 40 KB goes to Wi-Fi, mobile stays at 250, and
        // the day row totals 290.
        net(false, true);
        traffic(1_290_000, 520_000);
        nextTick();
        assertEquals(250, today("Today_Mobile_Data"));
        assertEquals(40, today("Today_Wifi_Data"));
        assertArrayEquals(new String[] {"250", "40", "290"}, row("day_speed", d));

        // Under 1 KB in a tick is carried to the next tick, not dropped.
        traffic(1_290_600, 520_000);
        nextTick();
        traffic(1_291_200, 520_000);
        nextTick();
        // Two ticks of 600 bytes make 1,200 bytes, which is 1 KB, taking Wi-Fi from 40 to 41.
        assertEquals(41, today("Today_Wifi_Data"));
    }

    @Test
    public void saveDayUsageAddsToStoredRowsAndClearAllEmptiesTables() throws Exception {
        create();
        // Rows for the same date are added to, not replaced: 300 + 50 = 350 mobile, and the total
        // is mobile plus Wi-Fi, 350 + 100 = 450; month and year rows then sum both days.
        service.saveDayUsage(day.parse("2021/03/05"), 300, 100);
        service.saveDayUsage(day.parse("2021/03/05"), 50, 0);
        service.saveDayUsage(day.parse("2021/03/06"), 7, 1);
        assertArrayEquals(new String[] {"350", "100", "450"}, row("day_speed", "2021/03/05"));
        assertArrayEquals(new String[] {"7", "1", "8"}, row("day_speed", "2021/03/06"));
        assertArrayEquals(new String[] {"357", "101", "458"}, row("month_speed", "2021/03"));
        assertArrayEquals(new String[] {"357", "101", "458"}, row("year_speed", "2021"));

        UsageDatabase db = open(app);
        db.clearAll();
        for (String t : new String[] {"day_speed", "month_speed", "year_speed"}) {
            assertEquals(t, 0, DatabaseUtils.queryNumEntries(db.db, t));
        }
        db.close();
    }

    @Test
    public void newDayRestartsCountersAndSamePairKeepsNotification() {
        // A stale last_date makes the first tick drop the old 999 and 888, count only the new 30
        // KB, and store today's date.
        prefs.edit().putString("last_date", "2000/01/01").putLong("Today_Mobile_Data", 999)
                .putLong("Today_Wifi_Data", 888).commit();
        start(1_030_000, 505_000);
        assertEquals(30, today("Today_Mobile_Data"));
        assertEquals(0, today("Today_Wifi_Data"));
        assertEquals(day.format(new Date()), prefs.getString("last_date", ""));

        // The second tick repeats the first tick's rates, 30 KB/s down and 5 KB/s up, so the same
        // Notification object stays shown even though the mobile total changed; the third tick's
        // 40 KB/s builds a new one.
        Notification first = shown();
        traffic(1_060_000, 510_000);
        nextTick();
        assertEquals(60, today("Today_Mobile_Data"));
        assertSame(first, shown());
        traffic(1_100_000, 515_000);
        nextTick();
        assertNotSame(first, shown());
        assertEquals("Speed: 40 KB/s", text(Notification.EXTRA_TITLE));
    }

    @Test
    public void notificationTextFollowsSpeedLimitPrefsAndUnitThresholds() {
        // Amounts show in whole units with the fraction dropped: 999,999 KB is 999 MB and
        // 1,000,000 KB is 1 GB.
        prefs.edit().putLong("Today_Mobile_Data", 999_999).putLong("Today_Wifi_Data", 1_000_000).commit();
        create();
        // Arguments are the received and sent rates in KB/s; 2048 shows as 2 MB/s while 1000 stays
        // in KB/s.
        service.updateNotification(1000, 2048);
        assertEquals("Speed: 1000 KB/s", text(Notification.EXTRA_TITLE));
        assertEquals("Mobile: 999 MB   Wi-Fi: 1 GB", text(Notification.EXTRA_TEXT));

        prefs.edit().putBoolean("show_down_speed", true).commit();
        service.updateNotification(1000, 2048);
        assertEquals("D: 1000 KB/s  U: 2 MB/s", text(Notification.EXTRA_TITLE));

        // Formatted with the default locale, so the expected decimal separator matches the
        // service's text on any machine.
        String used = "   2 MB (" + String.format("%.1f", 50f) + "%) used";
        // A limit of 5 MB is 5,000 KB: 2,500 KB used shows as 2 MB and 2,500 / 5,000 = 50.0 %,
        // appended to either title layout.
        prefs.edit().putBoolean("data_limit_on", true).putInt("data_limit", 5).putLong("Total_Mobile_Data", 2500).commit();
        service.updateNotification(1000, 2048);
        assertEquals("D: 1000 KB/s  U: 2 MB/s" + used, text(Notification.EXTRA_TITLE));

        prefs.edit().putBoolean("show_down_speed", false).commit();
        service.updateNotification(1000, 2048);
        assertEquals("Speed: 1000 KB/s" + used, text(Notification.EXTRA_TITLE));
    }

    @Test
    public void notificationCancelledWhenStoppedOrOfflineWithShowNp() {
        create();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.updateNotification(1, 1);
        assertNotNull(shadowOf(nm).getNotification(10234));
        // stop=true removes the notification posted under id 10234 and leaves the foreground
        // state.
        prefs.edit().putBoolean("stop", true).commit();
        service.updateNotification(1, 1);
        assertNull(shadowOf(nm).getNotification(10234));
        assertTrue(shadowOf(service).isForegroundStopped());

        // With show_NP on, the notification stays while any connection is up (Wi-Fi here) and
        // goes, with foreground stopped, once both are down.
        prefs.edit().putBoolean("stop", false).putBoolean("show_NP", true).commit();
        net(false, true);
        service.updateNotification(1, 1);
        assertNotNull(shadowOf(nm).getNotification(10234));
        assertFalse(shadowOf(service).isForegroundStopped());
        net(false, false);
        service.updateNotification(1, 1);
        assertNull(shadowOf(nm).getNotification(10234));
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void iconNameFollowsSpeedBoundaries() {
        create();
        // Boundaries: 1000 KB/s still uses wkb, 2345 already uses wmb, and small rates are
        // zero-padded to three digits.
        String[][] cases = {{"7", "wkb007"}, {"1000", "wkb1000"}, {"2345", "wmb023"}, {"12000", "wmb102"},
                {"250000", "wmb291"}};
        for (String[] c : cases) {
            service.updateNotification(Long.parseLong(c[0]), 0);
            assertEquals(c[0], c[1], iconName());
        }
    }

    @Test
    public void screenOffPausesAndScreenOnResumesTheMeter() {
        start(1_000_000, 500_000);
        traffic(1_050_000, 500_000);
        // The first tick at start saw no change, and 50,000 more bytes arrive just before the
        // screen goes off; five paused seconds then count nothing, so the mobile total is still 0.
        assertEquals("stop_repeat", screen(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, today("Today_Mobile_Data"));
        assertEquals("start_repeat", screen(Intent.ACTION_SCREEN_ON));
        // Resuming runs a tick at once that picks up the whole 50 KB, so traffic during the pause
        // is not lost.
        idle();
        assertEquals(50, today("Today_Mobile_Data"));
    }

    /**
     * Robolectric only records ScreenListner's startService call, so the recorded intent is handed
     * to the running service by hand.
     */
    private String screen(String action) {
        app.sendBroadcast(new Intent(action));
        idle();
        Intent sent = shadowOf(app).getNextStartedService();
        service.onStartCommand(sent, 0, 2);
        return sent.getAction();
    }
}
