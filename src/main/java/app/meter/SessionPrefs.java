/*
 * Provides typed getters and setters for usage counters, a last-seen day, language, a data limit
 * and several flags, all kept in one preferences file. Each call looks the file up again by name,
 * so separate instances share state through the file rather than through fields. Generic get and
 * put helpers reach any key, including keys that only have a getter or only a setter here.
 */
package app.meter;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Wraps the private AppSession preferences file. Getters return their default when
 * context is null. Setters need a non-null context and write synchronously with commit().
 */
public class SessionPrefs {
    public Context context;
    /**
     * Day-precision pattern shared by getLastDate and setLastDate, so stored strings round-trip.
     * SimpleDateFormat keeps internal state, so one instance must not be used from several threads
     * at once.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

    public SessionPrefs(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 both when the key was never written and when context is null, so callers cannot
     * tell those cases apart.
     */
    public long getTotalMobileData() {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getLong("Total_Mobile_Data", 0);
        }
        return 0;
    }

    public void setTotalMobileData(long data) {
        SharedPreferences.Editor spe = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        spe.putLong("Total_Mobile_Data", data);
        spe.commit();
    }

    /**
     * Today's mobile and wifi counters are separate keys, each defaulting to 0; nothing in this
     * class resets them.
     */
    public long getTodayMobileData() {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getLong("Today_Mobile_Data", 0);
        }
        return 0;
    }

    public void setTodayMobileData(long data) {
        SharedPreferences.Editor spe = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        spe.putLong("Today_Mobile_Data", data);
        spe.commit();
    }

    public long getTodayWifiData() {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getLong("Today_Wifi_Data", 0);
        }
        return 0;
    }

    public void setTodayWifiData(long data) {
        SharedPreferences.Editor spe = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        spe.putLong("Today_Wifi_Data", data);
        spe.commit();
    }

    /**
     * Reads any boolean key. clear_notification has a setter but no dedicated getter, so it can
     * only be read through this method.
     */
    public boolean getBoolean(String key, boolean def) {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getBoolean(key, def);
        }
        return def;
    }

    public void setClearNotification(boolean value) {
        SharedPreferences.Editor spe = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        spe.putBoolean("clear_notification", value);
        spe.commit();
    }

    /**
     * The stop flag defaults to false when unset.
     */
    public boolean isStop() {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getBoolean("stop", false);
        }
        return false;
    }

    public void setStop(boolean value) {
        SharedPreferences.Editor spe = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        spe.putBoolean("stop", value);
        spe.commit();
    }

    /**
     * show_down_speed and show_NP have getters but no setters here, so they can only be written
     * through putBoolean with the same key.
     */
    public boolean isShowDownSpeed() {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getBoolean("show_down_speed", false);
        }
        return false;
    }

    public boolean isShowNP() {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getBoolean("show_NP", false);
        }
        return false;
    }

    /**
     * Defaults to 1 when no day has been stored.
     */
    public int getDay() {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getInt("day", 1);
        }
        return 1;
    }

    public void setDay(int value) {
        SharedPreferences.Editor spe = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        spe.putInt("day", value);
        spe.commit();
    }

    /**
     * Writes any string key synchronously; throws if context is null, like every setter.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor spe = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        spe.putString(key, value);
        spe.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor spe = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        spe.putBoolean(key, value);
        spe.commit();
    }

    public String getString(String key, String def) {
        return this.context != null ? this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getString(key, def) : def;
    }

    /**
     * On the first call, when last_date is missing or empty, today's date is stored and the
     * current instant is returned. Later calls parse the stored day string, which yields midnight
     * of that day in the default time zone. A parse failure prints the trace and returns now
     * without rewriting the stored value, so the same failure recurs on every call.
     */
    public Date getLastDate() {
        if (this.context != null) {
            SharedPreferences sp = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE);
            try {
                if (sp.getString("last_date", "").equals("")) {
                    // setLastDate keeps only year, month and day, so later calls return that day's
                    // midnight, while this call returns the full current time.
                    setLastDate(new Date());
                    return new Date();
                }
                return this.dateFormat.parse(sp.getString("last_date", ""));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new Date();
    }

    public void setLastDate(Date value) {
        SharedPreferences.Editor spe = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        spe.putString("last_date", this.dateFormat.format(value));
        spe.commit();
    }

    public void setLanguage(String value) {
        SharedPreferences.Editor spe = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        spe.putString("language", value);
        spe.commit();
    }

    /**
     * Falls back to "en" when no language was stored or context is null.
     */
    public String getLanguage() {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getString("language", "en");
        }
        return "en";
    }

    public boolean isDataLimitOn() {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getBoolean("data_limit_on", false);
        }
        return false;
    }

    /**
     * Returns 500 when the limit was never set or context is null; the limit is read separately
     * from the data_limit_on flag.
     */
    public int getDataLimit() {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getInt("data_limit", 500);
        }
        return 500;
    }

    public void setDataLimit(int value) {
        SharedPreferences.Editor spe = this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit();
        spe.putInt("data_limit", value);
        spe.commit();
    }

    public boolean isLockNotification() {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getBoolean("lock_notification", false);
        }
        return false;
    }

    /**
     * Generic int reader; returns def when the key is missing or context is null.
     */
    public int getInt(String name, int def) {
        if (this.context != null) {
            return this.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).getInt(name, def);
        }
        return def;
    }
}
