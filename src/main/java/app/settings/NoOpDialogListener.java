/*
 * Dialog button listener with no effect; the SettingsFragment passed to its constructor is not
 * stored.
 */
package app.settings;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(SettingsFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
