/*
 * Holds the order activity for a DialogHelper order listener; it overrides no methods here.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

public final class OrderDialogCallback implements DialogHelper.DialogOrderListener {

    public final OrderActivity activity;

    public OrderDialogCallback(OrderActivity activity) {
        this.activity = activity;
    }
}
