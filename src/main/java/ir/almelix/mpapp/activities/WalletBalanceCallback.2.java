package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

/**
 * After the first step completes, fetches the wallet balance and caches it in the saved config.
 */
public final class WalletBalanceCallback implements OnlineDAO.DaoCallback {
    public final WalletActivity activity;

    public WalletBalanceCallback(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public final void onComplete() {
        final WalletActivity walletActivity = this.activity;
        walletActivity.onlineDao.getWalletBalance(walletActivity.session.getUserToken(), new OnlineDAO.ShippingSubmitListener() {
            @Override
            public final void onFailure(SimpleError simpleError) {
                WalletBalanceCallback walletBalanceCallback = WalletBalanceCallback.this;
                // The nested callbacks check the activity's destroyed state before touching views.
                if (!walletBalanceCallback.activity.hostActivity.isDestroyed()) {
                    WalletActivity activity = walletBalanceCallback.activity;
                    activity.views.loadingView.setVisibility(8);
                    activity.views.balanceText.setVisibility(0);
                    activity.views.balanceText.setText(activity.appText.getErrorInReceiveWalletBalance());
                    AppUtil.showStatusMessage(0, activity.appConfig, activity.hostActivity, activity.views.rootLayout, simpleError.getErrorMessage());
                }
            }

            @Override
            public final void onSuccess(Bs5Response bs5Response) {
                WalletBalanceCallback walletBalanceCallback = WalletBalanceCallback.this;
                if (!walletBalanceCallback.activity.hostActivity.isDestroyed()) {
                    WalletActivity activity = walletBalanceCallback.activity;
                    activity.views.loadingView.setVisibility(8);
                    // The balance is stored in the user object and then persisted, so the saved
                    // config matches what is displayed.
                    int balance = AppUtil.toInt(bs5Response.getData());
                    activity.rootConfig.getUserObject().setWalletBalance(balance);
                    activity.session.storage.saveConfig(activity.rootConfig.toJson());
                    activity.views.balanceContainer.setVisibility(0);
                    activity.views.balanceText.setVisibility(0);
                    activity.views.balanceText.setText(AppUtil.formatPrice(activity.appConfig, balance));
                }
            }
        });
    }

    /**
     * Unlike the nested callbacks, this path does not check whether the activity is destroyed.
     */
    @Override
    public final void onError(String str) {
        WalletActivity walletActivity = this.activity;
        walletActivity.views.loadingView.setVisibility(8);
        AppUtil.showToast(walletActivity.contextActivity, str);
    }
}
