/*
 * Screen that lets the user pick the app language from a fixed one-column list. onCreate may add a
 * banner, applies the stored locale through AppHelper, wires the toolbar back button, fills the
 * language list and attaches the adapter. The adapter reads that list and prefs to mark the
 * current language. Tapping a row stores its code and closes the screen, reporting RESULT_OK only
 * when the code actually changed.
 */
package com.zalvirel.lite;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.b.b.a.e_2;
import app.settings.AdActivity;
import app.settings.CloseClickListener;
import app.meter.AppHelper;
import app.meter.NamedItem;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class LanguageActivity extends AdActivity {

  public LanguageAdapter languageAdapter;
  public RecyclerView recyclerView;
  public ArrayList<NamedItem> languages;
  public Toolbar toolbar;

  public AppHelper localeManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recycler_view);
    addBannerIfEnabled("banner_language_screen",(LinearLayout) findViewById(R.id.llAdView));
    localeManager = new AppHelper(this);
    // The locale comes from the stored language, so the title string read just below is already in
    // that language.
    localeManager.setLocale(prefs.getLanguage());
    toolbar = (Toolbar) findViewById(R.id.tool_bar);
    TextView txtTitle = toolbar.findViewById(R.id.txtTitle);
    txtTitle.setText(getString(R.string.lbl_change_lng));
    ImageButton imageButton = toolbar.findViewById(R.id.ibBack);
    imageButton.setOnClickListener(new CloseClickListener(this));

    // Each entry pairs a display name with the code that is stored and compared. Row order here is
    // the on-screen order.
    languages = new ArrayList<NamedItem>();
    languages.add(new NamedItem("English", "en"));
    languages.add(new NamedItem("Gaeilge", "ga"));
    languages.add(new NamedItem("bahasa Indonesia", "in"));
    languages.add(new NamedItem("Deutsche","de"));
    languages.add(new NamedItem("\u0639\u0631\u0628\u0649","ar"));
    languages.add(new NamedItem("français","fr"));
    languages.add(new NamedItem("日本語","ja"));
    languages.add(new NamedItem("svenska","sv"));
    languages.add(new NamedItem("Türk","tr"));
    languages.add(new NamedItem("Ελληνικά","el"));
    languages.add(new NamedItem("हिंदी","hi"));
    languages.add(new NamedItem("Português","pt"));
    languages.add(new NamedItem("Magyar","hu"));
    languages.add(new NamedItem("русский","ru"));
    languages.add(new NamedItem("ไทย","th"));
    languages.add(new NamedItem("italiano","it"));
    languages.add(new NamedItem("Српски", "sr"));

    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    // A span count of 1 gives a single vertical column of rows.
    GridLayoutManager manager = new GridLayoutManager(this, 1);
    recyclerView.setLayoutManager(manager);
    languageAdapter = new LanguageAdapter();
    recyclerView.setAdapter(languageAdapter);
  }

  public void addBannerIfEnabled(String key, LinearLayout layout) {
    // A banner appears only when ads are on overall (default true) and this screen's key is on
    // (default false). A missing key therefore shows nothing.
    if (prefs.getBoolean("show_ads",true) && prefs.getBoolean(key,false)) {
      // An ads_type of 1, which is also the default, picks AdMob. Any other value, for example 2,
      // picks the Facebook banner.
      int ad_type = prefs.getInt("ads_type", 1);
      if (ad_type == 1)
        addAdMobBanner(layout);
      else {
        addFacebookBanner(layout);
      }
    }
  }

  public void addAdMobBanner(LinearLayout layout) {

    AdView adView = new AdView(this);

    adView.setAdSize(e_2.a);
    // The unit ID falls back to an empty string when the google_banner preference is missing.
    adView.setAdUnitId(prefs.getString("google_banner", ""));
    layout.addView(adView);

    // adRequest is not declared in this class, so it comes from AdActivity.
    adView.a(adRequest);
  }

  public void addFacebookBanner(LinearLayout layout) {
    // The placement ID is read from the facebook_banner preference, with an empty-string default.
    com.facebook.ads.i adView = new com.facebook.ads.i(this, prefs.getString("facebook_banner", ""), com.facebook.ads.f.b);
    layout.addView(adView);
    adView.b();
  }

  public class LanguageAdapter extends RecyclerView.a_2<LanguageAdapter.LanguageViewHolder> {
    @Override
    public int a() {
      // The row count follows the languages list, so adding an entry in onCreate adds a row.
      return languages.size();
    }

    @Override
    public void b(LanguageViewHolder holder, final int position) {
      holder.title.setText(languages.get(position).getName());

      // Only the row whose code equals the stored language shows its icon. Every other row hides
      // it with GONE, so it takes no space.
      if (languages.get(position).value.equals(prefs.getLanguage()))
        holder.icon.setVisibility(View.VISIBLE);
      else holder.icon.setVisibility(View.GONE);

    }

    @Override
    public LanguageViewHolder b(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());

      // A null parent means the row's root layout params are not resolved against the
      // RecyclerView.
      View view = inflater.inflate(R.layout.row_language, null);
      LanguageViewHolder viewHolder = new LanguageViewHolder(view);
      return viewHolder;
    }

    public class LanguageViewHolder extends RecyclerView.x implements View.OnClickListener {

      public ImageView icon;
      public TextView title;

      public LanguageViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.ivMenuIcon);
        title = (TextView) itemView.findViewById(R.id.tvMenuName);
        itemView.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
        // Tapping the language that is already active writes nothing and sets no result.
        if (!prefs.getLanguage().equals(languages.get(j()).value)) {
          prefs.setLanguage(languages.get(j()).value);
          // Without this call the caller receives Android's default RESULT_CANCELED, which tells
          // it the language did not change.
          setResult(Activity.RESULT_OK);
        }

        // The screen closes on every tap, whether or not the language changed.
        finish();

      }
    }

  }
}
