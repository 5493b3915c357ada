package ir.almelix.mpapp.activities;

import android.graphics.PorterDuff;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Callback for removing a product from favorites.
 */
public final class FavoriteResultCallback
implements OnlineDAO.PostActionCallback {
    public final PhysicalProductActivity.FavoriteClickAction dialog;

    public FavoriteResultCallback(PhysicalProductActivity.FavoriteClickAction favoriteClickAction) {
        this.dialog = favoriteClickAction;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        if (!this.dialog.outer.activity.isDestroyed()) {
            this.dialog.outer.binding.likeButton.setVisibility(0);
            this.dialog.outer.binding.likeProgress.setVisibility(8);
            AppUtil.showSnackbar(0, this.dialog.outer.appConfig, this.dialog.outer.activity, this.dialog.outer.binding.rootLayout, simpleError.getErrorMessage());
        }
    }

    @Override
    public final void onSuccess(Bs5Response bs5Response) {
        if (!this.dialog.outer.activity.isDestroyed()) {
            this.dialog.outer.binding.likeButton.setVisibility(0);
            this.dialog.outer.binding.likeProgress.setVisibility(8);
            // Resets the like icon to the unliked tint; "#202020" is the light-theme colour passed
            // to getThemeColor with dark mode and 5.
            this.dialog.outer.binding.likeButton.setIcon(AppUtil.getIcon(this.dialog.outer.appConfig.getPpLikeIconCode()));
            this.dialog.outer.binding.likeButton.setColorFilter(AppUtil.getThemedColor(this.dialog.outer.context, "#202020", this.dialog.outer.darkMode, 5), PorterDuff.Mode.SRC_IN);
            // 0 marks the product as no longer a user favorite, keeping model and icon in step.
            this.dialog.outer.product.setIsUserFav(0);
            AppUtil.showSnackbar(this.dialog.outer.appConfig, this.dialog.outer.activity, this.dialog.outer.binding.rootLayout, this.dialog.outer.appText.getRemoveFromFavoritesDone());
        }
    }
}
