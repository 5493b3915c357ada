/*
 * Builds the sign-up form and sends the sign-up request. onCreate reads the root config, app
 * config and texts from SessionManager. onCreateView uses them to prefill fields from the
 * arguments, choose hints and the button label, and keep the submit button hidden until OnlineDAO
 * reports ready. submit() runs its checks in order (empty fields, phone format, password length),
 * stops at the first failure with a snackbar, then hands the request to RegisterCallback or
 * LoginCallback. onCreate must run before onCreateView, which reads appConfig and appText.
 */
package account;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.FragmentAccountRegisterBinding;
import storage.SessionManager;
import styling.TextStyler;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.ButtonStyler;
import ir.almelix.mpapp.activities.CueBundleCreator;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

import listeners.ClickAction;

/**
 * Sign-up screen of the account flow. With "otp" signup only the phone or email is sent and a
 * code is asked for; otherwise the id and password create the account at once. Fields are public
 * because LoginCallback, RegisterCallback, RulesClickAction and ShowErrorTask read them.
 */
public class AccountRegisterFragment extends Fragment {
    public AccountActivity accountActivity;
    public FragmentAccountRegisterBinding binding;
    public SessionManager session;
    public OnlineDAO dao;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    /**
     * The phone, email or username being registered; prefilled from the "value" argument.
     */
    public String loginId = "";
    /**
     * Server message that sent the user here (the "message" argument), shown once the form is up.
     */
    public String prefillMessage = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host is an AccountActivity; any other host throws ClassCastException here.
        accountActivity = (AccountActivity) getActivity();
        session = new SessionManager(accountActivity);
        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAccountRegisterBinding.inflate(inflater, container, false);
        FontProvider fontProvider = new FontProvider(accountActivity);
        Bundle args = getArguments();
        // Arguments are applied only when a "type" string is present; its value is not read here,
        // and a missing "value", "password" or "message" becomes an empty string.
        if (args != null && args.getString("type") != null) {
            loginId = args.getString("value", "");
            binding.identity.setText(loginId);
            binding.password.setText(args.getString("password", ""));
            prefillMessage = args.getString("message", "");
        }
        binding.headerTv.setText(appText.getRegister());
        TextStyler.applyFont(appConfig, fontProvider, true, binding.headerTv);
        // OTP mode only when the setting is exactly "otp"; every other value means password
        // sign-up.
        boolean otp = appConfig.getSignupPasswordOrOtp().equals("otp");
        // The username hint needs usernames on ("1") and password mode; for example, usernames "1"
        // with OTP falls through to the phone or email hint.
        if (appConfig.getSignupUsername().equals("1") && !otp) {
            binding.identity.setHint(appText.getUsername());
        } else if (appConfig.getSignupPhoneOrEmail().equals("phone")) {
            binding.identity.setHint(appText.getPhone());
        } else {
            binding.identity.setHint(appText.getEmail());
        }
        binding.password.setHint(appText.getPassword());
        // The OTP signup has no password step.
        binding.password.setVisibility(otp ? View.GONE : View.VISIBLE);
        binding.submitText.setText(otp ? appText.getSendOtp() : appText.getRegister());
        CueBundleCreator.tintCardBackground(appConfig, binding.submitCard);
        ButtonStyler.setButtonTextColor(appConfig, binding.submitText);
        binding.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, binding.loading);
        binding.rulesText.setOnClickListener(new RulesClickAction(this));
        // A blank or whitespace-only message is skipped; otherwise ShowErrorTask runs 1000 ms
        // later through a Handler on this thread.
        if (!prefillMessage.trim().equals("")) {
            new Handler().postDelayed(new ShowErrorTask(this), 1000L);
        }
        // As on the login form, the submit button waits for the DAO.
        binding.submitCard.setVisibility(View.GONE);
        // The DAO is created here, so submit() needs onCreateView first. The click listener is set
        // only in onComplete, so a tap reaching submit() finds dao assigned. onError just toasts,
        // and the submit card stays hidden.
        dao = new OnlineDAO(appText, appConfig, accountActivity, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                binding.submitCard.setVisibility(View.VISIBLE);
                binding.submitCard.setOnClickListener(new ClickAction() {
                    @Override
                    public void onAction() {
                        submit();
                    }
                });
            }

            @Override
            public void onError(String error) {
                AppUtil.showToast(accountActivity, "Error: " + error);
            }
        });
        return binding.root;
    }

    /**
     * Checks the fields, then asks for a signup code or signs up with the password.
     */
    public final void submit() {
        AppUtil.hideKeyboard(accountActivity);
        boolean otp = appConfig.getSignupPasswordOrOtp().equals("otp");
        // The identity is always required; the password only outside OTP mode, since its field is
        // hidden then.
        if (!AppUtil.hasText(binding.identity) || (!otp && !AppUtil.hasText(binding.password))) {
            AppUtil.showSnackbar(appConfig, accountActivity, binding.root, appText.getFieldsCantBeEmpty());
            return;
        }
        // loginId is replaced by the trimmed, digit-normalized text; this value, not the raw
        // field, is what gets sent.
        loginId = AppUtil.normalizeDigits(binding.identity.getText().toString().trim());
        // Same test as the hint choice in onCreateView: the phone check runs only when the field
        // asked for a phone, so usernames and emails are not format-checked.
        if (!(appConfig.getSignupUsername().equals("1") && !otp) && appConfig.getSignupPhoneOrEmail().equals("phone") && !AppUtil.isValidPhone(binding.identity)) {
            AppUtil.showSnackbar(appConfig, accountActivity, binding.root, appText.getPhoneIsWrong());
            return;
        }
        int minLength = AppUtil.parseInt(appConfig.getPasswordMinLength());
        // The minimum is never below 4: a configured "8" requires 8 characters, a configured "2"
        // still requires 4, and the message shows the same number.
        if (!otp && binding.password.getText().length() < Math.max(minLength, 4)) {
            AppUtil.showSnackbar(appConfig, accountActivity, binding.root, String.format(appText.getPasswordMustBeAtLeastNChars(), Math.max(minLength, 4)));
            return;
        }
        // Hiding the button while the request runs stops it being sent twice.
        binding.submitCard.setVisibility(View.GONE);
        binding.loading.setVisibility(View.VISIBLE);
        // OTP mode sends only loginId and lets RegisterCallback handle the reply; password mode
        // signs up with both fields and uses LoginCallback.
        if (otp) {
            dao.signupOtp(loginId, new RegisterCallback(this));
        } else {
            dao.signup(loginId, binding.password.getText().toString(), new LoginCallback(this));
        }
    }
}
