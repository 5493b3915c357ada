/*
 * Moves the descriptive quiz answers screen one question back and shows that question in a new
 * fragment.
 */
package ir.almelix.mpapp.activities;

import app.quiz.ui.QuizDescriptiveAnswersFragment;
import listeners.ClickAction;

public final class QuizNextQuestionAction extends ClickAction {

    public final QuizDescriptiveAnswersActivity activity;

    public QuizNextQuestionAction(QuizDescriptiveAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.currentQuestionIndex -= 1;
        // Clamps at the first question: index 0 becomes -1 and is reset to 0, so question 0 is
        // shown again.
        if (activity.currentQuestionIndex <= -1) {
            activity.currentQuestionIndex = 0;
        }
        // A new fragment is built on each click, carrying only the question index.
        QuizDescriptiveAnswersFragment quizDescQuestionFragment = new QuizDescriptiveAnswersFragment();
        quizDescQuestionFragment.questionIndex = activity.currentQuestionIndex;
        QuizDescriptiveAnswersActivity.replaceFragment(activity.activity, quizDescQuestionFragment, "SingleQuestionDescFragment");
    }
}
