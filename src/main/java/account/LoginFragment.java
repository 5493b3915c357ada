/*
 * Builds the account login screen from the stored RootConfig, styling every view with the
 * configured colors, fonts, corner radius and theme. Arguments with a "type" key prefill the login
 * fields. The submit card stays hidden when the view is created. Creating OnlineDAO with a
 * LoginLoadCallback hands control onward: that callback picks which inputs to show, fills them
 * from the arguments and attaches SubmitClickListener. The fields are public because the callbacks
 * in this package read and write them directly instead of going through methods.
 */
package account;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.a_2;

import app.binding.FragmentAccountLoginBinding;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.ButtonStyler;
import ir.almelix.mpapp.activities.CueBundleCreator;
import ir.almelix.mpapp.activities.RatingBundleFactory;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

/**
 * Its fields are filled in onCreate and onCreateView, and the callbacks read them afterwards, so
 * they must not be used before onCreateView returns.
 */
public class LoginFragment extends Fragment {
    /**
     * Holds the same object as activity; one is typed as FragmentActivity and the other as
     * AccountActivity.
     */
    public FragmentActivity hostActivity;
    public FragmentAccountLoginBinding binding;
    public SessionManager configStore;
    public OnlineDAO dao;
    public RootConfig config;
    public AccountActivity activity;
    public FontProvider styler;
    public AppConfig appConfig;
    public AppText appText;
    /**
     * username is rebuilt on each password submit. The three login fields stay "" unless the
     * fragment arguments include a "type".
     */
    public String username,loginType="", loginValue="", loginPassword="";
    public boolean darkTheme;
    public ThemePrefs prefsStore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the fragment is hosted by AccountActivity; any other host throws
        // ClassCastException here.
        activity = (AccountActivity) getActivity();
        hostActivity = getActivity();
        configStore = new SessionManager(hostActivity);
        prefsStore = new ThemePrefs(hostActivity);
        styler = new FontProvider(hostActivity);
        activity.getLayoutInflater();
        // Every text, color and switch below comes from this config, so it must already be stored
        // before the fragment is created.
        config = configStore.getRootConfig();
        appConfig = config.getAppConfig();
        appText = config.getAppText();
        darkTheme = prefsStore.isDarkTheme();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAccountLoginBinding.inflate(inflater, container, false);

        // بنیند پارامترهای جدید در صورت وجود
        Bundle args = getArguments();
        // loginValue and loginPassword are only read when "type" is present; without it all three
        // fields keep their "" defaults.
        if (args != null) {
            String type = args.getString("type");
            if (type != null) {
                loginType = type;
                loginValue = args.getString("value");
                loginPassword = args.getString("password");
            }
        }

        binding.headerTv.setText(appText.getLogin());
        TextStyler.applyFont(appConfig,styler,true,binding.headerTv);
        binding.headerTv.setTextColor(AppUtil.getThemedColor(hostActivity,appConfig.getAppEnvironmentHeaderTextsColor(),darkTheme,5));
        // Any image value shorter than two characters, such as "" or "x", hides the header image;
        // a longer value is loaded through AppUtil.
        if(appConfig.getAccountHeaderImage().length() < 2){
            binding.headerImage.setVisibility(View.GONE);
        }else{
            binding.headerImage.setVisibility(View.VISIBLE);
            AppUtil.loadImage(hostActivity,appConfig.getAccountHeaderImage(),binding.headerImage,appConfig,darkTheme);
        }

