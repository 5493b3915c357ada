// Stand-in for Material's BottomSheetBehavior: the state of a bottom sheet, which the stand-in dialog always shows whole.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_EXPANDED = 3;

    int mState = STATE_EXPANDED;

    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // A new, unattached behavior per call, unlike Material, which reads the view's own.
        return new BottomSheetBehavior<>();
    }

    // setState (obfuscated name)
    public void L(int state) {
        mState = state;
    }
}
