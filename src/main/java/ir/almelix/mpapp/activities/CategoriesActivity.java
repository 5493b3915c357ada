/*
 * Shows a category browser: onCreate settles the dark theme from stored preferences and app
 * config, then styles the status and navigation bars, screenshot blocking, keep-screen-on and
 * orientation. It then inflates the layout, checks every required view, builds the binding, reads
 * a "cat_id" extra and pushes a CategoryFragment for that id through showCategoryFragment. Each
 * push hides the current top fragment and adds the new one on the back stack. navigateBack,
 * reached from the back key, pops one level, drops the breadcrumb's last child and restores the
 * title and action bar icon from the new last breadcrumb entry and itemsById, or finishes the
 * activity when at most one entry is left.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.CategoriesBinding;
import app.cart.CategoryFragment;
import imaging.ImageLoader;
import storage.SessionManager;
import storage.ThemePrefs;
import views.ViewFinder;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppRequestBuilder;
import ir.almelix.mpapp.libraries.AppRequestManager;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.CategoriesItem;
import ir.almelix.mpapp.models.RootConfig;

/**
 * Activity to display Categories Activity screen.
 */

public class CategoriesActivity extends AppCompatActivity {

    /**
     * Category shown when the intent has no "cat_id" extra or its value is not numeric.
     */
    public static final int DEFAULT_CATEGORY_ID = 0;
    /**
     * activity and context are both set to this at the start of onCreate, and the rest of the
     * class uses them interchangeably.
     */
    public CategoriesActivity activity;
    public CategoriesActivity context;
    /**
     * Final dark-theme decision, after the follow-system check in onCreate; passed to every
     * styling helper.
     */
    public boolean isDarkTheme;
    public int categoryId;
    /**
     * Null until onCreate has found every required view; navigateBack reads the breadcrumb and
     * action bar through it.
     */
    public CategoriesBinding views;
    public SessionManager configHelper;
    public ThemePrefs preferences;
    public FontProvider dataHelper;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    // Categories shown in the breadcrumb, keyed by category id
    public ArrayMap<Integer, CategoriesItem> itemsById;

