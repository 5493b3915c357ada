package ir.almelix.mpapp.activities;

import android.view.View;

import app.quiz.fragments.QuizSingleQuestionFragment;

public final class QuizPrevClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizPrevClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentQuestionIndex--;
        // The index is clamped at 0: pressing on the first question keeps index 0 and redraws that
        // question.
        if (activity.currentQuestionIndex <= -1) {
            activity.currentQuestionIndex = 0;
        }
        QuizSingleQuestionFragment questionFragment = new QuizSingleQuestionFragment();
        questionFragment.currentIndex = activity.currentQuestionIndex;
        QuizActivity.showFragment(activity.activity, questionFragment, "SingleQuestion");
    }
}
