/*
 * Handles the reply to removing a post from favorites. On success it restores the favorite control
 * as an empty heart with the add-to-favorite label, sets the post's user-favorite flag to 0 and
 * confirms with a snackbar. On failure it restores the control without changing its icon or label
 * and shows the error.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.view.IconicsImageView;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class PostFavoriteCallback implements OnlineDAO.PostActionCallback {
    public final FavoriteToggleAction holder;

    public PostFavoriteCallback(FavoriteToggleAction holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Bs5Response response) {
        // Both paths return once the activity is destroyed, since the views and the post touched
        // below belong to it.
        if (holder.activity.activity.isDestroyed()) return;
        PostActivity a = holder.activity;
        // The control is re-enabled and the loader hidden only while loadingDialog is showing; the
        // favorite flag is cleared either way.
        if (a.loadingDialog.isShowing()) {
            holder.container.setEnabled(true);
            IconicsImageView favoriteIcon = holder.favoriteIcon;
            favoriteIcon.setVisibility(View.VISIBLE);
            holder.loader.setVisibility(View.GONE);
            favoriteIcon.setIcon(AppUtil.getIcon(
                    "pho-heart"));
            String text = a.appText.getAddToFavorite();
            holder.favoriteText.setText(text);

        }
        a.post.setIsUserFav(0);
        AppUtil.showSnackbar(a.appConfig, a.activity,
                (ViewGroup) a.loadingDialog.getWindow().getDecorView(),
                a.appText.getRemoveFromFavoritesDone());
    }

    @Override
    public void onFailure(SimpleError error) {
        if (holder.activity.activity.isDestroyed()) return;
        PostActivity a = holder.activity;
        if (a.loadingDialog.isShowing()) {
            holder.container.setEnabled(true);
            holder.favoriteIcon.setVisibility(View.VISIBLE);
            holder.loader.setVisibility(View.GONE);
        }
        AppUtil.showSnackbar(0, a.appConfig, a.activity,
                a.binding.coordinatorRoot,
                error.getErrorMessage());
    }
}
