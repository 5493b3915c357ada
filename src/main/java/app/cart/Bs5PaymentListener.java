package app.cart;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the result of a cart payment request.
 */
public interface Bs5PaymentListener extends OnlineDAO.PostActionCallback {
}
