/*
 * Callback subclass whose no-argument a() has the owning SettingsFragment call a with an Intent
 * for LanguageActivity and the number 565; a(int) and d() are empty.
 */
package app.settings;

import android.content.Intent;

import com.zalvirel.lite.LanguageActivity;

public class LanguageAdListener extends c.b.b.b.a.b_2 {
    public final SettingsFragment owner;

    public LanguageAdListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.a(new Intent(owner.l(), LanguageActivity.class), 565);
    }

    @Override
    public void a(int errorCode) {}

    @Override
    public void d() {}
}
