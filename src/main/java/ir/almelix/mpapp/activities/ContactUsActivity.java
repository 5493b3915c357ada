/*
 * Builds the contact form screen. On creation it settles the theme from stored preferences and
 * remote configuration, then styles the status bar, navigation bar, screenshot and keep-on flags
 * and the orientation. After that it inflates the form layout, checks that every needed view
 * exists, wraps them in a ContactUsBinding, and fills texts from AppText and colors, fonts and
 * radii from AppConfig, both taken from the RootConfig returned by SessionManager. A
 * multiplication captcha is drawn from two random operands held in fields. The submit card gets
 * its click handler only when the OnlineDAO callback reports completion, and onDestroy closes the
 * SessionManager opened in onCreate.
 */
package ir.almelix.mpapp.activities;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import bindings.ContactUsBinding;
import account.LoadingStyler;
import storage.SessionManager;
import storage.ThemePrefs;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import styling.TextStyler;
import app.util.ActivityTracker;
import views.ViewFinder;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

/**
 * State is kept in public fields that onCreate fills in order; the helper listeners built later
 * (BackClickListener, SubmitContactAction) receive this activity instance. Nothing in this class
 * resets the fields after onCreate.
 */
public class ContactUsActivity extends AppCompatActivity {
    public AppConfig appConfig;
    public AppText appText;
    public RootConfig rootConfig;
    public ContactUsBinding views;
    /**
     * Opened in onCreate and closed in onDestroy; every config and text value below comes from the
     * RootConfig it returns.
     */
    public SessionManager configStore;
    /**
     * Dark flag used when coloring views: first read from stored preferences, then possibly
     * replaced by the system night mode before any view is styled.
     */
    public boolean isDarkTheme;
    public ThemePrefs themeStore;
    public FontProvider styleContext;
    public ContactUsActivity thisActivity;
    public ContactUsActivity activityContext;
    public OnlineDAO onlineDAO;
    /**
     * The two captcha operands are picked on each onCreate call, so every new instance of this
     * screen shows fresh numbers in captchaTv.
     */
    public int captchaFirst;
    public int captchaSecond;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before any window or view work, as every Activity's onCreate requires.
        super.onCreate(savedInstanceState);
        thisActivity = ContactUsActivity.this;
        activityContext = ContactUsActivity.this;
        configStore = new SessionManager(ContactUsActivity.this);
        themeStore = new ThemePrefs(activityContext);
        styleContext = new FontProvider(activityContext);
        rootConfig = configStore.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        thisActivity.getLayoutInflater();

        StringParser extraTools = new StringParser();

