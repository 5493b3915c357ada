/*
 * When a question in the list is tapped, records its position as the activity's current question
 * and swaps in an answers fragment for that index.
 */
package app.quiz.ui;

import app.adapters.QuizQuestionsAdapter;

import ir.almelix.mpapp.activities.QuizDescriptiveAnswersActivity;

public final class OptionSelectListener implements QuizQuestionsAdapter.QuestionClickListener {

    public final QuestionDescFragment fragment;

    public OptionSelectListener(QuestionDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onQuestionClick(int position) {
        var f = fragment;
        // The index is set on the activity before the swap, so the activity and the new fragment
        // hold the same position.
        f.activity.currentQuestionIndex = position;
        var quizDescriptiveAnswersFragment = new QuizDescriptiveAnswersFragment();
        quizDescriptiveAnswersFragment.questionIndex = position;
        QuizDescriptiveAnswersActivity.replaceFragment(f.activity, quizDescriptiveAnswersFragment, "SingleQuestionDescFragment");
    }
}
