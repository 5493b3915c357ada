package app.quiz.ui;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;

import b0.a_2;

import app.actions.ClickAction;

/**
 * Opens the full-screen viewer. The mode is chosen only by the URL suffix, so ".gif" must be
 * lowercase and last; query strings defeat the check.
 */
public final class ImageOrGifTask extends ClickAction {

    public final QuizDescriptiveAnswersFragment parent;
    public final String url;

    public ImageOrGifTask(QuizDescriptiveAnswersFragment parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public final void perform() {

        var activity = parent;
        activity.activity.imageViewerShown = true;
        if (this.url.endsWith(".gif")) {
            activity.activity.activityBinding.bigImageView.setVisibility(View.GONE);
            parent.activity.activityBinding.gifImageView.setVisibility(View.VISIBLE);
            parent.activity.activityBinding.imageViewerLayout.setVisibility(View.VISIBLE);
            AppUtil.loadGif(parent.hostActivity, url, parent.activity.activityBinding.gifImageView, parent.appConfig, parent.isDarkTheme);
        } else {
            ColorDrawable colorDrawable;
            activity.activity.activityBinding.bigImageView.setVisibility(View.VISIBLE);
            parent.activity.activityBinding.gifImageView.setVisibility(View.GONE);
            parent.activity.activityBinding.imageViewerLayout.setVisibility(View.VISIBLE);
            if (parent.isDarkTheme) {
                // The placeholder colour follows the theme and is shown if the image fails to
                // load.
                colorDrawable = new ColorDrawable(a_2.b_2.a(parent.activity, R.color.img_placeholder_for_dark_theme));
            }else {
                colorDrawable = new ColorDrawable(a_2.b_2.a(parent.activity, R.color.img_placeholder_for_light_theme));
            }
            parent.activity.activityBinding.bigImageView.setFailureImage(colorDrawable);
            // The failure image is set before the load starts, so it applies to this request.
            parent.activity.activityBinding.bigImageView.showImage(Uri.parse(url));
        }
    }
}