        // Apply the configured start theme unless the user has changed it
        thisActivity.getWindow();
        ThemePrefs startThemePrefs = new ThemePrefs(thisActivity);
        // The start theme from config is written only while this flag is empty or "0". Any other
        // stored value leaves the user's own theme choice untouched.
        String darkThemeChanged = startThemePrefs.getString("DarkThemeChangedByUser");
        if (darkThemeChanged.equals("") || darkThemeChanged.equals("0")) {
            // Maps the config value to two stored flags. For example, "depend_on_device_but_no" on
            // API 28 gives follow-system off and light; on API 29 or later it gives follow-system
            // on, with dark set from the current night mode.
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                // Android 10 (API 29) added the system-wide dark theme, so following the system is
                // only switched on from that level upward.
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    // The night_mode string resource resolves against the current configuration;
                    // the text "night" is read as dark.
                    if (thisActivity.getResources().getString(R.string.night_mode).equals("night")) {
                        startThemePrefs.setDarkTheme(true);
                    } else {
                        startThemePrefs.setDarkTheme(false);
                    }
                } else {
                    startThemePrefs.setFollowSystemTheme(false);
                    startThemePrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    if (thisActivity.getResources().getString(R.string.night_mode).equals("night")) {
                        startThemePrefs.setDarkTheme(true);
                    } else {
                        startThemePrefs.setDarkTheme(false);
                    }
                } else {
                    startThemePrefs.setFollowSystemTheme(false);
                    startThemePrefs.setDarkTheme(false);
                }
            } else if (appStartWithDarkTheme.equals("yes")) {
                startThemePrefs.setFollowSystemTheme(false);
                startThemePrefs.setDarkTheme(true);
            } else {
                startThemePrefs.setFollowSystemTheme(false);
                startThemePrefs.setDarkTheme(false);
            }
        }

        // Read only after the start-theme step, which may have written the stored flag just above.
        isDarkTheme = themeStore.isDarkTheme();

        // Follow the system night mode when enabled
        ThemePrefs systemThemePrefs = new ThemePrefs(thisActivity);
        boolean dark = isDarkTheme;
        // This check does not consult DarkThemeChangedByUser: a stored follow-system flag alone
        // makes the current night mode override the stored choice, and the result is written back.
        if (Build.VERSION.SDK_INT >= 29 && systemThemePrefs.isFollowSystemTheme()) {
            if (thisActivity.getResources().getString(R.string.night_mode).equals("night")) {
                systemThemePrefs.setDarkTheme(true);
                dark = true;
            } else {
                systemThemePrefs.setDarkTheme(false);
                dark = false;
            }
        }
        isDarkTheme = dark;

        // Window Colors & Styles
        Window window = thisActivity.getWindow();
        // Window styling re-reads the dark flag through a fresh ThemePrefs instead of using the
        // isDarkTheme field.
        ThemePrefs themePrefs = new ThemePrefs(thisActivity);
        if (themePrefs.isDarkTheme()) {
            // Clearing the LIGHT_STATUS_BAR bit from the current visibility gives light status
            // icons, which suit a dark bar; DarkStatusBar receives that value with the window.
            DarkStatusBar.apply(
                    window.getDecorView(),
                    window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                    appConfig,
                    window
            );
        } else {
            // "1" means a light status bar: the LIGHT_STATUS_BAR bit is set so icons turn dark on
            // a white background. Any other value leaves the color to StatusBarColorListener.
            if (appConfig.getNotificationbarLightMode().equals("1")) {
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(Color.WHITE);
            } else {
                StatusBarColorListener.applyStatusBarColor(appConfig, window);
            }
        }
        // Below API 27 only the bar color is set and no light-navigation bit is used, so light
        // mode here uses the fixed gray #E3E3E3 rather than white.
        if (Build.VERSION.SDK_INT < 27) {
            if (themePrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else {
                if (appConfig.getNavigationbarLightMode().equals("1")) {
                    window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
                } else {
                    PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 27) {
            if (themePrefs.isDarkTheme()) {
                // Clearing the LIGHT_NAVIGATION_BAR bit keeps navigation icons light on the dark
                // bar.
                SystemUiStyler.applyDarkNavigationBar(
                        window.getDecorView(),
                        window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
                        appConfig,
                        window
                );
            } else {
                if (appConfig.getNavigationbarLightMode().equals("1")) {
                    // Setting the LIGHT_NAVIGATION_BAR bit makes the navigation icons dark, so
                    // they stay visible on the white bar.
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    window.setNavigationBarColor(Color.WHITE);
                } else {
                    PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
                }
            }
        }
        // FLAG_SECURE stops screenshots and screen recording of this window. It is cleared in the
        // other branch, so the window's flag always matches the current config rather than an
        // earlier state.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Keep-screen-on is a stored preference, not config; like the secure flag it is set or
        // cleared explicitly.
        if (themePrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //Set Orientation
        switch (appConfig.getOrientationLimit()) {
            case "full_user":
                thisActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
            case "full_sensor":
                thisActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                thisActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                thisActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            // Any unknown orientation value falls back to FULL_USER, the same as "full_user".
            default:
                thisActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        ActivityTracker activityTracker = new ActivityTracker(thisActivity, appConfig);


        // binding view
        View binding;
        // Inflated without a parent, so nothing is attached yet; setContentView attaches the root
        // only after all required children have been found.
        binding = getLayoutInflater().inflate(R.layout.activity_contact_us, null, false);
        // i always holds the ID being looked up. Each lookup runs only if the previous one
        // succeeded, so on the first miss control falls through to the throw at the end with i
        // still naming that view; for example, a missing subject_tv is reported as subject_tv.
        int i = R.id.actionbar;
        LinearLayout actionbar = ViewFinder.findChildViewById(i, binding);
        if (actionbar != null) {
            i = R.id.actionbar_title;
            TextView actionbarTitle = ViewFinder.findChildViewById(i, binding);
            if (actionbarTitle != null) {
                i = R.id.back_icon;
                IconicsImageView backIcon = ViewFinder.findChildViewById(i, binding);
                if (backIcon != null) {
                    i = R.id.captcha_et;
                    EditText captchaEt = ViewFinder.findChildViewById(i, binding);
                    if (captchaEt != null) {
                        i = R.id.captcha_tv;
                        TextView captchaTv = ViewFinder.findChildViewById(i, binding);
                        if (captchaTv != null) {
                            i = R.id.header_tv;
                            TextView headerTv = ViewFinder.findChildViewById(i, binding);
                            if (headerTv != null) {
                                i = R.id.loading;
                                AVLoadingIndicatorView loading = ViewFinder.findChildViewById(i, binding);
                                if (loading != null) {
                                    i = R.id.phone_email_et;
                                    EditText phoneEmailEt = ViewFinder.findChildViewById(i, binding);
                                    if (phoneEmailEt != null) {
                                        i = R.id.phone_email_tv;
                                        TextView phoneEmailTv = ViewFinder.findChildViewById(i, binding);
                                        if (phoneEmailTv != null) {
                                            // The layout root must be a LinearLayout; any other
                                            // root type fails this cast with a ClassCastException.
                                            LinearLayout rootView = (LinearLayout) binding;
                                            i = R.id.subject_et;
                                            EditText subjectEt = ViewFinder.findChildViewById(i, binding);
                                            if (subjectEt != null) {
                                                i = R.id.subject_tv;
                                                TextView subjectTv = ViewFinder.findChildViewById(i, binding);
                                                if (subjectTv != null) {
                                                    i = R.id.submit_card;
                                                    CardView submitCard = ViewFinder.findChildViewById(i, binding);
                                                    if (submitCard != null) {
                                                        i = R.id.submit_text;
                                                        TextView submitText = ViewFinder.findChildViewById(i, binding);
                                                        if (submitText != null) {
                                                            i = R.id.text_et;
                                                            EditText textEt = ViewFinder.findChildViewById(i, binding);
                                                            if (textEt != null) {
                                                                i = R.id.text_tv;
                                                                TextView textTv = ViewFinder.findChildViewById(i, binding);
                                                                if (textTv != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null views, so every binding field used below
                                                                    // can be dereferenced.
                                                                    views = new ContactUsBinding(
                                                                            rootView, actionbar, actionbarTitle, backIcon, captchaEt, captchaTv,
                                                                            headerTv, loading, phoneEmailEt, phoneEmailTv, rootView, subjectEt,
                                                                            subjectTv, submitCard, submitText, textEt, textTv
                                                                    );
                                                                    // From here on every view is reached through the
                                                                    // views binding rather than through the local
                                                                    // variables.
                                                                    setContentView(rootView);
                                                                    views.actionbarTitle.setText(appText.getContactUs());
                                                                    AppUtil.styleActionBar(activityContext, appConfig, styleContext, isDarkTheme,
                                                                            views.backIcon, views.actionbarTitle, views.actionbar);
                                                                    // The back handler receives this activity instance.
                                                                    views.backIcon.setOnClickListener(new BackClickListener(this));
                                                                    views.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig,
                                                                            activityContext, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 3));
                                                                    // The indicator is styled from config and then
                                                                    // hidden; nothing in this method makes it visible
                                                                    // again.
                                                                    views.loading.setIndicator(appConfig.getLoadingModel());
                                                                    LoadingStyler.applyColor(appConfig, views.loading);
                                                                    views.loading.setVisibility(View.GONE);

                                                                    // Shared background of the single-line input fields
                                                                    GradientDrawable fieldBackground = new GradientDrawable();
                                                                    // The same a_2.a(appConfig) value also sets the
                                                                    // message box radius and the submit card radius, so
                                                                    // all three share one corner setting.
                                                                    fieldBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                                    fieldBackground.setColor(AppUtil.getThemedColor(appConfig, activityContext,
                                                                            isDarkTheme, appConfig.getAppEnvironmentBackgroundOfTextsColor(), 5));

                                                                    // Each label follows the same three steps: font
                                                                    // through TextStyler, themed text color, then its
                                                                    // text from AppText.
                                                                    TextStyler.applyFont(appConfig, styleContext, false, views.headerTv);
                                                                    views.headerTv.setTextColor(AppUtil.getThemedColor(thisActivity,
                                                                            appConfig.getAppEnvironmentTextColor(), isDarkTheme, 2));
                                                                    views.headerTv.setText(appText.getContactUsNote());

                                                                    TextStyler.applyFont(appConfig, styleContext, false, views.phoneEmailTv);
                                                                    views.phoneEmailTv.setTextColor(AppUtil.getThemedColor(thisActivity,
                                                                            appConfig.getAppEnvironmentTextColor(), isDarkTheme, 2));
                                                                    views.phoneEmailTv.setText(appText.getEmailOrPhone());

                                                                    TextStyler.applyFont(appConfig, styleContext, false, views.subjectTv);
                                                                    views.subjectTv.setTextColor(AppUtil.getThemedColor(thisActivity,
                                                                            appConfig.getAppEnvironmentTextColor(), isDarkTheme, 2));
                                                                    views.subjectTv.setText(appText.getSubject());

                                                                    TextStyler.applyFont(appConfig, styleContext, false, views.textTv);
                                                                    views.textTv.setTextColor(AppUtil.getThemedColor(thisActivity,
                                                                            appConfig.getAppEnvironmentTextColor(), isDarkTheme, 2));
                                                                    views.textTv.setText(appText.getMessageText());

                                                                    // Random operands of the multiplication captcha
                                                                    captchaFirst = AppUtil.randomInt(2, 5);
                                                                    captchaSecond = AppUtil.randomInt(1, 7);
                                                                    TextStyler.applyFont(appConfig, styleContext, false, views.captchaTv);
                                                                    views.captchaTv.setTextColor(AppUtil.getThemedColor(thisActivity,
                                                                            appConfig.getAppEnvironmentTextColor(), isDarkTheme, 2));
                                                                    views.captchaTv.setText(AppUtil.localizeNumbers(appConfig,
                                                                            String.format(appText.getMultiplyXInXIs(),
                                                                                    Integer.valueOf(captchaFirst), Integer.valueOf(captchaSecond))));

                                                                    // Input fields are styled through
                                                                    // RatingBundleFactory.applyFont and a different
                                                                    // themed color variant from the labels, then given
                                                                    // the shared rounded background.
                                                                    RatingBundleFactory.applyFont(appConfig, styleContext, false, views.captchaEt);
                                                                    views.captchaEt.setTextColor(AppUtil.getThemedColor(activityContext,
                                                                            appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                                                                    views.captchaEt.setBackground(fieldBackground);

                                                                    RatingBundleFactory.applyFont(appConfig, styleContext, false, views.phoneEmailEt);
                                                                    views.phoneEmailEt.setTextColor(AppUtil.getThemedColor(activityContext,
                                                                            appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                                                                    views.phoneEmailEt.setBackground(fieldBackground);

                                                                    RatingBundleFactory.applyFont(appConfig, styleContext, false, views.subjectEt);
                                                                    views.subjectEt.setTextColor(AppUtil.getThemedColor(activityContext,
                                                                            appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                                                                    views.subjectEt.setBackground(fieldBackground);

                                                                    // The message field gets its own drawable with the
                                                                    // same radius and color, so it can be changed
                                                                    // without affecting the three shared-background
                                                                    // fields.
                                                                    GradientDrawable messageBackground = new GradientDrawable();
                                                                    messageBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                                    messageBackground.setColor(AppUtil.getThemedColor(appConfig, activityContext,
                                                                            isDarkTheme, appConfig.getAppEnvironmentBackgroundOfTextsColor(), 5));

                                                                    RatingBundleFactory.applyFont(appConfig, styleContext, false, views.textEt);
                                                                    views.textEt.setTextColor(AppUtil.getThemedColor(activityContext,
                                                                            appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                                                                    views.textEt.setBackground(messageBackground);

                                                                    // The submit text uses the true font flag, unlike
                                                                    // the labels, and takes its color from ButtonStyler;
                                                                    // the card behind it is tinted and rounded from
                                                                    // config.
                                                                    TextStyler.applyFont(appConfig, styleContext, true, views.submitText);
                                                                    views.submitText.setText(appText.getSendMessage());
                                                                    ButtonStyler.setButtonTextColor(appConfig, views.submitText);
                                                                    CueBundleCreator.tintCardBackground(appConfig, views.submitCard);
                                                                    views.submitCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

                                                                    // Until onComplete runs, this code sets no click
                                                                    // listener on the submit card, so tapping it does
                                                                    // nothing before then.
                                                                    onlineDAO = new OnlineDAO(appText, appConfig, activityContext, new OnlineDAO.CompletionCallback() {
                                                                        @Override
                                                                        public final void onComplete() {
                                                                            // Qualified this refers to the enclosing activity
                                                                            // from inside the anonymous callback.
                                                                            ContactUsActivity activity = ContactUsActivity.this;
                                                                            activity.views.submitCard.setOnClickListener(new SubmitContactAction(activity));
                                                                        }

                                                                        @Override
                                                                        public final void onError(String message) {
                                                                            // Shows the message with an "Error: " prefix. No
                                                                            // submit listener is set on this path, so the form
                                                                            // cannot be sent from this screen instance.
                                                                            AppUtil.showToast(ContactUsActivity.this.activityContext,
                                                                                    "Error: " + message);
                                                                        }
                                                                    });
                                                                    // The only normal exit; it skips the throw below,
                                                                    // which is reached only when a required view is
                                                                    // missing.
                                                                    return;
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
                    }
                }
            }
        }
        // getResourceName turns the numeric ID in i into its resource name, which the exception
        // message then includes.
        String missingId = binding.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public final void onDestroy() {
        // The superclass teardown runs first; the store is closed afterwards.
        super.onDestroy();
        // configStore stays null if onCreate stopped before creating it, so the close is guarded;
        // a missing-view failure happens after creation, so the store is still closed in that
        // case.
        if (configStore != null) {
            configStore.close();
        }
    }
}
