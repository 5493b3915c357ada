package account;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.fragments.account.LogedInUserFragment;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Handles the config reload started by ErrorCallback and refreshes the logged-in user screen.
 */
public final class UserCallback implements OnlineDAO.RootConfigCallback {
    public final ErrorCallback holder;

    public UserCallback(ErrorCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onRootConfigError(SimpleError simpleError) {
        if (holder.fragment.accountActivity.isDestroyed()) return;
        // Both outcomes clear the loading flag and stop the refresh spinner so the user can pull
        // to refresh again.
        holder.fragment.isLoading = false;
        holder.fragment.views.swipeRefresh.setRefreshing(false);
        AppUtil.showMessage(0, holder.fragment.appConfig, holder.fragment.accountActivity, holder.fragment.views.root, simpleError.getErrorMessage());
    }

    @Override
    public void onRootConfigLoaded(RootConfig root) {
        if (holder.fragment.accountActivity.isDestroyed()) return;
        holder.fragment.isLoading = false;
        holder.fragment.views.swipeRefresh.setRefreshing(false);
        holder.fragment.rootConfig = root;
        // The new config is kept in memory and also stored in the session as JSON for later
        // screens.
        holder.fragment.session.store.putRootConfig(root.toJson());
        holder.fragment.views.nameLoading.setVisibility(View.GONE);
        holder.fragment.views.userName.setText(root.getUserShowName());
        holder.fragment.session.saveUserShowName(root.getUserShowName());
        holder.fragment.views.userName.setVisibility(View.VISIBLE);
        holder.fragment.views.userDetails.setVisibility(View.VISIBLE);
        holder.fragment.views.walletBalance.setText(AppUtil.formatPrice(holder.fragment.appConfig, root.getUserObject().getWalletBalance()));
        // The account items are rebuilt last, after rootConfig has been replaced.
        LogedInUserFragment.refreshAccountItems(holder.fragment);
    }
}
