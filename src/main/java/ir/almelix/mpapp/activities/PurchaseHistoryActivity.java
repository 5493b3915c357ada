/*
 * Builds a screen that shows the signed-in user's purchase history, fetched from a server.
 * onCreate works in a fixed order. First it settles the dark-theme flag and styles the status bar,
 * navigation bar, screenshot, keep-awake and orientation settings from the app config. Then it
 * inflates and binds the layout, failing fast if any required view is absent. Finally it applies
 * texts, colors and icons, and starts an OnlineDAO whose completion callback either requests the
 * purchase list or asks the user to log in. onDestroy closes the session manager opened at the
 * start.
 */
package ir.almelix.mpapp.activities;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.PurchaseHistoryBinding;
import account.LoadingStyler;
import util.MapBuilder;
import views.ViewFinder;
import styling.TextStyler;
import storage.SessionManager;
import storage.ThemePrefs;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.PurchaseListCallback;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.util.HashMap;

/**
 * Holds its collaborators in public fields, all assigned in onCreate, so helper objects handed
 * this activity can reach them.
 */
public class PurchaseHistoryActivity extends AppCompatActivity {

    //-- Defining and initializing
    // <editor-fold defaultstate="collapsed" desc="Defining and initializing">
    public PurchaseHistoryActivity selfActivity, hostActivity;
    /**
     * Opened in onCreate and closed in onDestroy; also supplies the root config, login state and
     * user id.
     */
    public SessionManager sessionManager;
    public ThemePrefs preferences;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    public FontProvider styleHelper;
    /**
     * Taken from the stored theme flag, then overridden on Android 10+ when following the system
     * theme; it drives the action bar, background and empty-state colors.
     */
    public boolean darkMode;
    public OnlineDAO onlineDao;
    /**
     * Null until the layout check in onCreate succeeds; every later view access goes through it.
     */
    public PurchaseHistoryBinding binding;
    // </editor-fold>

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both references point at this activity; the code below uses them interchangeably.
        selfActivity = this;
        hostActivity = this;

        //-- Object creation
        // <editor-fold defaultstate="collapsed" desc="Object creation">
        sessionManager = new SessionManager(this);
        preferences = new ThemePrefs(hostActivity);
        styleHelper = new FontProvider(hostActivity);
        // The app and text configs both come from this one root config, so everything after here
        // depends on the session manager having one.
        rootConfig = sessionManager.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        // </editor-fold>

        //-- Activity initialization
        // <editor-fold defaultstate="collapsed" desc="Activity initialization">
        LayoutInflater inflater = selfActivity.getLayoutInflater();
        StringParser stringParser = new StringParser();
        AppConfig config = this.appConfig;
        Window window = selfActivity.getWindow();

