package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the result of a post action request.
 */
public interface ResultActionListener extends OnlineDAO.PostActionCallback {
}
