/*
 * Unlocks answering by setting answerLocked to false and hides the result panel with GONE, so the
 * panel takes no layout space until shown again.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import listeners.ClickAction;

public final class QuizResetTask extends ClickAction {
    public final QuizActivity activity;

    public QuizResetTask(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }

    @Override
    public final void onAction() {
        QuizActivity quizActivity = this.activity;
        quizActivity.answerLocked = false;
        quizActivity.binding.resultPanel.setVisibility(View.GONE);
    }
}
