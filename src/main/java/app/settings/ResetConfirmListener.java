/*
 * Yes-button handler for the reset dialog: through the parent listener's owner it opens the
 * database helper, calls clearAll on it, and closes it.
 */
package app.settings;

import android.content.DialogInterface;

public class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final ResetClickListener parentListener;

    public ResetConfirmListener(ResetClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The helper must be opened before clearAll and closed after it; each step fetches it anew
        // from the fragment.
        SettingsFragment.getDbHelper(parentListener.owner).openDatabase();
        SettingsFragment.getDbHelper(parentListener.owner).clearAll();
        SettingsFragment.getDbHelper(parentListener.owner).close();
    }
}
