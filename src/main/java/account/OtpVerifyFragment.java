/*
 * Shows the one-time-code screen used either to confirm a code or, when flowType is "forget", to
 * set a new password with that code. onCreate pulls configuration, texts and theme from
 * SessionManager; onCreateView finds and styles every view, keeps the submit button hidden and
 * builds an OnlineDAO whose completion callback, OtpLoadCallback, reveals the button, starts the
 * resend countdown and attaches both click listeners. Submitting validates the input and hands it
 * to OnlineDAO.checkOtp, while resending picks SMS or email by configuration. The resulting
 * callbacks write back into this fragment's public fields and binding, and the address the code
 * goes to is read from SessionManager.getOtpAddress().
 */
package account;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wang.avi.AVLoadingIndicatorView;

import app.binding.OtpViewsBinding;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.CueBundleCreator;
import ir.almelix.mpapp.activities.ButtonStyler;
import ir.almelix.mpapp.activities.RatingBundleFactory;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

import listeners.ClickAction;

import storage.SessionManager;
import storage.ThemePrefs;

import styling.TextStyler;

import views.ViewFinder;

public class OtpVerifyFragment extends Fragment {
    /**
     * activity and fragmentActivity are both set from getActivity() in onCreate and so name the
     * same host; the callbacks in this package check activity.isDestroyed() before touching
     * binding.
     */
    public AccountActivity activity;
    public AppConfig appConfig;
    public AppText appText;
    /**
     * darkMode is read once in onCreate, so every color chosen in onCreateView uses the theme as
     * it was when the fragment was created.
     */
    public boolean darkMode;
    public ThemePrefs deviceInfo;
    public FragmentActivity fragmentActivity;
    /**
     * flowType must be set before onCreateView runs; "forget" selects the password-reset texts and
     * submit path, and any other value, including this empty default, selects plain OTP checking.
     */
    public String flowType = "";
    /**
     * binding is null until onCreateView succeeds, and every callback and listener reaches the
     * views through it.
     */
    public OtpViewsBinding binding;
    public OnlineDAO onlineDao;
    public FontProvider styler;
    public RootConfig rootConfig;
    public SessionManager session;

