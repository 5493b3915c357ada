/*
 * Receives the result of SplashScreen's root-config request and decides whether startup may go on.
 * Both handlers first check that the screen's activity is not destroyed, so replies that arrive
 * after it is gone are dropped. A success stores the new config, may clear the saved user, and
 * replaces the screen's rootConfig before the panel check. A failure continues only when the
 * screen already holds an app config and the error code is not 26409.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Handles the root-config fetch for SplashScreen; every path either shows a dialog whose
 * confirm closes the whole task, or continues to showPendingPayment.
 */
public final class ConfigCallback implements OnlineDAO.RootConfigCallback {
    public final SplashScreen activity;

    public ConfigCallback(SplashScreen activity) {
        this.activity = activity;
    }

    /**
     * A failure is tolerated only when the screen already has an app config; with none, any error
     * ends in the closing dialog that shows the server's message.
     */
    @Override public final void onFailure(SimpleError simpleError) {
        if (!this.activity.activity.isDestroyed()) {
            if (this.activity.rootConfig.getAppConfig() != null) {
                // Error code 26409 stops startup even when an older app config exists; any other
                // code falls through to showPendingPayment with the config already on the screen.
                if (simpleError.getErrorCode().intValue() == 26409) {
                    new DialogHelper(this.activity.binding.rootLayout, this.activity.activity, this.activity.userSession, this.activity.rootConfig).showMessage("خطا Error", simpleError.getErrorMessage(), new DialogHelper.DialogCallback() {
                        @Override
                        public final void onNegative() {
                        }

                        @Override
                        public final void onPositive() {
                            ConfigCallback.this.activity.activity.finishAffinity();
                        }

                        @Override
                        public final void onDismiss() {
                        }
                    });
                } else {
                    this.activity.showPendingPayment();
                }
            } else {
                new DialogHelper(this.activity.binding.rootLayout, this.activity.activity, this.activity.userSession, this.activity.rootConfig).showMessage("خطا Error", simpleError.getErrorMessage(), new DialogHelper.DialogCallback() {
                    @Override
                    public final void onNegative() {
                    }

                    @Override
                    public final void onPositive() {
                        ConfigCallback.this.activity.activity.finishAffinity();
                    }

                    @Override
                    public final void onDismiss() {
                    }
                });
            }
        }
    }

    @Override
    public final void onSuccess(RootConfig rootConfigGot) {
        if (!this.activity.activity.isDestroyed()) {
            // A null config means the call succeeded but carried no data, so nothing is saved and
            // the previous rootConfig is kept.
            if (rootConfigGot == null) {
                new DialogHelper(this.activity.binding.rootLayout, this.activity.activity, this.activity.userSession, this.activity.rootConfig).showMessage("Error 500 Server failed", "Your Internet Connection is fine BUT API returning NULL for AppConfig, please Check Server MP/API log for more info.", new DialogHelper.DialogCallback() {
                    @Override
                    public final void onNegative() {
                    }

                    @Override
                    public final void onPositive() {
                        ConfigCallback.this.activity.activity.finishAffinity();
                    }

                    @Override
                    public final void onDismiss() {
                    }
                });
                // Returning here skips the save, the force-logout check and the panel check.
                return;
            }
            // The JSON is persisted before any check runs, so a config that later fails the panel
            // check is still stored.
            this.activity.userSession.dbHelper.saveRootConfig(rootConfigGot.toJson());
            // Only the exact value 1 clears the stored user JSON; the config itself is still saved
            // and applied either way.
            if (rootConfigGot.getForceLogout() == 1) {
                this.activity.userSession.saveUserJson("");
            }
            // Assigned before the panel check, so the DialogHelper built below and any later step
            // on the screen use the fresh config.
            this.activity.rootConfig = rootConfigGot;
            // The deprecation check receives only the session. A deprecated panel blocks startup
            // with a fixed message whose confirm button closes the task.
            if (AppUtil.isPanelDeprecated(this.activity.userSession)) {
                new DialogHelper(this.activity.binding.rootLayout, this.activity.activity, this.activity.userSession, this.activity.rootConfig).showMessage("خطا Error", "panel is deprecated please update panel first", new DialogHelper.DialogCallback() {
                    @Override
                    public final void onNegative() {
                    }

                    @Override
                    public final void onPositive() {
                        ConfigCallback.this.activity.activity.finishAffinity();
                    }

                    @Override
                    public final void onDismiss() {
                    }
                });
            } else {
                this.activity.showPendingPayment();
            }
        }
    }
}