    /**
     * Every transaction and fragment here use the same name and tag, "catfrag", so the top back
     * stack entry's name is used as a tag lookup to find a catfrag fragment to hide, leaving the
     * new fragment as the visible one.
     */
    public static void showCategoryFragment(
            AppConfig appConfig,
            AppCompatActivity activity,
            CategoryFragment fragment
    ) {
        Fragment hideF = null;
        FragmentManager fm = activity.getSupportFragmentManager();
        // On the first call the back stack is empty, so nothing is hidden and the root category
        // fragment is simply added.
        if (fm.getBackStackEntryCount() > 0) {
            int index = fm.getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(index);
            String tag = backEntry.getName();
            hideF = activity.getSupportFragmentManager().findFragmentByTag(tag);
        }
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // For right-to-left layouts the enter, exit, pop-enter and pop-exit animations are
        // mirrored, so deeper levels slide in from the left instead of the right.
        if (appConfig.getAppLayoutsDirection().equals("rtl"))
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right,
                    R.anim.slide_in_right, R.anim.slide_out_left);
        else
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        // Recording the transaction lets popBackStack in navigateBack reverse it, removing the
        // added fragment and showing the hidden one again.
        fragmentTransaction.addToBackStack("catfrag");
        if (hideF != null)
            fragmentTransaction.hide(hideF);
        fragmentTransaction.add(R.id.cat_fragment, fragment, "catfrag");
        fragmentTransaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result handling is delegated to AppUtil along with the theme preferences and this
        // activity.
        AppUtil.handleActivityResult(requestCode, resultCode, preferences, activity);
    }

    @Override
    public final void onBackPressed() {
        // The back key goes through navigateBack so that one back press leaves one category level
        // rather than the whole screen.
        navigateBack();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // No fragments are restored: the root category is shown afresh below, with its own back
        // stack and breadcrumb.
        super.onCreate(null);
        activity = this;
        context = this;
        configHelper = new SessionManager(this);
        preferences = new ThemePrefs(context);
        dataHelper = new FontProvider(context);
        rootConfig = configHelper.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        activity.getLayoutInflater();
        activity.getWindow();
        ThemePrefs themePrefs = new ThemePrefs(activity);
        // Only when the user has not changed the theme manually ("" or "0") does the app config
        // choose the starting theme. Example: "depend_on_device_but_yes" follows the device on
        // Android 10 and later, but forces dark below it; "depend_on_device_but_no" forces light
        // below it; "yes" is dark; any other value is light.
        String changedByUser = themePrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String startDarkTheme = appConfig.getAppStartWithDarkTheme();
            if (startDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    themePrefs.setFollowSystemTheme(true);
                    String themeMode = activity.getResources().getString(R.string.night_mode);
                    if (themeMode.equals("night"))
                        themePrefs.setDarkTheme(true);
                    else
                        themePrefs.setDarkTheme(false);
                } else {
                    themePrefs.setFollowSystemTheme(false);
                    themePrefs.setDarkTheme(true);
                }
            } else if (startDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    themePrefs.setFollowSystemTheme(true);
                    String themeMode = activity.getResources().getString(R.string.night_mode);
                    if (themeMode.equals("night"))
                        themePrefs.setDarkTheme(true);
                    else
                        themePrefs.setDarkTheme(false);
                } else {
                    themePrefs.setFollowSystemTheme(false);
                    themePrefs.setDarkTheme(false);
                }
            } else if (startDarkTheme.equals("yes")) {
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(true);
            } else {
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(false);
            }
        }

        // The stored choice is then checked again: on Android 10 and later, with follow-system
        // set, the night_mode resource decides and is written back, so the preference tracks the
        // device setting at each launch.
        isDarkTheme = preferences.isDarkTheme();
        ThemePrefs prefservice = new ThemePrefs(activity);
        boolean checkdark = isDarkTheme;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (prefservice.isFollowSystemTheme()) {
                String themeMode = activity.getResources().getString(R.string.night_mode);
                if (themeMode.equals("night")) {
                    prefservice.setDarkTheme(true);
                    checkdark = true;
                } else {
                    prefservice.setDarkTheme(false);
                    checkdark = false;
                }
            }
        }
        isDarkTheme = checkdark;
        Window window2 = activity.getWindow();
        ThemePrefs windowPrefs = new ThemePrefs(activity);
        // windowPrefs reads the value just stored, so it matches isDarkTheme.
        if (windowPrefs.isDarkTheme()) {
            View view = window2.getDecorView();
            int flags = view.getSystemUiVisibility();
            // Clearing the light-status-bar flag makes the status bar icons draw light against the
            // dark bar.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            DarkStatusBar.apply(view, flags, appConfig, window2);
        } else {
            // A light status bar in light theme is white with dark icons; otherwise the configured
            // color is applied.
            if (appConfig.getNotificationbarLightMode().equals("1")) {
                View view = window2.getDecorView();
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window2.setStatusBarColor(Color.parseColor("#FFFFFF"));
            } else {
                StatusBarColorListener.applyStatusBarColor(appConfig, window2);
            }
        }
        // Below API 27 no light-navigation-bar flag is set here, so light mode uses a gray #E3E3E3
        // bar rather than white.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            if (windowPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window2);
            } else {
                if (appConfig.getNavigationbarLightMode().equals("1")) {
                    window2.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
                } else {
                    PlayerBundleFactory.applyNavigationBarColor(appConfig, window2);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (windowPrefs.isDarkTheme()) {
                View decorView = window2.getDecorView();
                int systemUiVisibility = decorView.getSystemUiVisibility();
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                SystemUiStyler.applyDarkNavigationBar(decorView, systemUiVisibility, appConfig, window2);
            } else {
                if (appConfig.getNavigationbarLightMode().equals("1")) {
                    View decorView2 = window2.getDecorView();
                    int systemUiVisibility = decorView2.getSystemUiVisibility();
                    decorView2.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    window2.setNavigationBarColor(Color.parseColor("#FFFFFF"));
                } else {
                    PlayerBundleFactory.applyNavigationBarColor(appConfig, window2);
                }
            }
        }
        // FLAG_SECURE blocks screenshots and non-secure displays when the screenshot policy
        // matches "1", and is cleared explicitly otherwise.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window2.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window2.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (windowPrefs.isKeepScreenOn()) {
            window2.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window2.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        String orientationLimit = appConfig.getOrientationLimit();
        // Any unrecognised value falls back to full_user, the same as "full_user" itself.
        switch (orientationLimit) {
            case "full_user":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
            case "full_sensor":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }
        new ActivityTracker(activity, appConfig);
        AppUtil.applyThemePrefs(preferences, activity);
        // Inflated without a parent because the root LinearLayout becomes the content view itself
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_categories, null, false);
        int id;
        // Each lookup stores its id before the null check, so breaking out of this block leaves id
        // naming the missing view. Example: with no breadcrumb view, id is R.id.breadcrumb and the
        // exception after the block names that resource.
        missingId:
        {
            id = R.id.actionbar;
            LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (actionbar == null) break missingId;
            id = R.id.actionbar_icon;
            IconicsImageView actionbarIcon = (IconicsImageView) ViewFinder.findChildViewById(id, view);
            if (actionbarIcon == null) break missingId;
            id = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(id, view);
            if (actionbarTitle == null) break missingId;
            id = R.id.back_icon;
            IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(id, view);
            if (backIcon == null) break missingId;
            id = R.id.breadcrumb;
            LinearLayout breadcrumb = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (breadcrumb == null) break missingId;
            id = R.id.breadcrumb_root;
            // breadcrumb_root and categories_root are only checked for presence; neither is passed
            // to the binding.
            if ((HorizontalScrollView) ViewFinder.findChildViewById(id, view) == null) break missingId;
            id = R.id.breadcrumb_root_appbar;
            AppBarLayout breadcrumbRootAppbar = (AppBarLayout) ViewFinder.findChildViewById(id, view);
            if (breadcrumbRootAppbar == null) break missingId;
            id = R.id.cat_fragment;
            FrameLayout catFragment = (FrameLayout) ViewFinder.findChildViewById(id, view);
            if (catFragment == null) break missingId;
            id = R.id.categories_background_image;
            ImageView categoriesBackgroundImage = (ImageView) ViewFinder.findChildViewById(id, view);
            if (categoriesBackgroundImage == null) break missingId;
            id = R.id.categories_root;
            if ((CoordinatorLayout) ViewFinder.findChildViewById(id, view) == null) break missingId;
            id = R.id.loading;
            AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, view);
            if (loading == null) break missingId;
            id = R.id.loading_view;
            LinearLayout loadingView = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (loadingView == null) break missingId;
            LinearLayout root = (LinearLayout) view;
            views = new CategoriesBinding(root, actionbar, actionbarIcon, actionbarTitle, backIcon, breadcrumb,
                    breadcrumbRootAppbar, catFragment, categoriesBackgroundImage, loading, loadingView, root);
            setContentView(root);
            // Starts empty; navigateBack looks up the category for the restored breadcrumb entry
            // here.
            itemsById = new ArrayMap<>();
            views.actionbarTitle.setText(appText.getCategoryRootHeaderText());
            AppUtil.styleActionBar(context, appConfig, dataHelper, isDarkTheme,
                    views.backIcon, views.actionbarTitle, views.actionbar);
            views.backIcon.setOnClickListener(new CategoriesReloadAction(this));
            // A light action bar tints the icon dark gray (#202020, themed for dark mode);
            // otherwise the icon is white.
            if (appConfig.getLightActionBar().equals("1"))
                views.actionbarIcon
                        .setColorFilter(AppUtil.getThemedColor(context, "#202020", isDarkTheme, 5),
                                PorterDuff.Mode.SRC_IN);
            else
                views.actionbarIcon
                        .setColorFilter(AppUtil.parseColor("#ffffff"),
                                PorterDuff.Mode.SRC_IN);
            views.loading.setIndicator(appConfig.getLoadingModel());
            views.loading
                    .setIndicatorColor(AppUtil.getThemedColor(context, appConfig.getLoadingColor(),
                            isDarkTheme, 4));
            views.loadingView
                    .setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, context, isDarkTheme, appConfig.getLoadingViewBackgroundColor(), 4));
            // A background image value longer than two characters counts as set. In dark theme the
            // image is not loaded and the configured background color is used; in light theme the
            // loading overlay is shown and the image is fetched with the configured cache options
            // and a 5000 ms timeout, and ImageLoadListener2 receives the load result.
            if (
                    appConfig.getCategoryBackgroundImage().length() > 2) {
                if (isDarkTheme) {
                    views.categoriesBackgroundImage
                            .setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, context, isDarkTheme, appConfig.getCategoryBackgroundColor(), 4));
                } else {
                    views.loadingView
                            .setVisibility(View.VISIBLE);
                    AppRequestManager requestManager = ImageLoader.with(context);
                    requestManager.applyDefaultOptions(AppUtil.getCacheOptions(context, appConfig.getImageCaching()));
                    AppRequestBuilder<Drawable> request = requestManager
                            .loadRequest(appConfig.getCategoryBackgroundImage())
                            .addListener(new ImageLoadListener2(this));
                    request
                            .set(HttpGlideUrlLoader.TIMEOUT, 5000)
                            .into(views.categoriesBackgroundImage);
                }
            } else {
                views.categoriesBackgroundImage
                        .setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, context, isDarkTheme, appConfig.getCategoryBackgroundColor(), 4));
            }
            Intent intent = getIntent();
            categoryId = DEFAULT_CATEGORY_ID;
            // Example: "12" gives category 12, while "abc" fails the numeric check and leaves the
            // default 0.
            if (intent.hasExtra("cat_id")) {
                String catId = intent.getStringExtra("cat_id");
                if (AppUtil.isNumeric(catId)) {
                    categoryId = (AppUtil.parseInt(catId));
                }
            }
            // GONE rather than INVISIBLE, so a disabled breadcrumb bar takes no space.
            if (appConfig.getCategoryBreadcrumbActive().equals("1")) {
                views.breadcrumbRootAppbar.setVisibility(View.VISIBLE);
            } else {
                views.breadcrumbRootAppbar.setVisibility(View.GONE);
            }
            // The category id is set on the fragment before it is added, so it is in place when
            // the fragment starts.
            CategoryFragment fragment = new CategoryFragment();
            fragment.categoryId = categoryId;
            showCategoryFragment(appConfig, activity, fragment);
            // Returning here skips the missing-view exception below, which is reached only through
            // a break.
            return;
        }
        // Turns the id of the first missing view into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // configHelper is null only if onCreate stopped before assigning it.
        if (configHelper != null) configHelper.close();
    }

    /**
     * More than one entry is required because the first entry holds the root category; popping it
     * would leave the container empty, so the activity finishes instead. Example: root plus two
     * subcategories gives three entries, and back pops to two.
     */
    public final void navigateBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.popBackStack();
            // The breadcrumb's last child stands for the level just popped, so it is removed.
            if (views.breadcrumb.getChildCount() > 0) {
                int i = views.breadcrumb.getChildCount() - 1;
                views.breadcrumb.removeViewAt(i);
            }
            // The new last breadcrumb child supplies the title from its text view and the category
            // id from its id view. If the breadcrumb is now empty, getChildAt(-1) returns null,
            // the lookup throws, and the catch falls back to the root header text.
            try {
                int i = views.breadcrumb.getChildCount() - 1;
                View childView = views.breadcrumb.getChildAt(i);
                TextView textview = childView.findViewById(R.id.text);
                TextView textview0 = childView.findViewById(R.id.id);
                views.actionbarTitle.setText(textview.getText());
                int catid = AppUtil.parseInt(textview0.getText().toString());
                // A category found in itemsById with an icon code longer than one character shows
                // that icon with a click listener for that category; in every other case the icon
                // is made INVISIBLE, so the title keeps its position.
                if (itemsById.containsKey(catid)) {
                    CategoriesItem catItem = itemsById.get(catid);
                    if (catItem.getActionbarIconCode().length() > 1) {
                        views.actionbarIcon.setVisibility(View.VISIBLE);
                        views.actionbarIcon.setIcon(AppUtil.getIcon(catItem.getActionbarIconCode()));
                        views.actionbarIcon.setOnClickListener(new CategoryIntentAction(this, catItem));
                    } else {
                        views.actionbarIcon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    views.actionbarIcon.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                views.actionbarTitle.setText(appText.getCategoryRootHeaderText());
            }
            // Expands the app bar again, so the breadcrumb is in view after going up a level.
            if (appConfig.getCategoryBreadcrumbActive().equals("1"))
                views.breadcrumbRootAppbar.setExpanded(true);
        } else {
            finish();
        }
    }
}
