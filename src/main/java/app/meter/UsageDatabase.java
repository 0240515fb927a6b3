/*
 * Opens a prebuilt SQLite database shipped in the app's assets, copying it into place during
 * construction when no openable file is found. The caller must then call openDatabase, because
 * queryTable, recordMonth, recordYear and clearAll all work through the db field it sets. Usage
 * amounts are stored as decimal strings and summed as longs. recordMonth adds each amount to the
 * month row and then passes the same amounts to recordYear.
 */
package app.meter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class UsageDatabase extends SQLiteOpenHelper {
    /**
     * Serves as both the asset name and the database file name.
     */
    public static String dbName = "speed.db";
    /**
     * Static, so each constructor call overwrites it for every instance.
     */
    public static String dbPath;
    public final Context context;
    public SQLiteDatabase db;
    /**
     * Incoming dates use the yyyy/MM/dd pattern; monthFormat and yearFormat reformat the parsed
     * date into the yyyy/MM and yyyy keys of the month and year tables.
     */
    public SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd");
    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy/MM");
    public SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    /**
     * Schema and rows come from the copied asset file, so nothing is created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The table name is concatenated into the SQL, so callers must pass one of the known table
     * names. Sorting is by string, which for zero-padded year/month/day keys matches newest-first
     * order.
     */
    public Cursor queryTable(String tablename) {
        return this.db.rawQuery("SELECT * FROM " + tablename + " ORDER BY date desc", null);
    }

    /**
     * Construction does file I/O and can throw an Error if the asset copy fails.
     */
    public UsageDatabase(Context context) {
        super(context, dbName, null, 1);
        this.context = context;
        dbPath = context.getDatabasePath("speed.db").getAbsolutePath();
        createDatabaseIfMissing();
    }

    /**
     * A file that exists but cannot be opened read-write is treated as missing, and the asset copy
     * runs again.
     */
    public void createDatabaseIfMissing() {
        boolean dbExist = false;
        if (this.context.getDatabasePath(dbName).exists()) {
            dbExist = true;
            SQLiteDatabase checkDb = null;
            try {
                checkDb = SQLiteDatabase.openDatabase(dbPath + dbName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            if (checkDb != null) {
                checkDb.close();
            }
            if (checkDb != null) {
                dbExist = true;
            } else {
                dbExist = false;
            }
        }
        if (!dbExist) {
            // Opens the helper's database file, creating it and its directory if needed, before
            // the asset copy runs.
            getReadableDatabase();
            try {
                copyFromAssets();
                // Releases the connection opened by getReadableDatabase above.
                close();
                Log.d("data_base", "Data base created.......");
            } catch (IOException e2) {
                e2.printStackTrace();
                // Turns an IOException into an Error, so a failed copy aborts construction instead
                // of leaving a half-written database.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Streams the asset in 1024-byte chunks and stops when read returns -1 at end of stream, or 0.
     */
    public final void copyFromAssets() throws IOException {
        InputStream assetDb = this.context.getAssets().open(dbName);
        String outFileName = dbPath + dbName;
        FileOutputStream myOutput = new FileOutputStream(outFileName);
        if (assetDb != null) {
            byte[] buffer = new byte[1024];
            while (true) {
                int length = assetDb.read(buffer);
                if (length <= 0) {
                    break;
                }
                myOutput.write(buffer, 0, length);
            }
        }
        myOutput.flush();
        myOutput.close();
        assetDb.close();
    }

    @Override
    public synchronized void close() {
        if (this.db != null) {
            this.db.close();
        }
        super.close();
    }

    public void openDatabase() {
        // Must run after construction and before any query method; otherwise db is null.
        this.db = SQLiteDatabase.openDatabase(dbPath + dbName, null, SQLiteDatabase.OPEN_READWRITE);
    }

    // Adds the given usage to the stored month row (inserting it if missing), then does the same for the year.
    public void recordMonth(String date, String mobileData, String wifiData, String totalData) {

        String month = "";
        try {
            month = monthFormat.format(dayFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ContentValues cv = new ContentValues();
        cv.put("date", month);
        cv.put("mobile_data", mobileData);
        cv.put("wifi_data", wifiData);
        cv.put("total_data", totalData);
        // If several rows share this month key, the loop below keeps only the last row's values.
        Cursor c = this.db.rawQuery("SELECT * FROM month_speed where date='" + month + "'", null);
        // A new month gets the given strings as-is, and the year is still updated before
        // returning.
        if (c.getCount() == 0) {
            this.db.insert("month_speed", null, cv);
            c.close();
            recordYear(date, mobileData, wifiData, totalData);
            return;
        }
        long storedMobile = 0L;
        long storedWifi = 0L;
        long storedTotal = 0L;
        if (c.moveToFirst()) {
            do {
                storedMobile = Long.parseLong(c.getString(c.getColumnIndex("mobile_data")));
                storedWifi = Long.parseLong(c.getString(c.getColumnIndex("wifi_data")));
                storedTotal = Long.parseLong(c.getString(c.getColumnIndex("total_data")));
            } while (c.moveToNext());
        }
        c.close();
        ContentValues values = new ContentValues();
        values.put("date", month);
        // Example: a stored mobile_data of "300" plus an incoming "200" is written back as "500".
        // Non-numeric strings throw NumberFormatException.
        values.put("mobile_data", String.valueOf(Long.parseLong(mobileData) + storedMobile));
        values.put("wifi_data", String.valueOf(Long.parseLong(wifiData) + storedWifi));
        values.put("total_data", String.valueOf(Long.parseLong(totalData) + storedTotal));
        this.db.update("month_speed", values, "date='" + month + "'", null);
        // Passes the original increments, not the new month totals, so the year row grows by the
        // same amounts.
        recordYear(date, mobileData, wifiData, totalData);
    }

    // Adds the given usage to the stored year row, inserting it if missing.
    public void recordYear(String date, String mobileData, String wifiData, String totalData) {
        String year = "";
        try {
            year = yearFormat.format(dayFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ContentValues cv = new ContentValues();
        cv.put("date", year);
        cv.put("mobile_data", mobileData);
        cv.put("wifi_data", wifiData);
        cv.put("total_data", totalData);
        // Follows the same insert-or-add steps as recordMonth, keyed by the yyyy string.
        Cursor c = this.db.rawQuery("SELECT * FROM year_speed where date='" + year + "'", null);
        if (c.getCount() == 0) {
            this.db.insert("year_speed", null, cv);
            c.close();
            return;
        }
        long storedMobile = 0L;
        long storedWifi = 0L;
        long storedTotal = 0L;
        if (c.moveToFirst()) {
            do {
                storedMobile = Long.parseLong(c.getString(c.getColumnIndex("mobile_data")));
                storedWifi = Long.parseLong(c.getString(c.getColumnIndex("wifi_data")));
                storedTotal = Long.parseLong(c.getString(c.getColumnIndex("total_data")));
            } while (c.moveToNext());
        }
        c.close();
        ContentValues values = new ContentValues();
        values.put("date", year);
        values.put("mobile_data", String.valueOf(Long.parseLong(mobileData) + storedMobile));
        values.put("wifi_data", String.valueOf(Long.parseLong(wifiData) + storedWifi));
        values.put("total_data", String.valueOf(Long.parseLong(totalData) + storedTotal));
        this.db.update("year_speed", values, "date='" + year + "'", null);
    }

    /**
     * Empties all three tables, including day_speed, which no method here writes.
     */
    public void clearAll() {
        this.db.delete("day_speed", null, null);
        this.db.delete("month_speed", null, null);
        this.db.delete("year_speed", null, null);
    }
}
