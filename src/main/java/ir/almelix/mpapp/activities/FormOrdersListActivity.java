/*
 * Shows the signed-in user's form orders on a list screen, driven entirely from onCreate. onCreate
 * loads config from the session and works out the dark theme from the user's stored choice, the
 * app config and the device night mode. It then styles the status and navigation bars, sets window
 * flags and orientation, and binds the layout only after checking that every required child view
 * is present. Once the action bar, loading indicator and empty-state views are styled, an
 * OnlineDAO's completion callback either sends an asynchronous request for all form orders or
 * shows a login dialog. onDestroy closes the session manager opened in onCreate.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.ActivityFormOrdersListBinding;
import account.LoadingStyler;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.FormOrderListCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import util.MapBuilder;
import storage.SessionManager;
import storage.ThemePrefs;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import styling.TextStyler;
import views.ViewFinder;

import java.util.HashMap;

/**
 * Every field is public and assigned in onCreate, so each one is null or false until onCreate has
 * run.
 */
public class FormOrdersListActivity extends AppCompatActivity {

    /**
     * Assigned only once all eight required child views have been found in the inflated layout;
     * until then any binding access would fail.
     */
    public ActivityFormOrdersListBinding binding;

    //<editor-fold desc="config vars">
    public RootConfig rootConfig;
    /**
     * Both fields come from rootConfig, which is read from the session, so they reflect whatever
     * the session stored last.
     */
    public AppConfig appConfig;
    public AppText appText;
    //</editor-fold>

    //<editor-fold desc="providers & loaders">
    public OnlineDAO ordersDao;
    //</editor-fold>

    //<editor-fold desc="required objects">
    public SessionManager sessionManager;
    /**
     * Passed to AppUtil.handleActivityResult and read once for the initial darkTheme value;
     * separate ThemePrefs instances are used for the theme and window decisions.
     */
    public ThemePrefs prefsManager;
    public FontProvider fontProvider;
    //</editor-fold>

    //<editor-fold desc="system vars & flags">
    public boolean darkTheme;
    //</editor-fold>

