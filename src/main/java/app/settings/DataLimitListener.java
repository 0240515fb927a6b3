/*
 * Dialog button listener that reads a megabyte limit from an EditText, stores it through the
 * owning fragment's prefs, then refreshes that fragment's limit label.
 */
package app.settings;

import android.content.DialogInterface;
import android.widget.EditText;

public class DataLimitListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final SettingsFragment owner;

    public DataLimitListener(SettingsFragment settingsFragment, EditText input) {
        this.owner = settingsFragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int intValue;
        // Empty input, exactly "0" or a number beyond int range falls back to 500.
        if (this.input.getText().toString().equals("") || this.input.getText().toString().equals("0")) {
            this.owner.prefs.setDataLimit(500);
        } else {
            try {
                intValue = Integer.parseInt(this.input.getText().toString());
            } catch (NumberFormatException e) {
                intValue = 500;
            }
            this.owner.prefs.setDataLimit(intValue);
        }
        // The label is read back from prefs rather than from intValue, so it shows what was
        // stored, e.g. input "250" gives "250 MB".
        SettingsFragment.getDataLimitText(this.owner).setText(this.owner.prefs.getDataLimit() + " MB");
    }
}
