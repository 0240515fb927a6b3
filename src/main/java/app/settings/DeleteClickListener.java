/*
 * Sets up a delete confirmation for TabbedStatsFragment. On each click it passes the delete title,
 * the message and the yes/no labels to a builder. The yes handler is a DeleteConfirmListener and
 * the no handler a DeleteCancelListener, both given this listener so they can reach the fragment.
 */
package app.settings;

import android.view.View;

import com.zalvirel.lite.R;

public class DeleteClickListener implements View.OnClickListener {

    public final TabbedStatsFragment fragment;

    public DeleteClickListener(TabbedStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        b.a.a.n.a_2 builder = new b.a.a.n.a_2(fragment.l());
        builder.b(R.string.delete);
        builder.a(R.string.delete_message);
        builder.b(R.string.yes, new DeleteConfirmListener(this));
        builder.a(R.string.no, new DeleteCancelListener(this));
        builder.b();
    }
}
