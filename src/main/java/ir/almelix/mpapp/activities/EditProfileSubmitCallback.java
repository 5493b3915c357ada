/*
 * Runs two encryptions and then the profile update request with one instance. The same object is
 * handed back to encryptAsync, so onSuccess runs twice, and the encodedName field alone tells the
 * two calls apart. Every outcome that reaches a live screen ends in unlock, so the form is usable
 * again.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.UserObject;

/**
 * Gets the encoded name, then the encoded card number, and sends the profile
 * (User/user_info_update). On success the stored user is updated, so the form shows the new
 * values next time.
 */
public final class EditProfileSubmitCallback implements NativeStringParser.ResultCallback {
    /**
     * Plain form values; the server gets the encoded name and card number, while the local user
     * copy stores all of these in plain form.
     */
    public final EditProfileActivity activity;
    public final String creditCardNumber, province, city, melliCode, postalAddress, postalCode, name;
    /**
     * Null until the first onSuccess. Reusing an instance for a second submit would treat its
     * first result as the card number and skip encoding the name.
     */
    public String encodedName;

    public EditProfileSubmitCallback(EditProfileActivity activity, String creditCardNumber, String province, String city, String melliCode, String postalAddress, String postalCode, String name) {
        this.activity = activity;
        this.creditCardNumber = creditCardNumber;
        this.province = province;
        this.city = city;
        this.melliCode = melliCode;
        this.postalAddress = postalAddress;
        this.postalCode = postalCode;
        this.name = name;
    }

    @Override
    public void onSuccess(String encoded) {
        // The card number travels encoded like the name, as the address dialog sends it.
        if (encodedName == null) {
            encodedName = encoded;
            activity.nativeStringParser.encryptAsync(creditCardNumber, this);
            return;
        }
        // Second call: here encoded holds the encoded card number, and the plain creditCardNumber
        // field is not sent.
        activity.onlineDao.updateUserInfo(activity.appSession.getUserId(), encodedName, province, city, melliCode, postalAddress, postalCode, encoded, new OnlineDAO.PostActionCallback() {
            @Override
            public void onSuccess(Bs5Response result) {
                // The reply may arrive after the screen is gone; its views and stored user are
                // then left untouched.
                if (activity.activityRef.isDestroyed()) return;
                // The cached user gets the plain values, and the whole root config is written back
                // as JSON so the change survives a restart.
                RootConfig rootConfig = activity.appSession.getRootConfig();
                UserObject user = rootConfig.getUserObject();
                user.setName(name);
                user.setProvince(province);
                user.setCity(city);
                user.setMelliCode(melliCode);
                user.setAddress(postalAddress);
                user.setPostalCode(postalCode);
                user.setCreditCardNumber(creditCardNumber);
                activity.appSession.dbHelper.saveRootConfig(rootConfig.toJson());
                activity.appSession.setUserName(name);
                // RESULT_OK tells the screen that opened this one that the profile changed.
                activity.activityRef.setResult(Activity.RESULT_OK);
                unlock();
                AppUtil.showSnackbar(1, activity.appConfig, activity.activityRef, activity.binding.errorView, result.getFa());
            }

            @Override
            public void onFailure(SimpleError error) {
                if (activity.activityRef.isDestroyed()) return;
                unlock();
                AppUtil.showSnackbar(0, activity.appConfig, activity.activityRef, activity.binding.errorView, error.getErrorMessage());
            }
        });
    }

    @Override
    public void onError(String error) {
        // An encryption failure at either step ends the chain here, and no update request is sent.
        unlock();
        AppUtil.showToast(activity.activityRef, error);
    }

    /**
     * Re-enables the form and the save card and swaps the loading view back for the save text.
     */
    public final void unlock() {
        AppUtil.setViewEnabled(activity.binding.formContainer, true);
        activity.binding.saveCard.setEnabled(true);
        activity.binding.saveLoading.setVisibility(View.GONE);
        activity.binding.saveText.setVisibility(View.VISIBLE);
    }
}
