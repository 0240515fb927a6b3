/*
 * Opens this app's store listing from a dialog button, building the link from the running package
 * name.
 */
package com.speedmeter.app;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zalvirel.lite.MainActivity;

/**
 * The rating dialog's five-star button: opens the app's store page, in a browser when no app
 * handles the market scheme.
 */
public class RateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When no installed app can handle the market scheme, startActivity throws
        // ActivityNotFoundException and the http listing is started instead. The which argument is
        // ignored, so every button bound to this listener does the same.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException exception) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
