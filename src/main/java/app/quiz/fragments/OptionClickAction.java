/*
 * Click handler for one answer option that sends that option's ANum to the fragment's
 * onAnswerSelected.
 */
package app.quiz.fragments;

import android.view.View;

import ir.almelix.mpapp.libraries.AppUtil;

public final class OptionClickAction implements View.OnClickListener {
    public final QuizSingleQuestionFragment fragment;
    /**
     * Index into fragment.options, fixed when the listener is created.
     */
    public final int optionIndex;

    public OptionClickAction(QuizSingleQuestionFragment quizSingleQuestionFragment, int optionIndex) {
        this.fragment = quizSingleQuestionFragment;
        this.optionIndex = optionIndex;
    }

    @Override
    public final void onClick(View view) {
        QuizSingleQuestionFragment quizSingleQuestionFragment = this.fragment;
        // When showCorrectAnswersOnRunTime is 1, the first answer locks the question: later clicks
        // are ignored once AppUtil.isAnswered reports the current question's QNum as answered. Any
        // other value lets the answer change.
        if (quizSingleQuestionFragment.quizActivity.quiz.getShowCorrectAnswersOnRunTime() != 1) {
            this.fragment.onAnswerSelected(this.fragment.options.get(this.optionIndex).getANum());
        } else if (!AppUtil.isAnswered(quizSingleQuestionFragment.quizActivity.questions.get(this.fragment.currentIndex).getQNum(), this.fragment.quizActivity.answers)) {
            this.fragment.onAnswerSelected(this.fragment.options.get(this.optionIndex).getANum());
        }
    }
}
