/*
 * Settings screen that loads saved values from prefs into two spinners, five checkboxes and a
 * data-limit label, then writes each user change back. Setup runs in a(View, Bundle): it builds
 * the day and language lists, binds adapters and listeners, and recomputes used mobile data from
 * the day_speed table. A checkbox change stops NetworkService, saves its flag and starts the
 * service again. Choosing another language applies the new locale, starts MainActivity and closes
 * the current task. The data limit is edited through a dialog that accepts digits only.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.meter.NamedItem;
import app.meter.UsageDatabase;

import c.b.b.b.a.h_2;

import com.zalvirel.lite.MainActivity;
import com.zalvirel.lite.NetworkService;
import com.zalvirel.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Settings screen for the day window, data limit, language and service toggles, all stored through
 * prefs.
 */
public class SettingsFragment extends BannerAdFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    /**
     * Shows the stored limit as "<n> MB"; clicks on it go to SettingsClickListener.
     */
    public TextView dataLimitText;
    /**
     * Both cards are shown or hidden only by the swData branch of onCheckedChanged.
     */
    public CardView dataLimitCard;
    public CardView monthCard;
    public LinearLayout languageLayout;
    public LinearLayout clearLayout;
    public Spinner daySpinner;
    public Spinner languageSpinner;

    /**
     * Each toggle mirrors one prefs flag, and each flag is read back into its toggle during setup.
     */
    public CheckBox swUpDown;
    public CheckBox swStop;
    public CheckBox swHideNotification;
    public CheckBox swNP;
    public CheckBox swData;

    public UsageDatabase dbHelper;

    public Toolbar toolbar = null;
    public ImageButton ibLRight1;

    /**
     * Rebuilt on every showDataLimitDialog call.
     */
    public b.a.a.n.a_2 builder;

    public TextView selectedLanguage;

    /**
     * Labels for day counts 1 to 31; index i holds count i + 1, so index 6 is "7 days".
     */
    public List<String> daysList;
    /**
     * Pairs of display name and language code; the code in value is what prefs stores and
     * compares.
     */
    public ArrayList<NamedItem> languagesList;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework.
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        // Acts only for request code 565 with RESULT_OK, applying the language already saved in
        // prefs rather than one carried by data.
        if (requestCode == 565 && resultCode == Activity.RESULT_OK) {
            Context context = l();

            Locale locale;
            String language = prefs.getLanguage();
            locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.locale = Locale.getDefault();
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

            Intent intent = new Intent(l(), MainActivity.class);
            l().startActivity(intent);

            // finishAffinity closes this activity and those below it in the task, so no open
            // screen keeps the old language.
            l().finishAffinity();
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        daysList = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            // Count 1 gets the singular string and counts 2 to 31 the plural one.
            if (i == 1)
                daysList.add(i + " " + a(R.string.day));
            else
                daysList.add(i + " " + a(R.string.days));
        }

        languagesList = new ArrayList<>();
        languagesList.add(new NamedItem("English", "en"));
        languagesList.add(new NamedItem("Gaeilge", "ga"));
        languagesList.add(new NamedItem("bahasa Indonesia", "in"));
        languagesList.add(new NamedItem("Deutsche", "de"));
        languagesList.add(new NamedItem("عربى", "ar"));

        languagesList.add(new NamedItem("français", "fr"));
        languagesList.add(new NamedItem("日本語", "ja"));
        languagesList.add(new NamedItem("svenska", "sv"));
        languagesList.add(new NamedItem("Türk", "tr"));
        languagesList.add(new NamedItem("Ελληνικά", "el"));
        languagesList.add(new NamedItem("हिंदी", "hi"));
        languagesList.add(new NamedItem("Português", "pt"));
        languagesList.add(new NamedItem("Magyar", "hu"));
        languagesList.add(new NamedItem("русский", "ru"));
        languagesList.add(new NamedItem("ไทย", "th"));
        languagesList.add(new NamedItem("italiano", "it"));
        languagesList.add(new NamedItem("Српски" , "sr"));


        // Kept for getDbHelper; sumDataUsage opens a separate UsageDatabase of its own.
        dbHelper = new UsageDatabase(l());

        toolbar = l().findViewById(R.id.tool_bar);

        LinearLayout banner = view.findViewById(R.id.llAdView);

        loadBanner("banner_settings_screen", banner);

        daySpinner = view.findViewById(R.id.spDay);
        languageSpinner = view.findViewById(R.id.spLanguage);
        monthCard = l().findViewById(R.id.Month);
        dataLimitCard = l().findViewById(R.id.DataLimit);
        dataLimitText = l().findViewById(R.id.tvDataLimit);
        selectedLanguage = l().findViewById(R.id.tvSelectedLanguage);
        languageLayout = l().findViewById(R.id.llLng);
        clearLayout = l().findViewById(R.id.llClear);
        languageLayout.setOnClickListener(new LanguageClickListener(this));

        ArrayAdapter daysAdapter = new ArrayAdapter(l(), R.layout.row_day, daysList);
        daysAdapter.setDropDownViewResource(R.layout.row_day);

        daySpinner.setAdapter(daysAdapter);
        // A stored day of 1 to 31 maps to index 0 to 30, so a stored 7 selects "7 days".
        daySpinner.setSelection(prefs.getDay() - 1);

        ArrayAdapter languageAdapter = new ArrayAdapter(l(), R.layout.row_day, languagesList);
        languageAdapter.setDropDownViewResource(R.layout.row_day);

        languageSpinner.setAdapter(languageAdapter);

        // findLanguageIndex falls back to 0, which is English, when the stored code is not in the
        // list.
        languageSpinner.setSelection(findLanguageIndex());
        selectedLanguage.setText(languagesList.get(findLanguageIndex()).getName());

        // Refreshes the used-data total for the current day count during setup.
        sumDataUsage();

        dataLimitText.setOnClickListener(new SettingsClickListener(this));

        ibLRight1 = toolbar.findViewById(R.id.ibLRight1);
        // Hides this button on the shared toolbar while settings is shown.
        ibLRight1.setVisibility(View.GONE);

        clearLayout.setOnClickListener(new ResetClickListener(this));

        // Both flags default to false and must both be true. An ads_type of 1 takes the
        // interstitialAd path; any other value builds facebookInterstitial with the id stored
        // under facebook_int.
        if (prefs.getBoolean("show_ads", false) && prefs.getBoolean("interstitial_language_click", false)) {
            int ads_type = prefs.getInt("ads_type", 1);
            if (ads_type == 1) {
                interstitialAd = new h_2(l());
                interstitialAd.a(B().getString(R.string.int_ads));

                c.b.b.b.a.d_2 adRequest = new c.b.b.b.a.d_2.a_2().a();
                interstitialAd.a.a(adRequest.a);

                interstitialAd.a(new LanguageAdListener(this));
            } else {
                facebookInterstitial = new com.facebook.ads.m(l(), prefs.getString("facebook_int", ""));
                facebookInterstitial.b();

                facebookInterstitial.a(new LanguageFacebookAdListener(this));
            }
        }

        swUpDown = view.findViewById(R.id.swUpDown);
        swStop = view.findViewById(R.id.swStop);
        swHideNotification = view.findViewById(R.id.swHideNotificaiton);
        swNP = view.findViewById(R.id.swNP);
        swData = view.findViewById(R.id.swData);

        // States are set before the listeners are attached, so these calls do not reach
        // onCheckedChanged and do not restart NetworkService.
        swUpDown.setChecked(prefs.isShowDownSpeed());
        swHideNotification.setChecked(prefs.isLockNotification());
        swNP.setChecked(prefs.isShowNP());
        swStop.setChecked(prefs.isStop());
        swData.setChecked(prefs.isDataLimitOn());

        swUpDown.setOnCheckedChangeListener(this);
        swStop.setOnCheckedChangeListener(this);
        swHideNotification.setOnCheckedChangeListener(this);
        swNP.setOnCheckedChangeListener(this);
        swData.setOnCheckedChangeListener(this);

        dataLimitText.setText(prefs.getDataLimit() + " MB");

        daySpinner.setOnItemSelectedListener(this);
        // An initial callback for the stored language changes nothing, because onItemSelected acts
        // only when the code differs.
        languageSpinner.setOnItemSelectedListener(this);
    }

    public final int findLanguageIndex() {
        // Linear search by code, calling prefs.getLanguage() again for each entry.
        for (int i = 0; i < languagesList.size(); i++) {
            if (languagesList.get(i).value.equals(prefs.getLanguage()))
                return i;
        }
        return 0;
    }

    /**
     * Sums mobile_data over the newest getDay() rows of day_speed and stores the result as
     * used data. For example, a count of 7 adds the seven latest dates, and no rows or a null
     * cursor stores 0.
     */
    public final void sumDataUsage() {
        // Opened and closed within this call, independent of dbHelper.
        UsageDatabase dataBase = new UsageDatabase(l());
        dataBase.openDatabase();

        int numOfDays = prefs.getDay();
        // Takes the newest numOfDays rows by date; with day 1 only the latest row counts.
        Cursor cursor = dataBase.db.rawQuery("SELECT * FROM day_speed ORDER BY date desc  limit " + numOfDays, null);

        long totalData = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // mobile_data is read as text and parsed, so a null or non-integer value makes
                    // parseLong throw NumberFormatException.
                    totalData = totalData + Long.parseLong(cursor.getString(cursor.getColumnIndex("mobile_data")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        dataBase.close();

        prefs.setTotalMobileData(totalData);
    }

    public final void showDataLimitDialog() {
        builder = new b.a.a.n.a_2(l());

        EditText editText = new EditText(l());
        // Accepts only the characters 0 to 9, so neither a sign nor a decimal point can be typed.
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        editText.setMaxWidth(5);

        builder.a(R.string.data_limit);
        builder.b(R.string.data_limit_title);
        // use the input field as the dialog's custom view
        AlertController.a_2 params = builder.a;
        params.z = editText;
        params.y = 0;
        params.E = false;
        // OK goes to DataLimitListener, which receives editText; Cancel goes to
        // NoOpDialogListener.
        builder.b(R.string.ok, new DataLimitListener(this, editText));
        builder.a(R.string.cancel, new NoOpDialogListener(this));
        builder.b();
    }

    // accessors used by the listener classes
    public static TextView getDataLimitText(SettingsFragment fragment) {
        return fragment.dataLimitText;
    }

    public static void openDataLimitDialog(SettingsFragment fragment) {
        fragment.showDataLimitDialog();
    }

    public static UsageDatabase getDbHelper(SettingsFragment fragment) {
        return fragment.dbHelper;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Because the service is stopped here and started again at the end with the
        // startforeground action, every toggle change restarts it.
        Intent intent = new Intent(l(), NetworkService.class);
        l().stopService(new Intent(intent));

        if (swUpDown == buttonView) {
            SharedPreferences settings = prefs.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("show_down_speed", isChecked);

            // commit writes synchronously, so the flag is stored before the service is started
            // again below.
            editor.commit();
        } else if (swStop == buttonView) {
            prefs.setStop(isChecked);
        } else if (swHideNotification == buttonView) {
            SharedPreferences settings = prefs.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("lock_notification", isChecked);

            editor.commit();
        } else if (swNP == buttonView) {
            SharedPreferences settings = prefs.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("show_NP", isChecked);

            editor.commit();
        } else if (swData == buttonView) {
            SharedPreferences settings = prefs.context.getSharedPreferences("AppSession", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("data_limit_on", isChecked);
            editor.commit();

            // Turning the limit on resets it to 500 MB over 1 day and recomputes usage for that
            // one day. Turning it off clears both the limit and the used total.
            if (isChecked) {
                prefs.setDataLimit(500);
                prefs.setDay(1);
                daySpinner.setSelection(0);
                sumDataUsage();
                monthCard.setVisibility(View.VISIBLE);
                dataLimitCard.setVisibility(View.VISIBLE);
            } else {
                prefs.setDataLimit(0);
                prefs.setTotalMobileData(0L);
                monthCard.setVisibility(View.GONE);
                dataLimitCard.setVisibility(View.GONE);
            }

            dataLimitText.setText(prefs.getDataLimit() + " MB");
        }

        intent.setAction("com.best.internet.speed.meter.action.startforeground");
        l().startService(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == daySpinner) {
            // Position 0 stores day 1, and usage is then recomputed over the new day count.
            prefs.setDay(position + 1);
            sumDataUsage();
        } else if (parent == languageSpinner) {
            // Reselecting the current language does nothing. Only a different code is saved and
            // applied.
            if (!prefs.getLanguage().equals(languagesList.get(languageSpinner.getSelectedItemPosition()).value)) {
                prefs.setLanguage(languagesList.get(languageSpinner.getSelectedItemPosition()).value);

                // Applies the new locale the same way as the result handler, then restarts
                // MainActivity and closes the task.
                Context context = l();

                Locale locale;
                String language = prefs.getLanguage();
                locale = new Locale(language);
                Locale.setDefault(locale);
                Configuration config = new Configuration(context.getResources().getConfiguration());
                config.locale = Locale.getDefault();
                context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

                Intent intent = new Intent(l(), MainActivity.class);
                l().startActivity(intent);

                l().finishAffinity();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
