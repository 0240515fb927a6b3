// Stand-in for the AndroidX grid layout manager: only the span count, which RecyclerView uses as
// its GridView column count.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // A count below 1 is kept here, while AndroidX's GridLayoutManager throws
        // IllegalArgumentException for it.
        this.spanCount = spanCount;
    }
}
