/*
 * Dialog callback that acts only on dismissal, pressing back on the owning CategoryFragment's
 * activity so that closing the dialog leaves the screen; both buttons do nothing.
 */
package app.cart;

import ir.almelix.mpapp.libraries.DialogHelper;

public final class BackPressListener implements DialogHelper.DialogCallback {
    public final CategoryFragment owner;

    public BackPressListener(CategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onDismiss() {
        this.owner.activity.onBackPressed();
    }

    @Override
    public final void onNegative() {
    }
}