        //
        // --- 1. Normalize the dark theme flag
        //
        ThemePrefs prefs = new ThemePrefs(selfActivity);
        // The theme is only recomputed from the app config while this stored key is empty or "0";
        // any other stored value leaves the user's existing dark and follow-system choices
        // untouched.
        String key = "DarkThemeChangedByUser";
        String userChanged = prefs.getString(key);
        if (userChanged.equals("") || userChanged.equals("0")) {
            String appStartMode = config.getAppStartWithDarkTheme();
            // The two depend_on_device modes differ only below Android 10: there "but_yes" forces
            // dark and "but_no" forces light, while on Android 10+ both follow the night_mode
            // resource.
            switch (appStartMode) {
                case "depend_on_device_but_yes":
                    // On Android 10+ dark is chosen only when the night_mode string resource reads
                    // exactly "night"; any other value gives light.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        prefs.setFollowSystemTheme(true);
                        String night = selfActivity.getResources().getString(R.string.night_mode);
                        if (night.equals("night")) {
                            prefs.setDarkTheme(true);
                        } else {
                            prefs.setDarkTheme(false);
                        }
                    } else {
                        prefs.setFollowSystemTheme(false);
                        prefs.setDarkTheme(true);
                    }
                    break;
                case "depend_on_device_but_no":
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        prefs.setFollowSystemTheme(true);
                        String night = selfActivity.getResources().getString(R.string.night_mode);
                        if (night.equals("night")) {
                            prefs.setDarkTheme(true);
                        } else {
                            prefs.setDarkTheme(false);
                        }
                    } else {
                        prefs.setFollowSystemTheme(false);
                        prefs.setDarkTheme(false);
                    }
                    break;
                case "yes":
                    prefs.setFollowSystemTheme(false);
                    prefs.setDarkTheme(true);
                    break;
                // Any start mode other than the three named ones, including "no", gives a fixed
                // light theme.
                default:
                    prefs.setFollowSystemTheme(false);
                    prefs.setDarkTheme(false);
                    break;
            }
        }

        //
        // --- 2. Read the normalized dark theme flag
        //
        darkMode = preferences.isDarkTheme();

        // 1. Android 10+ system night-mode override
        ThemePrefs themePrefs = new ThemePrefs(selfActivity);
        // Runs on every launch, even when the user changed the theme, so with follow-system on,
        // the current night_mode resource wins over the stored flag and is written back.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (themePrefs.isFollowSystemTheme()) {
                String night = selfActivity.getResources().getString(R.string.night_mode);
                if (night.equals("night")) {
                    themePrefs.setDarkTheme(true);
                    darkMode = true;
                } else {
                    themePrefs.setDarkTheme(false);
                    darkMode = false;
                }
            }
        }

        // The status and navigation bar code below reads the dark flag through this instance, not
        // through darkMode.
        ThemePrefs pref = new ThemePrefs(selfActivity);

        //-- Status bar color, light mode or not
        if (pref.isDarkTheme()) {
            // Clear the light status bar flag
            View decor = window.getDecorView();
            // Clearing the light-status-bar bit keeps status icons light on a dark bar; the other
            // visibility bits are kept by masking rather than replacing.
            int flags = decor.getSystemUiVisibility();
            DarkStatusBar.apply(decor, flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, config, window);
        } else {
            // Only the exact string "1" selects the white bar with dark icons; any other value
            // falls through to the configured status bar color.
            if (config.getNotificationbarLightMode().equals("1")) {
                // Set the light status bar flag
                View decor = window.getDecorView();
                int flags = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                //
                window.setStatusBarColor(Color.WHITE);
                //
            } else {
                // Without the light flag being set, status icons stay in their default light style
                // over this color.
                StatusBarColorListener.applyStatusBarColor(config, window);
            }
        }

        //-- Navigation bar color, light mode or not
        if (android.os.Build.VERSION.SDK_INT < 27) {
            // Below API 27 only bar colors are set and no light-navigation flag is touched.
            if (pref.isDarkTheme()) {
                DarkNavigationBarColor.apply(config, window);
            } else {
                if (config.getNavigationbarLightMode().equals("1")) {
                    // In light mode the bar on these older levels gets a fixed light grey instead
                    // of white.
                    window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
                } else {
                    PlayerBundleFactory.applyNavigationBarColor(config, window);
                }
            }
        } else {
            // O_MR1 is API 27, so this check holds for every level that reaches the else branch.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
                if (pref.isDarkTheme()) {
                    // Clear the light navigation bar flag
                    View decor = window.getDecorView();
                    int flags = decor.getSystemUiVisibility();
                    // As with the status bar, the light-navigation bit is masked out so the other
                    // visibility bits survive.
                    SystemUiStyler.applyDarkNavigationBar(decor, flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, config, window);
                } else {
                    if (config.getNavigationbarLightMode().equals("1")) {
                        // Set the light navigation bar flag
                        View decor = window.getDecorView();
                        int flags = decor.getSystemUiVisibility();
                        // With the bit set, navigation buttons are drawn dark, matching the white
                        // bar set next.
                        decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                        //
                        window.setNavigationBarColor(Color.WHITE);
                        //
                    } else {
                        PlayerBundleFactory.applyNavigationBarColor(config, window);
                    }
                }
            }
        }

        //-- Screen shot
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(config, "1")) {
            // FLAG_SECURE blocks screenshots and screen recording of this window while the policy
            // check with "1" passes; otherwise the flag is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        //-- Keep screen on
        boolean keepScreenOn = pref.isKeepScreenOn();
        // The flag is set or cleared each time, so the window always matches the current
        // preference.
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //-- Orientaion limit
        switch (appConfig.getOrientationLimit()) {
            case "portrait":
                selfActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                selfActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "full_sensor":
                selfActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "full_user":
                selfActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
            // Unknown or missing orientation values behave exactly like "full_user".
            default:
                selfActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        // The tracker is created and not kept in a field here.
        new ActivityTracker(selfActivity, appConfig);
        // </editor-fold>

        // Create the binding object; every view is required.
        View root = getLayoutInflater().inflate(R.layout.activity_account_purchase_history, null, false);
        // Stays null unless every required view is found; the null check after the chain turns
        // that into an exception.
        PurchaseHistoryBinding inflated = null;
        // viewId always holds the last ID looked up, so after a failed lookup it names the first
        // missing view; for example, if back_icon is absent, the chain stops there and the error
        // reports back_icon.
        int viewId = R.id.actionbar;
        LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
        if (actionbar != null) {
            viewId = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(viewId, root);
            if (actionbarTitle != null) {
                viewId = R.id.back_icon;
                IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, root);
                if (backIcon != null) {
                    viewId = R.id.loading;
                    AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(viewId, root);
                    if (loading != null) {
                        viewId = R.id.nothing_found_icon;
                        IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, root);
                        if (nothingFoundIcon != null) {
                            viewId = R.id.nothing_found_text;
                            TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(viewId, root);
                            if (nothingFoundText != null) {
                                viewId = R.id.nothing_found_view;
                                LinearLayout nothingFoundView = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
                                if (nothingFoundView != null) {
                                    viewId = R.id.recyclerview;
                                    RecyclerView recyclerview = (RecyclerView) ViewFinder.findChildViewById(viewId, root);
                                    if (recyclerview != null) {
                                        // The layout's root must be a LinearLayout or this cast
                                        // throws; it is passed twice, as the binding's root and as
                                        // its rootLayout view.
                                        LinearLayout rootLayout = (LinearLayout) root;
                                        inflated = new PurchaseHistoryBinding(rootLayout, actionbar, actionbarTitle,
                                                backIcon, loading, nothingFoundIcon, nothingFoundText,
                                                nothingFoundView, recyclerview, rootLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached with a null binding only when a lookup returned null, so getResourceName
        // resolves the failing ID rather than a leftover one.
        if (inflated == null) {
            String resourceName = root.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Content is set only after binding succeeds, so a missing view stops the activity before
        // anything is shown.
        binding = inflated;
        setContentView(root);

        //-----------------------------------------------------------------
        //-- Elements
        //-----------------------------------------------------------------
        binding.actionbarTitle.setText(this.appText.getYourPurchaseHistory());

        // The action bar is styled from darkMode as computed above, so it follows the Android 10+
        // system override.
        AppUtil.styleActionBar(hostActivity, appConfig, styleHelper, darkMode, binding.backIcon, binding.actionbarTitle, binding.actionbar);

        binding.backIcon.setOnClickListener(new FinishPurchaseHistoryAction(selfActivity));

        // Trailing integers passed to getThemedColor here and below are forwarded unchanged to
        // AppUtil.
        binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, hostActivity, darkMode, appConfig.getAccountBackgroundColor(), 5));

        // The loading indicator model and its color both come from the app config.
        binding.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, binding.loading);

        binding.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        // SRC_IN tints the icon's drawn pixels with the themed color and keeps their transparency.
        binding.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(hostActivity, appConfig.getNothingFoundIconColor(), darkMode, 1), PorterDuff.Mode.SRC_IN);

        binding.nothingFoundText.setText(this.appText.getNoPurchaseHasFound());
        binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(hostActivity, appConfig.getNothingFoundTextColor(), darkMode, 2));
        TextStyler.applyFont(appConfig, styleHelper, false, binding.nothingFoundText);

        //-- Hiding Views which needed to be GONE
        binding.nothingFoundView.setVisibility(View.GONE); // NothingFoundView
        // All three empty-state views start hidden; the purchase-list callback is left to show
        // them when the list is empty.
        binding.nothingFoundIcon.setVisibility(View.GONE); // NothingFoundIcon
        binding.nothingFoundText.setVisibility(View.GONE); // NothingFoundText

        //-----------------------------------------------------------------
        //- Loads purchase history from server
        //-----------------------------------------------------------------
        onlineDao = new OnlineDAO(this.appText, this.appConfig, hostActivity, new OnlineDAO.CompletionCallback() {
            // Runs when OnlineDAO reports completion; login state is checked only at that point,
            // not when the activity opens.
            @Override
            public void onComplete() {
                // The loading indicator is shown only on this path; the not-logged-in path shows a
                // dialog instead.
                if (sessionManager.isLoggedIn()) {
                    binding.loading.setVisibility(View.VISIBLE);
                    //--- Loading purchase history
                    OnlineDAO dao = onlineDao;
                    String userId = sessionManager.getUserId();
                    // Receives this activity, so results handled by PurchaseListCallback can reach
                    // the binding and fields.
                    PurchaseHistoryLoadCallback callback = new PurchaseHistoryLoadCallback(selfActivity);
                    // Seeds the map with two key/value pairs, packagename and id, then device_name
                    // and device_id are added, giving four entries in the request.
                    HashMap map = MapBuilder.of("packagename", "com.example.app", "id", userId);
                    map.put("device_name", AppUtil.getDeviceName());
                    map.put("device_id", AppUtil.getDeviceId(dao.context));
                    // The request pairs the DAO's API token with the "Purchase" section and the
                    // "get_all_purchases" action.
                    MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Purchase", "get_all_purchases", map);
                    // enqueue sends the call asynchronously, so onComplete returns at once and
                    // results arrive later through PurchaseListCallback.
                    dao.api.request(json).enqueue(new PurchaseListCallback(dao, callback));
                } else {
                    //----Showing login dialog
                    new DialogHelper(binding.rootLayout, selfActivity, sessionManager, rootConfig)
                            .showDialog(false, appText.getError(),
                                    appText.getYouNeedLoginToAccessThis(),
                                    appText.getLogin(), appText.getCancel(), "", new PurchaseHistoryDialogCallback(selfActivity));
                }
            }

            // Errors only produce a toast; the loading indicator and empty-state views are left as
            // they are.
            @Override
            public void onError(String message) {
                // The message is prefixed with "Error: " and shown as received.
                AppUtil.showToast(hostActivity, "Error: " + message);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers onCreate having stopped before sessionManager was assigned.
        if (sessionManager != null) {
            sessionManager.close();
        }
    }

}
