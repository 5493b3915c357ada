/*
 * Password-recovery screen. onCreate loads the session, theme and root config, and onCreateView
 * inflates the layout, builds the binding and styles every view from the app config. The submit
 * button stays hidden until the OnlineDAO reports it has finished initializing. At that point it
 * gets a SubmitClickAction, which reads this fragment's public fields and binding and routes the
 * server reply to ForgetCallback or ForgetSubmitCallback. The callbacks and click actions share
 * these fields directly, so they have to be set before any click can happen.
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

import binding.ForgetPasswordBinding;

import views.ViewFinder;

import styling.TextStyler;

import storage.SessionManager;
import storage.ThemePrefs;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.ButtonStyler;
import ir.almelix.mpapp.activities.RatingBundleFactory;
import ir.almelix.mpapp.activities.CueBundleCreator;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

public class ForgetPasswordFragment extends Fragment {

    /**
     * Host activity cast to AccountActivity. The callbacks read and write its isLoading flag and
     * check isDestroyed on it.
     */
    public AccountActivity activity;
    public FragmentActivity fragmentActivity;
    /**
     * Assigned only at the end of onCreateView. The submit listener that uses it is attached only
     * after the DAO reports completion.
     */
    public OnlineDAO dao;

    public AppConfig appConfig;
    public AppText appText;
    public ThemePrefs themeHelper;
    /**
     * Read once in onCreate and passed to each themed-color lookup, so a theme change is picked up
     * only when the fragment is created again.
     */
    public boolean isDark;
    public RootConfig rootConfig;
    public FontProvider textStyler;
    public SessionManager session;
    public ForgetPasswordBinding binding;

    public ForgetPasswordFragment() {
    }

    /**
     * The cast to AccountActivity throws if this fragment is attached to any other activity.
     * rootConfig must already be stored in the session, because appConfig and appText are read
     * from it right away.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (AccountActivity) getActivity();
        fragmentActivity = getActivity();
        session = new SessionManager(fragmentActivity);
        themeHelper = new ThemePrefs(fragmentActivity);
        textStyler = new FontProvider(fragmentActivity);
        activity.getLayoutInflater();
        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        isDark = themeHelper.isDarkTheme();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View litto = inflater.inflate(R.layout.fragment_account_forgetpass, container, false);
        int id;
        // id always holds the view being looked up. When a lookup returns null, the nesting falls
        // through to the throw at the end with that id, so the message names the view that was
        // missing.
        id = R.id.email;
        EditText email = ViewFinder.findChildViewById(id, litto);
        if (email != null) {
            id = R.id.header_image;
            ImageView headerImage = ViewFinder.findChildViewById(id, litto);
            if (headerImage != null) {
                id = R.id.header_tv;
                TextView headerTv = ViewFinder.findChildViewById(id, litto);
                if (headerTv != null) {
                    id = R.id.loading;
                    AVLoadingIndicatorView loading = ViewFinder.findChildViewById(id, litto);
                    if (loading != null) {
                        id = R.id.login_now_text;
                        TextView loginNowText = ViewFinder.findChildViewById(id, litto);
                        if (loginNowText != null) {
                            id = R.id.phone;
                            EditText phone = ViewFinder.findChildViewById(id, litto);
                            if (phone != null) {
                                // The layout's root must be a LinearLayout. The same object is
                                // passed twice to the binding, as both rootView and root.
                                LinearLayout root = (LinearLayout) litto;
                                id = R.id.submit_card;
                                CardView submitCard = ViewFinder.findChildViewById(id, litto);
                                if (submitCard != null) {
                                    id = R.id.submit_text;
                                    TextView submitText = ViewFinder.findChildViewById(id, litto);
                                    if (submitText != null) {
                                        binding = new ForgetPasswordBinding(root, email, headerImage, headerTv, loading, loginNowText, phone, root, submitCard, submitText);
                                        headerTv.setText(appText.getForgetPassword());

                                        TextStyler.applyFont(appConfig, textStyler, true, binding.headerTv);
                                        binding.headerTv.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentHeaderTextsColor(), isDark, 5));

                                        // An image value shorter than two characters, such as an
                                        // empty string, hides the header image instead of trying
                                        // to load it.
                                        if (appConfig.getAccountHeaderImage().length() < 2) {
                                            binding.headerImage.setVisibility(View.GONE);
                                        } else {
                                            binding.headerImage.setVisibility(View.VISIBLE);
                                            AppUtil.loadImage(fragmentActivity, appConfig.getAccountHeaderImage(), binding.headerImage, appConfig, isDark);
                                        }
                                        // One drawable serves as the background for both the email
                                        // and the phone fields, so they share the same corners,
                                        // fill and 2 dp border.
                                        GradientDrawable gradientDrawable = new GradientDrawable();
                                        gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                        gradientDrawable.setColor(AppUtil.getThemedColor(appConfig, fragmentActivity, isDark, appConfig.getAppEnvironmentBackgroundOfTextsColor(), 3));
                                        gradientDrawable.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(appConfig, activity, isDark, "#292b2c1c", 1));
                                        binding.loading.setIndicator(appConfig.getLoadingModel());
                                        LoadingStyler.applyColor(appConfig, binding.loading);

                                        binding.email.setHint(appText.getEmail());
                                        binding.email.setHintTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDark, 2));
                                        RatingBundleFactory.applyFont(appConfig, textStyler, false, binding.email);
                                        binding.email.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentTextColor(), isDark, 4));
                                        binding.email.setBackground(gradientDrawable);

                                        binding.phone.setHint(appText.getPhone());
                                        binding.phone.setHintTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDark, 2));
                                        RatingBundleFactory.applyFont(appConfig, textStyler, false, binding.phone);
                                        binding.phone.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentTextColor(), isDark, 4));
                                        binding.phone.setBackground(gradientDrawable);

                                        // Only the exact value "phone" shows the phone field. Any
                                        // other value, including different case, shows the email
                                        // field instead. SubmitClickAction makes the same check to
                                        // decide which field to validate.
                                        if (appConfig.getSignupPhoneOrEmail().equals("phone")) {
                                            binding.phone.setVisibility(View.VISIBLE);
                                            binding.email.setVisibility(View.GONE);
                                        } else {
                                            binding.phone.setVisibility(View.GONE);
                                            binding.email.setVisibility(View.VISIBLE);
                                        }

                                        CueBundleCreator.tintCardBackground(appConfig, binding.submitCard);
                                        binding.submitCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                        binding.submitText.setText(appText.getSendOtp());
                                        TextStyler.applyFont(appConfig, textStyler, false, binding.submitText);
                                        ButtonStyler.setButtonTextColor(appConfig, binding.submitText);
                                        TextStyler.applyFont(appConfig, textStyler, false, binding.loginNowText);
                                        binding.loginNowText.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentClickableTextsColor(), isDark, 5));
                                        binding.loginNowText.setText(appText.getLogin());
                                        // Separate drawable for the login link, with a 1 dp border
                                        // and fixed colors rather than theme-derived ones.
                                        GradientDrawable gradientDrawable2 = new GradientDrawable();
                                        gradientDrawable2.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                        gradientDrawable2.setColor(AppUtil.parseColor("#b4babd0f"));
                                        gradientDrawable2.setStroke(AppUtil.dpToPx(1), AppUtil.parseColor("#5988a059"));
                                        binding.loginNowText.setBackground(gradientDrawable2);
                                        // The login link is live at once, while the submit card is
                                        // hidden on the next line until the DAO is ready.
                                        binding.loginNowText.setOnClickListener(new LoginClickListener(this));
                                        binding.submitCard.setVisibility(View.GONE);
                                        // The submit button is shown only once the DAO has finished initializing
                                        dao = new OnlineDAO(
                                                appText, appConfig, fragmentActivity,
                                                new OnlineDAO.CompletionCallback() {
                                                    @Override
                                                    public void onComplete() {
                                                        // Runs when the DAO reports it is ready. The submit
                                                        // click handler is attached only now, so a tap
                                                        // cannot reach dao before it exists.
                                                        binding.submitCard.setVisibility(View.VISIBLE);
                                                        binding.submitCard.setOnClickListener(new SubmitClickAction(ForgetPasswordFragment.this));
                                                    }

                                                    @Override
                                                    public void onError(String error) {
                                                        // If initialization fails, only a toast is shown and
                                                        // the submit card stays hidden, so the user cannot
                                                        // submit from this screen.
                                                        AppUtil.showToast(fragmentActivity, "Error: " + error);
                                                    }
                                                }
                                        );

                                        return binding.rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName turns the last id tried
        // into a readable resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(litto.getResources().getResourceName(id)));
    }
}
