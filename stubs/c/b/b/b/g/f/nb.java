package c.b.b.b.g.f;

import android.content.SharedPreferences;

import remoteconfig.f;

/**
 * Stand-in for the remote-config settings holder (named here c.b.b.b.g.f.nb): keeps the settings
 * and the last fetch outcome in its SharedPreferences {@code c}.
 */
public class nb {
    public final SharedPreferences c;

    public nb(SharedPreferences preferences) {
        this.c = preferences;
    }

    /** Stores the settings. */
    public void a(f settings) {
        c.edit()
                .putBoolean("is_developer_mode_enabled", settings.a())
                .putLong("minimum_fetch_interval_in_seconds", settings.b())
                .commit();
    }
}
