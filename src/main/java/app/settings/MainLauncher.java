/*
 * Runnable that starts MainActivity from the stored SplashActivity and then finishes the splash,
 * so Back from the main screen does not return to it.
 */
package app.settings;

import android.content.Intent;

import com.zalvirel.lite.MainActivity;
import com.zalvirel.lite.SplashActivity;

public class MainLauncher implements Runnable {
    public final SplashActivity activity;

    public MainLauncher(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent i = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(i);
        this.activity.finish();
    }
}