        // The same GradientDrawable instance is set as the background of all four input fields, so
        // any later change to it shows on each of them.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(a_2.a(appConfig));
        gradientDrawable.setColor(AppUtil.getThemedColor(appConfig,hostActivity,darkTheme,appConfig.getAppEnvironmentBackgroundOfTextsColor(),3));
        gradientDrawable.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(appConfig,activity,darkTheme,"#292b2c1c",1));

        // The hint for the combined field joins the three configured labels with slashes, for
        // example "Username/Email/Phone".
        binding.username.setHint(appText.getUsername()+"/"+appText.getEmail()+"/"+appText.getPhone());
        binding.username.setHintTextColor(AppUtil.getThemedColor(hostActivity,appConfig.getAppEnvironmentTransparentTextColor(),darkTheme,2));
        RatingBundleFactory.applyFont(appConfig,styler,false,binding.username);
        binding.username.setTextColor(AppUtil.getThemedColor(hostActivity,appConfig.getAppEnvironmentTextColor(),darkTheme,4));
        binding.username.setBackground(gradientDrawable);
        binding.password.setHint(appText.getPassword());
        binding.password.setHintTextColor(AppUtil.getThemedColor(hostActivity,appConfig.getAppEnvironmentTransparentTextColor(),darkTheme,2));
        RatingBundleFactory.applyFont(appConfig,styler,false,binding.password);
        binding.password.setTextColor(AppUtil.getThemedColor(hostActivity,appConfig.getAppEnvironmentTextColor(),darkTheme,4));
        binding.password.setBackground(gradientDrawable);
        binding.email.setHint(appText.getEmail());
        binding.email.setHintTextColor(AppUtil.getThemedColor(hostActivity,appConfig.getAppEnvironmentTransparentTextColor(),darkTheme,2));
        RatingBundleFactory.applyFont(appConfig,styler,false,binding.email);
        binding.email.setTextColor(AppUtil.getThemedColor(hostActivity,appConfig.getAppEnvironmentTextColor(),darkTheme,4));
        binding.email.setBackground(gradientDrawable);
        binding.phone.setHint(appText.getPhone());
        binding.phone.setHintTextColor(AppUtil.getThemedColor(hostActivity,appConfig.getAppEnvironmentTransparentTextColor(),darkTheme,2));
        RatingBundleFactory.applyFont(appConfig,styler,false,binding.phone);
        binding.phone.setTextColor(AppUtil.getThemedColor(hostActivity,appConfig.getAppEnvironmentTextColor(),darkTheme,4));
        binding.phone.setBackground(gradientDrawable);

        CueBundleCreator.tintCardBackground(appConfig,binding.submitCard);
        binding.submitCard.setRadius(a_2.a(appConfig));
        TextStyler.applyFont(appConfig,styler,false,binding.submitText);
        ButtonStyler.setButtonTextColor(appConfig,binding.submitText);

        // Only the exact value "otp" switches the button to the send-OTP label and hides the
        // forgot-password link; any other value means password login.
        if(appConfig.getSignupPasswordOrOtp().equals("otp")){
            binding.submitText.setText(appText.getSendOtp());
            binding.forgetPasswordText.setVisibility(View.GONE);
        }else{
            binding.submitText.setText(appText.getLogin());
            binding.forgetPasswordText.setVisibility(View.VISIBLE);
        }




        // Two separate drawables with identical settings, one for each text link, so neither view
        // shares background state with the other.
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setCornerRadius(a_2.a(appConfig));
        gradientDrawable1.setColor(AppUtil.parseColor("#b4babd0f"));
        gradientDrawable1.setStroke(AppUtil.dpToPx(1), AppUtil.parseColor("#5988a059"));
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius(a_2.a(appConfig));
        gradientDrawable2.setColor(AppUtil.parseColor("#b4babd0f"));
        gradientDrawable2.setStroke(AppUtil.dpToPx(1), AppUtil.parseColor("#5988a059"));
        binding.registerNowText.setBackground(gradientDrawable1);
        binding.forgetPasswordText.setBackground(gradientDrawable2);

        TextStyler.applyFont(appConfig,styler,false,binding.dontHaveAccountText);
        TextStyler.applyFont(appConfig,styler,false,binding.registerNowText);
        TextStyler.applyFont(appConfig,styler,false,binding.forgetPasswordText);
        LoadingStyler.applyTextColor(appConfig,hostActivity,darkTheme,3,binding.dontHaveAccountText);
        binding.registerNowText.setTextColor(AppUtil.getThemedColor(hostActivity,appConfig.getAppEnvironmentClickableTextsColor(),darkTheme,5));
        binding.forgetPasswordText.setTextColor(AppUtil.getThemedColor(hostActivity,appConfig.getAppEnvironmentClickableTextsColor(),darkTheme,5));
        binding.dontHaveAccountText.setText(appText.getDontHaveAccount());
        binding.registerNowText.setText(appText.getRegister());
        binding.forgetPasswordText.setText(appText.getForgetPassword());
        binding.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig,binding.loading);
        // Both listeners get this fragment, so they act on its current fields when tapped.
        binding.registerNowText.setOnClickListener(new RegisterClickListener(this));
        binding.forgetPasswordText.setOnClickListener(new ForgetPasswordClickListener(this));

        // The value is trimmed first, so " 1 " also hides the register link and its caption.
        if(appConfig.getDisableAppSignup().trim().equals("1")){
            binding.registerNowText.setVisibility(View.GONE);
            binding.dontHaveAccountText.setVisibility(View.GONE);
        }else{
            binding.registerNowText.setVisibility(View.VISIBLE);
            binding.dontHaveAccountText.setVisibility(View.VISIBLE);
        }

        // Only the text is centered here; which of the four fields are visible is decided later in
        // LoginLoadCallback.
        binding.username.setGravity(Gravity.CENTER);
        binding.email.setGravity(Gravity.CENTER);
        binding.phone.setGravity(Gravity.CENTER);
        binding.password.setGravity(Gravity.CENTER);

        // The card stays hidden until LoginLoadCallback.onComplete shows it, so no submit can
        // happen before the field layout and click listener are set.
        binding.submitCard.setVisibility(View.GONE);
        // The DAO keeps the load callback, and later requests go through this same instance via
        // the dao field.
        dao = new OnlineDAO(appText,appConfig,hostActivity,new LoginLoadCallback(this));
        return binding.getRoot();
    }


}
