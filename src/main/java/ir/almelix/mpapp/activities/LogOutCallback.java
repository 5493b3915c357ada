package ir.almelix.mpapp.activities;

import android.app.Activity;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

/**
 * The server dropped this device's session: the local session is cleared and the screen that
 * asked for the log-out is told so with RESULT_OK.
 */
public final class LogOutCallback implements OnlineDAO.PostActionCallback {
    public final LogOutDialogActivity activity;

    public LogOutCallback(LogOutDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Bs5Response result) {
        // The server's reply can arrive after the dialog is gone; then nothing is touched.
        if (!activity.isDestroyed()) {
            // The local session is cleared before setResult, so the caller already sees it gone
            // when RESULT_OK arrives.
            activity.rootConfigLoader.saveUserJson("");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public final void onFailure(SimpleError error) {
        // No result is set on failure, so the caller gets the default RESULT_CANCELED while the
        // snackbar shows the server's message.
        if (!activity.isDestroyed()) {
            AppUtil.showSnackbar(activity.appConfig, activity, activity.binding.overlayFrame, error.getErrorMessage());
            activity.finish();
        }
    }
}