    //<editor-fold desc="context">
    public FormOrdersListActivity activityContext;
    /**
     * Both context fields point at this same activity and are set first in onCreate, because every
     * helper created afterwards receives one of them.
     */
    public FormOrdersListActivity thisActivity;
    //</editor-fold>

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request or result code, is handed to AppUtil together with
        // the theme preferences.
        AppUtil.handleActivityResult(requestCode, resultCode, prefsManager, thisActivity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //<editor-fold desc="context">
        thisActivity = this;
        // Set before any helper is built, because SessionManager, ThemePrefs and FontProvider
        // below are all constructed with this reference.
        activityContext = this;
        //</editor-fold>

        //<editor-fold desc="required classes">
        sessionManager = new SessionManager(activityContext); //Session Manager (check if user is logged in or not)
        prefsManager = new ThemePrefs(activityContext);
        fontProvider = new FontProvider(activityContext);
        //</editor-fold>

        //<editor-fold desc="load config vars">
        rootConfig = sessionManager.getRootConfig();
        // rootConfig is dereferenced with no null check, so a session without a stored root config
        // stops onCreate here.
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        //</editor-fold>

        //<editor-fold desc="UI vars">
        thisActivity.getLayoutInflater();
        //</editor-fold>

        //<editor_fold desc="StringParser">
        new StringParser();
        //</editor_fold>

        //<editor-fold desc="detect dark theme">
        ThemePrefs themePrefs = new ThemePrefs(thisActivity);
        thisActivity.getWindow();
        String darkThemeChangedByUser = themePrefs.getString("DarkThemeChangedByUser");
        // The config-driven defaults apply only when the user has not chosen a theme, meaning the
        // stored flag is empty or "0"; any other value skips this block and keeps the stored dark
        // and follow-system settings.
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // On Android 10 (Q) and later the app follows the device, going dark only when the
            // night_mode resource resolves to "night". Below Q it has no device mode to follow, so
            // this value falls back to dark.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    themePrefs.setFollowSystemTheme(true);
                    if (thisActivity.getResources().getString(R.string.night_mode).equals("night")) {
                        themePrefs.setDarkTheme(true);
                    } else {
                        themePrefs.setDarkTheme(false);
                    }
                } else {
                    themePrefs.setFollowSystemTheme(false);
                    themePrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    themePrefs.setFollowSystemTheme(true);
                    if (thisActivity.getResources().getString(R.string.night_mode).equals("night")) {
                        themePrefs.setDarkTheme(true);
                    } else {
                        themePrefs.setDarkTheme(false);
                    }
                } else {
                    themePrefs.setFollowSystemTheme(false);
                    themePrefs.setDarkTheme(false);
                }
            } else if (appStartWithDarkTheme.equals("yes")) {
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(true);
            } else {
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(false);
            }
        }

        // Read after the block above so that defaults written for a first-time user are what this
        // value reflects.
        darkTheme = prefsManager.isDarkTheme();

        ThemePrefs systemThemePrefs = new ThemePrefs(thisActivity);
        // On Q and later, follow-system overrides both the stored dark flag and darkTheme.
        // Example: follow-system true and night_mode "night" gives darkTheme true, even if an
        // earlier user choice had stored light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (systemThemePrefs.isFollowSystemTheme()) {
                if (thisActivity.getResources().getString(R.string.night_mode).equals("night")) {
                    systemThemePrefs.setDarkTheme(true);
                    darkTheme = true;
                } else {
                    systemThemePrefs.setDarkTheme(false);
                    darkTheme = false;
                }
            }
        }
        //</editor-fold>

        //<editor-fold desc="set status bar color & text color">

        Window window = thisActivity.getWindow();
        AppConfig config = appConfig;
        ThemePrefs windowPrefs = new ThemePrefs(thisActivity);

        // Bar styling is decided by windowPrefs.isDarkTheme(), not by the darkTheme field. In dark
        // mode the light-status-bar flag is cleared so the status bar icons draw light before
        // DarkStatusBar applies its colour.
        if (windowPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            int night = decorView.getSystemUiVisibility();
            night &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            DarkStatusBar.apply(decorView, night, config, window);
        } else {

            // A value of "1" requests a white status bar; setting the light-status-bar flag makes
            // its icons dark so they stay visible. Any other value takes the colour from config.
            if (config.getNotificationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(Color.WHITE);
            } else {
                StatusBarColorListener.applyStatusBarColor(config, window);
            }
        }

        //</editor-fold>

        //<editor-fold desc="set navigation bar color">

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            if (windowPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(config, window);
            } else {
                if (config.getNavigationbarLightMode().equals("1")) {
                    window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
                } else {
                    PlayerBundleFactory.applyNavigationBarColor(config,window);
                }
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {

            if (windowPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                int flags = decorView.getSystemUiVisibility();
                // Clearing the light-navigation-bar flag keeps the navigation icons light against
                // the dark bar that SystemUiStyler applies.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                SystemUiStyler.applyDarkNavigationBar(decorView, flags, config, window);

            } else {

                // On this path light mode pairs a white bar with the light-navigation-bar flag so
                // the navigation icons render dark.
                if (config.getNavigationbarLightMode().equals("1")) {
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    window.setNavigationBarColor(Color.WHITE);
                } else {
                    PlayerBundleFactory.applyNavigationBarColor(config,window);
                }

            }
        }
        //</editor-fold>

        //<editor-fold desc="apply other settings">
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(config, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Whether the screen stays on is a device preference from windowPrefs, not an app config
        // value.
        if (windowPrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Four config values map to orientations; any other string falls back to full user
        // rotation, the same result as "full_user".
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

            default:
                thisActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        //</editor-fold>

        //<editor-fold desc="Page view tracking">
        new ActivityTracker(thisActivity, appConfig);
        //</editor-fold>

        // every required child view must be present in the inflated layout
        View view = getLayoutInflater().inflate(R.layout.activity_form_orders_list, null, false);
        // inflated stays null if any lookup fails. viewId always holds the ID last looked up, so
        // the exception names the first missing view. Example: if back_icon is absent, the lookups
        // stop there and the message names back_icon.
        ActivityFormOrdersListBinding inflated = null;
        int viewId = R.id.actionbar;
        LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
        if (actionbar != null) {
            viewId = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (actionbarTitle != null) {
                viewId = R.id.back_icon;
                IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
                if (backIcon != null) {
                    viewId = R.id.loading;
                    AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(viewId, view);
                    if (loading != null) {
                        viewId = R.id.nothing_found_icon;
                        IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
                        if (nothingFoundIcon != null) {
                            viewId = R.id.nothing_found_text;
                            TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(viewId, view);
                            if (nothingFoundText != null) {
                                viewId = R.id.nothing_found_view;
                                LinearLayout nothingFoundView = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
                                if (nothingFoundView != null) {
                                    viewId = R.id.recyclerview;
                                    RecyclerView recyclerview = (RecyclerView) ViewFinder.findChildViewById(viewId, view);
                                    if (recyclerview != null) {
                                        // The root is cast to LinearLayout and passed as both the
                                        // first and the last constructor argument.
                                        LinearLayout rootLayout = (LinearLayout) view;
                                        inflated = new ActivityFormOrdersListBinding(rootLayout, actionbar,
                                                actionbarTitle, backIcon, loading, nothingFoundIcon, nothingFoundText,
                                                nothingFoundView, recyclerview, rootLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        // Content is set from the binding rather than a layout ID, so the views checked above are
        // the ones shown.
        setContentView(binding.mainLayout);

        // The title is a fixed literal here, while the other on-screen texts come from appText.
        binding.actionbarTitle.setText("سفارشات فرم شما");
        AppUtil.styleActionBar(activityContext, appConfig, fontProvider, darkTheme, binding.backIcon, binding.actionbarTitle, binding.actionbar);
        // The back icon simply finishes this activity, with no result set.
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The background is the account background colour run through AppUtil.getThemedColor with
        // the current darkTheme value.
        binding.mainLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, activityContext, darkTheme, appConfig.getAccountBackgroundColor(), 5));

        binding.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, binding.loading);

        binding.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        binding.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(activityContext, appConfig.getNothingFoundIconColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);

        binding.nothingFoundText.setText(appText.getNoOrderYetSubmitted());
        binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(activityContext, appConfig.getNothingFoundTextColor(), darkTheme, 2));
        TextStyler.applyFont(appConfig, fontProvider, false, binding.nothingFoundText);

        // All three empty-state views start hidden; nothing in onCreate shows them again.
        binding.nothingFoundView.setVisibility(View.GONE);
        binding.nothingFoundIcon.setVisibility(View.GONE);
        binding.nothingFoundText.setVisibility(View.GONE);

        // The orders request is sent only from onComplete, so the DAO's api, apiToken and context
        // are used after it reports completion.
        ordersDao = new OnlineDAO(appText, appConfig, activityContext, new OnlineDAO.CompletionCallback() {
            @Override
            public final void onComplete() {

                // Checked when the DAO completes, not at activity start, so a login state that
                // changes in between is what decides the branch.
                if (sessionManager.isLoggedIn()) {
                    // The indicator is shown just before the request is sent; on the logged-out
                    // path it is never made visible.
                    binding.loading.setVisibility(View.VISIBLE);
                    OnlineDAO dao = ordersDao;
                    String userId = sessionManager.getUserId();
                    FormOrdersCallback callback = new FormOrdersCallback(FormOrdersListActivity.this);
                    // The request carries the package name, the session user ID, and the device
                    // name and ID, sent as the "get_all_form_orders" action of the "Form" section.
                    HashMap map = MapBuilder.of("packagename", "com.example.app", "id", userId);
                    map.put("device_name", AppUtil.getDeviceName());
                    // The device ID is read through the DAO's own context.
                    map.put("device_id", AppUtil.getDeviceId(dao.context));
                    // Signed with the DAO's apiToken, which is why the request waits until the DAO
                    // has completed.
                    MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Form", "get_all_form_orders", map);
                    // enqueue is asynchronous; results reach the activity through
                    // FormOrderListCallback and FormOrdersCallback, which hold a reference to this
                    // activity.
                    dao.api.majorRequest(json).enqueue(new FormOrderListCallback(dao, callback));
                } else {
                    // Without a logged-in user no request is made; a dialog offers login or
                    // cancel, and FormOrdersListDialogCallback handles the user's choice.
                    DialogHelper dialog = new DialogHelper(binding.mainLayout, thisActivity, sessionManager, rootConfig);
                    dialog.showDialog(false,
                            appText.getError(),
                            appText.getYouNeedLoginToAccessThis(),
                            appText.getLogin(),
                            appText.getCancel(),
                            "",
                            new FormOrdersListDialogCallback(FormOrdersListActivity.this));
                }

            }

            @Override
            public final void onError(String message) {
                // Failures from the DAO only raise a toast with the message prefixed; the loading
                // indicator and empty-state views are left as they are.
                AppUtil.showToast(activityContext, "Error: " + message);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The session manager is closed here because onCreate opened it; the null check covers a
        // destroy when it was never assigned.
        if (sessionManager != null)
            sessionManager.close();
    }
}
