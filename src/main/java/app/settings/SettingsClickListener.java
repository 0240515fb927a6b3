/*
 * Click listener that passes its owning SettingsFragment to the static openDataLimitDialog.
 */
package app.settings;

import android.view.View;

public class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public SettingsClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // All the work happens in SettingsFragment.openDataLimitDialog.
        SettingsFragment.openDataLimitDialog(owner);
    }
}
