/*
 * Robolectric test of the tabbed usage page in MainActivity. Three days of usage are written
 * through a created NetworkService before the activity starts. Each tab is then checked for its
 * row count, its first row label and the mobile, wifi and total figures, both as first built and
 * after rebuild() recreates the page view from the same fragment. Confirming the delete dialog
 * must then leave every tab on its no-data view with a zero total.
 */
package com.zalvirel.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    MainActivity a;

    View page(int tab) {
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) a.findViewById(R.id.tlCategory)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a.findViewById(R.id.viewpager);
    }

    // Detaching and attaching the page's fragment builds its view again on the same instance.
    void rebuild() {
        android.app.FragmentManager fm = a.getFragmentManager().findFragmentById(R.id.flContent).getChildFragmentManager();
        android.app.Fragment f = fm.findFragmentById(R.id.viewpager);
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
    }

    String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListStoredUsageAndDeleteEmptiesThem() throws Exception {
        NetworkService s = Robolectric.buildService(NetworkService.class).create().get();
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        // The asserts show that the second argument feeds the mobile figure and the third the wifi
        // one: mobile 300 + 50 = 350 reads "0.35 MB", wifi 700 reads "0.7 MB", and the total of
        // 1050 reads "1.05 MB".
        s.saveDayUsage(f.parse("2023/12/31"), 300, 0);
        s.saveDayUsage(f.parse("2024/01/01"), 0, 700);
        s.saveDayUsage(f.parse("2024/01/02"), 50, 0);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) a.findViewById(R.id.lvDrawerMenu)).performItemClick(null, 2, 2);
        // The three days give three day rows, two months (Dec 2023, Jan 2024) and two years (2023,
        // 2024), and each tab's first label is the newest one.
        String[][] expect = {{"3", "02 - Jan"}, {"2", "2024-Jan"}, {"2", "2024"}};
        for (int tab = 0; tab < 3; tab++) {
            View p = page(tab);
            GridView list = p.findViewById(R.id.recyclerView);
            assertEquals(expect[tab][0], "" + list.getAdapter().getCount());
            assertEquals(expect[tab][1], text(list.getAdapter().getView(0, null, list), R.id.tvDate));
            for (int pass = 0; pass < 2; pass++) {
                if (pass == 1) rebuild();
                assertEquals("0.35 MB", text(p, R.id.tvMobile));
                assertEquals("0.7 MB", text(p, R.id.tvWifi));
                assertEquals("1.05 MB", text(p, R.id.tvTotal));
            }
        }
        a.findViewById(R.id.ibLRight1).performClick();
        // ShadowAlertDialog finds this dialog because the stubbed app-compat dialog is a framework
        // AlertDialog; its positive button confirms the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int tab = 0; tab < 3; tab++) {
            View p = page(tab);
            assertEquals(View.VISIBLE, p.findViewById(R.id.tvNoData).getVisibility());
            assertEquals("0 MB", text(p, R.id.tvTotal));
        }
    }
}
