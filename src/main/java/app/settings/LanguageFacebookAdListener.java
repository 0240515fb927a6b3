/*
 * Facebook ads listener held by a SettingsFragment: five of its callbacks do nothing, and only e
 * hands the owner an Intent for LanguageActivity along with 565.
 */
package app.settings;

import android.content.Intent;

import com.zalvirel.lite.LanguageActivity;

public class LanguageFacebookAdListener implements com.facebook.ads.p {
    /**
     * Set once in the constructor; e reads both l() and a(...) from it.
     */
    public final SettingsFragment owner;

    public LanguageFacebookAdListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {}

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 error) {}

    @Override
    public void b(com.facebook.ads.a_2 ad) {}

    @Override
    public void c(com.facebook.ads.a_2 ad) {}

    @Override
    public void d(com.facebook.ads.a_2 ad) {}

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        owner.a(new Intent(owner.l(), LanguageActivity.class), 565);
    }
}
