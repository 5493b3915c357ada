package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the Bs5 result of an action request.
 */
public interface Bs5ActionListener extends OnlineDAO.PostActionCallback {
}
