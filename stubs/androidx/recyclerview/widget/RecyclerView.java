// Stand-in for the AndroidX recycler view: a framework GridView whose rows come from the adapter
// (RecyclerView.a_2) through a framework BaseAdapter that creates, keeps and binds view holders.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * With no layout manager set, this GridView still shows one column; AndroidX's RecyclerView skips
 * layout and shows nothing then.
 */
public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    public void setAdapter(a_2<?> adapter) {
        setAdapter(new Rows<>(adapter));
    }

    /** The adapter: a() row count, b(ViewGroup, int) creates a holder, b(VH, int) binds it. */
    public abstract static class a_2<VH extends x> {
        /** a_5.a() tells the list the data changed. */
        public final Observers a_5 = new Observers();

        public abstract int a();

        public abstract VH b(ViewGroup parent, int viewType);

        public abstract void b(VH holder, int position);
    }

    /** The observers of an adapter's data. */
    public static class Observers extends DataSetObservable {
        public void a() {
            notifyChanged();
        }
    }

    /** The view holder; j() is the position it was last bound to. */
    public static class x {
        private final View itemView;
        private int boundPosition = -1;

        public x(View itemView) {
            this.itemView = itemView;
        }

        public final int j() {
            return boundPosition;
        }
    }

    private static final class Rows<VH extends x> extends BaseAdapter {
        private final a_2<VH> adapter;

        Rows(a_2<VH> adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.a();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            VH holder;
            if (convertView == null) {
                // The holder is kept in the item view's tag, overwriting any tag set on that view;
                // AndroidX keeps it in the view's layout params instead.
                holder = adapter.b(parent, 0);
                ((x) holder).itemView.setTag(holder);
            } else {
                holder = (VH) convertView.getTag();
            }
            ((x) holder).boundPosition = position;
            adapter.b(holder, position);
            return ((x) holder).itemView;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.a_5.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.a_5.unregisterObserver(observer);
        }
    }
}
