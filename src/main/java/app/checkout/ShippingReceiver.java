package app.checkout;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.ShippingDataObject;

/**
 * Hears the address saved in the address dialog and shows it on the shipping step, with the
 * shipping methods for it.
 */
public final class ShippingReceiver implements DialogHelper.ShippingListener {
    public final ShippingEditDialogTask owner;

    public ShippingReceiver(ShippingEditDialogTask owner) {
        this.owner = owner;
    }

    /**
     * Skipped once the cart activity is destroyed, so a dialog that closes late touches no dead
     * views.
     */
    @Override
    public final void onShippingDataSaved(ShippingDataObject shippingData) {
        // The dialog has already stored the address, so refresh reads it back from the store.
        if (!owner.context.cartActivity.isDestroyed()) {
            ShippingFragment.refresh(owner.context);
        }
    }
}
