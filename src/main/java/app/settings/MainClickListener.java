/*
 * Click listener that calls h(Gravity.LEFT) on the DrawerLayout that MainActivity.getDrawerLayout
 * returns for the activity given at construction.
 */
package app.settings;

import android.view.Gravity;
import android.view.View;

import com.zalvirel.lite.MainActivity;

public class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.getDrawerLayout(activity).h(Gravity.LEFT);
    }
}
