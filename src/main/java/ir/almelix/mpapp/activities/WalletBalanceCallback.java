package ir.almelix.mpapp.activities;

import app.binding.CheckableItemBinding;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class WalletBalanceCallback implements OnlineDAO.PostActionCallback {
    public final GatewayActivity host;
    public final CheckableItemBinding binding;

    public WalletBalanceCallback(GatewayActivity activity, CheckableItemBinding binding) {
        this.host = activity;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Bs5Response responseData) {
        // The request can finish after the activity is gone, so the UI and saved config are only
        // touched while it is alive.
        if (!host.activityRef.isDestroyed()) {
            host.balanceLoaded = true;
            host.walletBalance = AppUtil.toBalance(responseData.getData());
            // A guest session has no user object, so the balance is shown but not saved.
            if (host.rootConfig.getUserObject() != null) {
                host.rootConfig.getUserObject().setWalletBalance(host.walletBalance);
                // The whole root config is saved again so the new balance is still there after a
                // restart.
                host.sessionManager.preferences.saveConfig(host.rootConfig.toJson());
            }
            // 8 and 0 are View.GONE and View.VISIBLE.
            binding.loadingIndicator.setVisibility(8);
            binding.checkIcon.setVisibility(0);
            binding.subtitleText.setVisibility(0);
            binding.titleText.setVisibility(0);
            binding.titleText.setText(host.appText.getIncreaseBalance());
            // After a load succeeds the title becomes the top-up action instead of retry.
            binding.titleText.setOnClickListener(new IncreaseBalanceAction(this));
            binding.subtitleText.setText(host.appText.getWalletBalance() + " " + AppUtil.formatBalance(host.appConfig, host.walletBalance));
        }
    }

    @Override
    public final void onFailure6(SimpleError error) {
        if (!host.activityRef.isDestroyed()) {
            binding.loadingIndicator.setVisibility(8);
            // The check icon is hidden on failure, and the title becomes a retry that calls
            // loadWalletBalance with this same row.
            binding.checkIcon.setVisibility(8);
            binding.subtitleText.setVisibility(0);
            binding.subtitleText.setText(host.appText.getErrorInReceiveWalletBalance());
            binding.titleText.setVisibility(0);
            binding.titleText.setText(host.appText.getRetry());
            binding.titleText.setOnClickListener(new RetryAction(this));
            AppUtil.showMessage(0, host.appConfig, host.activityRef, host.binding.retryCount, error.getErrorMessage());
        }
    }
}
