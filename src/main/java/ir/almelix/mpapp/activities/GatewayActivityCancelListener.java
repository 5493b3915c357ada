package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the server's answer to a cancelled purchase.
 */
public interface GatewayActivityCancelListener extends OnlineDAO.PurchaseVerifyCallback {
}
