/*
 * Builds the account screen. onCreate loads the root config through a SessionManager and settles
 * the dark-theme preference. It then styles the status bar, navigation bar, window flags and
 * orientation from that config, binds the layout, and shows either the logged-in fragment or the
 * login fragment in the account container. The theme steps write through one ThemePrefs instance
 * and later read through others created from the same activity, so their order matters.
 * onBackPressed relies on binding and appText set in onCreate, and onDestroy closes the
 * SessionManager opened there.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mikepenz.iconics.view.IconicsImageView;

import account.LoginFragment;
import app.binding.ActivityAccountBinding;
import views.ViewFinder;
import storage.SessionManager;
import storage.ThemePrefs;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.fragments.account.LogedInUserFragment;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

public class AccountActivity extends AppCompatActivity {

    public  static  final  int  DEFAULT_STATE = 0;
    /**
     * Both activity and activityRef are assigned this in onCreate and are passed interchangeably
     * as the context for helpers.
     */
    public AccountActivity activity;
    public ActivityAccountBinding binding;
    public RootConfig rootConfig;
    /**
     * Created in onCreate, it is the source of rootConfig and of the login state, and it is closed
     * in onDestroy.
     */
    public SessionManager configLoader;
    public AppConfig appConfig;
    public AppText appText;
    public ThemePrefs preferences;
    public FontProvider helper;
    public boolean nightMode;
    public AccountActivity activityRef;
   
    /**
     * Read by onBackPressed: while true, a back press shows the please-wait snackbar instead of
     * finishing the activity.
     */
    public boolean isLoading = false;
    
    /**
     * Static so any AppCompatActivity can swap fragments here. The fragment and tag are passed
     * together with R.id.account_fragment as the container, so the caller's layout must contain
     * that view.
     */
    public static void replaceFragment(AppCompatActivity activity, Fragment fragment, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        // The fade animations apply to the entering and exiting fragments, and the two zero
        // arguments leave the pop animations unset.
        transaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout, 0, 0);
        transaction.d(R.id.account_fragment, fragment, tag);
        transaction.g(false);
    }

    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result handling is delegated to AppUtil along with the theme preferences, so nothing
        // here inspects the request code.
        AppUtil.handleActivityResult(requestCode, resultCode, preferences, activity);

    }
    
    
    @Override
    public final void onBackPressed() {
        
         // During loading the back press is consumed: the user sees the localized please-wait text
         // and the activity stays open.
         if (isLoading) {
         AppUtil.showSnackbar(appConfig, activity, binding.accountRoot, appText.getPleaseWait());
         }

         else {
         finish();
         }
        
    }
    
    
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        

        super.onCreate(savedInstanceState);
       
        activity = this;
        activityRef = this;
        configLoader = new SessionManager(this);
        rootConfig = configLoader.getRootConfig();
        preferences = new ThemePrefs(activityRef);
        helper = new FontProvider(activityRef);
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        activity.getLayoutInflater();
        activity.getWindow();

        // Initial dark theme state, unless the user changed it
        ThemePrefs themePrefs = new ThemePrefs(activity);
        // Both an empty value and "0" take the configured-default path, and any other stored value
        // skips this whole block.
        String changedByUser = themePrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // The two depend_on_device values behave alike on API 29 and above, where they follow
            // the night_mode resource. They differ only below 29: "_yes" forces dark and "_no"
            // forces light. For example, "depend_on_device_but_no" on API 28 stores follow-system
            // false and dark false.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    themePrefs.setFollowSystemTheme(true);
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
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
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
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
                // Any value other than the three named ones ends up light with follow-system off.
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(false);
            }
        }

        // nightMode starts from the stored preference and is overridden when the system theme is
        // followed on API 29 and above. In that case the stored dark flag is rewritten too, so the
        // later reads of isDarkTheme see the same answer.
        nightMode = preferences.isDarkTheme();
        ThemePrefs systemThemePrefs = new ThemePrefs(activity);
        boolean isNight = nightMode;
        if (Build.VERSION.SDK_INT >= 29 && systemThemePrefs.isFollowSystemTheme()) {
            if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                systemThemePrefs.setDarkTheme(true);
                isNight = true;
            } else {
                systemThemePrefs.setDarkTheme(false);
                isNight = false;
            }
        }
        nightMode = isNight;

        Window window = activity.getWindow();
        // This instance is created and read after all the theme writes above, so the bar styling
        // below uses the dark state just settled.
        ThemePrefs windowPrefs = new ThemePrefs(activity);
        // 0x2000: light status bar
        if (windowPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            // For dark theme the light-status-bar bit is masked out before the helper applies the
            // flags, so the status icons are not drawn dark.
            DarkStatusBar.apply(decorView, decorView.getSystemUiVisibility() & ~0x2000,
                    appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            // -1 is the ARGB int 0xFFFFFFFF, opaque white, which pairs with the light flag set
            // just above so the dark icons stay readable.
            window.setStatusBarColor(-1);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // 0x10: light navigation bar
        if (Build.VERSION.SDK_INT < 27) {
            // Below API 27 light mode uses a fixed light grey colour rather than the
            // light-navigation bit. From 27 on, the bit is set and the bar is painted white. The
            // remaining branch makes the same call in both ranges.
            if (windowPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (Build.VERSION.SDK_INT >= 27) {
            if (windowPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                // As with the status bar, the light-navigation bit is cleared for dark theme
                // before the helper runs.
                SystemUiStyler.applyDarkNavigationBar(decorView, decorView.getSystemUiVisibility() & ~0x10, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
                window.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // 8192: FLAG_SECURE
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(8192);
        } else {
            window.clearFlags(8192);
        }
        // 128: FLAG_KEEP_SCREEN_ON
        if (windowPrefs.isKeepScreenOn()) {
            // Keep-screen-on follows the stored user preference rather than the app config.
            window.addFlags(128);
        } else {
            window.clearFlags(128);
        }

        final String orientationLimitString = appConfig.getOrientationLimit();
        
         // Any value not listed falls back to the same request as full_user.
         switch (orientationLimitString) {

         case "full_user": {
         activity.setRequestedOrientation(13);
         break;
         }

         case "full_sensor": {

         activity.setRequestedOrientation(10);

         break;
         }

         case "portrait": {

         activity.setRequestedOrientation(1);

         break;
         }

         case "landscape": {
        
         activity.setRequestedOrientation(0);
        
         break;
         }
        
         default: {
         activity.setRequestedOrientation(13);
         break;
         }
         }
      
        new ActivityTracker(activity, appConfig);
        
        
        // This runs before the layout is inflated below, so whatever it sets is in place when the
        // views are created.
        AppUtil.applyThemePrefs(preferences, activity);
        View view = getLayoutInflater().inflate(R.layout.activity_account, null, false);
        // Each lookup first stores its ID in viewId, so when a lookup returns null the exception
        // at the end names exactly that view. For example, a missing actionbar leaves viewId at
        // R.id.actionbar.
        int viewId = R.id.account_fragment;
        FrameLayout accountFragment = (FrameLayout) ViewFinder.findChildViewById(viewId, view);
        if (accountFragment != null) {
            viewId = R.id.account_root;
            LinearLayout accountRoot = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (accountRoot != null) {
                viewId = R.id.actionbar;
                LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
                if (actionbar != null) {
                    viewId = R.id.actionbar_title;
                    TextView title = (TextView) ViewFinder.findChildViewById(viewId, view);
                    if (title != null) {
                        viewId = R.id.back_icon;
                        IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
                        if (backIcon != null) {
                            // The inflated root itself is cast to LinearLayout, so the layout's
                            // top element must be one.
                            LinearLayout root = (LinearLayout) view;
                            binding = new ActivityAccountBinding(accountFragment, root, accountRoot, actionbar, title, backIcon);
                            setContentView(root);
                            // The title and colours come from appText and appConfig, so these
                            // lines depend on the config loading at the start of onCreate.
                            binding.actionbarTitle.setText(appText.getAccount());
                            AppUtil.styleActionBar(activityRef, appConfig, helper, nightMode, binding.backIcon, binding.actionbarTitle, binding.actionbar);
                            // AccountBackAction receives this activity as its only argument.
                            binding.backIcon.setOnClickListener(new AccountBackAction(this));
                            binding.accountRoot.setBackgroundColor(
                                    AppUtil.getThemedColor(appConfig, activityRef, nightMode, appConfig.getAccountBackgroundColor(),
                                            5));
                            // The SessionManager's login state picks the first fragment:
                            // LogedInUserFragment when logged in, LoginFragment otherwise, each
                            // tagged with its class name.
                            if ((configLoader.isLoggedIn())) {
                                replaceFragment(activity, new LogedInUserFragment(), "LogedInUserFragment");
                            } else {
                                replaceFragment(activity, new LoginFragment(), "LoginFragment");
                            }
                            // Returning here is the only way past the throw below. Reaching the
                            // throw means one of the required views was not found.
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate assigned configLoader.
        SessionManager cl = this.configLoader;
        if (cl != null) {
            cl.close();
        }
    }
    
} // End of class
