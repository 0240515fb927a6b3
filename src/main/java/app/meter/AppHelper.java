/*
 * Holds one Context and uses it to switch the app's resource language. It also checks for an
 * active or connecting network, optionally warning the user with a long toast when offline.
 */
package app.meter;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.zalvirel.lite.R;

import java.util.Locale;

public class AppHelper {
    public Context context;

    public AppHelper(Context context) {
        this.context = context;
    }

    /**
     * Sets the JVM default locale first, then copies the current resource configuration with that
     * locale and applies it, so later resource lookups through this context use the new language.
     */
    public void setLocale(String languageCode) {
        Locale.setDefault(new Locale(languageCode));
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.locale = Locale.getDefault();
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /**
     * Uses the context argument, not the field. A null active network counts as offline, and a
     * network still connecting counts as connected. showToast is unboxed only when offline, so it
     * must be non-null then.
     */
    public boolean isConnected(Context context, Boolean showToast) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (!connected && showToast) {
            Toast.makeText(context, context.getString(R.string.lbl_internet_connection), Toast.LENGTH_LONG).show();
        }

        return connected;
    }
}
