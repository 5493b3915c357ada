/*
 * Back click action for the physical product screen; firing it finishes the activity it was built
 * with.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class PhysicalProductBackAction2 extends ClickAction {
    public final PhysicalProductActivity activity;

    public PhysicalProductBackAction2(PhysicalProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.finish();
    }
}
