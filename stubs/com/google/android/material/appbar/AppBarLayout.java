// Stand-in for Material's AppBarLayout: a vertical LinearLayout; it stays expanded, as nothing here scrolls it.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Does nothing in this stub, while Material's AppBarLayout expands or collapses the bar,
     * animated by default.
     */
    public void setExpanded(boolean expanded) {
    }

    // the height of the leading children that scroll away
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if ((lp.mScrollFlags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            range += child.getHeight() + lp.topMargin + lp.bottomMargin;
        }
        return range;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_SCROLL = 1;

        int mScrollFlags;

        /**
         * Scroll flags are not read from the layout_scrollFlags attribute here, as Material's
         * AppBarLayout reads them; only setScrollFlags sets them, so a first child without that
         * call gives a scroll range of zero.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setScrollFlags(int flags) {
            mScrollFlags = flags;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // the app bar's behavior in a CoordinatorLayout (obfuscated member names); it keeps the bar's offset
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        int mOffset;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        // onNestedPreScroll: a scroll first moves the bar, within its scroll range, and consumes what it moved
        public void o(CoordinatorLayout parent, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
            int offset = Math.max(-child.getTotalScrollRange(), Math.min(0, mOffset - dy));
            consumed[1] += mOffset - offset;
            child.offsetTopAndBottom(offset - mOffset);
            mOffset = offset;
        }

        public void o(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
            o(parent, (AppBarLayout) child, target, dx, dy, consumed, type);
        }

        // onStopNestedScroll
        public void p(View child, View target, int dy, int type) {
        }

        // getTopAndBottomOffset
        public int x() {
            return mOffset;
        }
    }
}
