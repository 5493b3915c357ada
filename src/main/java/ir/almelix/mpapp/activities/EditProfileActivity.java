/*
 * Shows and edits the signed-in user's profile. It first settles dark or light theme from stored
 * preferences and app config, then styles the system bars, window flags and orientation, and
 * colors every field from config. User data is filled in only inside the completion callback of
 * the OnlineDAO built at the end of onCreate. That callback shows a login dialog for signed-out
 * users, or loads the stored user and the province and city lists from assets and wires the save,
 * phone and email buttons. Those buttons lead through showChangeRequestDialog to showOtpDialog,
 * which hands the value to NativeStringParser.encryptAsync with a phone or email request callback.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import account.LoadingStyler;
import databinding.DialogChangePhoneEmailOptVerifyBinding;
import databinding.DialogChangePhoneEmailRequestBinding;
import app.binding.EditProfileBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogCloseTask;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.City;
import ir.almelix.mpapp.models.Province;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.UserObject;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;

import java.util.ArrayList;
import java.util.List;

public class EditProfileActivity extends AppCompatActivity {
    public static final int defaultCode = 0;

    public LayoutInflater inflater;
    public EditProfileBinding binding;
    /**
     * appContext and activityRef both point to this same activity and are assigned at the very
     * start of onCreate; they are null before that.
     */
    public EditProfileActivity appContext;
    public AppConfig appConfig;
    public AppText appText;
    /**
     * Set only in the logged-in branch of the OnlineDAO completion callback. Both dialog methods
     * read it, and they are reached through listeners that are attached in that same branch.
     */
    public UserObject userObject;
    public ThemePrefs settingsStore;
    /**
     * Resolved once in onCreate after the theme rules run, and read by every themed color lookup
     * below and in both dialogs.
     */
    public boolean darkMode;
    /**
     * Parsed from the bundled provinces.json and cities.json assets inside the completion
     * callback; cities stays null unless the user already has a saved province.
     */
    public List<Province> provinces;
    public List<City> cities;
    public SessionManager appSession;
    public FontProvider fontProvider;
    public RootConfig rootConfig;
    /**
     * These lists back the province and city spinners; because they are final, code refreshes them
     * by clearing and refilling rather than replacing the reference.
     */
    public final ArrayList<String> provinceNames = new ArrayList<>();
    public final ArrayList<String> cityNames = new ArrayList<>();
    public EditProfileActivity activityRef;
    /**
     * Created in the completion callback with the OnlineDAO, so showOtpDialog can only use it
     * after that callback has run.
     */
    public NativeStringParser nativeStringParser;
    public OnlineDAO onlineDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before getWindow, getResources or setContentView are used below.
        super.onCreate(savedInstanceState);

        this.activityRef = this;
        this.appContext = this;
        this.appSession = new SessionManager(this);
        this.settingsStore = new ThemePrefs(appContext);
        fontProvider = new FontProvider(this.appContext);
        // rootConfig comes from the stored session, and appConfig and appText are derived from it.
        // Every color, text and visibility choice in this class reads these two objects.
        rootConfig = appSession.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        inflater = activityRef.getLayoutInflater();

        //Initial theme mode, as long as the user has not changed it:
        EditProfileActivity themeActivity = this.activityRef;
        themeActivity.getWindow();
        ThemePrefs themePrefs = new ThemePrefs(themeActivity);
        // An empty string or "0" means the user has never picked a theme, so the app config
        // default is applied; any other stored value leaves the saved theme untouched.
        String changedByUser = themePrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String startWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // On API 29 and up both "depend_on_device" values behave the same: follow the system,
            // with dark chosen only when the night_mode string resource reads "night". They differ
            // only on older devices.
            if (startWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    themePrefs.setFollowSystemTheme(true);
                    if (themeActivity.getResources().getString(R.string.night_mode).equals("night")) {
                        themePrefs.setDarkTheme(true);
                    } else {
                        themePrefs.setDarkTheme(false);
                    }
                } else {
                    // Below API 29 there is no system-following here, so
                    // "depend_on_device_but_yes" falls back to forced dark.
                    themePrefs.setFollowSystemTheme(false);
                    themePrefs.setDarkTheme(true);
                }
            } else if (startWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    themePrefs.setFollowSystemTheme(true);
                    if (themeActivity.getResources().getString(R.string.night_mode).equals("night")) {
                        themePrefs.setDarkTheme(true);
                    } else {
                        themePrefs.setDarkTheme(false);
                    }
                } else {
                    // Below API 29 "depend_on_device_but_no" falls back to forced light.
                    themePrefs.setFollowSystemTheme(false);
                    themePrefs.setDarkTheme(false);
                }
            } else if (startWithDarkTheme.equals("yes")) {
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(true);
            } else {
                // Any value other than the three named ones, including an empty string, starts in
                // light mode without following the system.
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(false);
            }
        }

        // This is read before the follow-system check below, which may overwrite both the stored
        // flag and this field.
        darkMode = settingsStore.isDarkTheme();

        AppCompatActivity activity = this.activityRef;
        ThemePrefs store = new ThemePrefs(activity);
        // Follow-system is rechecked on every launch, so a stored follow-system choice tracks the
        // current night_mode resource. For example, if the resource reads "night", both the
        // preference and darkMode become true even if the last stored value was light.
        if (Build.VERSION.SDK_INT >= 29 && store.isFollowSystemTheme()) {
            String nightMode = activity.getResources().getString(R.string.night_mode);
            if (nightMode.equals("night")) {
                store.setDarkTheme(true);
                this.darkMode = true;
            } else {
                store.setDarkTheme(false);
                this.darkMode = false;
            }
        }

        //Status bar and navigation bar appearance:
        Activity windowActivity = this.activityRef;
        Window window = windowActivity.getWindow();
        ThemePrefs windowPrefs = new ThemePrefs(windowActivity);
        // In dark mode the light-status-bar flag is cleared from the current visibility bits,
        // which gives light status icons, and the result is passed on with the config and window.
        if (windowPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            DarkStatusBar.apply(decorView,
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            // In light-bar mode, setting this flag switches the status icons to dark so they stay
            // readable on the light bar color.
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // As a packed ARGB int, -1 is 0xFFFFFFFF, opaque white.
            window.setStatusBarColor(-1);
        } else {
            // Neither dark theme nor a light bar: the bar color comes from config through this
            // helper.
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // Below API 27 the light-navigation-bar flag is not used; a fixed hex color is set instead
        // when the config asks for a light bar.
        if (Build.VERSION.SDK_INT < 27) {
            if (windowPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else {
            // From API 27 the navigation bar follows the same pattern as the status bar: clear the
            // light flag for dark mode, set it for a light bar, otherwise use the configured
            // color.
            if (windowPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView,
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                window.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // FLAG_SECURE blocks screenshots and screen recording of this window. It is added or
        // cleared explicitly in both cases, so the window always reflects the current policy.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Keep-screen-on comes from the stored preference rather than from app config.
        if (windowPrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //Orientation limit:
        String orientationLimit = appConfig.getOrientationLimit();
        // A switch on a String throws NullPointerException if the config returns null, so
        // orientationLimit must be non-null.
        switch (orientationLimit) {
            case "full_sensor":
                windowActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                windowActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                windowActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "full_user":
            // "full_user" and any unrecognized value both fall back to the full user orientation.
            default:
                windowActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        // Constructed only for the effect of its constructor; no reference to it is kept.
        new ActivityTracker(this.activityRef, this.appConfig);

        // The layout is inflated only after theme and window setup, so darkMode is already final
        // by the time each view is colored.
        binding = EditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //=========
        //ActionBar Settings:
        //=========
        binding.actionbarTitle.setText(appText.getEditProfile());
        // Styles the back icon, title and bar together from config, font and darkMode.
        AppUtil.styleActionBar(appContext, appConfig, fontProvider, darkMode, binding.backIcon, binding.actionbarTitle, binding.actionbar);
        // The back icon gets this listener, while the system back key goes through onBackPressed
        // and confirmExit.
        binding.backIcon.setOnClickListener(new EditProfileRefreshAction(this));

        //=============================================================
        //Make Decorations:
        //=============================================================
        binding.rootLayout.setBackgroundColor(
                AppUtil.getThemedColor(
                        appConfig, appContext,
                        darkMode, appConfig.getEditProfileBackgroundColor(), 5
                )
        );

        //Save button:
        binding.saveCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getEditProfileSaveBtnColor()));
        // The value returned for appConfig is used as the corner radius here and for every rounded
        // field and card below, so all of them share one radius.
        binding.saveCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

        TextStyler.applyFont(appConfig, fontProvider, false, binding.saveText);
        binding.saveText.setTextColor(AppUtil.parseColor(appConfig.getEditProfileSaveBtnTextColor()));
        binding.saveText.setText(appText.getSave());

        // The spinner starts hidden. confirmExit uses its visibility as the sign that a save is in
        // progress.
        binding.saveLoading.setIndicatorColor(AppUtil.parseColor(appConfig.getEditProfileSaveBtnTextColor()));
        binding.saveLoading.setIndicator(appConfig.getLoadingModel());
        binding.saveLoading.setVisibility(View.GONE);

        TextStyler.applyFont(appConfig, fontProvider, false, binding.titlePhone);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.titleName);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.titleEmail);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.titleProvince);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.titleCity);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.titleAddress);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.titlePostalCode);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.titleMelliCode);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.titleCreditCard);

        // All nine field headers use the same themed header color, with the level argument 5.
        binding.titlePhone.setTextColor(AppUtil.getThemedColor(this.appContext, appConfig.getEditProfileHeaderTextColor(), this.darkMode, 5));
        binding.titleName.setTextColor(AppUtil.getThemedColor(this.appContext, appConfig.getEditProfileHeaderTextColor(), this.darkMode, 5));
        binding.titleEmail.setTextColor(AppUtil.getThemedColor(this.appContext, appConfig.getEditProfileHeaderTextColor(), this.darkMode, 5));
        binding.titleProvince.setTextColor(AppUtil.getThemedColor(this.appContext, appConfig.getEditProfileHeaderTextColor(), this.darkMode, 5));
        binding.titleCity.setTextColor(AppUtil.getThemedColor(this.appContext, appConfig.getEditProfileHeaderTextColor(), this.darkMode, 5));
        binding.titleAddress.setTextColor(AppUtil.getThemedColor(this.appContext, appConfig.getEditProfileHeaderTextColor(), this.darkMode, 5));
        binding.titlePostalCode.setTextColor(AppUtil.getThemedColor(this.appContext, appConfig.getEditProfileHeaderTextColor(), this.darkMode, 5));
        binding.titleMelliCode.setTextColor(AppUtil.getThemedColor(this.appContext, appConfig.getEditProfileHeaderTextColor(), this.darkMode, 5));
        binding.titleCreditCard.setTextColor(AppUtil.getThemedColor(this.appContext, appConfig.getEditProfileHeaderTextColor(), this.darkMode, 5));

        binding.titleName.setText(appText.getName());
        binding.titlePhone.setText(appText.getPhone());
        binding.titleEmail.setText(appText.getEmail());
        binding.titleProvince.setText(appText.getProvince());
        binding.titleCity.setText(appText.getCity());
        binding.titleAddress.setText(appText.getPostalAddress());
        binding.titlePostalCode.setText(appText.getPostalCode());
        binding.titleMelliCode.setText(appText.getMelliCode());
        binding.titleCreditCard.setText(appText.getCreditCardNumber());

        //field bg:
        GradientDrawable gradientDrawable = new GradientDrawable();
        // This one drawable backs the name, postal code, national code and credit card fields and
        // both spinners. Because the instance is shared, a later change to its stroke or color
        // shows on all of those views at once.
        float mRadius = com.google.android.gms.internal.ads.a_2.a(appConfig); // set desired radius
        gradientDrawable.setCornerRadius(mRadius);
        // Editable fields get a 2dp outline and no fill color, so only the border is drawn.
        gradientDrawable.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(appConfig, appContext, darkMode, appConfig.getEditProfileFieldsBgColor(), 3));

        GradientDrawable gradientDrawable2 = new GradientDrawable();
        float mRadius2 = com.google.android.gms.internal.ads.a_2.a(appConfig); // set desired radius
        gradientDrawable2.setCornerRadius(mRadius2);
        gradientDrawable2.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(appConfig, appContext, darkMode, appConfig.getEditProfileFieldsBgColor(), 3));

        GradientDrawable gradientDrawable3 = new GradientDrawable();
        float mRadius3 = com.google.android.gms.internal.ads.a_2.a(appConfig); // set desired radius
        gradientDrawable3.setCornerRadius(mRadius3);
        // The read-only phone and email values get a solid fill with no stroke, which sets them
        // apart from the outlined editable fields.
        gradientDrawable3.setColor(AppUtil.getThemedColor(appConfig, appContext, darkMode, appConfig.getEditProfileLockedFieldsBgColor(), 4));
        binding.dataPhone.setBackground(gradientDrawable3);
        binding.dataEmail.setBackground(gradientDrawable3);

        // editAddress gets its own drawable, gradientDrawable2, built the same way; the other edit
        // fields share the first one.
        binding.editName.setBackground(gradientDrawable);
        binding.editAddress.setBackground(gradientDrawable2);
        binding.editPostalCode.setBackground(gradientDrawable);
        binding.editMelliCode.setBackground(gradientDrawable);
        binding.editCreditCard.setBackground(gradientDrawable);

        RatingBundleFactory.applyFont(appConfig, fontProvider, false, binding.editName);
        RatingBundleFactory.applyFont(appConfig, fontProvider, false, binding.editAddress);
        RatingBundleFactory.applyFont(appConfig, fontProvider, false, binding.editPostalCode);
        RatingBundleFactory.applyFont(appConfig, fontProvider, false, binding.editMelliCode);
        RatingBundleFactory.applyFont(appConfig, fontProvider, false, binding.editCreditCard);

        TextStyler.applyFont(appConfig, fontProvider, false, binding.dataPhone);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.verifyTextEmail);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.editTextPhone);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.dataEmail);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.verifyTextPhone);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.editTextEmail);

        //spinners:
        binding.provinceSpinner.setBackground(gradientDrawable);
        // The province spinner gets separate colors for its text, its not-selected hint and its
        // selected item.
        binding.provinceSpinner.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
        binding.provinceSpinner.setNotSelectedItemTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsHintColor(), darkMode, 1));
        binding.provinceSpinner.setSelectedItemTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 5));
        binding.provinceSpinner.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));

        // The city spinner shares the field background and gets text and hint colors, but no
        // selected-item color is set here.
        binding.citySpinner.setBackground(gradientDrawable);
        binding.citySpinner.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
        binding.citySpinner.setNotSelectedItemTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsHintColor(), darkMode, 1));
        binding.citySpinner.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));

        //change btns:
        binding.editCardEmail.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        binding.editCardPhone.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

        //Fix text Colors:
        binding.dataPhone.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
        binding.dataEmail.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));

        binding.editName.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
        binding.editAddress.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
        binding.editPostalCode.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
        binding.editMelliCode.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
        binding.editCreditCard.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));

        //Required stars color:
        binding.starName.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), PorterDuff.Mode.SRC_IN);
        binding.starPostalCode.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), PorterDuff.Mode.SRC_IN);
        binding.starCity.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), PorterDuff.Mode.SRC_IN);
        binding.starAddress.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), PorterDuff.Mode.SRC_IN);
        binding.starProvince.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), PorterDuff.Mode.SRC_IN);
        binding.starMelliCode.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), PorterDuff.Mode.SRC_IN);
        binding.starCreditCard.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), PorterDuff.Mode.SRC_IN);

        //Set visibility of optional fields based on admin preference:
        binding.starPostalCode.setVisibility(View.GONE);
        binding.starCity.setVisibility(View.GONE);
        binding.starAddress.setVisibility(View.GONE);
        binding.starProvince.setVisibility(View.GONE);
        binding.starMelliCode.setVisibility(View.GONE);
        binding.starCreditCard.setVisibility(View.GONE);
        // Every required star except the name star was hidden just above, so the intensity value
        // decides the rest: "0" hides the whole row, "2" shows the star, and any other value, for
        // example "1", keeps the row visible as optional. One province/city value controls both
        // rows.
        if (appConfig.getEditProfileProvinceAndCityFieldIntensity().equals("0")) {
            binding.rootProvince.setVisibility(View.GONE);
            binding.rootCity.setVisibility(View.GONE);
        } else if (appConfig.getEditProfileProvinceAndCityFieldIntensity().equals("2")) {
            binding.starProvince.setVisibility(View.VISIBLE);
            binding.starCity.setVisibility(View.VISIBLE);
        }
        // Address, postal code, national code and credit card follow the same rule, each with its
        // own intensity value.
        if (appConfig.getEditProfileAddressFieldIntensity().equals("0")) {
            binding.rootAddress.setVisibility(View.GONE);
        } else if (appConfig.getEditProfileAddressFieldIntensity().equals("2")) {
            binding.starAddress.setVisibility(View.VISIBLE);
        }
        if (appConfig.getEditProfilePostalCodeFieldIntensity().equals("0")) {
            binding.rootPostalCode.setVisibility(View.GONE);
        } else if (appConfig.getEditProfilePostalCodeFieldIntensity().equals("2")) {
            binding.starPostalCode.setVisibility(View.VISIBLE);
        }
        if (appConfig.getEditProfileMelliCodeFieldIntensity().equals("0")) {
            binding.rootMelliCode.setVisibility(View.GONE);
        } else if (appConfig.getEditProfileMelliCodeFieldIntensity().equals("2")) {
            binding.starMelliCode.setVisibility(View.VISIBLE);
        }
        if (appConfig.getEditProfileCreditCardFieldIntensity().equals("0")) {
            binding.rootCreditCard.setVisibility(View.GONE);
        } else if (appConfig.getEditProfileCreditCardFieldIntensity().equals("2")) {
            binding.starCreditCard.setVisibility(View.VISIBLE);
        }

        //verify phone text fix color:
        binding.verifyTextPhone.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
        binding.verifyTextEmail.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));

        // These placeholder texts show until the completion callback replaces them with the real
        // verification state.
        binding.verifyTextPhone.setText(appText.getPhoneIsVerified());
        binding.verifyTextEmail.setText(appText.getEmailIsNotVerified());
        // ----------------------------------------------------
        onlineDao = new OnlineDAO(appText, appConfig, appContext, new OnlineDAO.CompletionCallback() {
            // Runs when the OnlineDAO reports completion. All user-dependent setup happens here:
            // field values, spinner data, and the save, phone and email listeners. Until it runs,
            // those buttons have no click handlers.
            @Override
            public void onComplete() {
                // A signed-out user gets the login dialog, and none of the fields or listeners
                // below are set up.
                if (appSession.isLoggedIn() == false) {
                    new DialogHelper(binding.rootLayout, activityRef, appSession, rootConfig).showLoginDialog(appText.getYouNeedLoginToAccessThis(), true);
                } else {
                    // Built here, not in onCreate, because it needs the onlineDao that is being
                    // completed.
                    nativeStringParser = new NativeStringParser(activityRef, onlineDao);
                    // The user is read again from the session rather than from the rootConfig
                    // field loaded at the start of onCreate, so any session update is picked up.
                    userObject = appSession.getRootConfig().getUserObject();

                    // The phone has three states. A blank value after trimming means not inserted:
                    // close icon and "add" text with the change-button colors. A value with
                    // phoneVerify 1 means verified: check icon and "change" text. Any other value
                    // means not verified: close icon and "verify" text with the verify-button
                    // colors.
                    if (userObject.getPhone().trim().equals("")) {
                        //phone is empty or not valid:
                        binding.verifyIconPhone.setIcon(AppUtil.getIcon("close"));
                        binding.verifyIconPhone.setColorFilter(AppUtil.parseColor(appConfig.getEditProfileNonVerifiedIconColor()), PorterDuff.Mode.SRC_IN);
                        binding.verifyTextPhone.setTextColor(AppUtil.parseColor(appConfig.getEditProfileNonVerifiedIconColor()));
                        binding.verifyTextPhone.setText(appText.getPhoneIsNotInserted());
                        binding.editTextPhone.setText(appText.getAddPhone());
                        binding.editCardPhone.setCardBackgroundColor(AppUtil.parseColor(appConfig.getEditProfileChangeBtnColor()));
                        binding.editTextPhone.setTextColor(AppUtil.parseColor(appConfig.getEditProfileChangeBtnTextColor()));
                    } else {
                        if (userObject.getPhoneVerify() == 1) {
                            //phone is verified:
                            binding.verifyIconPhone.setIcon(AppUtil.getIcon("check_all"));
                            binding.verifyIconPhone.setColorFilter(AppUtil.parseColor(appConfig.getEditProfileVerifiedIconColor()), PorterDuff.Mode.SRC_IN);
                            binding.verifyTextPhone.setTextColor(AppUtil.parseColor(appConfig.getEditProfileVerifiedIconColor()));
                            binding.verifyTextPhone.setText(appText.getPhoneIsVerified());
                            binding.editTextPhone.setText(appText.getChangePhone());
                            binding.editCardPhone.setCardBackgroundColor(AppUtil.parseColor(appConfig.getEditProfileChangeBtnColor()));
                            binding.editTextPhone.setTextColor(AppUtil.parseColor(appConfig.getEditProfileChangeBtnTextColor()));
                        } else {
                            //phone is not verified:
                            binding.verifyIconPhone.setIcon(AppUtil.getIcon("close"));
                            binding.verifyIconPhone.setColorFilter(AppUtil.parseColor(appConfig.getEditProfileNonVerifiedIconColor()), PorterDuff.Mode.SRC_IN);
                            binding.verifyTextPhone.setTextColor(AppUtil.parseColor(appConfig.getEditProfileNonVerifiedIconColor()));
                            binding.verifyTextPhone.setText(appText.getPhoneIsNotVerified());
                            binding.editTextPhone.setText(appText.getVerifyPhone());
                            binding.editCardPhone.setCardBackgroundColor(AppUtil.parseColor(appConfig.getEditProfileVerifyBtnColor()));
                            binding.editTextPhone.setTextColor(AppUtil.parseColor(appConfig.getEditProfileVerifyBtnTextColor()));
                        }
                    }

                    //EMAIL:
                    if (userObject.getEmail().trim().equals("")) {
                        //email is empty or not valid:
                        binding.verifyIconEmail.setIcon(AppUtil.getIcon("close"));
                        binding.verifyIconEmail.setColorFilter(AppUtil.parseColor(appConfig.getEditProfileNonVerifiedIconColor()), PorterDuff.Mode.SRC_IN);
                        binding.verifyTextEmail.setTextColor(AppUtil.parseColor(appConfig.getEditProfileNonVerifiedIconColor()));
                        binding.verifyTextEmail.setText(appText.getEmailIsNotInserted());
                        binding.editTextEmail.setText(appText.getAddEmail());
                        binding.editCardEmail.setCardBackgroundColor(AppUtil.parseColor(appConfig.getEditProfileChangeBtnColor()));
                        binding.editTextEmail.setTextColor(AppUtil.parseColor(appConfig.getEditProfileChangeBtnTextColor()));
                    } else {
                        // Email uses the same three states as phone: blank after trimming,
                        // emailVerify equal to 1, or anything else, with the matching icons, texts
                        // and button colors.
                        if (userObject.getEmailVerify() == 1) {
                            //email is verified:
                            binding.verifyIconEmail.setIcon(AppUtil.getIcon("check_all"));
                            binding.verifyIconEmail.setColorFilter(AppUtil.parseColor(appConfig.getEditProfileVerifiedIconColor()), PorterDuff.Mode.SRC_IN);
                            binding.verifyTextEmail.setTextColor(AppUtil.parseColor(appConfig.getEditProfileVerifiedIconColor()));
                            binding.verifyTextEmail.setText(appText.getEmailIsVerified());
                            binding.editTextEmail.setText(appText.getChangeEmail());
                            binding.editCardEmail.setCardBackgroundColor(AppUtil.parseColor(appConfig.getEditProfileChangeBtnColor()));
                            binding.editTextEmail.setTextColor(AppUtil.parseColor(appConfig.getEditProfileChangeBtnTextColor()));
                        } else {
                            //email is not verified:
                            binding.verifyIconEmail.setIcon(AppUtil.getIcon("close"));
                            binding.verifyIconEmail.setColorFilter(AppUtil.parseColor(appConfig.getEditProfileNonVerifiedIconColor()), PorterDuff.Mode.SRC_IN);
                            binding.verifyTextEmail.setTextColor(AppUtil.parseColor(appConfig.getEditProfileNonVerifiedIconColor()));
                            binding.verifyTextEmail.setText(appText.getEmailIsNotVerified());
                            binding.editTextEmail.setText(appText.getVerifyEmail());
                            binding.editCardEmail.setCardBackgroundColor(AppUtil.parseColor(appConfig.getEditProfileVerifyBtnColor()));
                            binding.editTextEmail.setTextColor(AppUtil.parseColor(appConfig.getEditProfileVerifyBtnTextColor()));
                        }
                    }

                    // The name field is filled for every signup mode. Only the phone and email
                    // rows change visibility below.
                    binding.editName.setText(userObject.getName());

                    // Handle both phone and email fields based on appConfig
                    if (appConfig.getSignupHybridOrLegacy().equals("hybrid")) {
                        // Hybrid mode - show both fields
                        binding.rootPhone.setVisibility(View.VISIBLE);
                        binding.rootEmail.setVisibility(View.VISIBLE);
                    } else {
                        // Legacy mode
                        if (appConfig.getSignupPhoneOrEmail().equals("phone")) {
                            // In legacy signup, "phone" shows only the phone row.
                            binding.rootPhone.setVisibility(View.VISIBLE);
                            binding.rootEmail.setVisibility(View.GONE);
                        } else {
                            // In legacy signup any value other than "phone" shows only the email
                            // row.
                            binding.rootPhone.setVisibility(View.GONE);
                            binding.rootEmail.setVisibility(View.VISIBLE);
                        }
                    }

                    // These are set even when the row is hidden, so the values are present if a
                    // row becomes visible.
                    binding.dataPhone.setText(userObject.getPhone());
                    binding.dataEmail.setText(userObject.getEmail());

                    // The province list comes from the bundled asset on each callback, and the
                    // names are appended in asset order to the spinner's list.
                    String provincesJsonStr = AppUtil.readAssetFile(activityRef, "provinces.json");
                    provinces = Province.fromJsonArray(provincesJsonStr);
                    for (Province p : provinces) {
                        provinceNames.add(p.getName());
                    }
                    // The spinner is initialized with the appended names, the province label as
                    // title and an empty string as the fifth argument.
                    binding.provinceSpinner.initialize(appSession, rootConfig, binding.getRoot(), activityRef, provinceNames, appText.getProvince(), "", darkMode);


                    // Fill the city list for the user's saved province
                    if (!userObject.getProvince().trim().equals("")) {
                        // The city list is prefilled only when a province is already saved. Its
                        // name is mapped to an id, and only cities with that id are kept. For
                        // example, if the saved province maps to id 8, only entries in cities.json
                        // with province id 8 become spinner items.
                        int selectedProvinceId = AppUtil.findProvinceId(userObject.getProvince(), provinces);
                        // Clear the previous town list data:
                        cityNames.clear();

                        // Fill the towns list with the new data:
                        String citiesJsonStr = AppUtil.readAssetFile(activityRef, "cities.json");
                        cities = City.fromJsonArray(citiesJsonStr);
                        // The loop compares ints with ==, so a province name that findProvinceId
                        // cannot match only yields cities whose province id equals the id it
                        // returns.
                        for (int i = 0; i < cities.size(); i++) {
                            if (cities.get(i).getProvinceId() == selectedProvinceId) {
                                cityNames.add(cities.get(i).getName());
                            }
                        }

                        // The saved province name is shown directly as the spinner's value instead
                        // of selecting it by index.
                        binding.provinceSpinner.setHardCodedStringData(userObject.getProvince());
                    }
                    // With no saved province, cityNames is still empty here, and the city spinner
                    // is given the "select province first" text for an empty list.
                    binding.citySpinner.initialize(appSession, rootConfig, binding.getRoot(), activityRef, cityNames, appText.getCity(), "", darkMode);
                    binding.citySpinner.setMessageWhenListIsEmpty(appText.getPleaseSelectProvinceFirst());
                    // A saved city is shown as the spinner's value on its own, even if it is not
                    // in the filtered cityNames list.
                    if (!userObject.getCity().trim().equals("")) {
                        binding.citySpinner.setHardCodedStringData(userObject.getCity());
                    }

                    // The province listener is attached only after the saved values are set, so
                    // filling them above is not treated as a user selection.
                    CitySpinnerListener citySpinnerListener = new CitySpinnerListener(EditProfileActivity.this);
                    binding.provinceSpinner.setOnSpinnerItemSelect(citySpinnerListener);


                    binding.editAddress.setText(userObject.getAddress());
                    binding.editPostalCode.setText(userObject.getPostalCode());
                    binding.editMelliCode.setText(userObject.getMelliCode());
                    binding.editCreditCard.setText(userObject.getCreditCardNumber());

                    // The save, email and phone buttons get their handlers only here, on the
                    // logged-in path, after userObject and nativeStringParser exist.
                    EditProfileSubmitAction editProfileSubmitAction = new EditProfileSubmitAction(EditProfileActivity.this);
                    binding.saveCard.setOnClickListener(editProfileSubmitAction);

                    EmailEditListener emailEditListener = new EmailEditListener(EditProfileActivity.this);
                    binding.editCardEmail.setOnClickListener(emailEditListener);

                    // The phone and email buttons get their own listeners; both dialog methods
                    // below read userObject and the activity's shared fields.
                    PhoneEditListener phoneEditListener = new PhoneEditListener(EditProfileActivity.this);
                    binding.editCardPhone.setOnClickListener(phoneEditListener);
                }

            }

            // Failures only show a toast prefixed with "Error: ". The fields keep their default
            // styling and the buttons stay without handlers.
            @Override
            public void onError(String message) {
                AppUtil.showToast(appContext, "Error: " + message);
            }
        });
    }


    /**
     * The situation code works like this: 1 means verified, 2 means empty, 3 means present but
     * unverified. For 1 or 2 a dialog asks for a new value. For 3 the dialog is skipped and the
     * OTP dialog opens directly for the stored value. Any mode other than "phone" reads the email
     * fields.
     */
    public static void showChangeRequestDialog(EditProfileActivity activity, String mode) {
        int userPhoneOrEmailSituation;// 1->Verified, 2->Not Inserted, 3->Exist but not Verified.
        String phoneOrEmail;
        if (mode.equals("phone")) {
            phoneOrEmail = activity.userObject.getPhone().trim();
            userPhoneOrEmailSituation = activity.userObject.getPhoneVerify();
        } else {
            phoneOrEmail = activity.userObject.getEmail().trim();
            userPhoneOrEmailSituation = activity.userObject.getEmailVerify();
        }
        // Emptiness is checked before the verify flag, so a blank value counts as 2 even if its
        // flag is 1. For example, email "  " with emailVerify 1 trims to "" and gives 2, while a
        // stored email with emailVerify 0 gives 3.
        if (phoneOrEmail.equals("")) {
            userPhoneOrEmailSituation = 2;
        } else if (userPhoneOrEmailSituation == 1) {
            userPhoneOrEmailSituation = 1;
        } else {
            userPhoneOrEmailSituation = 3;
        }

        // The request dialog is built only for the verified and not-inserted cases.
        if (userPhoneOrEmailSituation == 2 || userPhoneOrEmailSituation == 1) {

            String dialogType = activity.appConfig.getDialogType();
            final Dialog dialog;
            int style = AppUtil.getDialogTheme(dialogType, activity.darkMode);
            DialogChangePhoneEmailRequestBinding binding2 = DialogChangePhoneEmailRequestBinding
                    .inflate(activity.inflater);
            // Config dialogType "bottom" gives a bottom sheet. Any other value gives a plain
            // dialog stretched to full width.
            if (dialogType.equals("bottom")) {
                dialog = new BottomSheetDialog(activity.activityRef, style);
            } else {
                dialog = new Dialog(activity.activityRef, style);
            }
            dialog.setContentView(binding2.getRoot());
            // This dialog can be dismissed with back or an outside tap, unlike the OTP dialog.
            dialog.setCancelable(true);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (!dialogType.equals("bottom")) {
                // Set width to MATCH_PARENT
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // The close listener is attached even when the icon is hidden because no icon code is
            // configured.
            DialogCloseTask dialogCloseListener = new DialogCloseTask(dialog);
            if (activity.appConfig.getDialogCloseIconCode().trim().equals("")) {
                binding2.close.setVisibility(View.GONE);
            }
            binding2.close.setIcon(AppUtil.getIcon(activity.appConfig.getDialogCloseIconCode()));
            binding2.close.setColorFilter(AppUtil.parseColor(activity.appConfig.getDialogCloseIconColor()), PorterDuff.Mode.SRC_IN);
            binding2.close.setOnClickListener(dialogCloseListener);

            GradientDrawable gradientDrawable = new GradientDrawable();
            if (dialogType.equals("bottom")) {
                // A bottom sheet rounds only its top corners. setCornerRadii takes x/y pairs for
                // top-left, top-right, bottom-right and bottom-left, so r,r,r,r,0,0,0,0 leaves the
                // bottom edge square. The config radius, with 10 passed as the fallback, is
                // converted from dp to pixels.
                float r = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, activity.appConfig.getDialogCornerRadius())); // set desired radius
                gradientDrawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
            } else {
                int radius = AppUtil.parseIntOrDefault(10, activity.appConfig.getDialogCornerRadius());
                gradientDrawable.setCornerRadius(AppUtil.dpToPx(radius));
            }
            // The dialog background uses the shared dialog background color from config at level
            // 4.
            gradientDrawable.setColor(AppUtil.getThemedColor(activity.appConfig, activity.activityRef, activity.darkMode, activity.appConfig.getAppEnvironmentBackgroundOfDialogs(), 4));
            binding2.root.setBackground(gradientDrawable);


            TextStyler.applyFont(activity.appConfig, activity.fontProvider, true, binding2.headerTv);
            binding2.headerTv.setTextColor(AppUtil.getThemedColor(activity.appContext, activity.appConfig.getAppEnvironmentHeaderTextsColor(), activity.darkMode, 5));
            TextStyler.applyFont(activity.appConfig, activity.fontProvider, false, binding2.description);
            binding2.description.setTextColor(AppUtil.getThemedColor(activity.appContext, activity.appConfig.getAppEnvironmentTransparentTextColor(), activity.darkMode, 3));
            TextStyler.applyFont(activity.appConfig, activity.fontProvider, true, binding2.title);
            binding2.title.setTextColor(AppUtil.getThemedColor(activity.appContext, activity.appConfig.getAppEnvironmentTextColor(), activity.darkMode, 5));
            // Header, title, input type and description are picked from the situation and mode.
            // Only 1 or 2 reach here, and a mode other than "phone" or "email" leaves the layout's
            // default texts.
            if (userPhoneOrEmailSituation == 1 && mode.equals("phone")) {
                //verified phone:
                binding2.headerTv.setText(activity.appText.getChangePhone());
                binding2.title.setText(activity.appText.getNewPhone());
                binding2.editText.setInputType(InputType.TYPE_CLASS_PHONE);
                binding2.description.setText(activity.appText.getNewPhoneDesc());
            } else if (userPhoneOrEmailSituation == 1 && mode.equals("email")) {
                //verified email:
                binding2.headerTv.setText(activity.appText.getChangeEmail());
                binding2.title.setText(activity.appText.getNewEmail());
                binding2.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                binding2.description.setText(activity.appText.getNewEmailDesc());
            } else if (userPhoneOrEmailSituation == 2 && mode.equals("phone")) {
                //2->Not inserted phone:
                binding2.headerTv.setText(activity.appText.getAddPhone());
                binding2.title.setText(activity.appText.getPhone());
                binding2.editText.setInputType(InputType.TYPE_CLASS_PHONE);
                binding2.description.setText(activity.appText.getNewPhoneDesc());
            } else if (userPhoneOrEmailSituation == 2 && mode.equals("email")) {
                //2->Not inserted email:
                binding2.headerTv.setText(activity.appText.getAddEmail());
                binding2.title.setText(activity.appText.getEmail());
                binding2.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                binding2.description.setText(activity.appText.getNewEmailDesc());
            }


            //edit text:
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            // The input box gets the same radius and 2dp outline as the profile's edit fields.
            float radius2 = com.google.android.gms.internal.ads.a_2.a(activity.appConfig); // set desired radius
            gradientDrawable2.setCornerRadius(radius2);
            gradientDrawable2.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(activity.appConfig, activity.appContext, activity.darkMode, activity.appConfig.getEditProfileFieldsBgColor(), 3));


            RatingBundleFactory.applyFont(activity.appConfig, activity.fontProvider, false, binding2.editText);
            binding2.editText.setTextColor(AppUtil.getThemedColor(activity.appContext, activity.appConfig.getAppEnvironmentTextColor(), activity.darkMode, 4));
            binding2.editText.setHintTextColor(AppUtil.getThemedColor(activity.appContext, activity.appConfig.getAppEnvironmentTransparentTextColor(), activity.darkMode, 2));
            binding2.editText.setBackground(gradientDrawable2);

            CueBundleCreator.tintCardBackground(activity.appConfig, binding2.submitCard);
            binding2.submitCard.setRadius(com.google.android.gms.internal.ads.a_2.a(activity.appConfig));
            binding2.submitText.setText(activity.appText.getSendOtp());
            ButtonStyler.setButtonTextColor(activity.appConfig, binding2.submitText);
            binding2.submitText.setTypeface(activity.fontProvider.getTypeface(activity.appConfig.getFontOfAppEnvironment(), false));
            // The submit action receives the dialog, the mode and the situation code so it can act
            // on the value typed in this dialog.
            PhoneOrEmail_ProfileChange_SubmitAction phoneOrEmailProfileChangeSubmitAction = new PhoneOrEmail_ProfileChange_SubmitAction(activity, binding2, mode, dialog, userPhoneOrEmailSituation);
            binding2.submitCard.setOnClickListener(phoneOrEmailProfileChangeSubmitAction);

            AppConfig config = activity.appConfig;
            if (dialog.getWindow() != null) {
                // The values 1 and 0 match Android's RTL and LTR layout direction constants; any
                // value other than "rtl" gives left-to-right.
                if (config.getAppLayoutsDirection().equals("rtl")) {
                    DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
                } else {
                    DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
                }
            }
            dialog.show();
        } else {
            // Situation 3 opens the OTP dialog for the stored, unverified value without asking for
            // a new one.
            activity.showOtpDialog(userPhoneOrEmailSituation, mode, phoneOrEmail);
        }
    }


    /**
     * Builds the code-entry dialog and starts the send step right away. The dialog opens in its
     * loading state while the value goes to encryptAsync with a phone or email request callback,
     * and VerifyOtpAction handles the code the user types.
     */
    public final void showOtpDialog(int userPhoneOrEmailSituation, String mode, String phoneOrEmail) {
        String dialogType = appConfig.getDialogType();
        final Dialog dialog;
        int style = AppUtil.getDialogTheme(dialogType, darkMode);
        DialogChangePhoneEmailOptVerifyBinding binding2 = DialogChangePhoneEmailOptVerifyBinding
                .inflate(inflater);
        if (dialogType.equals("bottom")) {
            dialog = new BottomSheetDialog(activityRef, style);
        } else {
            dialog = new Dialog(activityRef, style);
        }
        dialog.setContentView(binding2.getRoot());
        // Back and outside taps cannot dismiss this dialog; only the close icon's
        // EditProfileLeaveAction or the actions can.
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (!dialogType.equals("bottom")) {
            // Set width to MATCH_PARENT
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        EditProfileLeaveAction dialogCloseAddressFormListener = new EditProfileLeaveAction(this, dialog);
        if (appConfig.getDialogCloseIconCode().trim().equals("")) {
            binding2.close.setVisibility(View.GONE);
        }
        binding2.close.setIcon(AppUtil.getIcon(appConfig.getDialogCloseIconCode()));
        binding2.close.setColorFilter(AppUtil.parseColor(appConfig.getDialogCloseIconColor()), PorterDuff.Mode.SRC_IN);
        binding2.close.setOnClickListener(dialogCloseAddressFormListener);

        GradientDrawable gradientDrawable = new GradientDrawable();
        if (dialogType.equals("bottom")) {
            float r = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, appConfig.getDialogCornerRadius())); // set desired radius
            gradientDrawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        } else {
            int radius = AppUtil.parseIntOrDefault(10, appConfig.getDialogCornerRadius());
            gradientDrawable.setCornerRadius(AppUtil.dpToPx(radius));
        }
        gradientDrawable.setColor(AppUtil.getThemedColor(appConfig, activityRef, darkMode, appConfig.getAppEnvironmentBackgroundOfDialogs(), 4));
        binding2.root.setBackground(gradientDrawable);

        // The loading overlay gets the same background color as the dialog, so it covers the entry
        // views cleanly.
        int bgColor = AppUtil.getThemedColor(appConfig, activityRef, darkMode, appConfig.getAppEnvironmentBackgroundOfDialogs(), 4);
        binding2.loadingRoot.setBackgroundColor(bgColor);

        TextStyler.applyFont(appConfig, fontProvider, true, binding2.headerTv);
        binding2.headerTv.setTextColor(AppUtil.getThemedColor(appContext, appConfig.getAppEnvironmentHeaderTextsColor(), darkMode, 5));
        TextStyler.applyFont(appConfig, fontProvider, false, binding2.description);
        binding2.description.setTextColor(AppUtil.getThemedColor(appContext, appConfig.getAppEnvironmentTransparentTextColor(), darkMode, 3));
        //---
        TextStyler.applyFont(appConfig, fontProvider, false, binding2.loadingText);
        binding2.loadingText.setTextColor(AppUtil.getThemedColor(appContext, appConfig.getAppEnvironmentTextColor(), darkMode, 5));
        binding2.loadingIcon.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, binding2.loadingIcon);
        //---
        binding2.description.setText(appText.getEnterOtpInBox());
        // A mode other than "phone" or "email" leaves the layout's default header text.
        if (mode.equals("phone")) {
            binding2.headerTv.setText(appText.getVerifyPhone());
        } else if (mode.equals("email")) {
            binding2.headerTv.setText(appText.getVerifyEmail());
        }

        //edit text:
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        float radius2 = com.google.android.gms.internal.ads.a_2.a(appConfig); // set desired radius
        gradientDrawable2.setCornerRadius(radius2);
        gradientDrawable2.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(appConfig, appContext, darkMode, appConfig.getEditProfileFieldsBgColor(), 3));

        RatingBundleFactory.applyFont(appConfig, fontProvider, false, binding2.editText);
        binding2.editText.setTextColor(AppUtil.getThemedColor(appContext, appConfig.getAppEnvironmentTextColor(), darkMode, 4));
        binding2.editText.setHintTextColor(AppUtil.getThemedColor(appContext, appConfig.getAppEnvironmentTransparentTextColor(), darkMode, 2));
        binding2.editText.setBackground(gradientDrawable2);

        CueBundleCreator.tintCardBackground(appConfig, binding2.submitCard);
        binding2.submitCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        binding2.submitText.setText(appText.getSubmitOtp());
        ButtonStyler.setButtonTextColor(appConfig, binding2.submitText);
        binding2.submitText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        // The action receives the original value and the situation code along with the dialog and
        // binding.
        VerifyOtpAction dialogSubmitEnterCodeActionListener = new VerifyOtpAction(this, binding2, mode, userPhoneOrEmailSituation, dialog, phoneOrEmail);
        binding2.submitCard.setOnClickListener(dialogSubmitEnterCodeActionListener);


        // Show the loading state while the code is being sent
        binding2.loadingRoot.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the entry views' space in the layout while the overlay
        // is shown.
        binding2.enterDataRoot.setVisibility(View.INVISIBLE);
        // The loading text shows the sending message with the phone number or email on a second
        // line.
        binding2.loadingText.setText(appText.getSendingOtp() + "\n" + phoneOrEmail);
        // A mode other than "phone" goes through the email request path.
        if (mode.equals("phone")) {
            PhoneChangeRequest phoneChangeRequest = new PhoneChangeRequest(
                    this,
                    userPhoneOrEmailSituation,
                    binding2,
                    dialog);
            // Encryption is asynchronous, and the request callback gets the dialog and binding so
            // it can act on them later. This call starts before dialog.show below.
            nativeStringParser.encryptAsync(phoneOrEmail, phoneChangeRequest);
        } else {
            EmailChangeRequest emailChangeRequest = new EmailChangeRequest(
                    this,
                    userPhoneOrEmailSituation,
                    binding2,
                    dialog);
            nativeStringParser.encryptAsync(phoneOrEmail, emailChangeRequest);
        }


        AppConfig config = appConfig;
        if (dialog.getWindow() != null) {
            // Same direction rule as the request dialog: "rtl" gives 1, anything else gives 0.
            if (config.getAppLayoutsDirection().equals("rtl")) {
                DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
            } else {
                DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
            }
        }
        dialog.show();
    }


    @Override
    public final void onBackPressed() {
        // The back key goes through the same exit check as the rest of the screen.
        confirmExit();
    }

    public final void confirmExit() {
        // A visible save spinner is treated as a save in progress, so leaving then asks for
        // confirmation. Otherwise the activity just finishes.
        if (binding.saveLoading.getVisibility() == View.VISIBLE) {
            DialogHelper dialogHelper = new DialogHelper(binding.rootLayout, activityRef, appSession, rootConfig);
            dialogHelper.showDialog(true,
                    appText.getWarning(),
                    appText.getDataWontSaveIfLeaveThisPage(),
                    appText.getExit(),
                    appText.getCancel(), "",
                    new DialogHelper.DialogCallback() {
                        // Only the exit choice finishes the activity.
                        @Override
                        public void onPositive() {
                            finish();
                        }

                        // Cancel and dismiss do nothing, so the user stays on the page and the
                        // save continues.
                        @Override
                        public void onNegative() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    }
            );
        } else {
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result handling is passed to the shared helper together with the theme preferences
        // store.
        AppUtil.handleActivityResult(requestCode, resultCode, settingsStore, activityRef);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The null check covers the case where onCreate never reached the point where appSession
        // is assigned.
        if (appSession != null) appSession.close();
    }
}
