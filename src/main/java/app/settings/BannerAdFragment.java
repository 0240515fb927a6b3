/*
 * Base for screens that show one banner ad chosen by stored settings. a(View, Bundle) creates the
 * SessionPrefs that loadBanner reads, so subclasses call super.a before loadBanner. loadBanner
 * shows nothing unless the global show_ads flag and the screen's own flag are both set. It then
 * builds a Google banner for ads_type 1 and a Facebook banner for any other type. Q() calls a() on
 * whichever Facebook objects exist.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.meter.SessionPrefs;

import c.b.b.b.a.e_2;
import c.b.b.b.a.h_2;

import com.google.android.gms.ads.AdView;
import com.zalvirel.lite.R;

public class BannerAdFragment extends b.k.a.h {
    public SessionPrefs prefs;
    public h_2 interstitialAd;
    public com.facebook.ads.m facebookInterstitial;
    public com.facebook.ads.i facebookBanner;

    @Override
    public void Q() {
        super.Q();
        if (facebookInterstitial != null) {
            facebookInterstitial.a();
        }
        if (facebookBanner != null) {
            facebookBanner.a();
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        prefs = new SessionPrefs(l());
    }

    public void loadGoogleBanner(LinearLayout parent) {
        AdView adView = new AdView(l());
        adView.setAdSize(e_2.a);
        // Size and unit id are set before the view is attached and before the request is passed to
        // a(); a missing unit id reads as an empty string.
        adView.setAdUnitId(prefs.getString("google_banner", ""));
        parent.addView(adView);
        c.b.b.b.a.d_2 adRequest = new c.b.b.b.a.d_2.a_2().a();
        adView.a(adRequest);
    }

    public void loadBanner(String screen, LinearLayout parent) {
        // screen is a preference key such as "banner_home_screen"; a missing key reads false, so a
        // screen shows no banner until config stores true for it.
        if (prefs.getBoolean("show_ads", true) && prefs.getBoolean(screen, false)) {
            if (prefs.getInt("ads_type", 1) == 1) {
                loadGoogleBanner(parent);
            } else {
                // findViewById also matches the view it is called on, so when the caller passes
                // the llAdView container itself, the banner goes into that same container.
                loadFacebookBanner((LinearLayout) parent.findViewById(R.id.llAdView));
            }
        }
    }

    public void loadFacebookBanner(LinearLayout adViewContainer) {
        facebookBanner = new com.facebook.ads.i(l(), prefs.getString("facebook_banner", ""), com.facebook.ads.f.b);
        adViewContainer.addView(facebookBanner);
        facebookBanner.b();
    }
}
