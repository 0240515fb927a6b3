/*
 * Hosts the Day, Month and Year usage pages in a ViewPager with tabs. a(View, Bundle) calls
 * super.a first so prefs exist, then loads the statistic banner. It wires a DeleteClickListener to
 * a delete button found in the toolbar of l()'s layout, and binds a TabPagerAdapter to the pager
 * and tab layout. TabPagerAdapter takes its page count and titles from tabTitles and creates a new
 * page fragment for each position it is asked for. DeleteConfirmListener later replaces
 * pagerAdapter and repeats the same binding steps.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.meter.UsageDatabase;

import com.google.android.material.tabs.TabLayout;
import com.zalvirel.lite.R;

public class TabbedStatsFragment extends BannerAdFragment implements View.OnClickListener {

    /**
     * Shared with DeleteConfirmListener, which clears the stored usage through it.
     */
    public UsageDatabase databaseHelper;
    public String[] tabTitles;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageButton deleteButton;
    public TabPagerAdapter pagerAdapter;
    public Toolbar toolbar = null;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_data, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {

        super.a(view, savedInstanceState);

        // The page count comes from this array: Day, Month and Year tabs.
        tabTitles = new String[]{a(R.string.day), a(R.string.month), a(R.string.year)};

        databaseHelper = new UsageDatabase(l());

        // The toolbar is looked up through l(), not through this fragment's view.
        toolbar = (Toolbar) l().findViewById(R.id.tool_bar);
        deleteButton = (ImageButton) toolbar.findViewById(R.id.ibLRight1);

        loadBanner("banner_statistic_screen", (LinearLayout) view.findViewById(R.id.llAdView));

        // The button is hidden, but its listener is still attached, so making it visible is all
        // that deletion would need.
        deleteButton.setVisibility(View.GONE);
        deleteButton.setOnClickListener(new DeleteClickListener(this));

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The adapter is built on q(); DeleteConfirmListener builds its replacement on the same
        // call.
        pagerAdapter = new TabPagerAdapter(q());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        tabLayout = (TabLayout) view.findViewById(R.id.tlCategory);
        // Tabs are set up after the adapter is attached, so they are created from the adapter's
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {

    }

    public class TabPagerAdapter extends b.k.a.B {

        public TabPagerAdapter(b.k.a.o fm) {
            super(fm);
        }

        @Override
        public int a() {
            return tabTitles.length;
        }

        @Override
        public b.k.a.h c(int position) {
            // Position 1 gives the month page and 2 the year page; 0 and any other position fall
            // through to a DayFragment.
            if (position == 1) {
                return new MonthlyUsageFragment();
            } else if (position == 2) {
                return new YearFragment();
            }
            return new DayFragment();
        }

        @Override
        public CharSequence b(int position) {
            // Titles come from tabTitles in the same order as c(), so tab 0 carries the day title.
            return tabTitles[position];
        }
    }
}
