/*
 * Builds the screen that shows the signed-in user's device limit and active sessions. onCreate
 * runs in a fixed order: it loads the stored root config, settles the dark-theme preference and
 * system bar styling, then fixes the screen orientation. It then inflates and binds the layout,
 * styles each label, and starts an OnlineDAO. Once OnlineDAO reports completion, the login state
 * is checked, the login data is resolved, and an asynchronous "get_sessions" request is queued.
 * onDestroy closes the SessionManager opened at the start of onCreate.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.ActiveSessionsViews;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.SessionListCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import account.LoadingStyler;
import views.ViewFinder;
import util.MapBuilder;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;

import java.util.HashMap;

public class ActiveSessionsActivity extends AppCompatActivity {
    /**
     * Same instance as contextActivity; both are assigned this in onCreate and are used as the
     * Activity or Context argument for the helpers.
     */
    public ActiveSessionsActivity hostActivity;

    public LayoutInflater inflater;
    public ActiveSessionsActivity contextActivity;
    public SessionManager appStorage;
    public ThemePrefs prefsManager;
    public FontProvider contextHelper;
    public AppText appText;
    /**
     * Starts from the stored dark-theme flag and is then overwritten by the system night mode when
     * following the system theme is enabled; every themed color below reads this value.
     */
    public boolean darkThemeEnabled;
    public RootConfig rootConfig;
    public AppConfig appConfig;

    /**
     * Filled in onComplete from the permanent login or the temporary login row, and sent as the
     * "id" field of the sessions request.
     */
    public String loginData;
    /**
     * Created near the end of onCreate; its apiToken, context and api are read when the sessions
     * request is built.
     */
    public OnlineDAO onlineDao;

    public ActiveSessionsViews views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hostActivity = this;
        contextActivity = this;

        appStorage = new SessionManager(this);
        prefsManager = new ThemePrefs(contextActivity);
        contextHelper = new FontProvider(contextActivity);

        rootConfig = appStorage.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        inflater = hostActivity.getLayoutInflater();

        // Initial dark theme state, unless the user has already changed it
        ActiveSessionsActivity themeActivity = hostActivity;
        // This block runs only when DarkThemeChangedByUser is blank or "0", so a choice the user
        // made is never overwritten here. For example, "depend_on_device_but_no" on API 28 stores
        // followSystem=false and dark=false, while on API 29 or later it follows the night_mode
        // resource.
        AppConfig themeConfig = appConfig;
        themeActivity.getWindow();
        ThemePrefs themePrefs = new ThemePrefs(themeActivity);
        String changedByUser = themePrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String appStartWithDarkTheme = themeConfig.getAppStartWithDarkTheme();
            // Both "depend_on_device" modes behave the same from API 29 on and differ only in the
            // dark default on older releases; any unrecognised value ends in light mode without
            // following the system.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    themePrefs.setFollowSystemTheme(true);
                    if (themeActivity.getResources().getString(R.string.night_mode).equals("night")) {
                        themePrefs.setDarkTheme(true);
                    } else {
                        themePrefs.setDarkTheme(false);
                    }
                } else {
                    themePrefs.setFollowSystemTheme(false);
                    themePrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    themePrefs.setFollowSystemTheme(true);
                    if (themeActivity.getResources().getString(R.string.night_mode).equals("night")) {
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

        darkThemeEnabled = prefsManager.isDarkTheme();

        // Follow the system night mode when enabled
        AppCompatActivity nightActivity = hostActivity;
        ThemePrefs nightPrefs = new ThemePrefs(nightActivity);
        // Starts from the stored flag so that, when not following the system or below API 29, the
        // saved preference is used as is.
        boolean dark = darkThemeEnabled;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29 && nightPrefs.isFollowSystemTheme()) {
            // Re-evaluated on every creation and written back to prefs, so a system night-mode
            // switch is picked up the next time the screen opens.
            if (nightActivity.getResources().getString(R.string.night_mode).equals("night")) {
                nightPrefs.setDarkTheme(true);
                dark = true;
            } else {
                nightPrefs.setDarkTheme(false);
                dark = false;
            }
        }
        darkThemeEnabled = dark;

        // Status bar, navigation bar and window flags
        Activity barActivity = hostActivity;
        AppConfig barConfig = appConfig;
        Window window = barActivity.getWindow();
        ThemePrefs barPrefs = new ThemePrefs(barActivity);
        // Dark theme always wins; the light-status-bar flag is cleared so icons draw light on the
        // dark bar. Otherwise a NotificationbarLightMode of "1" gives dark icons on white, and any
        // other value uses the configured status bar color.
        if (barPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            DarkStatusBar.apply(decorView,
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, barConfig, window);
        } else if (barConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else {
            StatusBarColorListener.applyStatusBarColor(barConfig, window);
        }
        // Below API 27 only the navigation bar color is set; from 27 on, the light-navigation-bar
        // flag is also cleared or set to match dark or light mode.
        if (sdk < 27) {
            if (barPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(barConfig, window);
            } else if (barConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(barConfig, window);
            }
        } else if (sdk >= 27) {
            if (barPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView,
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, barConfig, window);
            } else if (barConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                window.setNavigationBarColor(Color.WHITE);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(barConfig, window);
            }
        }
        // FLAG_SECURE stops the window content from appearing in screenshots or screen recordings;
        // it is cleared explicitly so the window never keeps it from an earlier state.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(barConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (barPrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Allowed screen orientation
        Activity orientationActivity = hostActivity;
        String orientationLimit = appConfig.getOrientationLimit();
        // An empty or unknown limit falls to FULL_USER, which follows the user's own rotation
        // setting.
        switch (orientationLimit) {
            case "full_sensor":
                orientationActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                orientationActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                orientationActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                orientationActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        ActivityTracker activityTracker = new ActivityTracker(hostActivity, appConfig);

        AppUtil.applyThemePrefs(prefsManager, hostActivity);

        // Inflated with no parent; the root is attached only later through setContentView once
        // every required child is found.
        View view = getLayoutInflater().inflate(R.layout.activity_account_active_sessions, null, false);
        int id = R.id.actionbar;
        // Each lookup stores its id before the search, so a break out of this block leaves id
        // holding the view that was missing. For example, if R.id.loading is absent, the exception
        // below names that resource. Only a full set of views reaches setContentView and the
        // normal return.
        layout:
        {
            LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (actionbar == null) break layout;
            id = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(id, view);
            if (actionbarTitle == null) break layout;
            id = R.id.back_icon;
            IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(id, view);
            if (backIcon == null) break layout;
            id = R.id.big_device_limit_text;
            TextView bigDeviceLimitText = (TextView) ViewFinder.findChildViewById(id, view);
            if (bigDeviceLimitText == null) break layout;
            id = R.id.loading;
            AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, view);
            if (loading == null) break layout;
            id = R.id.max_devices_text;
            TextView maxDevicesText = (TextView) ViewFinder.findChildViewById(id, view);
            if (maxDevicesText == null) break layout;
            id = R.id.number_of_current_devices_text;
            TextView numberOfCurrentDevicesText = (TextView) ViewFinder.findChildViewById(id, view);
            if (numberOfCurrentDevicesText == null) break layout;
            LinearLayout root = (LinearLayout) view;
            id = R.id.session_loading;
            AVLoadingIndicatorView sessionLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, view);
            if (sessionLoading == null) break layout;
            id = R.id.your_sessions;
            TextView yourSessions = (TextView) ViewFinder.findChildViewById(id, view);
            if (yourSessions == null) break layout;
            id = R.id.your_sessions_root;
            LinearLayout yourSessionsRoot = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (yourSessionsRoot == null) break layout;
            // The root LinearLayout is passed twice, once as the root and once in the slot that
            // code below reads as rootLayout.
            views = new ActiveSessionsViews(root, actionbar, actionbarTitle, backIcon, bigDeviceLimitText, loading, maxDevicesText, numberOfCurrentDevicesText, root, sessionLoading, yourSessions, yourSessionsRoot);
            setContentView(root);


            views.actionbarTitle.setText(appText.getYourActiveSessions());



            AppUtil.styleActionBar(this.contextActivity, this.appConfig, this.contextHelper, this.darkThemeEnabled, views.backIcon, views.actionbarTitle, views.actionbar);
            views.backIcon.setOnClickListener(new CloseSessionsAction(this));

            getIntent().hasExtra("force");

            // The background uses the account background color, passed through the theme-aware
            // color helper with the dark flag and variant 5.
            views.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, contextActivity, this.darkThemeEnabled, appConfig.getAccountBackgroundColor(), 5));

            // Trimmed so that a limit of only whitespace counts as blank and is treated as "no
            // limit".
            String number_of_max_devices__ = appConfig.getDeviceSigninLimit().trim();

            // No device limit configured
            if(number_of_max_devices__.equals("0") || number_of_max_devices__.equals(""))
            {
                // For a limit of "0" or blank, the label shows the no-limit text instead of a
                // number, and the large ratio text is hidden. For "3", the label reads "<max
                // label> : 3" with localized digits.
                number_of_max_devices__ = appText.getSessionNoLimit();
                views.bigDeviceLimitText.setVisibility(View.GONE);
            }

            TextStyler.applyFont(this.appConfig, contextHelper, false, views.maxDevicesText);
            views.maxDevicesText.setText(this.appText.getMaxDeviceToLogin() + " : " + AppUtil.localizeNumbers(appConfig, number_of_max_devices__));
            views.maxDevicesText.setTextColor(AppUtil.getThemedColor(this.contextActivity, appConfig.getAppEnvironmentTextColor(), this.darkThemeEnabled, 4));

            TextStyler.applyFont(this.appConfig, contextHelper, false, views.numberOfCurrentDevicesText);
            // The current-device count starts as the literal 1.
            views.numberOfCurrentDevicesText.setText(this.appText.getYourDevicesLogedin() + " : 1");
            views.numberOfCurrentDevicesText.setTextColor(AppUtil.getThemedColor(this.contextActivity, appConfig.getAppEnvironmentTextColor(), this.darkThemeEnabled, 4));

            TextStyler.applyFont(this.appConfig, contextHelper, true, views.bigDeviceLimitText);
            views.bigDeviceLimitText.setTextColor(AppUtil.getThemedColor(this.contextActivity, appConfig.getAppEnvironmentTextColor(), this.darkThemeEnabled, 5));
            // Uses the raw untrimmed config value with no digit localization, so a limit of "3"
            // shows "1/3".
            views.bigDeviceLimitText.setText("1/" + this.appConfig.getDeviceSigninLimit());

            TextStyler.applyFont(this.appConfig, contextHelper, false, views.yourSessions);
            views.yourSessions.setTextColor(AppUtil.getThemedColor(this.contextActivity, appConfig.getAppEnvironmentTextColor(), this.darkThemeEnabled, 5));
            views.yourSessions.setText(appText.getYourActiveSessions());

            //Loading activity loader
            views.loading.setIndicator(appConfig.getLoadingModel());
            LoadingStyler.applyColor(appConfig, views.loading);
            //Loading session devices loader
            views.sessionLoading.setIndicator(appConfig.getLoadingModel());
            LoadingStyler.applyColor(appConfig, views.sessionLoading);

            // The page loader is shown until OnlineDAO calls back; onComplete hides it first, and
            // onError leaves it as is.
            views.loading.setVisibility(View.VISIBLE);

            onlineDao = new OnlineDAO(this.appText, appConfig, contextActivity, new OnlineDAO.CompletionCallback() {
                @Override
                public final void onComplete() {
                    // Hidden first, so the loader does not stay up when the method returns early
                    // for a user who is not logged in.
                    views.loading.setVisibility(View.GONE);

                    if (!appStorage.isLoggedIn()) {

                        // Temporary login data also allows access
                        SQLiteDatabase openHelper = appStorage.dbHelper.database;
                        // A user without a full login may still proceed if the settings table
                        // holds a non-blank 'login_data_temp' value; if the database is closed, no
                        // temporary login is assumed.
                        boolean hasTempLogin = false;
                        if (openHelper.isOpen()) {
                            Cursor cursor = openHelper.rawQuery("select data from settings where datakey='login_data_temp'", null);
                            cursor.moveToPosition(0);
                            String data = cursor.getString(0);
                            cursor.close();
                            hasTempLogin = data.trim().length() > 0;
                        }

                        if (!hasTempLogin) {
                            // The user is not logged in
                            new DialogHelper(views.rootLayout, hostActivity, appStorage, rootConfig).showDialog(false, appText.getError(), appText.getYouNeedLoginToAccessThis(), appText.getLogin(), appText.getCancel(), "", new ActiveSessionsDialogListener(ActiveSessionsActivity.this));

                            return;
                        }
                    }

                    // Both loaders are turned on and the three count texts become INVISIBLE, not
                    // GONE, so they keep their space while the request is running.
                    views.sessionLoading.setVisibility(View.VISIBLE);
                    views.loading.setVisibility(View.VISIBLE);
                    views.numberOfCurrentDevicesText.setVisibility(View.INVISIBLE);
                    views.maxDevicesText.setVisibility(View.INVISIBLE);
                    views.bigDeviceLimitText.setVisibility(View.INVISIBLE);


                    if (appStorage.isLoggedIn()) {

                        // The permanent login is preferred; the temporary row is read only when
                        // isLoggedIn is false, which can only happen here if the earlier check
                        // found a non-blank temporary value.
                        loginData = appStorage.getLoginData();

                    } else {

                        SQLiteDatabase openHelper = appStorage.dbHelper.database;
                        String data;
                        if (openHelper.isOpen()) {
                            Cursor cursor = openHelper.rawQuery("select data from settings where datakey='login_data_temp'", null);
                            cursor.moveToPosition(0);
                            data = cursor.getString(0);
                            cursor.close();
                            data = data.trim();
                        } else {
                            // Falls back to an empty id if the database was closed between the two
                            // checks.
                            data = "";
                        }
                        loginData = data;

                    }

                    // Request the list of active sessions
                    OnlineDAO dao = onlineDao;
                    ActiveSessionsCallback callback = new ActiveSessionsCallback(ActiveSessionsActivity.this);
                    // The request body holds the package name, the login data as "id", and this
                    // device's name and id, so the server can list sessions and tell which one is
                    // this device.
                    HashMap map = MapBuilder.of("packagename", "com.example.client", "id", loginData);
                    map.put("device_name", AppUtil.getDeviceName());
                    map.put("device_id", AppUtil.getDeviceId(dao.context));
                    // Built with the DAO's API token, the "User" section and the "get_sessions"
                    // action.
                    MajorRequestJson json = new MajorRequestJson(dao.apiToken, "User", "get_sessions", map);
                    // The response is handled asynchronously. SessionListCallback hands the result
                    // to ActiveSessionsCallback, which owns updating the views.
                    dao.api.majorRequest(json).enqueue(new SessionListCallback(dao, callback));
                }

                @Override
                public final void onError(String error) {
                    // Only a toast is shown; the page loader stays visible and no retry is made.
                    AppUtil.showToast(contextActivity, "Error: " + error);
                }
            });
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only through a break out of the layout block; the resource name of the id left
        // there identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Checked for null because appStorage is assigned only after super.onCreate, so an early
        // failure can leave it unset.
        if (this.appStorage != null) {
            this.appStorage.close();
        }
    }
}
