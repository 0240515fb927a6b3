/*
 * Builds the per-day usage screen from the "day_speed" table. a(inflater, ...) opens a
 * UsageDatabase and turns each cursor row into a UsageRecord in rows. While doing so it adds each
 * row's mobile and wifi values to running sums, then closes the cursor and the database and shows
 * the summed totals. The list shows only when at least one row was read; otherwise the no-data
 * text shows. DayAdapter reads the same rows list by position, reformatting each stored date and
 * formatting each usage string.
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

public class DayFragment extends b.k.a.h {

    /**
     * Output form for row dates: two-digit day, " - ", then the short month name in the default
     * locale.
     */
    public SimpleDateFormat displayFormat = new SimpleDateFormat("dd - MMM");
    /**
     * Input form of the stored date column, year/month/day separated by slashes; b() parses with
     * this and formats with displayFormat.
     */
    public SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy/MM/dd");

    public ArrayList<UsageRecord> rows;
    public RecyclerView recyclerView;
    public TextView mobileText, wifiText, totalText, noDataText;
    public DayAdapter adapter;
    /**
     * Sums of every row's mobile_data and wifi_data, filled in a() and kept as fields.
     */
    public long mobileTotal = 0, wifiTotal = 0;


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        rows = new ArrayList<UsageRecord>();
        // These fields outlive the view, so the list and sums are reset here; without this,
        // building the view again would add every row a second time.
        mobileTotal = 0;
        wifiTotal = 0;
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noDataText = (TextView) view.findViewById(R.id.tvNoData);

        mobileText = (TextView) view.findViewById(R.id.tvMobile);
        wifiText = (TextView) view.findViewById(R.id.tvWifi);
        totalText = (TextView) view.findViewById(R.id.tvTotal);

        GridLayoutManager rvLayoutManager = new GridLayoutManager(l(), 1);
        recyclerView.setLayoutManager(rvLayoutManager);
        adapter = new DayAdapter();
        recyclerView.setAdapter(adapter);

        // Both are hidden until the query finishes, and exactly one is made visible below.
        recyclerView.setVisibility(View.GONE);
        noDataText.setVisibility(View.GONE);

        UsageDatabase db = new UsageDatabase(l());
        db.openDatabase();

        Cursor cursor = db.queryTable("day_speed");
        // A null cursor is handled like an empty table: the sums stay 0 and the no-data text
        // shows.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    UsageRecord row = new UsageRecord();
                    row.date = cursor.getString(cursor.getColumnIndex("date"));
                    row.mobileData = cursor.getString(cursor.getColumnIndex("mobile_data"));
                    row.wifiData = cursor.getString(cursor.getColumnIndex("wifi_data"));
                    row.totalData = cursor.getString(cursor.getColumnIndex("total_data"));

                    // Values are stored as strings and parsed here, so a non-numeric or null value
                    // throws NumberFormatException out of a().
                    mobileTotal += Long.parseLong(cursor.getString(cursor.getColumnIndex("mobile_data")));
                    wifiTotal += Long.parseLong(cursor.getString(cursor.getColumnIndex("wifi_data")));
                    rows.add(row);

                } while (cursor.moveToNext());
            }
            // The cursor is closed before the database it came from.
            cursor.close();
        }
        db.close();

        mobileText.setText(UsageFormat.format(mobileTotal));
        wifiText.setText(UsageFormat.format(wifiTotal));
        // The combined figure is the two sums added. For example, 300 + 700 passes 1000 to
        // UsageFormat.format.
        totalText.setText(UsageFormat.format(mobileTotal + wifiTotal));

        // For example, three rows make the list visible with three items, because the adapter's
        // a() returns rows.size().
        if (rows.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            adapter.a_5.a();
        }else {
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    public class DayAdapter extends RecyclerView.a_2<DayAdapter.DayViewHolder> {

        @Override
        public void b(DayViewHolder holder, int position) {

            try {
                // A date that does not match parseFormat raises ParseException; it is printed and
                // the date view keeps whatever text it had.
                holder.dateText.setText(displayFormat.format(parseFormat.parse(rows.get(position).date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Each cell parses its stored string again on every bind; totalData is shown as
            // stored, not recomputed from the other two.
            holder.mobileText.setText(UsageFormat.format(Long.parseLong(rows.get(position).mobileData)));
            holder.wifiText.setText(UsageFormat.format(Long.parseLong(rows.get(position).wifiData)));
            holder.totalText.setText(UsageFormat.format(Long.parseLong(rows.get(position).totalData)));
        }

        @Override
        public DayViewHolder b(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data, null);
            return new DayViewHolder(v);
        }

        @Override
        public int a() {
            // The item count is the size of the fragment's rows list, which a() fills.
            return rows.size();
        }

        /**
         * Caches the four text views of one row_data layout so b() does not search for them on
         * each bind.
         */
        public class DayViewHolder extends RecyclerView.x implements View.OnClickListener {

            public TextView dateText, wifiText, mobileText, totalText;

            public DayViewHolder(View itemView) {
                super(itemView);

                dateText = (TextView) itemView.findViewById(R.id.tvDate);
                mobileText = (TextView) itemView.findViewById(R.id.tvMobile);
                wifiText = (TextView) itemView.findViewById(R.id.tvWifi);
                totalText = (TextView) itemView.findViewById(R.id.tvTotal);
            }

            @Override
            public void onClick(View view) {

            }
        }
    }
}
