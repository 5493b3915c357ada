package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears a Bs5 result from the server.
 */
public interface Bs5ResultListener extends OnlineDAO.PostActionCallback {
}
