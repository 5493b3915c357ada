/*
 * On click, opens the activity's zoom overlay in its animated mode: it hides the big image view,
 * shows the plain image view and the overlay root, and loads the url into that view with the
 * fragment's config and dark-mode flag.
 */
package app.quiz.ui;

import android.view.View;

import ir.almelix.mpapp.libraries.AppUtil;

import listeners.ClickAction;

public final class GifDisplayTask extends ClickAction {

    public final QuizDescriptiveAnswersFragment parent;
    public final String url;

    public GifDisplayTask(QuizDescriptiveAnswersFragment parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public final void onAction() {
        var activity = parent;
        var quizDescriptiveAnswersActivity = activity.activity;
        // The activity keeps this flag to know the overlay is open.
        quizDescriptiveAnswersActivity.imageZoomShown = true;
        activity.activity.views.imageZoomBigimageview.setVisibility(View.GONE);
        parent.activity.views.imageZoomImageview.setVisibility(View.VISIBLE);
        parent.activity.views.imageZoomRoot.setVisibility(View.VISIBLE);
        AppUtil.loadImage(parent.hostActivity, url, parent.activity.views.imageZoomImageview, parent.appConfig, parent.isDarkMode);
    }
}
