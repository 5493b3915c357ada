package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the server's purchase check.
 */
public interface GatewayActivityVerifyListener extends OnlineDAO.PurchaseVerifyCallback {
}
