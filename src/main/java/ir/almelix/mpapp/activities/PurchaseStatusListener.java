package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the status of a pending purchase.
 */
public interface PurchaseStatusListener extends OnlineDAO.PendingPurchaseCallback {
}
