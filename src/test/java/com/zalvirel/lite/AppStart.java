/*
 * Prints a start-up report rather than asserting. SplashActivity is built from the package's
 * launch intent, and the looper is advanced until the splash starts something. MainActivity is
 * then built from that intent, so its home figures and drawer titles can be printed.
 */
package com.zalvirel.lite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric the way Android does (the manifest's Application, then the
 * launcher activity) and prints what MainActivity shows. Not part of the test run: its name
 * matches none of surefire's includes. Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // The package manager's launch intent is the manifest's launcher entry, so the splash
        // starts as it would from the home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        // At most 50 steps of 100 ms, five seconds of looper time; a longer splash delay ends the
        // run with the no-activity line.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("SplashActivity started no activity");
            return;
        }
        // Read only once an activity has started; the line assumes a service was started by then,
        // since getComponent is called on it without a check.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        System.out.println("Service started: " + service.getComponent().getClassName() + " (" + service.getAction() + ")");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Title: " + ((TextView) main.findViewById(R.id.txtTitle)).getText());
        System.out.println("Mobile: " + ((TextView) main.findViewById(R.id.tvMobile)).getText()
                + ((TextView) main.findViewById(R.id.tvMobileSize)).getText());
        System.out.println("Wi-Fi: " + ((TextView) main.findViewById(R.id.tvWifi)).getText()
                + ((TextView) main.findViewById(R.id.tvWiFiSize)).getText());
        System.out.println("Total: " + ((TextView) main.findViewById(R.id.tvData)).getText()
                + ((TextView) main.findViewById(R.id.tvSize)).getText());
        ListView drawer = main.findViewById(R.id.lvDrawerMenu);
        StringBuilder items = new StringBuilder();
        // Titles come from menuItems up to the adapter's count, while the printed row count is the
        // ListView's, which also counts the header.
        for (int i = 0; i < main.menuAdapter.getCount(); i++) {
            items.append(i == 0 ? "" : ", ").append(main.menuItems.get(i).title);
        }
        System.out.println("Drawer (" + drawer.getCount() + " rows with header): " + items);
    }
}
