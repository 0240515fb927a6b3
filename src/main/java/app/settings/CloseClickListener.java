/*
 * Closes the LanguageActivity it was built with by calling finish() on every click.
 */
package app.settings;

import android.view.View;

import com.zalvirel.lite.LanguageActivity;

public class CloseClickListener implements View.OnClickListener {

    public final LanguageActivity activity;

    public CloseClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
