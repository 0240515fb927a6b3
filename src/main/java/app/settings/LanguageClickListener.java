/*
 * Click listener that either hands the click to an ad object or starts LanguageActivity. Ads are
 * tried only when both show_ads and interstitial_language_click prefs are true; ads_type,
 * defaulting to 1, picks which ad object is checked, and once an ad call is made the click returns
 * without starting the activity.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.zalvirel.lite.LanguageActivity;

public class LanguageClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public LanguageClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent languageIntent;
        if (owner.prefs.getBoolean("show_ads", false) &&
                owner.prefs.getBoolean("interstitial_language_click", false)) {
            // Type 1 needs interstitialAd non-null and its a.b() true before a.c() is called.
            if (owner.prefs.getInt("ads_type", 1) == 1 && owner.interstitialAd != null && owner.interstitialAd.a.b()) {
                owner.interstitialAd.a.c();
                return;
            }
            if (owner.prefs.getInt("ads_type", 1) == 2 && owner.facebookInterstitial != null) {
                boolean loaded = false;
                // For type 2, loaded comes from the handler g's c flag when g exists, otherwise
                // from the controller's state being LOADED.
                com.facebook.ads.b.d.n adController = owner.facebookInterstitial.b_4;
                com.facebook.ads.b.d.j adHandler = adController.g;
                if (adHandler != null) {
                    loaded = adHandler.c;
                } else if (adController.d.b_4 == com.facebook.ads.b.d.b_2.a_2.LOADED) {
                    loaded = true;
                }
                if (loaded) {
                    owner.facebookInterstitial.c();
                    return;
                }
            }
            // With ads enabled but none ready, this falls through to the same LanguageActivity
            // start as the no-ads branch.
            languageIntent = new Intent(owner.l(), LanguageActivity.class);
        } else {
            languageIntent = new Intent(owner.l(), LanguageActivity.class);
        }
        owner.a(languageIntent, 565, null);
    }
}
