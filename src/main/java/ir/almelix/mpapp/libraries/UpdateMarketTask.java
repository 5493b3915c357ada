/*
 * Click action for the update dialog that sends the user to the app's page in the market this
 * build targets. It compares MarketInfo.currentMarket with each market key in turn and launches
 * the intent type and data that the app config gives for that market. A value that matches no key
 * produces a snackbar naming it.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import ir.almelix.mpapp.activities.MainActivity;

public final class UpdateMarketTask extends listeners.ClickAction {

    /**
     * Set from the refresh argument. When it is true the dialog stays open after the click; when
     * false the dialog is dismissed first.
     */
    public final boolean enabled;
    public final Dialog dialog;
    public final DialogHelper.DialogExitListener callback;

    public UpdateMarketTask(Dialog dialog,
                            MainActivity.ExitListener callback,
                            boolean refresh) {
        this.enabled = refresh;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onAction() {
        if (!enabled) {
            dialog.dismiss();
        }
        // Without a callback there is no MainActivity to reach, so nothing is launched.
        if (callback == null) return;
        MainActivity h = ((MainActivity.ExitListener) callback).activity;

        // The checks run in order and the first equal key wins. With MarketInfo as shown,
        // currentMarket is bazaarKey, so this branch is taken.
        if (h.marketInfo.currentMarket.equals(h.marketInfo.bazaarKey)) {
            new IntentLauncher(
                    h.binding.appBar.snackbarContainer,
                    h.mainActivity,
                    h.userSession,
                    h.rootConfig
            ).launch(
                    h.appConfig.getUpdateButtonIntentTypeBazaar(),
                    h.appConfig.getUpdateButtonIntentDataBazaar()
            );
        } else if (h.marketInfo.currentMarket.equals(h.marketInfo.myketKey)) {
            new IntentLauncher(
                    h.binding.appBar.snackbarContainer,
                    h.mainActivity,
                    h.userSession,
                    h.rootConfig
            ).launch(
                    h.appConfig.getUpdateButtonIntentTypeMyket(),
                    h.appConfig.getUpdateButtonIntentDataMyket()
            );
        } else if (h.marketInfo.currentMarket.equals(h.marketInfo.googlePlayKey)) {
            new IntentLauncher(
                    h.binding.appBar.snackbarContainer,
                    h.mainActivity,
                    h.userSession,
                    h.rootConfig
            ).launch(
                    h.appConfig.getUpdateButtonIntentTypeGoogleplay(),
                    h.appConfig.getUpdateButtonIntentDataGoogleplay()
            );
        } else if (h.marketInfo.currentMarket.equals(h.marketInfo.privateKey)) {
            new IntentLauncher(
                    h.binding.appBar.snackbarContainer,
                    h.mainActivity,
                    h.userSession,
                    h.rootConfig
            ).launch(
                    h.appConfig.getUpdateButtonIntentTypePrivate(),
                    h.appConfig.getUpdateButtonIntentDataPrivate()
            );
        } else {
            // Reached only when currentMarket equals none of the four keys, and the message shows
            // its raw value.
            AppUtil.showSnackbar(
                    h.appConfig,
                    h.mainActivity,
                    h.binding.appBar.snackbarContainer,
                    "Target market not supported\n" + h.marketInfo.currentMarket
            );
        }
    }
}
