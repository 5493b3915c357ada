/*
 * Click handler for the login card; it reads and validates the inputs that LoginLoadCallback made
 * visible. In OTP mode it checks the phone or email, shows a spinner in place of the card and asks
 * the DAO to send the code, and the phone or email callback continues the flow. In password mode
 * it builds the identity from the username, phone or email field. It then locks the inputs and
 * sends a "User"/"simpleLogin" request whose raw body goes to LoginResultHandler. Each validation
 * failure shows a snackbar, hides the keyboard and returns without sending anything.
 */
package account;

import android.view.View;

import java.util.HashMap;

import listeners.ClickAction;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.RawBodyCallback;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import util.MapBuilder;

public final class SubmitClickListener extends ClickAction {
    /**
     * The fragment is reached through this callback's field rather than being stored here.
     */
    public final LoginLoadCallback loginCallback;

    public SubmitClickListener(LoginLoadCallback callback) {
        this.loginCallback = callback;
    }

    @Override
    public void onAction() {
        LoginFragment f = loginCallback.fragment;
        if(f.appConfig.getSignupPasswordOrOtp().equals("otp")){
            if(f.appConfig.getSignupPhoneOrEmail().equals("phone")){
                // An empty phone shows "cannot be empty"; a non-empty but invalid one shows "phone
                // is wrong", and in both cases nothing is sent.
                if(AppUtil.hasText(f.binding.phone)) {
                    if (AppUtil.isValidPhone(f.binding.phone)){
                        f.binding.submitCard.setVisibility(View.GONE);
                        f.binding.loading.setVisibility(View.VISIBLE);
                        // The phone text goes through AppUtil.normalizeDigits both here and in
                        // PhoneRequestCallback, so the saved login id matches the value that was
                        // sent.
                        f.dao.sendOtpSms(AppUtil.normalizeDigits(f.binding.phone.getText().toString()), new PhoneRequestCallback(f));
                    }else{
                        AppUtil.showSnackbar(f.appConfig, f.activity, f.binding.errorContainer, f.appText.getPhoneIsWrong());
                    }
                }else{
                    AppUtil.showSnackbar(f.appConfig, f.activity, f.binding.errorContainer, f.appText.getPhoneCantBeEmpty());
                }
            }else{
                // Email in OTP mode is only checked for being non-empty; no format check is made
                // before sending.
                if(AppUtil.hasText(f.binding.email)) {
                    f.binding.submitCard.setVisibility(View.GONE);
                    f.binding.loading.setVisibility(View.VISIBLE);
                    f.dao.sendOtpEmail(f.binding.email.getText().toString(), new EmailRequestCallback(f));
                } else {
                    AppUtil.showSnackbar(f.appConfig, f.activity, f.binding.errorContainer, f.appText.getEmailCantBeEmpty());
                }
            }
        } else {
            // Reset first so that no identity from an earlier attempt survives; every branch below
            // either sets it or returns.
            f.username = "";
            if(f.appConfig.getSignupUsername().equals("1")){
                // Both the identity field and the password must be non-empty; either one missing
                // gives the same "fields can't be empty" message.
                if (AppUtil.hasText(f.binding.username) && AppUtil.hasText(f.binding.password)) {
                    f.username = f.binding.username.getText().toString();
                }else {
                    AppUtil.showSnackbar(f.appConfig, f.activity, f.binding.errorContainer, f.appText.getFieldsCantBeEmpty());
                    // Each early return calls hideKeyboard itself, because the call at the end of this
                    // method is skipped.
                    AppUtil.hideKeyboard(loginCallback.fragment.activity);
                    return;
                }
            }else{
                if(f.appConfig.getSignupPhoneOrEmail().equals("phone")){
                    if (AppUtil.hasText(f.binding.phone) && AppUtil.hasText(f.binding.password)) {
                        if(AppUtil.isValidPhone(f.binding.phone)){
                            // In phone mode the identity is the digit-normalized number, matching
                            // what the OTP path sends.
                            f.username = AppUtil.normalizeDigits(f.binding.phone.getText().toString());
                        }else {
                            AppUtil.showSnackbar(f.appConfig, f.activity, f.binding.errorContainer, f.appText.getPhoneIsWrong());
                            AppUtil.hideKeyboard(loginCallback.fragment.activity);
                            return;
                        }
                    }else {
                        AppUtil.showSnackbar(f.appConfig, f.activity, f.binding.errorContainer, f.appText.getFieldsCantBeEmpty());
                        AppUtil.hideKeyboard(loginCallback.fragment.activity);
                        return;
                    }
                }else{
                    if (AppUtil.hasText(f.binding.email) && AppUtil.hasText(f.binding.password)) {
                        f.username = f.binding.email.getText().toString();
                    }else {
                        AppUtil.showSnackbar(f.appConfig, f.activity, f.binding.errorContainer, f.appText.getFieldsCantBeEmpty());
                        AppUtil.hideKeyboard(loginCallback.fragment.activity);
                        return;
                    }
                }
            }

            // Inputs are disabled and the password loses focus so the values cannot change while
            // the request is running. Restoring them is left to the result handling.
            f.binding.submitCard.setVisibility(View.GONE);
            f.binding.loading.setVisibility(View.VISIBLE);
            f.binding.phone.setEnabled(false);
            f.binding.email.setEnabled(false);
            f.binding.username.setEnabled(false);
            f.binding.password.setEnabled(false);
            f.binding.password.clearFocus();
            // simple login request with identity, password and device info
            OnlineDAO dao = f.dao;
            String identity = f.username;
            String password = f.binding.password.getText().toString();
            LoginResultHandler resultHandler = new LoginResultHandler(f);
            // The map starts with the package name and identity entries; password and device
            // details are added after it.
            HashMap map = MapBuilder.of("packagename", "com.example.app", "identity", identity);
            map.put("password", password);
            map.put("device_name", AppUtil.getDeviceName());
            // The device id comes from the DAO's own context, not from the fragment.
            map.put("device_id", AppUtil.getDeviceId(dao.context));
            // The request is wrapped with the DAO's API token and the "User" / "simpleLogin"
            // target.
            MajorRequestJson json = new MajorRequestJson(dao.apiToken, "User", "simpleLogin", map);
            // Sent asynchronously; RawBodyCallback passes the response body to LoginResultHandler,
            // which has the fragment to update.
            dao.api.majorRequest(json).enqueue(new RawBodyCallback(dao, resultHandler));
        }
        // Runs after every OTP path and after a password request is sent; the early returns above
        // hide the keyboard themselves.
        AppUtil.hideKeyboard(loginCallback.fragment.activity);
    }
}
