package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears a form order from the server.
 */
public interface FormOrderListener extends OnlineDAO.OrderResultListener {
}
