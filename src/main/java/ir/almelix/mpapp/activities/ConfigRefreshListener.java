/*
 * Pull-to-refresh handler for MainActivity's home screen. With a network, it requests the app
 * config for the current user id. On success it stores the config in the activity and the local
 * database, handles a forced logout, stops the spinner and redraws the background, home page,
 * drawer and action bar bubbles. On failure it stops the spinner and shows an error snackbar.
 * Without a network it stops the spinner at once and reports no internet, and each callback first
 * checks that the activity is not destroyed, since the reply can arrive after the screen is gone.
 */
package ir.almelix.mpapp.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;

public final class ConfigRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public ConfigRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        MainActivity main = this.activity;
        // The user id is the token sent with the config request.
        String token = main.userSession.getUserId();
        if (AppUtil.isNetworkAvailable(main.context)) {
            main.onlineDao.getAppConfig(token, new OnlineDAO.RootConfigCallback() {
                @Override
                public final void onFailure(SimpleError simpleError) {
                    if (!ConfigRefreshListener.this.activity.mainActivity.isDestroyed()) {
                        MainActivity main2 = ConfigRefreshListener.this.activity;
                        main2.binding.content.swipeRefreshLayout.setRefreshing(false);
                        // The snackbar text joins the generic error label and the server's message
                        // with one space.
                        AppUtil.showSnackbar(main2.appConfig, main2.mainActivity, main2.binding.mainLayout, main2.appText.getError() + " " + simpleError.getErrorMessage());
                    }
                }

                @Override
                public final void onSuccess(RootConfig rootConfig) {
                    if (!ConfigRefreshListener.this.activity.mainActivity.isDestroyed()) {
                        MainActivity main2 = ConfigRefreshListener.this.activity;
                        // The new config is assigned to the activity and saved as JSON before any
                        // of the UI steps below run.
                        main2.rootConfig = rootConfig;
                        main2.userSession.dbHelper.saveRootConfig(rootConfig.toJson());
                        // Only the exact value 1 forces a logout; the stored user JSON is then set
                        // to an empty string, and the rest of the refresh still runs.
                        if (rootConfig.getForceLogout() == 1) {
                            MainActivity main3 = ConfigRefreshListener.this.activity;
                            AppUtil.showSnackbar(main3.appConfig, main3.mainActivity, main3.binding.mainLayout, main3.appText.getForceLogoutHappened());
                            ConfigRefreshListener.this.activity.userSession.saveUserJson("");
                        }
                        // The spinner is stopped first, then the four redraw steps run in this
                        // fixed order.
                        ConfigRefreshListener.this.activity.binding.content.swipeRefreshLayout.setRefreshing(false);
                        ConfigRefreshListener.this.activity.applyHomeBackground();
                        MainActivity.renderHomePage(ConfigRefreshListener.this.activity);
                        MainActivity.renderNavigationDrawer(ConfigRefreshListener.this.activity);
                        MainActivity.setupActionBarBubbles(ConfigRefreshListener.this.activity);
                    }
                }
            });
            // Returning here keeps the offline branch below for the no-network case only; with a
            // network, the callbacks stop the spinner instead.
            return;
        }
        main.binding.content.swipeRefreshLayout.setRefreshing(false);
        AppUtil.showSnackbar(main.appConfig, main.mainActivity, main.binding.mainLayout, main.appText.getErrorNoInternet());
    }
}
