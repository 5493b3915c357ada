package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the result of a request.
 */
public interface ResultListener extends OnlineDAO.PostActionCallback {
}
