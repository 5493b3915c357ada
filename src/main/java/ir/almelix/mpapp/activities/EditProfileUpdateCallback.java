/*
 * Applies the reply to an OTP verification from the edit profile dialog. On success it closes the
 * dialog and marks the activity result OK. It then writes the new email or phone, with its verify
 * flag, into the root config, persists that config as JSON and picks a snackbar message from the
 * action's state. On failure it keeps the dialog open, brings back its input section and shows the
 * error over the dialog window.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;

public final class EditProfileUpdateCallback implements OnlineDAO.PostActionCallback {
    public final VerifyOtpAction holder;

    public EditProfileUpdateCallback(VerifyOtpAction holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Bs5Response response) {
        // A reply that arrives after the activity is destroyed is ignored, because the bindings
        // and the result set below belong to that activity.
        if (holder.activity.activityRef.isDestroyed()) return;
        VerifyOtpAction h = holder;
        h.dialog.dismiss();
        EditProfileActivity a = h.activity;
        a.activityRef.setResult(
                Activity.RESULT_OK);
        String successMessage;

        // Any type other than exactly "email", including a different letter case, takes the phone
        // branch.
        boolean isEmail = h.type.equals("email");

        if (isEmail) {
            a.binding.dataEmail.setText(h.label);
            // The user object is changed in the config fetched from the session and then saved
            // through dbHelper, so the email and its verify flag of 1 persist beyond this screen.
            RootConfig rootConfig = a.appSession.getRootConfig();
            rootConfig.getUserObject().setEmail(h.label);
            rootConfig.getUserObject().setEmailVerify(1);
            a.appSession.dbHelper.saveRootConfig(rootConfig.toJson());
            // States 2 and 3 also repaint the badge as verified and restyle the change button; any
            // other state leaves the badge as it was.
            if (h.state == 2 || h.state == 3) {
                a.binding.verifiedIcon.setIcon(AppUtil.getIcon("check_all"));
                a.binding.verifiedIcon.setColorFilter(AppUtil.parseColor(
                        a.appConfig.getEditProfileVerifiedIconColor()), PorterDuff.Mode.SRC_IN);
                a.binding.verifiedText.setTextColor(AppUtil.parseColor(a.appConfig.getEditProfileVerifiedIconColor()));
                a.binding.verifiedText.setText(a.appText.getEmailIsVerified());
                a.binding.emailChangeLabel.setText(a.appText.getChangeEmail());
                a.binding.emailCard.setCardBackgroundColor(AppUtil.parseColor(
                        a.appConfig.getEditProfileChangeBtnColor()));
                a.binding.emailChangeLabel.setTextColor(AppUtil.parseColor(
                        a.appConfig.getEditProfileChangeBtnTextColor()));

            }


            // The message starts as the changed text and is overridden by state: 3 gives the
            // verified text and 2 gives the added text, while state 1, for example, keeps the
            // changed text.
            successMessage = a.appText.getEmailChangedSuccessfully();

            if (h.state == 3) {
                successMessage = a.appText.getEmailVerifiedSuccessfully();
            }

            if (h.state == 2) {
                successMessage = a.appText.getEmailAddedSuccessfully();
            }

        } else {
            // Same steps as the email branch, applied to the phone field, the phone value and the
            // phone verify flag.
            a.binding.dataPhone.setText(h.label);
            RootConfig rootConfig = a.appSession.getRootConfig();
            rootConfig.getUserObject().setPhone(h.label);
            rootConfig.getUserObject().setPhoneVerify(1);
            a.appSession.dbHelper.saveRootConfig(rootConfig.toJson());
            if (h.state == 2 || h.state == 3) {
                a.binding.phoneVerifiedIcon.setIcon(AppUtil.getIcon(
                        "check_all"));
                a.binding.phoneVerifiedIcon.setColorFilter(AppUtil.parseColor(
                        a.appConfig.getEditProfileVerifiedIconColor()), PorterDuff.Mode.SRC_IN);
                a.binding.phoneVerifiedText.setTextColor(AppUtil.parseColor(
                        a.appConfig.getEditProfileVerifiedIconColor()));
                a.binding.phoneVerifiedText.setText(a.appText.getPhoneIsVerified());
                a.binding.phoneChangeLabel.setText(a.appText.getChangePhone());
                a.binding.phoneCard.setCardBackgroundColor(AppUtil.parseColor(
                        a.appConfig.getEditProfileChangeBtnColor()));
                a.binding.phoneChangeLabel.setTextColor(AppUtil.parseColor(
                        a.appConfig.getEditProfileChangeBtnTextColor()));

            }

            successMessage = a.appText.getPhoneChangedSuccessfully();

            if (h.state == 3) {
                successMessage = a.appText.getPhoneVerifiedSuccessfully();
            }

            if (h.state == 2) {
                successMessage = a.appText.getPhoneAddedSuccessfully();
            }

        }
        AppUtil.showSnackbar(1,
                a.appConfig, a.activityRef, a.binding.rootLayout,
                successMessage);

    }

    @Override
    public void onFailure(SimpleError error) {
        VerifyOtpAction h = holder;
        // On failure the dialog goes from its loading view back to the input view so the user can
        // retry. The snackbar is anchored on the dialog's decor view so it shows above the dialog.
        h.binding.enterDataRoot.setVisibility(View.VISIBLE);
        h.binding.loadingRoot.setVisibility(View.GONE);
        EditProfileActivity a = h.activity;
        AppUtil.showSnackbar(0, a.appConfig,
                a.activityRef,
                (ViewGroup) h.dialog.getWindow().getDecorView(),
                error.getErrorMessage());

    }
}
