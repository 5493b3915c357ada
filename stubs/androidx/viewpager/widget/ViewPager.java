// Stand-in for androidx.viewpager's ViewPager: shows its adapter's page at the current index (no swiping here)
// and tells its listeners when the page changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    s1.a_2 mAdapter;
    int mCurItem;
    Object mCurPage;
    OnPageChangeListener mListener;
    final ArrayList<h_2> mListeners = new ArrayList<>();

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    // the page change listener with obfuscated names: a() state changed, b() page selected, c() scrolled
    public interface h_2 {
        void a(int state);

        void b(int position);

        void c(int position, float positionOffset);
    }

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(s1.a_2 adapter) {
        dropPage();
        mAdapter = adapter;
        mCurItem = 0;
        showPage();
    }

    public s1.a_2 getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.b() - 1));
        if (item == mCurItem && mCurPage != null) {
            return;
        }
        dropPage();
        mCurItem = item;
        showPage();
        if (mListener != null) {
            mListener.onPageSelected(item);
        }
        for (h_2 listener : new ArrayList<>(mListeners)) {
            listener.b(item);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    // addOnPageChangeListener (obfuscated name)
    public void b(h_2 listener) {
        mListeners.add(listener);
    }

    void dropPage() {
        if (mAdapter != null && mCurPage != null) {
            mAdapter.a(this, mCurPage);
        }
        mCurPage = null;
    }

    void showPage() {
        if (mAdapter != null && mCurItem < mAdapter.b()) {
            mCurPage = mAdapter.c(this, mCurItem);
        }
    }
}
