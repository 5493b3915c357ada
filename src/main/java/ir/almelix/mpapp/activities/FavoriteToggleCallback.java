/*
 * Handles the reply to a request that marks the shown product as a favorite, bringing back the
 * like button that was hidden behind a loader. Success switches the button to the filled icon and
 * color from the config and sets the post's favorite flag; failure only restores the button and
 * shows the error. Both paths do nothing once the activity is destroyed.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class FavoriteToggleCallback implements OnlineDAO.PostActionCallback{

    public final PhysicalProductActivity owner;

    public FavoriteToggleCallback(PhysicalProductActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Bs5Response feedback) {
        if (!owner.activity.isDestroyed()) {
            owner.binding.actionbarLike.setVisibility(View.VISIBLE);
            owner.binding.actionbarLikeLoading.setVisibility(View.GONE);
            owner.binding.actionbarLike.setIcon(AppUtil.getIcon(owner.appConfig.getPpLikeFillIconCode()));
            owner.binding.actionbarLike.setColorFilter(AppUtil.parseColor(owner.appConfig.getPpLikeFillColor()));
            // Records the change on the post model as well as on the icon.
            owner.post.setIsUserFav(1);
            // show response
            AppUtil.showSnackbar(owner.appConfig, owner.activity, owner.binding.rootLayout, owner.appText.getAddToFavoritesDone());
        }
    }

    @Override
    public final void onFailure(SimpleError error) {
        if (!owner.activity.isDestroyed()) {
            // loader off
            owner.binding.actionbarLike.setVisibility(View.VISIBLE);
            owner.binding.actionbarLikeLoading.setVisibility(View.GONE);
            AppUtil.showSnackbar(0,
                    owner.appConfig,
                    owner.activity,
                    owner.binding.rootLayout,
                    error.getErrorMessage());
        }
    }
}
