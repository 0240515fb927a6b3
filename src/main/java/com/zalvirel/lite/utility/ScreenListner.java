/*
 * Turns each broadcast it receives into a startService call on NetworkService, carrying an action
 * the service reads in onStartCommand.
 */
package com.zalvirel.lite.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvirel.lite.NetworkService;

/**
 * Pauses the meter while the screen is off and resumes it when the screen comes on. At boot it
 * starts the service with the boot action, which onStartCommand handles like a start.
 */
public class ScreenListner extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, NetworkService.class);
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            service.setAction("stop_repeat");
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            service.setAction("start_repeat");
        } else {
            // Any other action, boot included, is passed through unchanged, so the service sees
            // the system's own action string.
            service.setAction(intent.getAction());
        }
        context.startService(service);
    }
}
