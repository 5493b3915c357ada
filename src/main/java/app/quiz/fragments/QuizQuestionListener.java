/*
 * Opens a question picked from the list: it stores the position as the activity's current question
 * index and shows a new QuizSingleQuestionFragment for it under the tag "SingleQuestion".
 */
package app.quiz.fragments;

import app.adapters.QuizQuestionsAdapter;

import ir.almelix.mpapp.activities.QuizActivity;

public final class QuizQuestionListener implements QuizQuestionsAdapter.QuestionClickListener {
    public final QuizFragment fragment;

    public QuizQuestionListener(QuizFragment quizFragment) {
        this.fragment = quizFragment;
    }

    @Override
    public final void onQuestionClick(int position) {
        this.fragment.quizActivity.currentQuestionIndex = position;
        QuizSingleQuestionFragment quizSingleQuestionFragment = new QuizSingleQuestionFragment();
        // Set before showFragment so the new fragment already has its index when it is added.
        quizSingleQuestionFragment.currentIndex = position;
        QuizActivity.showFragment(this.fragment.quizActivity, quizSingleQuestionFragment, "SingleQuestion");
    }
}
