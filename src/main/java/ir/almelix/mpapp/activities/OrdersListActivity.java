/*
 * Loads the signed-in user's orders from the server into a list, or asks the user to log in.
 * onCreate settles the dark theme from the admin default and the device night mode, styles the
 * system bars, window flags and orientation, and binds the layout views by hand, throwing if any
 * is absent. It then creates an OnlineDAO whose completion callback sends a get_all_orders
 * request, handled by OrderListResponseHandler and passed on to OrdersCallback. When no user is
 * logged in, the callback shows a login dialog wired to OrdersListDialogListener instead. Activity
 * results go to AppUtil.handleActivityResult, and the session opened in onCreate is closed in
 * onDestroy.
 */
package ir.almelix.mpapp.activities;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import util.MapBuilder;
import app.binding.OrdersListActivityBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.OrderListResponseHandler;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import account.LoadingStyler;
import storage.SessionManager;
import storage.ThemePrefs;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import styling.TextStyler;
import app.util.ActivityTracker;
import views.ViewFinder;

import java.util.HashMap;

public class OrdersListActivity extends AppCompatActivity {

    /**
     * Set only when every required view is found; a null value here makes onCreate throw.
     */
    public OrdersListActivityBinding binding;
    public OrdersListActivity activityRef;
    public OrdersListActivity activityContext;
    public AppConfig appConfig;
    public AppText appText;
    public RootConfig rootConfig;
    public SessionManager session;
    public ThemePrefs preferences;
    public boolean isDarkTheme;
    public FontProvider helper;

    /**
     * The completion callback reads this field, so it relies on onComplete running only after the
     * constructor has returned and the field is assigned.
     */
    public OnlineDAO onlineDao;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on with the theme preferences and this activity; request and
        // result codes are not checked here.
        AppUtil.handleActivityResult(requestCode, resultCode, preferences, activityRef);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = this;
        activityContext = this;
        // The session supplies the root config, login state and user ID, so it is created first
        // and closed in onDestroy.
        session = new SessionManager(this);
        preferences = new ThemePrefs(this.activityContext);
        helper = new FontProvider(this.activityContext);

        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        activityRef.getLayoutInflater();
        new StringParser();

        AppConfig appConfig2 = appConfig;

