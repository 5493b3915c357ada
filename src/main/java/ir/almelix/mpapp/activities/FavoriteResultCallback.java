/*
 * Handles the server reply to a favorite request made from PhysicalProductActivity. Both outcomes
 * swap the loading indicator back to the like button. Success also sets the like icon from config,
 * marks the post as not a user favorite and reports the removal, while failure shows the server's
 * error message.
 */
package ir.almelix.mpapp.activities;

import android.graphics.PorterDuff;
import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class FavoriteResultCallback
implements OnlineDAO.PostActionCallback {
    public final PhysicalProductActivity dialog;

    public FavoriteResultCallback(PhysicalProductActivity favoriteClickAction) {
        this.dialog = favoriteClickAction;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        // Every UI update is skipped once the activity is destroyed, because the reply can arrive
        // after the screen is gone.
        if (!this.dialog.activity.isDestroyed()) {
            this.dialog.binding.actionbarLike.setVisibility(View.VISIBLE);
            this.dialog.binding.actionbarLikeLoading.setVisibility(View.GONE);
            AppUtil.showSnackbar(0, this.dialog.appConfig, this.dialog.activity, this.dialog.binding.rootLayout, simpleError.getErrorMessage());
        }
    }

    @Override
    public final void onSuccess(Bs5Response bs5Response) {
        if (!this.dialog.activity.isDestroyed()) {
            this.dialog.binding.actionbarLike.setVisibility(View.VISIBLE);
            this.dialog.binding.actionbarLikeLoading.setVisibility(View.GONE);
            this.dialog.binding.actionbarLike.setIcon(AppUtil.getIcon(this.dialog.appConfig.getPpLikeIconCode()));
            // The tint comes from AppUtil.getThemedColor, with "#202020" as the base color and the
            // current dark-theme flag.
            this.dialog.binding.actionbarLike.setColorFilter(AppUtil.getThemedColor(this.dialog.selfActivity, "#202020", this.dialog.isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            this.dialog.post.setIsUserFav(0);
            AppUtil.showSnackbar(this.dialog.appConfig, this.dialog.activity, this.dialog.binding.rootLayout, this.dialog.appText.getRemoveFromFavoritesDone());
        }
    }
}
