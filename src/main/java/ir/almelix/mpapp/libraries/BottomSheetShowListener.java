/*
 * When a BottomSheetDialog is shown, finds its design_bottom_sheet container, gets that view's
 * BottomSheetBehavior and passes it STATE_EXPANDED through L.
 */
package ir.almelix.mpapp.libraries;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * The dialog must be a BottomSheetDialog, or the cast throws ClassCastException.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        // Open the sheet fully expanded
        BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet)).L(BottomSheetBehavior.STATE_EXPANDED);
    }
}
