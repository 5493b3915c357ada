package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears a Bs5 value from the server.
 */
public interface Bs5ValueListener extends OnlineDAO.PostActionCallback {
}