    /**
     * Shows the countdown texts, hides the resend link and starts a ResendCountdownTimer for the
     * configured minutes times 60000, so "2" gives 120000 ms. It is static and takes the fragment,
     * and both resend callbacks call it after a successful send.
     */
    public static void startResendTimer(OtpVerifyFragment otpVerifyFragment) {
        otpVerifyFragment.binding.timerText.setVisibility(View.VISIBLE);
        otpVerifyFragment.binding.resendOtpAtText.setVisibility(View.VISIBLE);
        otpVerifyFragment.binding.resendOtpText.setVisibility(View.GONE);
        int expireMillis = AppUtil.parseInt(otpVerifyFragment.appConfig.getOtpExpireTimeMins()) * 60000;
        new ResendCountdownTimer(otpVerifyFragment, expireMillis).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be AccountActivity; any other host throws
        // ClassCastException here.
        activity = (AccountActivity) getActivity();
        fragmentActivity = getActivity();
        session = new SessionManager(fragmentActivity);
        deviceInfo = new ThemePrefs(fragmentActivity);
        styler = new FontProvider(fragmentActivity);
        activity.getLayoutInflater();
        // Config and texts come from the stored root config, and onCreateView relies on these
        // fields being filled here first.
        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        darkMode = deviceInfo.isDarkTheme();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are looked up one by one in the nesting below; viewId always holds the id of the
        // latest lookup, so if one is missing the exception after the nest names that view.
        View view = layoutInflater.inflate(R.layout.fragment_account_otp_verify, viewGroup, false);
        int viewId = R.id.address_tv;
        TextView addressText = (TextView) ViewFinder.findChildViewById(viewId, view);
        if (addressText != null) {
            viewId = R.id.header_image;
            ImageView headerImage = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (headerImage != null) {
                viewId = R.id.loading;
                AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewFinder.findChildViewById(viewId, view);
                if (loadingIndicator != null) {
                    viewId = R.id.newpassword;
                    EditText newPasswordEdit = (EditText) ViewFinder.findChildViewById(viewId, view);
                    if (newPasswordEdit != null) {
                        viewId = R.id.note_tv;
                        TextView noteText = (TextView) ViewFinder.findChildViewById(viewId, view);
                        if (noteText != null) {
                            viewId = R.id.otp;
                            EditText otpEdit = (EditText) ViewFinder.findChildViewById(viewId, view);
                            if (otpEdit != null) {
                                viewId = R.id.resend_otp_at_text;
                                TextView resendOtpAtText = (TextView) ViewFinder.findChildViewById(viewId, view);
                                if (resendOtpAtText != null) {
                                    viewId = R.id.resend_otp_text;
                                    TextView resendOtpText = (TextView) ViewFinder.findChildViewById(viewId, view);
                                    if (resendOtpText != null) {
                                        // The inflated root is itself the layout's LinearLayout
                                        // and is passed twice to the binding, as its root view and
                                        // as rootLayout.
                                        LinearLayout rootLayout = (LinearLayout) view;
                                        viewId = R.id.submit_card;
                                        CardView submitCard = (CardView) ViewFinder.findChildViewById(viewId, view);
                                        if (submitCard != null) {
                                            viewId = R.id.submit_text;
                                            TextView submitText = (TextView) ViewFinder.findChildViewById(viewId, view);
                                            if (submitText != null) {
                                                viewId = R.id.timer_text;
                                                TextView timerText = (TextView) ViewFinder.findChildViewById(viewId, view);
                                                if (timerText != null) {
                                                    binding = new OtpViewsBinding(rootLayout, addressText, headerImage, loadingIndicator, newPasswordEdit, noteText, otpEdit, resendOtpAtText, resendOtpText, rootLayout, submitCard, submitText, timerText);
                                                    FragmentActivity context = fragmentActivity;
                                                    AppConfig appConfig = this.appConfig;
                                                    FontProvider fontProvider = styler;
                                                    boolean dark = darkMode;
                                                    TextStyler.applyFont(appConfig, fontProvider, false, binding.noteTv);
                                                    binding.noteTv.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentHeaderTextsColor(), dark, 4));
                                                    // The address text shows the same stored address
                                                    // that checkOtp and the resend requests are given.
                                                    binding.addressTv.setText(session.getOtpAddress());
                                                    TextStyler.applyFont(appConfig, styler, true, binding.addressTv);
                                                    binding.addressTv.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentHeaderTextsColor(), darkMode, 5));
                                                    binding.loading.setIndicator(appConfig.getLoadingModel());
                                                    LoadingStyler.applyColor(appConfig, binding.loading);
                                                    // A header image value shorter than two characters,
                                                    // such as "" or "x", hides the image; anything
                                                    // longer is loaded with AppUtil.loadImage.
                                                    if (appConfig.getAccountHeaderImage().length() < 2) {
                                                        binding.headerImage.setVisibility(View.GONE);
                                                    } else {
                                                        binding.headerImage.setVisibility(View.VISIBLE);
                                                        AppUtil.loadImage(fragmentActivity, appConfig.getAccountHeaderImage(), binding.headerImage, appConfig, darkMode);
                                                    }
                                                    // The OTP box and the new-password box each get
                                                    // their own GradientDrawable with the same
                                                    // configured corner radius; only the OTP box gets a
                                                    // 2 dp stroke.
                                                    GradientDrawable otpBackground = new GradientDrawable();
                                                    otpBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                    otpBackground.setColor(AppUtil.getThemedColor(appConfig, fragmentActivity, darkMode, appConfig.getAppEnvironmentBackgroundOfTextsColor(), 3));
                                                    otpBackground.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(appConfig, activity, darkMode, "#292b2c1c", 1));
                                                    RatingBundleFactory.applyFont(appConfig, styler, false, binding.otp);
                                                    binding.otp.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentTextColor(), darkMode, 4));
                                                    binding.otp.setBackground(otpBackground);
                                                    GradientDrawable passwordBackground = new GradientDrawable();
                                                    passwordBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                    passwordBackground.setColor(AppUtil.getThemedColor(appConfig, fragmentActivity, darkMode, appConfig.getAppEnvironmentBackgroundOfTextsColor(), 4));
                                                    // The new-password field is styled in every flow but
                                                    // is only made visible in the "forget" branch below.
                                                    binding.newpassword.setHint(appText.getNewPassword());
                                                    binding.newpassword.setHintTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentTransparentTextColor(), darkMode, 2));
                                                    RatingBundleFactory.applyFont(appConfig, styler, false, binding.newpassword);
                                                    binding.newpassword.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentTextColor(), darkMode, 4));
                                                    binding.newpassword.setBackground(passwordBackground);
                                                    CueBundleCreator.tintCardBackground(appConfig, binding.submitCard);
                                                    binding.submitCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                    binding.submitText.setText(appText.getSendOtp());
                                                    ButtonStyler.setButtonTextColor(appConfig, binding.submitText);
                                                    TextStyler.applyFont(appConfig, styler, false, binding.submitText);
                                                    // This choice overrides the submit text set just
                                                    // above and decides whether the new-password field
                                                    // shows; the same flowType test later picks which
                                                    // checkOtp call is made.
                                                    if (flowType.equals("forget")) {
                                                        binding.submitText.setText(appText.getSubmitNewPassword());
                                                        binding.noteTv.setText(appText.getEnterOtpAndYourNewPassword());
                                                        binding.newpassword.setVisibility(View.VISIBLE);
                                                    } else {
                                                        binding.submitText.setText(appText.getSubmitOtp());
                                                        binding.noteTv.setText(appText.getEnterOtpInBox());
                                                        binding.newpassword.setVisibility(View.GONE);
                                                    }
                                                    TextStyler.applyFont(appConfig, styler, false, binding.resendOtpAtText);
                                                    TextStyler.applyFont(appConfig, styler, false, binding.resendOtpText);
                                                    TextStyler.applyFont(appConfig, styler, false, binding.timerText);
                                                    boolean clickableDark = darkMode;
                                                    binding.resendOtpAtText.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentClickableTextsColor(), clickableDark, 5));
                                                    binding.resendOtpText.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentClickableTextsColor(), clickableDark, 5));
                                                    binding.timerText.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentClickableTextsColor(), clickableDark, 5));
                                                    binding.resendOtpAtText.setText(appText.getResendOtpIn());
                                                    binding.resendOtpText.setText(appText.getResendOtp());
                                                    // The resend link gets a fixed fill and a 1 dp
                                                    // stroke rather than config colors, with the shared
                                                    // corner radius.
                                                    GradientDrawable drawable = new GradientDrawable();
                                                    drawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                    drawable.setColor(AppUtil.parseColor("#b4babd0f"));
                                                    drawable.setStroke(AppUtil.dpToPx(1), AppUtil.parseColor("#5988a059"));
                                                    binding.resendOtpText.setBackground(drawable);
                                                    // Submit stays hidden until
                                                    // OtpLoadCallback.onComplete shows it; if OnlineDAO
                                                    // reports an error instead, only a toast appears and
                                                    // no click listener is attached.
                                                    binding.submitCard.setVisibility(View.GONE);
                                                    // OnlineDAO is kept in onlineDao because both click
                                                    // listeners reuse it for checkOtp and the resend
                                                    // requests.
                                                    onlineDao = new OnlineDAO(appText, appConfig, fragmentActivity, new OtpLoadCallback(this));
                                                    return binding.rootView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the
        // remembered viewId into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Completion callback given to OnlineDAO in onCreateView; it holds its own fragment reference,
     * and the two listeners it creates reach the fragment through it.
     */
    public final class OtpLoadCallback implements OnlineDAO.CompletionCallback {
        private final OtpVerifyFragment fragment;

        public OtpLoadCallback(OtpVerifyFragment otpVerifyFragment) {
            fragment = otpVerifyFragment;
        }

        /**
         * Showing submit, starting the countdown and attaching both listeners all happen here, so
         * neither the submit card nor the resend link responds to taps before this call.
         */
        @Override
        public final void onComplete() {
            OtpVerifyFragment otpVerifyFragment = fragment;
            otpVerifyFragment.binding.submitCard.setVisibility(View.VISIBLE);
            startResendTimer(otpVerifyFragment);
            otpVerifyFragment.binding.submitCard.setOnClickListener(new SubmitClickListener(this));
            otpVerifyFragment.binding.resendOtpText.setOnClickListener(new ResendClickListener(this));
        }

        /**
         * On error only a toast with the message is shown; the submit card stays hidden and no
         * listeners are attached.
         */
        @Override
        public final void onError(String message) {
            AppUtil.showToast(fragment.fragmentActivity, "Error: " + message);
        }

        /**
         * Validates the typed code and, in the "forget" flow, the new password, then swaps submit
         * for loading and calls checkOtp with an OtpSubmitCallback.
         */
        public final class SubmitClickListener extends ClickAction {
            private final OtpLoadCallback loadCallback;

            public SubmitClickListener(OtpLoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }

            @Override
            public final void onAction() {
                OtpLoadCallback loadCallback = this.loadCallback;
                boolean equals = loadCallback.fragment.flowType.equals("forget");
                OtpVerifyFragment otpVerifyFragment = loadCallback.fragment;
                if (equals) {
                    // Password reset: the OTP is sent together with the new password.
                    AppUtil.hideKeyboard(otpVerifyFragment.activity);
                    // Either empty field produces the empty-OTP message, because both are tested
                    // in one condition.
                    if (!AppUtil.hasText(otpVerifyFragment.binding.otp) || !AppUtil.hasText(otpVerifyFragment.binding.newpassword)) {
                        AppUtil.showSnackbar(otpVerifyFragment.appConfig, otpVerifyFragment.activity, otpVerifyFragment.binding.rootLayout, otpVerifyFragment.appText.getOtpCantBeEmpty());
                        return;
                    }
                    String otp = otpVerifyFragment.binding.otp.getText().toString();
                    String newPassword = otpVerifyFragment.binding.newpassword.getText().toString();
                    // The minimum password length comes from config and a zero result falls back
                    // to 4, so with "6" a five-letter password is rejected and with "0" a
                    // three-letter one is.
                    int minLength = AppUtil.parseInt(otpVerifyFragment.appConfig.getPasswordMinLength());
                    if (minLength == 0) {
                        minLength = 4;
                    }
                    // The code is checked before the password, so a three-character code is
                    // reported even when the password is also too short.
                    if (otp.length() < 4) {
                        AppUtil.showSnackbar(otpVerifyFragment.appConfig, otpVerifyFragment.activity, otpVerifyFragment.binding.rootLayout, otpVerifyFragment.appText.getOtpCantBeLessThan4Letter());
                    } else if (newPassword.length() < minLength) {
                        // String.format fills minLength into the configured text template.
                        String format = String.format(otpVerifyFragment.appText.getPasswordMustBeAtLeastNChars(), Integer.valueOf(minLength));
                        AppUtil.showSnackbar(otpVerifyFragment.appConfig, otpVerifyFragment.activity, otpVerifyFragment.binding.rootLayout, format);
                    } else {
                        // Hiding the submit card before calling checkOtp removes it as a tap
                        // target until something shows it again.
                        otpVerifyFragment.binding.submitCard.setVisibility(View.GONE);
                        otpVerifyFragment.binding.loading.setVisibility(View.VISIBLE);
                        otpVerifyFragment.onlineDao.checkOtp(otp, otpVerifyFragment.session.getOtpAddress(), newPassword, new OtpSubmitCallback(otpVerifyFragment));
                    }
                    return;
                }
                // Plain OTP flow: the same empty and four-character checks, with no password
                // involved.
                AppUtil.hideKeyboard(otpVerifyFragment.activity);
                if (!AppUtil.hasText(otpVerifyFragment.binding.otp)) {
                    AppUtil.showSnackbar(otpVerifyFragment.appConfig, otpVerifyFragment.activity, otpVerifyFragment.binding.rootLayout, otpVerifyFragment.appText.getOtpCantBeEmpty());
                    return;
                }
                String otp = otpVerifyFragment.binding.otp.getText().toString();
                if (otp.length() < 4) {
                    AppUtil.showSnackbar(otpVerifyFragment.appConfig, otpVerifyFragment.activity, otpVerifyFragment.binding.rootLayout, otpVerifyFragment.appText.getOtpCantBeLessThan4Letter());
                } else {
                    otpVerifyFragment.binding.submitCard.setVisibility(View.GONE);
                    otpVerifyFragment.binding.loading.setVisibility(View.VISIBLE);
                    // The password argument is null in this flow, where only the code and the
                    // stored address are passed.
                    otpVerifyFragment.onlineDao.checkOtp(otp, otpVerifyFragment.session.getOtpAddress(), null, new OtpSubmitCallback(otpVerifyFragment));
                }
            }
        }

        /**
         * Asks for a new code: hides submit and the resend link, shows loading, then sends by SMS
         * when getSignupPhoneOrEmail() is exactly "phone" and by email for any other value.
         */
        public final class ResendClickListener extends ClickAction {
            private final OtpLoadCallback loadCallback;

            public ResendClickListener(OtpLoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }

            @Override
            public final void onAction() {
                OtpVerifyFragment otpVerifyFragment = loadCallback.fragment;
                otpVerifyFragment.binding.submitCard.setVisibility(View.GONE);
                otpVerifyFragment.binding.loading.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the link's space in the layout; both resend
                // callbacks make it visible again on failure, and on success the countdown sets it
                // to GONE.
                otpVerifyFragment.binding.resendOtpText.setVisibility(View.INVISIBLE);
                AppUtil.hideKeyboard(otpVerifyFragment.activity);
                if (otpVerifyFragment.appConfig.getSignupPhoneOrEmail().equals("phone")) {
                    otpVerifyFragment.onlineDao.sendOtpSms(otpVerifyFragment.session.getOtpAddress(), new PhoneOtpCallback(otpVerifyFragment));
                } else {
                    otpVerifyFragment.onlineDao.sendOtpEmail(otpVerifyFragment.session.getOtpAddress(), new EmailOtpCallback(otpVerifyFragment));
                }
            }
        }
    }
}
