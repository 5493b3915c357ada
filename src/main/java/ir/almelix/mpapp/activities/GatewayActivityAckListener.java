package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the server's acknowledgement of a purchase.
 */
public interface GatewayActivityAckListener extends OnlineDAO.PurchaseVerifyCallback {
}
