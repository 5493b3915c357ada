/*
 * Click action that closes the physical product screen by finishing PhysicalProductActivity, which
 * returns the user to the previous screen on the back stack.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class PhysicalProductBackAction extends ClickAction {
    public final PhysicalProductActivity activity;

    public PhysicalProductBackAction(PhysicalProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        int i = PhysicalProductActivity.NO_FLAG;
        this.activity.finish();
    }
}
