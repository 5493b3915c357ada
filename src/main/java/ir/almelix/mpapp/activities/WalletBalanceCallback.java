/*
 * Receives wallet-balance results for two screens, and the constructor used decides which methods
 * can run. onSuccess and onFailure use host and binding, so they need the GatewayActivity
 * constructor. onComplete and onError use activity, so they need the WalletActivity one; calling
 * the other pair reaches a null field. On success the balance is parsed to an int, written into
 * the root config's user object and saved as JSON before it is shown.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import app.binding.CheckableItemBinding;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Wallet balance loading: GatewayActivity's wallet row, and WalletActivity's balance after the first
 * step completes, which it caches in the saved config.
 */
public final class WalletBalanceCallback implements OnlineDAO.PostActionCallback, OnlineDAO.CompletionCallback {
    public final GatewayActivity host;
    public final CheckableItemBinding binding;
    public final WalletActivity activity;

    public WalletBalanceCallback(GatewayActivity activity, CheckableItemBinding binding) {
        this.host = activity;
        this.binding = binding;
        this.activity = null;
    }

    public WalletBalanceCallback(WalletActivity walletActivity) {
        this.activity = walletActivity;
        this.host = null;
        this.binding = null;
    }

    @Override
    public final void onSuccess(Bs5Response responseData) {
        // Skips all work once the host is destroyed, so a late server reply never touches its
        // views or storage.
        if (!host.context.isDestroyed()) {
            host.pendingPayment = true;
            // Example: data "25000" makes retryCount 25000; that value is saved as the wallet
            // balance and shown after the balance label as formatPrice of 25000.
            host.retryCount = AppUtil.parseInt(responseData.getData());
            // When there is no user object, the balance is still shown but is not saved.
            if (host.rootConfig.getUserObject() != null) {
                host.rootConfig.getUserObject().setWalletBalance(host.retryCount);
                host.sessionManager.dbHelper.saveRootConfig(host.rootConfig.toJson());
            }
            binding.loadingIndicator.setVisibility(View.GONE);
            binding.checkIcon.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(host.appText.getIncreaseBalance());
            // The title becomes the increase-balance link, and its handler reaches the host
            // through this callback.
            binding.titleText.setOnClickListener(new IncreaseBalanceAction(this));
            binding.subtitleText.setText(host.appText.getWalletBalance() + " " + AppUtil.formatPrice(host.appConfig, host.retryCount));
        }
    }

    @Override
    public final void onFailure(SimpleError error) {
        // On failure the check icon is hidden, the title becomes Retry (which reloads into the
        // same binding), and the server message is also shown in a snackbar.
        if (!host.context.isDestroyed()) {
            binding.loadingIndicator.setVisibility(View.GONE);
            binding.checkIcon.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(host.appText.getErrorInReceiveWalletBalance());
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(host.appText.getRetry());
            binding.titleText.setOnClickListener(new RetryAction(this));
            AppUtil.showSnackbar(0, host.appConfig, host.context, host.views.rootLayout, error.getErrorMessage());
        }
    }

    @Override
    public final void onComplete() {
        final WalletActivity walletActivity = this.activity;
        // Second step: once the first step completes, this fetches the balance for the session's
        // user ID; the anonymous callback reaches the screen through WalletBalanceCallback.this.
        walletActivity.onlineDao.getWalletBalance(walletActivity.session.getUserId(), new OnlineDAO.PostActionCallback() {
            @Override
            public final void onFailure(SimpleError simpleError) {
                WalletBalanceCallback walletBalanceCallback = WalletBalanceCallback.this;
                if (!walletBalanceCallback.activity.hostActivity.isDestroyed()) {
                    WalletActivity activity = walletBalanceCallback.activity;
                    activity.views.walletLoading.setVisibility(View.GONE);
                    activity.views.walletBalance.setVisibility(View.VISIBLE);
                    activity.views.walletBalance.setText(activity.appText.getErrorInReceiveWalletBalance());
                    AppUtil.showSnackbar(0, activity.appConfig, activity.hostActivity, activity.views.rootLayout, simpleError.getErrorMessage());
                }
            }

            @Override
            public final void onSuccess(Bs5Response bs5Response) {
                WalletBalanceCallback walletBalanceCallback = WalletBalanceCallback.this;
                if (!walletBalanceCallback.activity.hostActivity.isDestroyed()) {
                    WalletActivity activity = walletBalanceCallback.activity;
                    activity.views.walletLoading.setVisibility(View.GONE);
                    int balance = AppUtil.parseInt(bs5Response.getData());
                    // The balance is stored in the root config and saved before it is displayed,
                    // and walletInfo appears only on this success path.
                    activity.rootConfig.getUserObject().setWalletBalance(balance);
                    activity.session.dbHelper.saveRootConfig(activity.rootConfig.toJson());
                    activity.views.walletInfo.setVisibility(View.VISIBLE);
                    activity.views.walletBalance.setVisibility(View.VISIBLE);
                    activity.views.walletBalance.setText(AppUtil.formatPrice(activity.appConfig, balance));
                }
            }
        });
    }

    @Override
    public final void onError(String str) {
        WalletActivity walletActivity = this.activity;
        // Hides the loader and shows str as a toast; the balance text is left as it was.
        walletActivity.views.walletLoading.setVisibility(View.GONE);
        AppUtil.showToast(walletActivity.walletActivity, str);
    }
}
