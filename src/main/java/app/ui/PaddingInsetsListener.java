/*
 * Adds selected window insets onto a PaddingState, writes the result back to the view as relative
 * padding, and then lets an optional delegate continue with the same insets and padding. The left
 * and right slots of the PaddingState are used as start and end, which is how
 * ViewUtils.setupInsetsListener fills them.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar$c;

import app.ui.ViewUtils.InsetsApplier;
import app.ui.ViewUtils.PaddingState;
import viewcompat.WindowInsetsCompat;

public final class PaddingInsetsListener implements InsetsApplier {
    public final boolean applyEnd;
    public final boolean applyStart;
    public final boolean applyTop;
    public final InsetsApplier delegate;

    public PaddingInsetsListener(boolean applyStart, boolean applyTop, boolean applyEnd, BottomAppBar$c delegate) {
        this.applyStart = applyStart;
        this.applyTop = applyTop;
        this.applyEnd = applyEnd;
        this.delegate = delegate;
    }

    @Override
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat, PaddingState paddingState) {
        // applyStart adds the a() inset to the bottom slot, not to a side.
        if (this.applyStart) {
            paddingState.bottom += windowInsetsCompat.a();
        }
        boolean isRtl = ViewUtils.isRtl(view);
        // In RTL the b() inset goes to the right slot, otherwise to left; applyEnd below does the
        // reverse with c().
        if (this.applyTop) {
            if (isRtl) {
                paddingState.right += windowInsetsCompat.b();
            } else {
                paddingState.left += windowInsetsCompat.b();
            }
        }
        if (this.applyEnd) {
            if (isRtl) {
                paddingState.left += windowInsetsCompat.c();
            } else {
                paddingState.right += windowInsetsCompat.c();
            }
        }
        view.setPaddingRelative(paddingState.left, paddingState.top, paddingState.right, paddingState.bottom);
        // The delegate sees the padding already applied here, and the insets it returns replace
        // the ones this method returns.
        InsetsApplier delegate = this.delegate;
        if (delegate != null) {
            windowInsetsCompat = delegate.onApplyInsets(view, windowInsetsCompat, paddingState);
        }
        return windowInsetsCompat;
    }
}
