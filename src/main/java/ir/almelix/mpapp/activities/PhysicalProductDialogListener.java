/*
 * Dialog callback for the physical-product screen in which only the positive choice acts. It
 * builds an IntentLauncher from the activity's root layout, selfActivity, session manager and
 * rootConfig, then launches with "105" and an empty second argument, without finishing the
 * activity.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

public final class PhysicalProductDialogListener implements DialogHelper.DialogCallback {
    public final PhysicalProductActivity host;

    public PhysicalProductDialogListener(PhysicalProductActivity host) {
        this.host = host;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        PhysicalProductActivity physicalProductActivity = this.host;
        new IntentLauncher(physicalProductActivity.binding.rootLayout, physicalProductActivity.selfActivity, physicalProductActivity.sessionManager, physicalProductActivity.rootConfig).launch("105", "");
    }

    @Override
    public final void onDismiss() {
    }
}
