/*
 * Checks LanguageActivity's list with de stored as the language; open() writes it before building
 * the activity, which is why row 3 starts checked.
 */
package com.zalvirel.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppSession", 0);

    LanguageActivity open() {
        prefs.edit().putString("language", "de").commit();
        return Robolectric.buildActivity(LanguageActivity.class).setup().get();
    }

    @Test
    public void currentIsCheckedOtherPickReturnsOkBackCloses() {
        LanguageActivity a = open();
        // ivMenuIcon marks the current choice: shown on row 3, hidden on row 0.
        assertEquals(View.VISIBLE, a.recyclerView.getChildAt(3).findViewById(R.id.ivMenuIcon).getVisibility());
        assertEquals(View.GONE, a.recyclerView.getChildAt(0).findViewById(R.id.ivMenuIcon).getVisibility());
        // Picking another row stores its code (row 0 is en), sets RESULT_OK and finishes; the
        // second open() checks that ibBack also just finishes.
        a.recyclerView.getChildAt(0).performClick();
        assertEquals("en", prefs.getString("language", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        a = open();
        a.findViewById(R.id.ibBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tapOnCurrentClosesWithoutOk() {
        LanguageActivity a = open();
        // Tapping the current row keeps de and finishes with RESULT_CANCELED, which SettingsTest
        // shows makes MainActivity restart nothing.
        a.recyclerView.getChildAt(3).performClick();
        assertEquals("de", prefs.getString("language", ""));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
