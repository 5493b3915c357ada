package ir.almelix.mpapp.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.libraries.DialogHelper;
import listeners.ClickAction;

public final class FavoriteToggleAction extends ClickAction {
    public final PostActivity activity;
    /**
     * The button's container, icon, loader and label are kept here so the request callbacks can
     * restore them after the reply.
     */
    public final LinearLayout container;
    public final IconicsImageView favoriteIcon;
    public final AVLoadingIndicatorView loader;
    public final TextView favoriteText;

    public FavoriteToggleAction(PostActivity activity, LinearLayout container, IconicsImageView favoriteIcon, AVLoadingIndicatorView loader, TextView favoriteText) {
        this.activity = activity;
        this.container = container;
        this.favoriteIcon = favoriteIcon;
        this.loader = loader;
        this.favoriteText = favoriteText;
    }

    @Override
    public void onAction() {
        if (!activity.dataManager.isLoggedIn()) {
            DialogHelper builder = new DialogHelper(activity.binding.rootLayout,
                    activity.activity, activity.dataManager, activity.rootConfig);
            builder.showDialog(true, activity.appText.getError(), activity.appText.getYouNeedLoginToAccessThis(),
                    activity.appText.getLogin(), activity.appText.getCancel(), "",
                    new PostLoginDialogListener(this));
        } else {
            // Disabling the container before sending keeps a second tap from firing a duplicate
            // request while this one is pending.
            container.setEnabled(false);
            favoriteIcon.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            if (activity.post.getIsUserFav() == 1) {
                // The item type is the literal "post", and the numeric post id is sent as a
                // string, so 42 becomes "42".
                activity.onlineDao.removePostFromFav(activity.dataManager.getUserId(), "post",
                        String.valueOf(activity.postId), new PostFavoriteCallback(this));
            } else {
                activity.onlineDao.addPostToFav(activity.dataManager.getUserId(), "post",
                        String.valueOf(activity.postId), new FavoriteCallback(this));
            }
        }
    }
}
