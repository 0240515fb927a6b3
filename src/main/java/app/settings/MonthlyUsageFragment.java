/*
 * Fragment that lists monthly usage rows from the month_speed table and shows grand totals. Its
 * view method reads every row into records while summing mobile and wifi bytes, then fills the
 * three total labels and shows either the list or the no-data label. The inner adapter binds
 * records to rows on demand using the same records list and the two date formats; records is
 * created before the adapter is attached, so the row count never reads a null list.
 */
package app.settings;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.meter.UsageDatabase;
import app.meter.UsageFormat;
import app.meter.UsageRecord;

import com.zalvirel.lite.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MonthlyUsageFragment extends b.k.a.h {

    public UsageAdapter adapter;
    /**
     * Output pattern: a stored year/month is shown as the year, a hyphen and the abbreviated month
     * name in the default locale.
     */
    public SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MMM");
    public TextView mobileView;
    /**
     * Running sums in bytes over all rows, rebuilt on each view creation.
     */
    public long totalMobileBytes = 0;
    public long totalWifiBytes = 0;
    public TextView noDataView;
    public ArrayList<UsageRecord> records;
    public RecyclerView recyclerView;
    /**
     * Pattern the date column is parsed with; a value that does not match throws ParseException in
     * the binder.
     */
    public SimpleDateFormat storedFormat = new SimpleDateFormat("yyyy/MM");
    public TextView totalView;
    public TextView wifiView;

    public class UsageAdapter extends RecyclerView.a_2 {
        public class UsageViewHolder extends RecyclerView.x implements View.OnClickListener {
            public TextView dateView;
            public TextView mobileView;
            public TextView totalView;
            public TextView wifiView;

            public UsageViewHolder(View v) {
                super(v);
                dateView = (TextView) v.findViewById(R.id.tvDate);
                mobileView = (TextView) v.findViewById(R.id.tvMobile);
                wifiView = (TextView) v.findViewById(R.id.tvWifi);
                totalView = (TextView) v.findViewById(R.id.tvTotal);
            }

            @Override
            public void onClick(View view) {
            }
        }

        public UsageAdapter() {
        }

        @Override
        public RecyclerView.x b(ViewGroup parent, int viewType) {
            // Each row view is inflated from row_data without a parent ViewGroup.
            return new UsageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data, null));
        }

        @Override
        public void b(RecyclerView.x holder, int position) {
            UsageViewHolder usageViewHolder = (UsageViewHolder) holder;
            // A bad date only skips the date text; the three amount fields below are still set.
            try {
                usageViewHolder.dateView.setText(displayFormat.format(storedFormat.parse(records.get(position).date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Amount columns are stored as strings and parsed here; non-numeric text throws
            // NumberFormatException during binding.
            usageViewHolder.mobileView.setText(UsageFormat.format(Long.parseLong(records.get(position).mobileData)));
            usageViewHolder.wifiView.setText(UsageFormat.format(Long.parseLong(records.get(position).wifiData)));
            usageViewHolder.totalView.setText(UsageFormat.format(Long.parseLong(records.get(position).totalData)));
        }

        @Override
        public int a() {
            // Row count is the list size, so an empty list shows no rows.
            return records.size();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        records = new ArrayList<>();
        // Totals are zeroed here, otherwise a second view creation on the same fragment would add
        // onto the previous sums.
        totalMobileBytes = 0;
        totalWifiBytes = 0;
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        noDataView = (TextView) root.findViewById(R.id.tvNoData);
        mobileView = (TextView) root.findViewById(R.id.tvMobile);
        wifiView = (TextView) root.findViewById(R.id.tvWifi);
        totalView = (TextView) root.findViewById(R.id.tvTotal);

        recyclerView.setLayoutManager(new GridLayoutManager(l(), 1));
        adapter = new UsageAdapter();
        recyclerView.setAdapter(adapter);

        // Both views stay hidden until the query has finished.
        recyclerView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        UsageDatabase database = new UsageDatabase(l());
        database.openDatabase();
        // When queryTable gives null, no rows are read and the totals stay zero.
        Cursor cursor = database.queryTable("month_speed");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    UsageRecord speedEntry = new UsageRecord();
                    speedEntry.date = cursor.getString(cursor.getColumnIndex("date"));
                    speedEntry.mobileData = cursor.getString(cursor.getColumnIndex("mobile_data"));
                    speedEntry.wifiData = cursor.getString(cursor.getColumnIndex("wifi_data"));
                    speedEntry.totalData = cursor.getString(cursor.getColumnIndex("total_data"));

                    // The two sums parse the same column values as the record; the total_data
                    // column is not summed.
                    totalMobileBytes += Long.parseLong(cursor.getString(cursor.getColumnIndex("mobile_data")));
                    totalWifiBytes += Long.parseLong(cursor.getString(cursor.getColumnIndex("wifi_data")));

                    records.add(speedEntry);
                } while (cursor.moveToNext());
            }
            // The cursor is closed only when it was returned; the database is closed in both
            // cases.
            cursor.close();
        }
        database.close();
        mobileView.setText(UsageFormat.format(totalMobileBytes));
        wifiView.setText(UsageFormat.format(totalWifiBytes));
        // The grand total is mobile plus wifi, e.g. sums of 3000 and 2000 bytes format 5000.
        totalView.setText(UsageFormat.format(totalMobileBytes + totalWifiBytes));
        if (records.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            adapter.a_5.a();
        } else {
            // With no rows the list stays hidden and only the no-data label shows.
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
        return root;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }
}
