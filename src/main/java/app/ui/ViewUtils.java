/*
 * Static view helpers: SearchBar bounds relative to another view, window-insets padding that is
 * rebuilt from the view's first padding on each pass, dp conversion, content-root lookup, a
 * layout-direction test and an int-to-PorterDuff.Mode table. setupInsetsListener and InsetsApplier
 * form a chain with PaddingInsetsListener, which gets a fresh PaddingState on each pass.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchBar;

import java.util.WeakHashMap;

import viewcompat.ViewCompat;
import viewcompat.ViewMetadata;
import viewcompat.WindowInsetsCompat;
import viewcompat.WindowInsetsListener;

public final class ViewUtils {

    /**
     * Mutable padding passed along an InsetsApplier chain; setupInsetsListener stores start
     * padding in left and end padding in right.
     */
    public static final class PaddingState {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public interface InsetsApplier {
        WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets, PaddingState padding);
    }

    /**
     * Gives the searchBar rectangle in the coordinates of view by subtracting the two on-screen
     * origins, e.g. searchBar at (100,200) sized 300×56 and view at (40,50) give (60,150,360,206).
     */
    public static Rect calculateBoundsOnScreen(View view, SearchBar searchBar) {
        int[] searchBarLocations = new int[2];
        searchBar.getLocationOnScreen(searchBarLocations);
        int searchBarLeftMargin = searchBarLocations[0];
        int searchBarTopMargin = searchBarLocations[1];
        int[] viewLocationOnScreen = new int[2];
        view.getLocationOnScreen(viewLocationOnScreen);
        int viewLeftMargin = viewLocationOnScreen[0];
        int viewTopMargin = viewLocationOnScreen[1];
        int relativeLeft = searchBarLeftMargin - viewLeftMargin;
        int relativeTop = searchBarTopMargin - viewTopMargin;
        int relativeRight = searchBar.getWidth() + relativeLeft;
        int relativeBottom = searchBar.getHeight() + relativeTop;
        return new Rect(relativeLeft, relativeTop, relativeRight, relativeBottom);
    }

    public static void setupInsetsListener(View view, final InsetsApplier applier) {
        WeakHashMap<View, ViewMetadata> weakHashMap = ViewCompat.a;
        // Padding is captured once, before any insets are applied, so later passes never stack new
        // insets on top of insets already added.
        final int startPadding = view.getPaddingStart();
        final int topPadding = view.getPaddingTop();
        final int endPadding = view.getPaddingEnd();
        final int bottomPadding = view.getPaddingBottom();
        final PaddingState padding = new PaddingState();
        padding.left = startPadding;
        padding.top = topPadding;
        padding.right = endPadding;
        padding.bottom = bottomPadding;
        ViewCompat.d_2.u(view, new WindowInsetsListener() {

            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Each pass starts again from the view's original padding.
                PaddingState paddingState = new PaddingState();
                paddingState.left = padding.left;
                paddingState.top = padding.top;
                paddingState.right = padding.right;
                paddingState.bottom = padding.bottom;
                return applier.onApplyInsets(v, insets, paddingState);
            }
        });
        // The request step depends on whether the view is already attached to a window.
        if (view.isAttachedToWindow()) {
            ViewCompat.c_2.c(view);
        } else {
            view.addOnAttachStateChangeListener(new TextUtil());
        }
    }

    public static float dpToPx(int dp, Context context) {
        return TypedValue.applyDimension(1, (float) dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Prefers the android.R.id.content view under the root. Otherwise it returns the root if that
     * is a ViewGroup other than view itself. Null input or no match gives null.
     */
    public static ViewGroup findContentRoot(View view) {
        if (view == null) {
            return null;
        } else {
            View rootView = view.getRootView();
            ViewGroup contentRoot = (ViewGroup) rootView.findViewById(android.R.id.content);
            if (contentRoot != null) {
                return contentRoot;
            }
            if (rootView != view ) {
                if (rootView instanceof ViewGroup) {
                    return (ViewGroup) rootView;
                }
            }
            return null;
        }
    }

    /**
     * Returns null when findContentRoot finds nothing, so callers must check the result.
     */
    public static ContentRootWrapper createWrapper(View view) {
        ViewGroup contentRoot = ViewUtils.findContentRoot(view);
        return contentRoot == null ? null : new ContentRootWrapper(contentRoot);
    }

    public static boolean isRtl(View view) {
        WeakHashMap<View, ViewMetadata> weakHashMap = ViewCompat.a;
        return view.getLayoutDirection() == 1;
    }

    /**
     * Maps codes 3, 5, 9, 14, 15 and 16 to SRC_OVER, SRC_IN, SRC_ATOP, MULTIPLY, SCREEN and ADD.
     * Any other value returns mode unchanged, e.g. 7 with SRC_IN gives SRC_IN.
     */
    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode mode) {
        if (value != 3) {
            if (value != 5) {
                if (value != 9) {
                    switch (value) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15 :
                            return PorterDuff.Mode.SCREEN;
                        case 16 :
                            return PorterDuff.Mode.ADD;
                        default:
                            return mode;
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }
}
