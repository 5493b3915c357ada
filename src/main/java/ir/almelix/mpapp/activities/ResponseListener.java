package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears a Bs5 response from the server.
 */
public interface ResponseListener extends OnlineDAO.PostActionCallback {
}
