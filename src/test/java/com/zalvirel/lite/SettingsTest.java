/*
 * Robolectric tests of SettingsFragment, opened through MainActivity's drawer: the day-window
 * spinner, the data limit dialog and switch, the feature switches, the language controls and the
 * reset dialog. Usage rows are seeded with db() before the fragment opens, since the fragment
 * reads them on opening. Each feature switch must store its flag and then stop and restart
 * NetworkService with the START action.
 */
package com.zalvirel.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.meter.UsageDatabase;
import app.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static final String START = "com.best.internet.speed.meter.action.startforeground";
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppSession", 0);
    MainActivity main;
    SettingsFragment f;

    void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 3 of the drawer opens Settings.
        main.drawerList.performItemClick(null, 3, 3);
        idle();
        f = (SettingsFragment) main.c().a(R.id.flContent);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Seeds one day_speed row per value, dated from 2024/01/01, plus matching month data through
     * recordMonth, with the value as both mobile and total and 0 for Wi-Fi. With no values it only
     * opens the database, which is how resetYesEmptiesTables uses it.
     */
    static UsageDatabase db(String... mobile) {
        UsageDatabase d = new UsageDatabase(RuntimeEnvironment.getApplication());
        d.openDatabase();
        for (int i = 0; i < mobile.length; i++) {
            ContentValues v = new ContentValues();
            // The day is a single appended digit, so the date pattern holds for at most nine
            // values.
            v.put("date", "2024/01/0" + (i + 1));
            v.put("mobile_data", mobile[i]);
            d.db.insert("day_speed", null, v);
            d.recordMonth("2024/01/0" + (i + 1), mobile[i], "0", mobile[i]);
        }
        return d;
    }

    /**
     * Taps the limit row, types into the dialog's EditText, confirms, and returns what the row
     * shows afterwards.
     */
    String limit(String typed) {
        TextView tv = main.findViewById(R.id.tvDataLimit);
        tv.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(typed);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return tv.getText().toString();
    }

    @Test
    public void daySpinnerStoresWindowAndSumsNewestMobileData() {
        db("100", "200", "400").close();
        open();
        // Selection 1 stores day=2 and sums the mobile data of the newest two days: 200 + 400 =
        // 600, leaving out the oldest 100.
        f.daySpinner.setSelection(1);
        idle();
        assertEquals(2, prefs.getInt("day", 0));
        assertEquals(600, prefs.getLong("Total_Mobile_Data", 0));
    }

    @Test
    public void dataLimitDialogStoresTypedLimit() {
        open();
        assertEquals("750 MB", limit("750"));
        assertEquals(750, prefs.getInt("data_limit", 0));
    }

    @Test
    public void emptyZeroOrOutOfRangeDataLimitStores500() {
        open();
        // Empty text, 0 and a value above Integer.MAX_VALUE (2,147,483,647) all fall back to 500;
        // data_limit is reset to 100 first, so only the dialog can produce the 500.
        for (String typed : new String[] {"", "0", "3000000000"}) {
            prefs.edit().putInt("data_limit", 100).commit();
            assertEquals("500 MB", limit(typed));
            assertEquals(500, prefs.getInt("data_limit", 0));
        }
    }

    @Test
    public void switchStoresFlagAndRestartsService() {
        open();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        CheckBox[] boxes = {f.swUpDown, f.swStop, f.swHideNotification, f.swNP};
        String[] keys = {"show_down_speed", "stop", "lock_notification", "show_NP"};
        for (int i = 0; i < boxes.length; i++) {
            // Clearing first means the next started service is this click's restart, not an
            // earlier one.
            app.clearStartedServices();
            boxes[i].performClick();
            assertTrue(keys[i], prefs.getBoolean(keys[i], false));
            assertEquals(NetworkService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
            assertEquals(START, app.getNextStartedService().getAction());
        }
    }

    @Test
    public void dataLimitOffStoresZeroAndClearsUsedData() {
        prefs.edit().putBoolean("data_limit_on", true).putInt("data_limit", 800).commit();
        db("300").close();
        open();
        // Opening with the limit on already sums the seeded 300 KB into Total_Mobile_Data, so the
        // later 0 comes from the switch.
        assertEquals(300, prefs.getLong("Total_Mobile_Data", 0));
        f.swData.performClick();
        assertFalse(prefs.getBoolean("data_limit_on", true));
        assertEquals(0, prefs.getInt("data_limit", -1));
        assertEquals(0, prefs.getLong("Total_Mobile_Data", -1));
    }

    @Test
    public void languageSpinnerSavesLanguageAndRestartsMain() {
        open();
        // Position 3 is de; choosing it restarts MainActivity and finishes the current one.
        f.languageSpinner.setSelection(3);
        idle();
        assertEquals("de", prefs.getString("language", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void languageResultOkRestartsMainOtherResultDoesNothing() {
        open();
        main.findViewById(R.id.llLng).performClick();
        Intent req = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), req.getComponent().getClassName());
        // Only RESULT_OK from the language picker restarts MainActivity; a cancelled reply starts
        // nothing and leaves the activity running.
        shadowOf(main).receiveResult(req, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        main.findViewById(R.id.llLng).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void resetYesEmptiesTables() {
        db("100").close();
        open();
        main.findViewById(R.id.llClear).performClick();
        // Confirming the llClear dialog empties the day, month and year tables; db() with no
        // values then reopens the database to count the rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        UsageDatabase d = db();
        for (String t : new String[] {"day_speed", "month_speed", "year_speed"}) {
            assertEquals(t, 0, DatabaseUtils.queryNumEntries(d.db, t));
        }
        d.close();
    }
}
