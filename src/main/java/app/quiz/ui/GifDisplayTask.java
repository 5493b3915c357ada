package app.quiz.ui;

import android.view.View;

import ir.almelix.mpapp.libraries.AppUtil;

import app.actions.ClickAction;

/**
 * Opens the full-screen viewer in GIF mode: the static image view is hidden and the GIF view is
 * shown.
 */
public final class GifDisplayTask extends ClickAction {

    public final QuizDescriptiveAnswersFragment parent;
    public final String url;

    public GifDisplayTask(QuizDescriptiveAnswersFragment parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public final void perform() {
        var activity = parent;
        var quizDescriptiveAnswersActivity = activity.activity;
        // Setting this flag marks the viewer as open for the activity.
        quizDescriptiveAnswersActivity.imageViewerShown = true;
        activity.activity.activityBinding.bigImageView.setVisibility(View.GONE);
        parent.activity.activityBinding.gifImageView.setVisibility(View.VISIBLE);
        parent.activity.activityBinding.imageViewerLayout.setVisibility(View.VISIBLE);
        AppUtil.loadGif(parent.hostActivity, url, parent.activity.activityBinding.gifImageView, parent.appConfig, parent.isDarkTheme);
    }
}
