/*
 * Clears stored usage when the delete dialog's "yes" choice is made, reaching TabbedStatsFragment
 * through the DeleteClickListener it was given.
 */
package app.settings;

import android.content.DialogInterface;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener clickListener;

    public DeleteConfirmListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // The database is opened before clearAll and closed right after it.
        clickListener.fragment.databaseHelper.openDatabase();
        clickListener.fragment.databaseHelper.clearAll();
        clickListener.fragment.databaseHelper.close();

        // The pager is then rebuilt with a new TabPagerAdapter, in the same order as
        // TabbedStatsFragment's a(View, Bundle), so the tabs show pages built after the clear.
        clickListener.fragment.pagerAdapter = clickListener.fragment.new TabPagerAdapter(clickListener.fragment.q());
        clickListener.fragment.viewPager.setAdapter(clickListener.fragment.pagerAdapter);
        clickListener.fragment.viewPager.setOffscreenPageLimit(0);
        clickListener.fragment.tabLayout.setupWithViewPager(clickListener.fragment.viewPager);
    }
}
