/*
 * Click action that closes the image zoom on the descriptive-answers screen. It clears
 * imageZoomShown and hides the zoom root view, so the flag and the view stay in step.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import listeners.ClickAction;

public final class QuizDescriptiveHideAction extends ClickAction {
    public final QuizDescriptiveAnswersActivity activity;

    public QuizDescriptiveHideAction(QuizDescriptiveAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.imageZoomShown = false;
        activity.views.imageZoomRoot.setVisibility(View.GONE);
    }
}
