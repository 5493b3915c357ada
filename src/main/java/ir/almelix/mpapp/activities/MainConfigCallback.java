/*
 * Receives the root configuration for the main screen. Success stores the config's JSON through
 * the session's dbHelper, and clears the stored user JSON when getForceLogout is 1, whether or not
 * the activity is destroyed. Only a live activity also re-enables the home button, shows the
 * forced-logout snackbar, takes the new config and refreshes the action-bar bubbles.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;

public final class MainConfigCallback implements OnlineDAO.RootConfigCallback {
    public final MainActivity activity;

    public MainConfigCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        // Failure only re-enables the home button, and the activity keeps its previous rootConfig.
        MainActivity mainActivity = this.activity;
        if (!mainActivity.mainActivity.isDestroyed()) {
            mainActivity.binding.homeBinding.homeButton.setEnabled(true);
        }
    }

    @Override
    public final void onSuccess(RootConfig rootConfig) {
        MainActivity mainActivity = this.activity;
        if (!mainActivity.mainActivity.isDestroyed()) {
            mainActivity.binding.homeBinding.homeButton.setEnabled(true);
            mainActivity.userSession.dbHelper.saveRootConfig(rootConfig.toJson());
            if (rootConfig.getForceLogout() == 1) {
                MainActivity mainActivity2 = mainActivity;
                AppUtil.showSnackbar(mainActivity2.appConfig, mainActivity2.mainActivity, mainActivity2.binding.rootLayout, mainActivity2.appText.getForceLogoutHappened());
                mainActivity.userSession.saveUserJson("");
            }
            mainActivity.rootConfig = rootConfig;
            MainActivity.setupActionBarBubbles(mainActivity);
            return;
        }
        mainActivity.userSession.dbHelper.saveRootConfig(rootConfig.toJson());
        if (rootConfig.getForceLogout() == 1) {
            mainActivity.userSession.saveUserJson("");
        }
    }
}
