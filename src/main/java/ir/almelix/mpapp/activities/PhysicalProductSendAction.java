/*
 * Click action that sends the product's post id onward through a new IntentLauncher, built from
 * the product activity's root layout, activity, session manager and config.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;

import listeners.ClickAction;

public final class PhysicalProductSendAction extends ClickAction {
    public final PhysicalProductActivity activity;

    public PhysicalProductSendAction(PhysicalProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PhysicalProductActivity activity = this.activity;
        // A fresh launcher is built on every click, and the int post id is passed as a string with
        // the code "119".
        new IntentLauncher(
                activity.binding.rootLayout,
                activity.selfActivity,
                activity.sessionManager,
                activity.rootConfig
        ).launch("119", String.valueOf(activity.postId));
    }
}
