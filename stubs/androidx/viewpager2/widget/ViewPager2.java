// Stand-in for androidx.viewpager2's ViewPager2: shows the page its RecyclerView adapter makes for the current index
// (no swiping here) and tells its callbacks when the page changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends FrameLayout {
    // the page change callbacks (obfuscated names: c holds them in list a)
    public final Callbacks c = new Callbacks();

    RecyclerView.Adapter mAdapter;
    int mCurrentItem;
    final SparseArray<RecyclerView.ViewHolder> mPages = new SparseArray<>();

    public static final class Callbacks {
        public final List<OnPageChangeCallback> a = new ArrayList<>();
    }

    public abstract static class OnPageChangeCallback {
        // onPageSelected
        public void c(int position) {
        }
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        removeAllViews();
        mPages.clear();
        mAdapter = adapter;
        mCurrentItem = 0;
        showPage();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getItemCount() - 1));
        if (item == mCurrentItem) {
            return;
        }
        mCurrentItem = item;
        showPage();
        for (OnPageChangeCallback callback : new ArrayList<>(c.a)) {
            callback.c(item);
        }
    }

    // setCurrentItem (obfuscated name)
    public void b(int item) {
        setCurrentItem(item);
    }

    // made pages are all kept, so there is no limit to set
    public void setOffscreenPageLimit(int limit) {
    }

    @SuppressWarnings("unchecked")
    void showPage() {
        removeAllViews();
        if (mAdapter == null || mCurrentItem >= mAdapter.getItemCount()) {
            return;
        }
        RecyclerView.ViewHolder page = mPages.get(mCurrentItem);
        if (page == null) {
            page = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(mCurrentItem));
            mAdapter.onBindViewHolder(page, mCurrentItem, new ArrayList<>());
            mPages.put(mCurrentItem, page);
        }
        addView(page.itemView);
    }
}
