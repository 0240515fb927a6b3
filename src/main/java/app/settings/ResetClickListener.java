/*
 * Click listener that builds a yes/no reset dialog via the alert builder: the yes label is paired
 * with a ResetConfirmListener, the no label with a CancelDialogListener, and b() is called last.
 */
package app.settings;

import android.view.View;

import com.zalvirel.lite.R;

public class ResetClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public ResetClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        b.a.a.n.a_2 alertBuilder = new b.a.a.n.a_2(owner.l());
        alertBuilder.b(R.string.reset);
        alertBuilder.a(R.string.reset_all);
        alertBuilder.a.i = owner.a(R.string.yes);
        // Passing this lets the confirm listener reach owner and its database helper.
        alertBuilder.a.k = new ResetConfirmListener(this);
        alertBuilder.a.l = owner.a(R.string.no);
        alertBuilder.a.n = new CancelDialogListener(this);
        alertBuilder.b();
    }
}
