/*
 * Shows the signed-in user's favorite posts, or favorite products when the launching intent
 * carries a "for_products" extra, in a list with a pull-to-refresh gesture. onCreate reads the
 * stored root config, settles the dark-theme preference, styles the system bars and window flags,
 * then inflates the layout and binds its views, throwing if a required view is absent. An
 * OnlineDAO is built whose completion callback calls the static loadFavorites, which the swipe
 * gesture also calls. loadFavorites either asks a logged-out user to log in or shows the loading
 * indicator and queues a "get_favs_list" request whose result goes to a FavoriteResultListener
 * holding this activity.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapters.PostAdapter;
import app.binding.FavoriteViews;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.PostListCallback3;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import views.ViewFinder;
import util.MapBuilder;
import storage.SessionManager;
import storage.ThemePrefs;
import account.LoadingStyler;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import styling.TextStyler;

import java.util.HashMap;

public class FavoriteActivity extends AppCompatActivity {
    /**
     * Both context and activityRef are set to this in onCreate and are used interchangeably.
     */
    public FavoriteActivity context;
    public FavoriteActivity activityRef;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    public SessionManager session;
    public ThemePrefs themePrefs;
    public boolean darkTheme;
    /**
     * Passed to the styling helpers as the font source for the action bar and the empty-state
     * text.
     */
    public FontProvider fileStore;
    public FavoriteViews views;
    public PostAdapter listAdapter;
    public OnlineDAO dao;
    /**
     * Sent as the post_type request parameter and picks the title. It becomes "product" only when
     * the intent has the for_products extra, whatever that extra's value is.
     */
    public String postType = "post";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = this;
        context = this;
        session = new SessionManager(this);
        themePrefs = new ThemePrefs(context);
        fileStore = new FontProvider(context);
        // Everything below reads from rootConfig, so the session must already hold one before this
        // screen opens.
        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        StringParser stringParser = new StringParser();
        // ----------------------------- Start setting UI -----------------------------

        // Set dark theme if enabled
        ThemePrefs startPrefs = new ThemePrefs(activityRef);
        // The startup default is applied only while the user has not changed the theme. An empty
        // or "0" marker lets the config value overwrite the stored preference on each launch.
        String changedByUser = startPrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String startWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // Example: with "depend_on_device_but_yes" on API 28, follow-system is turned off and
            // dark is forced on. On API 29 or later the theme follows the device. The "_no"
            // variant differs only on older devices, where it forces light.
            if (startWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startPrefs.setFollowSystemTheme(true);
                    // Device night mode is detected by whether the night_mode string resource
                    // resolves to "night".
                    if (activityRef.getResources().getString(R.string.night_mode).equals("night")) {
                        startPrefs.setDarkTheme(true);
                    } else {
                        startPrefs.setDarkTheme(false);
                    }
                } else {
                    startPrefs.setFollowSystemTheme(false);
                    startPrefs.setDarkTheme(true);
                }
            } else if (startWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startPrefs.setFollowSystemTheme(true);
                    if (activityRef.getResources().getString(R.string.night_mode).equals("night")) {
                        startPrefs.setDarkTheme(true);
                    } else {
                        startPrefs.setDarkTheme(false);
                    }
                } else {
                    startPrefs.setFollowSystemTheme(false);
                    startPrefs.setDarkTheme(false);
                }
            } else if (startWithDarkTheme.equals("yes")) {
                startPrefs.setFollowSystemTheme(false);
                startPrefs.setDarkTheme(true);
            } else {
                startPrefs.setFollowSystemTheme(false);
                startPrefs.setDarkTheme(false);
            }
        }
        // Read after the block above so that a freshly written default is picked up.
        darkTheme = themePrefs.isDarkTheme();

        // Follow the device night mode when the theme depends on it
        ThemePrefs systemPrefs = new ThemePrefs(activityRef);
        boolean dark = darkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        // This check runs on every start, so a user who follows the system gets the current device
        // mode even when the startup default block was skipped. The result is also written back to
        // the preferences.
        if (sdkInt >= 29 && systemPrefs.isFollowSystemTheme()) {
            if (activityRef.getResources().getString(R.string.night_mode).equals("night")) {
                systemPrefs.setDarkTheme(true);
                dark = true;
            } else {
                systemPrefs.setDarkTheme(false);
                dark = false;
            }
        }
        darkTheme = dark;

        // Style status bar and navigation bar
        Window window = activityRef.getWindow();
        ThemePrefs barPrefs = new ThemePrefs(activityRef);
        // Dark theme takes precedence over the light-mode config. Clearing
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR with & ~ keeps every other visibility bit and gives
        // light icons on the dark bar.
        if (barPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            DarkStatusBar.apply(decorView,
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // Below API 27 only the navigation bar colour is set and the light-navigation-bar flag is
        // left untouched. A light config value gets grey #E3E3E3 here rather than white.
        if (sdkInt < 27) {
            if (barPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else {
            if (barPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView,
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                window.setNavigationBarColor(Color.WHITE);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // FLAG_SECURE is added when the screenshot policy matches "1" and is explicitly cleared
        // otherwise, so the window always reflects the current config. The keep-screen-on flag
        // below follows the same pattern.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (barPrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // set possible orientation
        switch (appConfig.getOrientationLimit()) {
            case "full_sensor":
                activityRef.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                activityRef.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                activityRef.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "full_user":
            default:
                activityRef.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        new ActivityTracker(activityRef, appConfig);

        // Applied before inflation so the theme affects the layout being created.
        AppUtil.applyThemePrefs(themePrefs, activityRef);

        // Inflated without a parent. It becomes the content view only after every required child
        // has been found.
        View root = getLayoutInflater().inflate(R.layout.activity_favorite, null, false);
        // Holds the id currently being looked up, so when a lookup fails the error can name
        // exactly that view.
        int missingId;
        // Each failed lookup breaks out of this labeled block. That skips the normal return and
        // reaches the throw at the end of onCreate.
        findViews:
        {
            missingId = R.id.actionbar;
            LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (actionbar == null) break findViews;
            missingId = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (actionbarTitle == null) break findViews;
            missingId = R.id.back_icon;
            IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, root);
            if (backIcon == null) break findViews;
            missingId = R.id.loading;
            AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, root);
            if (loading == null) break findViews;
            missingId = R.id.nothing_found_icon;
            IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, root);
            if (nothingFoundIcon == null) break findViews;
            missingId = R.id.nothing_found_text;
            TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (nothingFoundText == null) break findViews;
            missingId = R.id.nothing_found_view;
            LinearLayout nothingFoundView = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (nothingFoundView == null) break findViews;
            missingId = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) ViewFinder.findChildViewById(missingId, root);
            if (recyclerview == null) break findViews;
            // The cast requires the inflated root itself to be a LinearLayout. The same root is
            // passed as both the first and the tenth FavoriteViews argument.
            LinearLayout rootLayout = (LinearLayout) root;
            missingId = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(missingId, root);
            if (swipeLayout == null) break findViews;

            views = new FavoriteViews(rootLayout, actionbar, actionbarTitle, backIcon, loading, nothingFoundIcon,
                    nothingFoundText, nothingFoundView, recyclerview, rootLayout, swipeLayout);
            setContentView(rootLayout);

            // ----------------------------- End setting UI -----------------------------
            // ----------------------------- Start app code -----------------------------

            if (getIntent().hasExtra("for_products")) {
                postType = "product";
            }

            // setup views
            {
                views.actionbarTitle.setText(appText.getFavorites());
                // The product title replaces the generic one set on the line above.
                if (postType.equals("product"))
                    views.actionbarTitle.setText(appText.getProductFavorites());
                AppUtil.styleActionBar(context, appConfig, fileStore, darkTheme, views.backIcon, views.actionbarTitle, views.actionbar);
                views.backIcon.setOnClickListener(view -> finish());
                views.mainLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, context, darkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 3));
                views.loading.setIndicator(appConfig.getLoadingModel());
                LoadingStyler.applyColor(appConfig, views.loading);
                views.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
                views.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getNothingFoundIconColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);
                views.nothingFoundText.setText(appText.getYourFavoritesListIsEmpty());
                views.nothingFoundText.setTextColor(AppUtil.getThemedColor(context, appConfig.getNothingFoundTextColor(), darkTheme, 3));
                TextStyler.applyFont(appConfig, fileStore, false, views.nothingFoundText);
                // The screen starts with the list visible and the loading and empty-state views
                // hidden. Nothing is fetched until the DAO reports completion or the user swipes.
                views.nothingFoundView.setVisibility(View.GONE);
                views.nothingFoundIcon.setVisibility(View.GONE);
                views.nothingFoundText.setVisibility(View.GONE);
                views.recyclerview.setVisibility(View.VISIBLE);
                views.loading.setVisibility(View.GONE);
                // Pull-to-refresh reloads through the same static path as the first load.
                views.swipeLayout.setOnRefreshListener(() -> loadFavorites(this));
            }

            // The DAO's completion callback is what triggers the first loadFavorites.
            dao = new OnlineDAO(appText, appConfig, context, new OnlineDAO.CompletionCallback() {
                @Override
                public void onComplete() {
                    loadFavorites(FavoriteActivity.this);
                }

                @Override
                public void onError(String error) {
                }
            });

            // ----------------------------- End app code -----------------------------
            return;
        }
        // Reached only through a break from findViews. getResourceName turns the numeric id into a
        // readable name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static, and given the activity explicitly so callbacks and listeners can call it. It reads
     * session, views, dao, appText and postType from the activity, so it must only run after
     * onCreate has bound the views and created the DAO.
     */
    public static void loadFavorites(final FavoriteActivity activity) {
        // A logged-out user gets a dialog whose button actions go to FavoriteDialogListener, and
        // no request is sent.
        if (!activity.session.isLoggedIn()) {
            DialogHelper dialogHelper = new DialogHelper(activity.views.mainLayout, activity.activityRef, activity.session, activity.rootConfig);
            dialogHelper.showDialog(false, activity.appText.getError(), activity.appText.getYouNeedLoginToAccessThis(), activity.appText.getLogin(), activity.appText.getCancel(), "", new FavoriteDialogListener(activity));
        } else {
            // Only the loading indicator is shown while the request is in flight; the list and
            // every part of the empty state are hidden.
            activity.views.loading.setVisibility(View.VISIBLE);
            activity.views.recyclerview.setVisibility(View.GONE);
            activity.views.nothingFoundView.setVisibility(View.GONE);
            activity.views.nothingFoundIcon.setVisibility(View.GONE);
            activity.views.nothingFoundText.setVisibility(View.GONE);

            OnlineDAO dao = activity.dao;
            String userId = activity.session.getUserId();
            String postType = activity.postType;
            FavoriteResultListener listener = new FavoriteResultListener(activity);
            // The request carries packagename, user_id from the session, post_type ("post" or
            // "product") and an empty order_by.
            HashMap params = MapBuilder.of("packagename", "com.example.app", "user_id", userId);
            params.put("post_type", postType);
            params.put("order_by", "");
            // Sent as the "get_favs_list" action on "Post" with the DAO's api token. enqueue runs
            // it asynchronously, and PostListCallback3 hands the response to the listener built
            // above.
            MajorRequestJson request = new MajorRequestJson(dao.apiToken, "Post", "get_favs_list", params);
            dao.api.request(request).enqueue(new PostListCallback3(dao, listener));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that failed before the session was assigned.
        if (session != null)
            session.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its codes, is forwarded together with the theme preferences.
        AppUtil.handleActivityResult(requestCode, resultCode, themePrefs, activityRef);
    }
}
