// Stand-in for androidx.swiperefreshlayout's SwipeRefreshLayout: a FrameLayout that calls its refresh listener
// when its content, scrolled to the top, is pulled down far enough (no spinner is drawn).
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    OnRefreshListener mListener;
    boolean mRefreshing;
    float mDownY;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    float pulled(MotionEvent ev) {
        return (ev.getY() - mDownY) / getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        // a downward pull of 8dp starts the gesture when the content can't scroll further up
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulled(ev) > 8 && canRefresh();
    }

    boolean canRefresh() {
        return isEnabled() && !mRefreshing && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // releasing after 64dp refreshes, as the library's default trigger distance
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled(ev) > 64 && canRefresh()) {
            mRefreshing = true;
            if (mListener != null) {
                mListener.onRefresh();
            }
        }
        return true;
    }
}
