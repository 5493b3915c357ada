package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the server's Bs5 answer about a quiz.
 */
public interface QuizResponseHandler extends OnlineDAO.PostActionCallback {
}
