/*
 * Finds each quiz screen view by id under one inflated root in its constructor, so building the
 * binding is the single lookup pass and callers then use the final fields. Unlike the other
 * bindings here, it does the lookups itself rather than taking views as arguments.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.piasy.biv.view.BigImageView;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.R;

/**
 * Views of activity_quiz: the action bar, the answered-progress row, the fragment host with its
 * loading spinner and bottom navigation, and the image zoom overlay. The root is the dialog host.
 */
public final class QuizScreenBinding {
    public final FrameLayout dialogHost;
    public final LinearLayout actionbar;
    public final IconicsImageView backIcon;
    public final TextView actionbarTitle;
    public final View answeredProgress;
    public final TextView answeredText;
    public final FrameLayout contentView;
    public final AVLoadingIndicatorView loadingView;
    public final LinearLayout bottomBar;
    public final IconicsImageView backButton;
    public final LinearLayout previousButton;
    public final IconicsImageView previousButtonIcon;
    public final TextView previousButtonText;
    public final LinearLayout nextButton;
    public final TextView nextButtonText;
    public final IconicsImageView nextButtonIcon;
    public final LinearLayout finishQuizButton;
    public final TextView finishQuizText;
    public final LinearLayout resultPanel;
    public final LinearLayout zoomContainer;
    public final IconicsImageView zoomClose;
    public final ImageView zoomGifView;
    public final BigImageView zoomImageView;

    public QuizScreenBinding(View root) {
        // This cast throws ClassCastException unless root is a FrameLayout, so the layout's top
        // view must be one.
        dialogHost = (FrameLayout) root;
        // findViewById infers its return type from the field, so an id pointing at a view of
        // another class fails with ClassCastException at that assignment. The lookups are
        // independent, so their order does not matter.
        actionbar = root.findViewById(R.id.actionbar);
        backIcon = root.findViewById(R.id.back_icon);
        actionbarTitle = root.findViewById(R.id.actionbar_title);
        answeredProgress = root.findViewById(R.id.answered_progress);
        answeredText = root.findViewById(R.id.answered_text);
        contentView = root.findViewById(R.id.content_view);
        loadingView = root.findViewById(R.id.loading_view);
        bottomBar = root.findViewById(R.id.bottom_bar);
        backButton = root.findViewById(R.id.back_button);
        previousButton = root.findViewById(R.id.previous_button);
        previousButtonIcon = root.findViewById(R.id.previous_button_icon);
        previousButtonText = root.findViewById(R.id.previous_button_text);
        nextButton = root.findViewById(R.id.next_button);
        nextButtonText = root.findViewById(R.id.next_button_text);
        nextButtonIcon = root.findViewById(R.id.next_button_icon);
        finishQuizButton = root.findViewById(R.id.finish_quiz_button);
        finishQuizText = root.findViewById(R.id.finish_quiz_text);
        resultPanel = root.findViewById(R.id.result_panel);
        // The zoom overlay has both zoomGifView, a plain ImageView, and a BigImageView, and the
        // binding does not choose which one shows.
        zoomContainer = root.findViewById(R.id.zoom_container);
        zoomClose = root.findViewById(R.id.zoom_close);
        zoomGifView = root.findViewById(R.id.zoom_gif_view);
        zoomImageView = root.findViewById(R.id.zoom_image_view);
    }
}
