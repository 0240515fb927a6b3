/*
 * Dialog button listener that does nothing: the constructor ignores its argument and onClick has
 * no body.
 */
package app.settings;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(ResetClickListener resetClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
