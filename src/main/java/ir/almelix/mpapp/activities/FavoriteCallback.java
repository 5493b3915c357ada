package ir.almelix.mpapp.activities;

import android.view.View;
import android.view.ViewGroup;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class FavoriteCallback implements OnlineDAO.PostActionCallback {
    public final FavoriteToggleAction holder;

    public FavoriteCallback(FavoriteToggleAction holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Bs5Response result) {
        PostActivity activity = holder.activity;
        if (!activity.activity.isDestroyed()) {
            if (activity.loadingDialog.isShowing()) {
                holder.container.setEnabled(true);
                holder.favoriteIcon.setVisibility(View.VISIBLE);
                holder.loader.setVisibility(View.GONE);
                holder.favoriteIcon.setIcon(AppUtil.getIcon("pho-heart-fill"));
                String removeFavoriteText = activity.appText.getRemoveFromFavorite();
                holder.favoriteText.setText(removeFavoriteText);
            }
            // Set even when the dialog is closed, so the next click in FavoriteToggleAction calls
            // removePostFromFav rather than adding the post again.
            activity.post.setIsUserFav(1);
            AppUtil.showSnackbar(activity.appConfig, activity.activity,
                    (ViewGroup) activity.loadingDialog.getWindow().getDecorView(), activity.appText.getAddToFavoritesDone());
        }
    }

    @Override
    public void onFailure(SimpleError error) {
        PostActivity activity = holder.activity;
        if (!activity.activity.isDestroyed()) {
            // Only the button is restored and the favorite flag is left unchanged, so a retry
            // takes the same add branch.
            if (activity.loadingDialog.isShowing()) {
                holder.container.setEnabled(true);
                holder.favoriteIcon.setVisibility(View.VISIBLE);
                holder.loader.setVisibility(View.GONE);
            }
            AppUtil.showSnackbar(0, activity.appConfig, activity.activity, activity.binding.coordinatorRoot, error.getErrorMessage());
        }
    }
}
