// Stand-in for androidx.recyclerview's GridLayoutManager: tells its RecyclerView to lay items in rows of spanCount.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this(spanCount);
    }

    // the context-free constructor R8 left
    public GridLayoutManager(int spanCount) {
        super(VERTICAL);
        mSpanCount = spanCount;
    }
}
