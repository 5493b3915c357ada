/*
 * App bar behavior that passes the vertical amount to adjustToolbarScroll. It does so after the
 * base handling in both o overloads, and in place of the base handling in p. That method acts only
 * for type 1, when the offset from x() is already at one end and the amount points past that end.
 * It then calls a(1) on a target that is a v_2.
 */
package ir.almelix.mpapp.libraries.thirdparty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

import l0.h1_2;
import l0.v_2;
import l0.x0_2;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void o(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int[] consumed, int type) {
        super.o(coordinatorLayout, abl, target, dxConsumed, dyConsumed, consumed, type);
        adjustToolbarScroll(dyConsumed, abl, target, type);
    }

    @Override
    public final void o(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int[] consumed, int type) {
        // The child is cast to AppBarLayout, so this behavior must be attached to an AppBarLayout
        // or a ClassCastException follows.
        super.o(coordinatorLayout, (AppBarLayout) child, target, dxConsumed, dyConsumed, consumed, type);
        adjustToolbarScroll(dyConsumed, (AppBarLayout) child, target, type);
    }

    @Override
    public final void p(View child, View target, int dify, int type) {
        adjustToolbarScroll(dify, (AppBarLayout) child, target, type);
    }

    // Reacts only to non-touch scrolls that reach either end of the app bar
    public final void adjustToolbarScroll(int dify, AppBarLayout abl, View target, int type) {
        if (type == 1) {
            int off = x();
            // Example: the total scroll range is 200, x() returns -200 and dify is 12, so the
            // second case holds. With dify -12 and x() returning 0, the first case holds.
            if ((dify < 0 && off == 0) || (dify > 0 && off == -abl.getTotalScrollRange())) {
                WeakHashMap<View, h1_2> vpr = x0_2.a;
                // Targets that are not v_2 are left unchanged.
                if (target instanceof v_2)
                    ((v_2) target).a(1);
            }
        }
    }
}
