/*
 * Ignores the dialog's "no" choice: the constructor keeps nothing and onClick is empty, so no data
 * changes.
 */
package app.settings;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {

    public DeleteCancelListener(DeleteClickListener clickListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
