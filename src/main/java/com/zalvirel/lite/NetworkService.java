/*
 * Keeps a foreground notification that shows the current download and upload speed, the data used
 * against a limit, and today's mobile and Wi-Fi totals, and adds per-day usage to the day_speed
 * table. onCreate takes the TrafficStats byte counters and registers a screen on/off receiver.
 * onStartCommand then posts, re-posts or removes the speedUpdater runnable on the shared handler,
 * depending on the intent action. The static get, set and access methods expose the counters, the
 * last shown speeds, the handler, the preferences and the instance helpers to code that holds a
 * service reference. updateNotification reads usageTracker, so it can only run after onCreate.
 */
package com.zalvirel.lite;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import app.settings.TrafficTracker;
import app.meter.SessionPrefs;
import app.meter.UsageDatabase;

import com.zalvirel.lite.utility.ScreenListner;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NetworkService extends Service {

    /**
     * Built with this service when the fields are initialised; in this class it is only posted to
     * and removed from handler, never run directly.
     */
    public Runnable speedUpdater = new TrafficTracker(this);
    public Handler handler;
    /**
     * Seeded in onCreate from the device-wide TrafficStats totals and afterwards read and written
     * only through the static accessors.
     */
    public long lastTxBytes;
    public long lastRxBytes;
    /**
     * onCreate sets both shown speeds to -1 before any value has been stored through the setters.
     */
    public long lastShownRxSpeed;
    public long lastShownTxSpeed;
    /**
     * Preferences read on every notification build and connection check; null until onCreate, so
     * those calls must come after it.
     */
    public SessionPrefs usageTracker;
    public BroadcastReceiver screenReceiver;

    public NetworkService() {
    }

    /**
     * Looks only at mobile data, while hasConnection also accepts Wi-Fi.
     */
    public static boolean isMobileConnected(NetworkService service) {
        ConnectivityManager systemService = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileData = systemService.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobileData != null && mobileData.isConnected();
    }

    public static long getLastRxBytes(NetworkService service) {
        return service.lastRxBytes;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression; the other
     * setters work the same way.
     */
    public static long setLastRxBytes(NetworkService service, long value) {
        service.lastRxBytes = value;
        return value;
    }

    /**
     * The access methods let code that has only a service reference call the instance methods.
     */
    public static void accessSaveDayUsage(NetworkService service, Date date, long mobileData, long wifiData) {
        service.saveDayUsage(date, mobileData, wifiData);
    }

    public static boolean accessIsSameDay(NetworkService service, Date date) {
        return service.isSameDay(date);
    }

    public static long getLastTxBytes(NetworkService service) {
        return service.lastTxBytes;
    }

    public static long setLastTxBytes(NetworkService service, long value) {
        service.lastTxBytes = value;
        return value;
    }

    public static long setLastShownRxSpeed(NetworkService service, long value) {
        service.lastShownRxSpeed = value;
        return value;
    }

    public static boolean accessHasConnection(NetworkService service) {
        return service.hasConnection();
    }

    public static long setLastShownTxSpeed(NetworkService service, long value) {
        service.lastShownTxSpeed = value;
        return value;
    }

    public static SessionPrefs getUsageTracker(NetworkService service) {
        return service.usageTracker;
    }

    public static long getLastShownRxSpeed(NetworkService service) {
        return service.lastShownRxSpeed;
    }

    public static long getLastShownTxSpeed(NetworkService service) {
        return service.lastShownTxSpeed;
    }

    public static Handler getHandler(NetworkService service) {
        return service.handler;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so the service can be driven only through start intents.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        usageTracker = new SessionPrefs(this);
        // Created in onCreate on the main thread, so speedUpdater runs on the main looper.
        handler = new Handler();
        // Both counters count from boot, so later readings can be compared with this snapshot.
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTxBytes = TrafficStats.getTotalTxBytes();
        lastShownRxSpeed = -1;
        lastShownTxSpeed = -1;
        // Screen on and off broadcasts can only be received by a receiver registered at runtime,
        // so it lives exactly as long as the service.
        IntentFilter screenStateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ScreenListner();
        registerReceiver(screenReceiver, screenStateFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; after the callbacks are removed, handler is
        // nulled so that later onStartCommand calls skip posting.
        unregisterReceiver(screenReceiver);
        if (handler != null) {
            handler.removeCallbacks(speedUpdater);
            handler = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // getAction() is called without a null check, so an intent without an action throws
            // here and ends in the catch block.
            if (intent != null && (intent.getAction().equals(
                    "com.best.internet.speed.meter.action.startforeground") || intent
                    .getAction().equals(Intent.ACTION_BOOT_COMPLETED))) {
                // Removing before posting leaves a single pending copy of speedUpdater even when
                // the start action arrives more than once.
                if (handler != null) {
                    handler.removeCallbacks(speedUpdater);
                    handler.post(speedUpdater);
                }
                // Enters the foreground state at once with zero speeds instead of waiting for the
                // first update.
                updateNotification(0, 0);

            } else if (intent != null
                    && intent.getAction().equals("start_repeat")) {

                if (handler != null) {
                    // Unlike the start action, this branch removes nothing before posting.
                    handler.post(speedUpdater);
                }

            } else if (intent != null
                    && intent.getAction().equals("stop_repeat")) {

                if (handler != null) {
                    // Stops the updates but leaves the notification and the service in place.
                    handler.removeCallbacks(speedUpdater);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a missing action, restarts the updater from
            // scratch.
            if (handler != null) {
                handler.removeCallbacks(speedUpdater);
                handler.post(speedUpdater);
            }

        }


        // The system recreates the service after it is killed and passes a null intent, which
        // matches none of the branches, so nothing is posted.
        return START_STICKY;
    }

    /**
     * Builds the notification from the two given values; both are printed through formatSpeed and
     * the first also picks the icon, so updateNotification(0, 0) shows zero speeds.
     */
    public void updateNotification(long currentRxBytes, long currentTxBytes) {

        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // One id serves both the channel and the builder; creating a channel that already exists
        // again on each call is accepted by the platform.
        String NOTIFICATION_CHANNEL_ID = "123456";

        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        resultIntent.setAction("com.best.internet.speed.meter.action.main");
        // With CLEAR_TASK and NEW_TASK together, a tap starts MainActivity in a fresh task.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                getApplicationContext(), 0, resultIntent, 0);

        final Notification.Builder mBuilder;
        // Notification channels exist only from Android O on, so earlier versions use the builder
        // that takes no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, "Internet Speed Meter Pro",
                    NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(mChannel);

            mBuilder = new Notification.Builder(getApplicationContext(),
                    NOTIFICATION_CHANNEL_ID);
        } else {
            mBuilder = new Notification.Builder(getApplicationContext());
        }

        String nBarTitle;

        // There are four title layouts: down and up, or a single speed, each with or without the
        // used-data part. For example, 500 and 40 with the limit off give the down label, "500
        // KB/s", the upload label and "40 KB/s".
        if (usageTracker.isShowDownSpeed()) {

            // The used-data part needs the limit switched on and a positive limit, which also
            // keeps getUsagePercent from dividing by zero.
            if (usageTracker.isDataLimitOn() && usageTracker.getDataLimit() > 0) {
                nBarTitle = getString(R.string.down) + " "
                        + formatSpeed(currentRxBytes) + "  "
                        + getString(R.string.up) + " "
                        + formatSpeed(currentTxBytes) + "   "
                        + formatUsage(usageTracker.getTotalMobileData()) + " (" + getUsagePercent() + ") " + getString(R.string.used);
            } else {
                nBarTitle = getString(R.string.down) + " "
                        + formatSpeed(currentRxBytes) + "  "
                        + getString(R.string.upload) + " "
                        + formatSpeed(currentTxBytes);
            }


        } else {
            if (usageTracker.isDataLimitOn() && usageTracker.getDataLimit() > 0) {
                nBarTitle = getString(R.string.speed) + " "
                        + formatSpeed(currentRxBytes) + "   "
                        + formatUsage(usageTracker.getTotalMobileData()) + " (" + getUsagePercent() + ") " + getString(R.string.used);
            } else {
                nBarTitle = getString(R.string.speed) + " " + formatSpeed(currentRxBytes);
            }


        }
        mBuilder.setContentTitle(nBarTitle)
                .setTicker("U :")
                .setContentText(
                        getString(R.string.mobile_) + " " + formatTotal(usageTracker.getTodayMobileData()) + "   " + getString(R.string.wifi_) + " " + formatTotal(usageTracker.getTodayWifiData()))
                .setSmallIcon(getSmallIcon(currentRxBytes)).setContentIntent(resultPendingIntent);
        // VISIBILITY_SECRET keeps the notification off the lock screen.
        if (usageTracker.isLockNotification()) {
            mBuilder.setVisibility(Notification.VISIBILITY_SECRET);
        }
        // Leaves the foreground state and cancels the same id that startForeground uses, which
        // removes the meter when it is stopped or offline.
        if (usageTracker.isStop() || !hasConnection()) {
            stopForeground(true);
            mNotificationManager.cancel(10234);

        } else {
            Notification notification = mBuilder.build();
            // Each update uses the same id, so the new content replaces the old notification.
            startForeground(10234, notification);
        }


    }





    // Picks the status bar drawable ("wkb…" / "wmb…") that shows the current speed
    private int getSmallIcon(long bytes) {

        int smallIcon;

        // Up to 1000 the value is padded to three digits, e.g. 7 gives "wkb007" and 45 gives
        // "wkb045", while 1000 itself gives "wkb1000". getIdentifier returns 0 when no drawable
        // has the name.
        if (bytes <= 1000) {
            String b=bytes+"";
            if (b.length() == 1) {
                b = "00" + bytes;
            } else if (b.length() == 2) {
                b = "0" + bytes;
            }

            smallIcon = getResources().getIdentifier("wkb" + b, "drawable", getPackageName());

        } else if (bytes > 1000 && bytes <= 11000) {
            // Locale.US fixes '.' as the decimal separator, so the replace below works. For
            // example, 2500 gives "2.5", then "25", then "wmb025".
            NumberFormat n = NumberFormat.getNumberInstance(Locale.US);
            n.setMinimumFractionDigits(1);
            n.setMaximumFractionDigits(1);
            String b = n.format(bytes / 1000f);
            if (b.length() == 3) {
                b=b.replace(".","");
                b="0"+b;
                smallIcon = getResources().getIdentifier("wmb" + b, "drawable", getPackageName());

            } else {
                // Four-character results, such as "10.5" from 10500, all map to wmb100.
                smallIcon = getResources().getIdentifier("wmb100", "drawable", getPackageName());
            }

        } else if (bytes > 11000 && bytes <= 200000) {
            // Adding 90 continues the numbering: 11001 gives 101, 12000 gives "wmb102" and 200000
            // gives 290.
            int num = (int) (bytes / 1000) + 90;
            String b = num + "";
            smallIcon = getResources().getIdentifier("wmb" + b, "drawable", getPackageName());
        } else {
            // Anything above 200000 gets a fixed drawable one past the last computed name.
            smallIcon = R.drawable.wmb291;
        }


        return smallIcon;
    }


    /**
     * Computes total × 100 / (limit × 1000); for example, a total of 500 and a limit of 1 give
     * 50000 / 1000, so "50.0%". String.format uses the default locale, so the decimal separator
     * may be a comma.
     */
    public final String getUsagePercent() {
        float totalData = usageTracker.getTotalMobileData();
        int dataLimit = usageTracker.getDataLimit();
        String usagePercent = "";
        float usedMB = totalData * 100f;
        float totalAllowedDataIn1GB = dataLimit * 1000f;
        usagePercent = String.format("%.1f", (usedMB / totalAllowedDataIn1GB)) + "%";
        return usagePercent;
    }


    /**
     * Values up to 1000 are printed as they are with KB/s. Above that the value is integer-divided
     * by 1024, so 1500 gives "1 MB/s" and 2048 gives "2 MB/s".
     */
    public final String formatSpeed(long bytes) {
        if (bytes <= 1000) {
            return bytes + " " + "KB/s";
        } else if (bytes > 1000) {
            return bytes / 1024 + " " + "MB/s";

        } else {
            return bytes + " " + "KB/s";
        }
    }

    /**
     * Uses the same thresholds as formatSpeed with KB and MB labels, e.g. 5120 gives "5 MB".
     */
    public final String formatUsage(long mb) {
        if (mb <= 1000) {
            return mb + " " + "KB";
        } else if (mb > 1000) {
            return mb / 1024 + " " + "MB";

        } else {
            return mb + " " + "KB";
        }
    }

    /**
     * When isShowNP is off this returns true without asking the system, so updateNotification
     * never removes the notification for lack of a network.
     */
    public final boolean hasConnection() {
        if (!usageTracker.isShowNP()) {
            return true;
        }

        ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wiFi = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean wifiConnected = wiFi != null && wiFi.isConnected();
        NetworkInfo mobileData = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return (mobileData != null && mobileData.isConnected()) || wifiConnected;
    }


    /**
     * Compares year, month and day of month in the default time zone, ignoring the time of day, so
     * 23:59 and 00:00 on the next day count as different days.
     */
    public final boolean isSameDay(Date previousSelectedDate) {
        Calendar previous = Calendar.getInstance();
        Calendar current = Calendar.getInstance();

        previous.setTime(previousSelectedDate);
        current.setTime(new Date());

        return previous.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                && previous.get(Calendar.MONTH) == current.get(Calendar.MONTH)
                && previous.get(Calendar.DATE) == current.get(Calendar.DATE);
    }

    /**
     * Integer-divides by 1000 and, from 1000 up, again by 1000: 999999 gives "999 MB" and 2500000
     * gives 2500, then "2 GB".
     */
    public final String formatTotal(long mb) {


        long data = mb / 1000;

        if (data < 1000) {
            return data + " MB";
        } else {
            return data / 1000 + " GB";
        }

    }


    // Adds the given usage to the day_speed row of that date, creating the row if needed
    public final void saveDayUsage(Date dateToBe, long todaysMobileData, long todaysWifiData) {

        // The yyyy/MM/dd string is both stored in date and used to find the row, so every Date
        // within one day reaches the same row.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy/MM/dd");

        // Opened here and closed at the end of the method, so no connection stays open between
        // calls.
        UsageDatabase db = new UsageDatabase(this);
        db.openDatabase();
        String datetoinsert = dateFormat.format(dateToBe);
        // Amounts are stored as strings and read back with Long.parseLong when a row is updated.
        String mobileData = todaysMobileData + "";
        String wifiData = todaysWifiData + "";
        String totalData = "" + (todaysMobileData + todaysWifiData);

        ContentValues cv = new ContentValues();

        cv.put("date", datetoinsert);
        cv.put("mobile_data", mobileData);
        cv.put("wifi_data", wifiData);
        cv.put("total_data", totalData);


        String query = "SELECT * FROM day_speed where date='"
                + datetoinsert + "'";

        Cursor cursor = db.db.rawQuery(query, null);

        // recordMonth always receives the new amounts just passed in, not the running day totals,
        // in both branches.
        if (cursor.getCount() == 0) {
            // The first save of a day inserts the given amounts as that day's totals.
            db.db.insert("day_speed", null, cv);
            db.recordMonth(datetoinsert, mobileData, wifiData, totalData);
            cursor.close();
        } else {
            long oldTotalMobileData = 0;
            long oldTotalWifiData = 0;
            long oldTotalData = 0;
            // If several rows share the date, the loop keeps the values of the last one.
            if (cursor.moveToFirst()) {
                do {
                    oldTotalMobileData = Long.parseLong(cursor.getString(cursor.getColumnIndex("mobile_data")));
                    oldTotalWifiData = Long.parseLong(cursor.getString(cursor.getColumnIndex("wifi_data")));
                    oldTotalData = Long.parseLong(cursor.getString(cursor.getColumnIndex("total_data")));

                } while (cursor.moveToNext());
            }
            // Each day value is the stored value plus the new amount; for example, 300 stored and
            // 200 incoming mobile bytes give 500.
            String dayMobileData = (Long.parseLong(mobileData) + oldTotalMobileData) + "";
            String dayWifiData = (Long.parseLong(wifiData) + oldTotalWifiData) + "";
            String dayTotalData = (Long.parseLong(totalData) + oldTotalData) + "";


            // Writes the summed values to every row whose date matches.
            db.db.update("day_speed",
                    rowValues(datetoinsert,
                            dayMobileData, dayWifiData, dayTotalData),
                    "date='" + datetoinsert + "'", null);

            db.recordMonth(datetoinsert, mobileData, wifiData, totalData);

            cursor.close();
        }

        db.close();
    }

    /**
     * Builds the same four columns as cv in saveDayUsage, but carries the summed day totals
     * instead of the new amounts.
     */
    private ContentValues rowValues(String date, String mobileData, String wifiData, String totalData) {

        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("mobile_data", mobileData);
        values.put("wifi_data", wifiData);
        values.put("total_data", totalData);
        return values;

    }

}
