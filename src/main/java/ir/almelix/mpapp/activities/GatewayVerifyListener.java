package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the server's verification of a purchase.
 */
public interface GatewayVerifyListener extends OnlineDAO.PurchaseVerifyCallback {
}
