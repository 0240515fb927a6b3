/*
 * Shows today's mobile, wifi and combined usage read from SessionPrefs, with the combined figure
 * in a TickerView. toSizeValue turns each raw count into a number with at most two decimals, and
 * getUnit gives it a unit; both use the same 1000 threshold, so number and label agree.
 * updateTotals runs once when the views are found and again on each UsageUpdatedEvent. EventBus
 * delivers those events while the fragment is registered between W() and X(). The home banner
 * loads last, after the views and prefs exist.
 */
package app.settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.meter.UsageDatabase;
import app.meter.UsageUpdatedEvent;

import com.zalvirel.lite.R;
import com.robinhood.ticker.TickerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BannerAdFragment implements View.OnClickListener {

    public TextView mobileUnit, mobileText, wifiUnit, totalUnit, wifiText;
    public TickerView totalTicker;
    public View rootView;

    // marks the lifecycle call as handled and registers for usage updates
    @Override
    public void W() {
        I = true;
        EventBus.getDefault().register(this);
    }

    // marks the lifecycle call as handled and unregisters from usage updates
    @Override
    public void X() {
        I = true;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        return rootView;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // super.a creates prefs, which updateTotals and loadBanner need, so it runs before
        // initViews.
        super.a(view, savedInstanceState);
        // rootView is the view returned from a(inflater, ...), so the lookups run on this
        // fragment's own layout.
        initViews(rootView);
    }

    public final double toSizeValue(long sizeInBytes) {
        try {
            // The divisor is a float literal, so this first division runs in float precision.
            // Below 1000 that result is shown; otherwise it is divided by 1000 again. For example,
            // 523456 gives 523.456, formatted as 523.46; 1234567 gives 1234.567, then 1.234567,
            // formatted as 1.23. 999999 stays under 1000 but rounds to 1000.0.
            double size = sizeInBytes / 1000.0F;
            // fixed symbols so the formatted value always parses back
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
            if (size < 1000)
                return Double.parseDouble(new DecimalFormat("##.##", symbols).format(size));
            else
                return Double.parseDouble(new DecimalFormat("##.##", symbols).format(size / 1000));
        } catch (Exception e) {
            // an unparsable value is shown as 0
        }
        return 0;
    }

    public final void updateTotals() {
        // Events can arrive before a(View, Bundle) has set prefs or before initViews has found the
        // ticker, and the call then does nothing. The ticker is assigned after the other text
        // views, so checking it covers them.
        if (prefs == null || totalTicker == null) return;

        mobileText.setText(String.valueOf(toSizeValue(prefs.getTodayMobileData())));
        mobileUnit.setText(getUnit(prefs.getTodayMobileData()));
        wifiText.setText(String.valueOf(toSizeValue(prefs.getTodayWifiData())));
        wifiUnit.setText(getUnit(prefs.getTodayWifiData()));
        // The two raw counts are added before converting, so 523456 + 1234567 = 1758023 shows as
        // 1.76 with " GB".
        totalTicker.setText(String.valueOf(toSizeValue(prefs.getTodayMobileData() + prefs.getTodayWifiData())));
        totalUnit.setText(getUnit(prefs.getTodayMobileData() + prefs.getTodayWifiData()));
    }

    public final String getUnit(long sizeInBytes) {
        // Integer division: 999999 / 1000 is 999, giving " MB", while 1000000 / 1000 is 1000,
        // giving " GB".
        if ((sizeInBytes / 1000) < 1000)
            return " MB";
        else
            return " GB";
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * EventBus calls this on the main thread, so views can be updated directly; delivery stops
     * once X() unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UsageUpdatedEvent event) {
        updateTotals();
    }

    public void initViews(View v) {

        UsageDatabase db = new UsageDatabase(l());

        wifiUnit = (TextView) v.findViewById(R.id.tvWiFiSize);
        totalUnit = (TextView) v.findViewById(R.id.tvSize);
        wifiText = (TextView) v.findViewById(R.id.tvWifi);
        mobileUnit = (TextView) v.findViewById(R.id.tvMobileSize);
        mobileText = (TextView) v.findViewById(R.id.tvMobile);

        totalTicker = (TickerView) v.findViewById(R.id.tvData);
        // an empty character followed by the digits 0-9
        char[] characterList = new char[11];
        characterList[0] = '\0';
        for (int digit = 0; digit < 10; digit++) {
            // Entries 1 to 10 are '0' to '9'.
            characterList[digit + 1] = (char) ('0' + digit);
        }
        totalTicker.setCharacterList(characterList);

        Typeface face = Typeface.createFromAsset(l().getAssets(), "fonts/raleway.ttf");
        totalTicker.setTypeface(face);

        updateTotals();

        // Loaded last, once the views are found; it shows only if the stored config enabled
        // banner_home_screen.
        loadBanner("banner_home_screen", (LinearLayout) v.findViewById(R.id.llAdView));
    }
}