        Activity activity2 = activityRef;
        activity2.getWindow();
        ThemePrefs themePrefs = new ThemePrefs(activity2);//Check if DarkThemeChangedByUser
        String darkThemeChangedByUser = themePrefs.getString("DarkThemeChangedByUser");
        // An empty or "0" flag means the user never chose a theme, so the admin setting decides;
        // otherwise the stored theme is kept.
        if(darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            //The user has not changed the App Theme, So read the value from admin Panel
            String appStartWithDarkTheme = appConfig2.getAppStartWithDarkTheme();
            // On Android 10 and newer this follows the device night mode; older versions get a
            // fixed dark theme.
            if(appStartWithDarkTheme.equals("depend_on_device_but_yes"))
            {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    themePrefs.setFollowSystemTheme(true);
                    //Check if the Android Device DarkMode is ON, Then apply it, Else, just let the User change it from the Settings
                    if (activity2.getResources().getString(R.string.night_mode).equals("night")) {
                        themePrefs.setDarkTheme(true);
                    } else {
                        themePrefs.setDarkTheme(false);
                    }
                }
                else {
                    themePrefs.setFollowSystemTheme(false);
                    themePrefs.setDarkTheme(true);
                }

            }
            else if(appStartWithDarkTheme.equals("depend_on_device_but_no"))
            {
                // Same as above, except that older versions get a fixed light theme.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    themePrefs.setFollowSystemTheme(true);
                    //Check if the Android Device DarkMode is ON, Then apply it, Else, just let the User change it from the Settings
                    if (activity2.getResources().getString(R.string.night_mode).equals("night")) {
                        themePrefs.setDarkTheme(true);
                    } else {
                        themePrefs.setDarkTheme(false);
                    }
                }
                else {
                    themePrefs.setFollowSystemTheme(false);
                    themePrefs.setDarkTheme(false);
                }
            }
            else if(appStartWithDarkTheme.equals("yes"))
            {
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(true);

            }
            else {
                // Unknown or empty admin values give a light theme that does not follow the
                // system.
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(false);
            }
        }


        OrdersListActivity activity = activityRef;
        // Read after the admin defaults are written, so it already reflects them.
        isDarkTheme = preferences.isDarkTheme();

        //Follow the device night mode when the theme is set to follow the system
        AppCompatActivity appCompatActivity = activity;
        ThemePrefs themePrefs2 = new ThemePrefs(appCompatActivity);
        // With follow-system set on Android 10 and newer, the device night mode overrides the
        // stored theme on every create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Check if DarkThemeChangedByUser or In Follow System Mode?
            if (themePrefs2.isFollowSystemTheme()) {
                // Night mode is detected by comparing the night_mode string resource with "night".
                if (appCompatActivity.getResources().getString(R.string.night_mode).equals("night")) {
                    themePrefs2.setDarkTheme(true);
                    isDarkTheme = true;
                } else {
                    themePrefs2.setDarkTheme(false);
                    isDarkTheme = false;
                }
            }
        }
        /*APPLY THEME ON THE ACTIVITY*/

        Activity activity3 = activityRef;
        AppConfig appConfig3 = appConfig;


        Window window2 = activity3.getWindow();
        ThemePrefs themePrefs3 = new ThemePrefs(activity3);
        if (themePrefs3.isDarkTheme()) {
            View decorView = window2.getDecorView();
            // Clears only the light-status-bar bit so icons stay light on the dark bar, keeping
            // the other visibility bits.
            int wantedFlagsStatusBar = decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            DarkStatusBar.apply(decorView, wantedFlagsStatusBar, appConfig3, window2);
        } else {
            //Check if user overrides Notification bar color in light mode or not?
            if(appConfig3.getNotificationbarLightMode().equals("1")) {
                View decorView = window2.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window2.setStatusBarColor(Color.WHITE);
            }
            else {
                StatusBarColorListener.applyStatusBarColor(appConfig3, window2);
            }
        }


        // Below API 27 no light-navigation flag is set, so the light override there is grey
        // #E3E3E3 rather than white with dark buttons.
        if (Build.VERSION.SDK_INT < 27) {
            if (themePrefs3.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig3, window2);
            } else {
                //Check if user overrides Navigation bar color in light mode or not?
                if(appConfig3.getNavigationbarLightMode().equals("1")) {
                    window2.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
                }
                else {
                    PlayerBundleFactory.applyNavigationBarColor(appConfig3, window2);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 27) {
            View decorView;
            int systemUiVisibility;
            if (themePrefs3.isDarkTheme()) {
                decorView = window2.getDecorView();
                systemUiVisibility = decorView.getSystemUiVisibility();
                // The light-navigation bit is cleared before the dark bar is applied, so buttons
                // stay light.
                SystemUiStyler.applyDarkNavigationBar(
                        decorView,
                        systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
                        appConfig3,
                        window2
                );
            } else {
                //Check if user overrides Navigation bar color in light mode or not?
                if(appConfig3.getNavigationbarLightMode().equals("1")) {
                    View decorView2 = window2.getDecorView();
                    decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility()|View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    window2.setNavigationBarColor(Color.WHITE);
                }
                else {
                    PlayerBundleFactory.applyNavigationBarColor(appConfig3, window2);
                }
            }
        }

        //Check for Screenshot block
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig3,"1")) {
            window2.addFlags(8192);
        } else {
            window2.clearFlags(8192);
        }
        // Keep-screen-on comes from the theme preferences, not the admin config.
        if (themePrefs3.isKeepScreenOn()) {
            window2.addFlags(128);
        } else {
            window2.clearFlags(128);
        }

        Activity activity4 = activityRef;
        // An unknown orientation name falls back to full user orientation; a null value throws
        // from the string switch.
        switch (appConfig.getOrientationLimit()){
            case "full_user":  activity4.setRequestedOrientation(SCREEN_ORIENTATION_FULL_USER); break;
            case "full_sensor": activity4.setRequestedOrientation(SCREEN_ORIENTATION_FULL_SENSOR); break;
            case "portrait": activity4.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT); break;
            case "landscape": activity4.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE); break;
            default: activity4.setRequestedOrientation(SCREEN_ORIENTATION_FULL_USER);
        }

        new ActivityTracker(activityRef, appConfig);

        // Inflated without a parent and attached through setContentView only once every required
        // view is found.
        View view = getLayoutInflater().inflate(R.layout.activity_orders_list, null, false);
        // missingId tracks the ID being looked up, so the exception below names the first view
        // that was not found.
        int missingId = R.id.actionbar;
        LinearLayout actionbarLayout = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
        if (actionbarLayout != null) {
            missingId = R.id.actionbar_title;
            TextView titleText = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (titleText != null) {
                missingId = R.id.back_icon;
                IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
                if (backIcon != null) {
                    missingId = R.id.loading;
                    // Unlike the messages screen, the loading indicator is kept in the binding and
                    // shown while orders load.
                    AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, view);
                    if (loadingView != null) {
                        missingId = R.id.nothing_found_icon;
                        IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
                        if (nothingFoundIcon != null) {
                            missingId = R.id.nothing_found_text;
                            TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(missingId, view);
                            if (nothingFoundText != null) {
                                missingId = R.id.nothing_found_view;
                                LinearLayout nothingFoundView = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                if (nothingFoundView != null) {
                                    missingId = R.id.recyclerview;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(missingId, view);
                                    if (recyclerView != null) {
                                        // The root layout fills both the binding's root and its
                                        // rootLayout field.
                                        LinearLayout rootLayout = (LinearLayout) view;
                                        binding = new OrdersListActivityBinding(rootLayout, actionbarLayout, titleText,
                                                backIcon, loadingView, nothingFoundIcon, nothingFoundText,
                                                nothingFoundView, recyclerView, rootLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            // Example: if recyclerview is absent, every earlier lookup succeeded and the message
            // names recyclerview's resource.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.rootLayout);

        // The title, back icon and action bar are set before styleActionBar runs on them.
        binding.actionbarTitle.setText(appText.getOrders());

        AppUtil.styleActionBar(activityContext, appConfig, helper, isDarkTheme, binding.backIcon, binding.actionbarTitle, binding.actionbar);

        binding.backIcon.setOnClickListener(new CloseOrdersAction(this));

        binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, activityContext, isDarkTheme, appConfig.getAccountBackgroundColor(), 5));

        // The indicator style and colour both come from the admin config.
        binding.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, binding.loading);

        binding.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        binding.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(activityContext, appConfig.getNothingFoundIconColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
        binding.nothingFoundText.setText(appText.getNoOrderYetSubmitted());
        binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(activityContext, appConfig.getNothingFoundTextColor(), isDarkTheme, 2));
        TextStyler.applyFont(appConfig, helper, false, binding.nothingFoundText);
        // Empty-state views start hidden; showing them is left to the order-loading path.
        binding.nothingFoundView.setVisibility(View.GONE);
        binding.nothingFoundIcon.setVisibility(View.GONE);
        binding.nothingFoundText.setVisibility(View.GONE);

        // The DAO is built with the texts, config and context, and reports through this callback
        // whether setup finished or failed.
        onlineDao = new OnlineDAO(appText, appConfig, activityContext, new OnlineDAO.CompletionCallback() {
            @Override
            public final void onComplete() {
                // Login state is checked only when the DAO reports completion, not earlier in
                // onCreate.
                if(session.isLoggedIn()) {
                    //User Logged In, load the user's orders
                    binding.loading.setVisibility(View.VISIBLE);

                    // The DAO's API client, token and context are read directly from its fields to
                    // build and send the request.
                    OnlineDAO dao = onlineDao;
                    String userId = session.getUserId();
                    OrdersCallback ordersCallback = new OrdersCallback(
                                    OrdersListActivity.this
                            );
                    // The map carries the package name and user ID, then the device name and
                    // device ID are added, so the server receives four keys.
                    HashMap map = MapBuilder.of("packagename", "com.example.app", "id", userId);
                    map.put("device_name", AppUtil.getDeviceName());
                    map.put("device_id", AppUtil.getDeviceId(dao.context));
                    // The request names the Order module and the get_all_orders action and carries
                    // the DAO's API token.
                    MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Order", "get_all_orders", map);
                    // The call runs asynchronously; OrderListResponseHandler receives the DAO and
                    // OrdersCallback, which holds this activity.
                    dao.api.request(json).enqueue(new OrderListResponseHandler(dao, ordersCallback));
                }
                else {
                    //User Logged Out
                    new DialogHelper(
                            binding.rootLayout,
                            activityRef,
                            session,
                            rootConfig
                    ).showDialog(
                            false,
                            appText.getError(),
                            appText.getYouNeedLoginToAccessThis(),
                            appText.getLogin(),
                            appText.getCancel(),
                            "",
                            new OrdersListDialogListener(
                                    OrdersListActivity.this
                            )
                    );
                }
            }

            @Override
            public final void onError(String error) {
                // Setup failures only show a toast prefixed "Error: ", and the loading view stays
                // hidden because it is shown only on completion.
                AppUtil.showToast(activityContext, "Error: " + error);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The session is null only if onCreate stopped before creating it; otherwise it is closed
        // here.
        if (session != null) {
            session.close();
        }
    }
}
