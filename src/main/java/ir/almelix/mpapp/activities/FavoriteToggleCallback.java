package ir.almelix.mpapp.activities;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Callback for adding a product to favorites that updates the like button and the product flag.
 */
public final class FavoriteToggleCallback implements OnlineDAO.PostActionCallback{

    public final PhysicalProductActivity.AddToFavoritesAction owner;

    public FavoriteToggleCallback(PhysicalProductActivity.AddToFavoritesAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Bs5Response feedback) {
        // Views are updated only while the activity is alive.
        if (!owner.activity.activityRef.isDestroyed()) {
            owner.activity.binding.likeButton.setVisibility(View.VISIBLE);
            owner.activity.binding.likeProgress.setVisibility(View.GONE);
            owner.activity.binding.likeButton.setIcon(AppUtil.getIcon(owner.activity.appConfig.getPpLikeFillIconCode()));
            owner.activity.binding.likeButton.setColorFilter(AppUtil.parseColor(owner.activity.appConfig.getPpLikeFillColor()));
            // The product is marked as a favorite locally only after the server confirms.
            owner.activity.product.setIsUserFav(1);
            // show response
            AppUtil.showSnackbar(owner.activity.appConfig, owner.activity.activityRef, owner.activity.binding.rootLayout, owner.activity.appText.getAddToFavoritesDone());
        }
    }

    @Override
    public final void onFailure(SimpleError error) {
        // On failure the like button comes back unchanged, so the product is not marked as a
        // favorite.
        if (!owner.activity.activityRef.isDestroyed()) {
            // loader off
            owner.activity.binding.likeButton.setVisibility(View.VISIBLE);
            owner.activity.binding.likeProgress.setVisibility(View.GONE);
            AppUtil.showSnackbar(0,
                    owner.activity.appConfig,
                    owner.activity.activityRef,
                    owner.activity.binding.rootLayout,
                    error.getErrorMessage());
        }
    }
}
