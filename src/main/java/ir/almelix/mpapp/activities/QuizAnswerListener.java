package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the server's answer to submitted quiz answers.
 */
public interface QuizAnswerListener extends OnlineDAO.PostActionCallback {
}
