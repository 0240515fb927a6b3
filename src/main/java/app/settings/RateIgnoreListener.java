/*
 * Dialog button listener that sets IS_RATE_IGNORED to true in the activity's preferences, then
 * finishes the activity.
 */
package app.settings;

import android.content.DialogInterface;

import com.zalvirel.lite.MainActivity;

public class RateIgnoreListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public RateIgnoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit writes synchronously, so the flag is stored before finish runs.
        activity.preferences.edit().putBoolean("IS_RATE_IGNORED", true).commit();
        activity.finish();
    }
}
