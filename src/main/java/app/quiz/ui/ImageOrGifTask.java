/*
 * On click, opens the activity's zoom overlay for a url and picks the view by extension. Gif urls
 * go to the plain image view through the app image loader, and any other url goes to the big image
 * view with a themed placeholder as its failure image.
 */
package app.quiz.ui;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;

import colors.ThemeColors;

import listeners.ClickAction;

public final class ImageOrGifTask extends ClickAction {

    public final QuizDescriptiveAnswersFragment parent;
    public final String url;

    public ImageOrGifTask(QuizDescriptiveAnswersFragment parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public final void onAction() {

        var activity = parent;
        activity.activity.imageZoomShown = true;
        // The match is case-sensitive and must be at the very end, so 'a.gif' takes this branch,
        // while 'a.GIF' or 'a.gif?x=1' falls through to the big image view.
        if (this.url.endsWith(".gif")) {
            activity.activity.views.imageZoomBigimageview.setVisibility(View.GONE);
            parent.activity.views.imageZoomImageview.setVisibility(View.VISIBLE);
            parent.activity.views.imageZoomRoot.setVisibility(View.VISIBLE);
            AppUtil.loadImage(parent.hostActivity, url, parent.activity.views.imageZoomImageview, parent.appConfig, parent.isDarkMode);
        } else {
            ColorDrawable colorDrawable;
            activity.activity.views.imageZoomBigimageview.setVisibility(View.VISIBLE);
            parent.activity.views.imageZoomImageview.setVisibility(View.GONE);
            parent.activity.views.imageZoomRoot.setVisibility(View.VISIBLE);
            // The failure drawable is a flat colour from the dark or light placeholder resource,
            // matching the fragment's theme flag.
            if (parent.isDarkMode) {
                colorDrawable = new ColorDrawable(ThemeColors.ResourceColors.getColor(parent.activity, R.color.img_placeholder_for_dark_theme));
            }else {
                colorDrawable = new ColorDrawable(ThemeColors.ResourceColors.getColor(parent.activity, R.color.img_placeholder_for_light_theme));
            }
            parent.activity.views.imageZoomBigimageview.setFailureImage(colorDrawable);
            parent.activity.views.imageZoomBigimageview.showImage(Uri.parse(url));
        }
    }
}
