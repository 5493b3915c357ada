/*
 * Handles the root-config reply requested by ErrorCallback for the logged-in account screen. Both
 * outcomes clear the fragment's loading flag and stop the swipe-refresh spinner. On success it
 * replaces and saves the root config, shows the user's display name and wallet balance, and then
 * rebuilds the account items.
 */
package account;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.fragments.account.LogedInUserFragment;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;

public final class UserCallback implements OnlineDAO.RootConfigCallback {
    public final ErrorCallback holder;

    public UserCallback(ErrorCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(SimpleError simpleError) {
        if (holder.fragment.accountActivity.isDestroyed()) return;
        holder.fragment.isLoading = false;
        // The refresh spinner is stopped on failure as well, so the user can pull to refresh and
        // try again.
        holder.fragment.binding.swipeLayout.setRefreshing(false);
        // The snackbar is posted to the fragment's rootView, not its root.
        AppUtil.showSnackbar(0, holder.fragment.appConfig, holder.fragment.accountActivity, holder.fragment.binding.rootView, simpleError.getErrorMessage());
    }

    @Override
    public void onSuccess(RootConfig root) {
        if (holder.fragment.accountActivity.isDestroyed()) return;
        holder.fragment.isLoading = false;
        holder.fragment.binding.swipeLayout.setRefreshing(false);
        // The in-memory config is replaced first and then saved as JSON, so the next session read
        // gets the new values.
        holder.fragment.rootConfig = root;
        holder.fragment.session.dbHelper.saveRootConfig(root.toJson());
        holder.fragment.binding.accountLoading.setVisibility(View.GONE);
        holder.fragment.binding.accountNameText.setText(root.getUserShowName());
        holder.fragment.session.setUserName(root.getUserShowName());
        holder.fragment.binding.accountNameText.setVisibility(View.VISIBLE);
        holder.fragment.binding.accountText.setVisibility(View.VISIBLE);
        // The balance is formatted with the fragment's existing appConfig, not the appConfig in
        // the new root.
        holder.fragment.binding.walletBalance.setText(AppUtil.formatPrice(holder.fragment.appConfig, root.getUserObject().getWalletBalance()));
        // Runs last, once rootConfig has been replaced, so the rebuilt items use the new config.
        LogedInUserFragment.refreshAccountItems(holder.fragment);
    }
}
