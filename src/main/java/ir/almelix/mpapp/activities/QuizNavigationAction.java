/*
 * Next-button action for QuizDescriptiveAnswersActivity. On the last question it returns to the
 * question list from step 2 and closes the activity otherwise. On any other question it advances
 * and shows the next question in a new QuizDescriptiveAnswersFragment.
 */
package ir.almelix.mpapp.activities;

import app.quiz.ui.QuestionDescFragment;
import app.quiz.ui.QuizDescriptiveAnswersFragment;
import listeners.ClickAction;

public final class QuizNavigationAction
extends ClickAction {
    public final QuizDescriptiveAnswersActivity activity;

    public QuizNavigationAction(QuizDescriptiveAnswersActivity quizDescriptiveAnswersActivity) {
        this.activity = quizDescriptiveAnswersActivity;
    }

    @Override
    public final void onAction() {
        if (this.activity.isLastQuestion) {
            // Step 2 (an answer page) returns to the question list instead of closing.
            if (this.activity.currentStep == 2) {
                QuizDescriptiveAnswersActivity.replaceFragment(this.activity.activity, new QuestionDescFragment(), "ListOfQuestionsDescFragment");
            } else {
                this.activity.finish();
            }
        } else {
            this.activity.currentQuestionIndex = 1 + this.activity.currentQuestionIndex;
            // The index is clamped to the last question. For example, with 5 questions an index of
            // 4 becomes 5 and is pulled back to 4.
            if (this.activity.currentQuestionIndex >= this.activity.questions.size()) {
                this.activity.currentQuestionIndex = this.activity.questions.size() - 1;
            }
            QuizDescriptiveAnswersFragment quizDescriptiveAnswersFragment = new QuizDescriptiveAnswersFragment();
            // The index is set on the fragment before replaceFragment, so the fragment already has
            // it when it is shown.
            quizDescriptiveAnswersFragment.questionIndex = this.activity.currentQuestionIndex;
            QuizDescriptiveAnswersActivity.replaceFragment(this.activity.activity, quizDescriptiveAnswersFragment, "SingleQuestionDescFragment");
        }
    }
}
