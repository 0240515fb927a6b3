/*
 * Dialog button listener that dismisses the dialog and then finishes the MainActivity passed to
 * its constructor.
 */
package app.settings;

import android.content.DialogInterface;

import com.zalvirel.lite.MainActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
