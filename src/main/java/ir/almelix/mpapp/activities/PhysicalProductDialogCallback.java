/*
 * A positive choice on the dialog opens a destination through IntentLauncher. The launcher is
 * built from the PhysicalProductActivity's root layout, activity, session manager and root config.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

/**
 * Dialog callback for the favorite prompt; only the positive button does anything.
 */
public final class PhysicalProductDialogCallback
implements DialogHelper.DialogCallback {
    public final PhysicalProductActivity dialog;

    public PhysicalProductDialogCallback(PhysicalProductActivity favoriteClickAction) {
        this.dialog = favoriteClickAction;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        PhysicalProductActivity physicalProductActivity = this.dialog;
        // launch receives the fixed code "105" and an empty second argument.
        new IntentLauncher(physicalProductActivity.binding.rootLayout, physicalProductActivity.activity, physicalProductActivity.sessionManager, physicalProductActivity.rootConfig).launch("105", "");
    }

    @Override
    public final void onDismiss() {
    }

}
