/*
 * Completes logout for LogOutDialogActivity after the server call. Success and failure act the
 * same: the stored user JSON is cleared, a logged-out snackbar is shown, RESULT_OK is set and the
 * activity finishes. The local session therefore ends even when the server request fails.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class SessionCallback
implements OnlineDAO.PostActionCallback {
    public final LogOutDialogActivity activity;

    public SessionCallback(LogOutDialogActivity logOutDialogActivity) {
        this.activity = logOutDialogActivity;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        // The destroyed check keeps these steps from touching a closed activity when the reply
        // arrives late.
        if (!this.activity.activity.isDestroyed()) {
            this.activity.rootConfigLoader.saveUserJson("");
            AppUtil.showSnackbar(this.activity.appConfig, this.activity.activity, this.activity.binding.rootFrame, this.activity.appText.getYouLoggedOutSuccessfully());
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }

    @Override
    public final void onSuccess(Bs5Response bs5Response) {
        if (!this.activity.activity.isDestroyed()) {
            this.activity.rootConfigLoader.saveUserJson("");
            this.activity.setResult(Activity.RESULT_OK);
            AppUtil.showSnackbar(this.activity.appConfig, this.activity.activity, this.activity.binding.rootFrame, this.activity.appText.getYouLoggedOutSuccessfully());
            this.activity.finish();
        }
    }
}
