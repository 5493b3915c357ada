package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import com.mikepenz.iconics.view.IconicsImageView;

import app.binding.CartBinding;
import app.cart.CartFragment;
import storage.SessionManager;
import storage.ThemePrefs;
import app.util.ActivityTracker;
import systemui.SystemUiStyler;
import views.ViewFinder;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.CartItem;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.ShippingCostObject;

import java.util.List;

/**
 * Hosts the cart flow: a single container whose fragments stack on the back stack, while the
 * activity keeps the current step and a busy flag that blocks back navigation.
 */
public class CartActivity extends AppCompatActivity {
    public static final int ZERO = 0;

    // ===== UI binding =====
    public CartBinding binding;

    // ===== App state =====
    public int counter = 0;
    public SessionManager configRepository;
    public ThemePrefs themePrefs;
    public AppConfig appConfig;
    public AppText appText;
    public FontProvider cartSession;
    public CartActivity activity;
    public CartActivity hostActivity;
    public boolean isNightMode;

    // ===== Data =====
    public RootConfig rootConfig;
    /**
     * Null until a later step loads shipping costs; readers must handle the unset case.
     */
    public ShippingCostObject shippingCost = null;
    public List<CartItem> cartItems = null;
    /**
     * While true, back presses are ignored entirely, so a step must reset it or the user cannot
     * leave the screen.
     */
    public boolean busy = false;

    // ===== Step management =====
    public String currentStep ="cart";
    /**
     * Passed to AppUtil.shouldSkipShipping to decide which title the verify step returns to.
     */
    public String combineMode = "combine";


    public static void showFragment(AppConfig appConfig, AppCompatActivity activity, Fragment newFragment, String tag) {
        // Get the support fragment manager
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // Get the fragment currently visible
        Fragment currentFragment = null;
        // Only the top back-stack entry is treated as visible; its name is used as a tag, so every
        // fragment must be pushed through this method with back-stack name equal to its fragment
        // tag, or the lookup returns null and the old fragment stays shown under the new one.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            int last = fragmentManager.getBackStackEntryCount() - 1;
            String tagname = fragmentManager.getBackStackEntryAt(last).getName();
            currentFragment = activity.getSupportFragmentManager().findFragmentByTag(tagname);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Add slide-in and slide-out animations
        if (appConfig.getAppLayoutsDirection().equals("rtl")) {
            // The four animations are enter, exit, pop-enter and pop-exit; in right-to-left
            // layouts they are mirrored so the new screen slides in from the left.
            transaction.setCustomAnimations(
                    R.anim.slide_in_left,  // Enter from the left for the new fragment
                    R.anim.slide_out_right, // Exit to the right for the current fragment
                    R.anim.slide_in_right, // Enter from the right for the current fragment
                    R.anim.slide_out_left
            );
        } else {
            transaction.setCustomAnimations(
                    R.anim.slide_in_right,  // Enter from the right for the new fragment
                    R.anim.slide_out_left, // Exit to the left for the current fragment
                    R.anim.slide_in_left, // Enter from the left for the current fragment
                    R.anim.slide_out_right
            );
        }

        // Add the transaction to the back stack under the given tag
        transaction.addToBackStack(tag);

        // Hide the current fragment if it exists
        if (currentFragment != null) {
            // The previous fragment is hidden rather than removed, so its view and state survive
            // and reappear when this transaction is popped.
            transaction.hide(currentFragment);
        }

        // Add new fragment
        transaction.add(R.id.fragment_root, newFragment, tag);

        // Commit the transaction
        transaction.commit();
    }


    /**
     * Called when the activity starts.
     *
     * @param savedInstanceState If the activity is being re-initialized, this Bundle contains the activity's most recently saved state.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // No fragments are restored: the cart list is shown afresh below as the only back-stack
        // entry.
        super.onCreate(null);
        activity = this;
        hostActivity = this;

        // 1. Initialize session and app configuration.
        configRepository = new SessionManager(this);
        themePrefs = new ThemePrefs(hostActivity);
        cartSession = new FontProvider(hostActivity);
        rootConfig = configRepository.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        activity.getLayoutInflater();

        // 2. Apply the configured start theme unless the user changed it.
        activity.getWindow();
        ThemePrefs startThemePrefs = new ThemePrefs(activity);
        String changedByUser = startThemePrefs.getString("DarkThemeChangedByUser");
        // The configured start theme is applied only while the user has never toggled dark mode;
        // an empty value means the preference was never written.
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                // From API 29 the device theme can be followed, so the resource qualifier value
                // decides dark mode; older versions fall back to the fixed yes or no implied by
                // the setting name.
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    startThemePrefs.setDarkTheme(activity.getResources().getString(R.string.night_mode).equals("night"));
                } else {
                    startThemePrefs.setFollowSystemTheme(false);
                    startThemePrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    startThemePrefs.setDarkTheme(activity.getResources().getString(R.string.night_mode).equals("night"));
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

        // 3. Dynamically determine if the app is currently in night mode.
        isNightMode = themePrefs.isDarkTheme();
        ThemePrefs nightPrefs = new ThemePrefs(activity);
        boolean nightMode = isNightMode;
        int sdk = Build.VERSION.SDK_INT;
        // When following the system theme, the stored dark-mode flag is overwritten on every start
        // so it matches the current device setting.
        if (sdk >= 29 && nightPrefs.isFollowSystemTheme()) {
            if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                nightPrefs.setDarkTheme(true);
                nightMode = true;
            } else {
                nightPrefs.setDarkTheme(false);
                nightMode = false;
            }
        }
        isNightMode = nightMode;

        // 4. Apply theme settings (status bar, nav bar, screenshots, orientation, tracking, etc.).
        Window window = activity.getWindow();
        ThemePrefs windowPrefs = new ThemePrefs(activity);
        boolean darkMode = windowPrefs.isDarkTheme();
        // 0x2000 is the light status bar flag
        if (darkMode) {
            View decorView = window.getDecorView();
            // The light status bar flag is cleared in dark mode so status icons are drawn light
            // against a dark bar.
            DarkStatusBar.apply(decorView, decorView.getSystemUiVisibility() & ~0x2000, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            // -1 is white as an ARGB int; the light flag set above makes the icons dark so they
            // stay visible on it.
            window.setStatusBarColor(-1);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // 0x10 is the light navigation bar flag, available from API 27
        if (sdk < 27) {
            if (windowPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (sdk >= 27) {
            if (windowPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView, decorView.getSystemUiVisibility() & ~0x10, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
                window.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // 8192 = FLAG_SECURE (blocks screenshots)
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(8192);
        } else {
            window.clearFlags(8192);
        }
        // 128 = FLAG_KEEP_SCREEN_ON
        if (windowPrefs.isKeepScreenOn()) {
            window.addFlags(128);
        } else {
            window.clearFlags(128);
        }
        switch (appConfig.getOrientationLimit()) {
            case "full_sensor":
                // 10, 1, 0 and 13 are the platform orientation constants for full sensor,
                // portrait, landscape and full user.
                activity.setRequestedOrientation(10);
                break;
            case "portrait":
                activity.setRequestedOrientation(1);
                break;
            case "landscape":
                activity.setRequestedOrientation(0);
                break;
            default:
                // "full_user" and any other value
                activity.setRequestedOrientation(13);
                break;
        }
        new ActivityTracker(activity, appConfig);
        AppUtil.applyThemePrefs(themePrefs, activity);


        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_cart, null, false);
        // i always holds the id of the view being looked up, so when a lookup fails the error
        // below names the exact missing view.
        int i = R.id.actionbar;
        LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(i, view);
        if (actionbar != null) {
            i = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(i, view);
            if (actionbarTitle != null) {
                i = R.id.back_icon;
                IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                if (backIcon != null) {
                    i = R.id.fragment_root;
                    FrameLayout linearlayout = (FrameLayout) ViewFinder.findChildViewById(i, view);
                    if (linearlayout != null) {
                        // The inflated root must be a LinearLayout; the cast fails at runtime if
                        // the layout root changes.
                        LinearLayout cartView = (LinearLayout) view;
                        binding = new CartBinding(linearlayout,cartView ,actionbar, cartView, actionbarTitle,backIcon);

                        // 10. Set the root layout of this activity.
                        setContentView(cartView);
                        binding.actionbarTitle.setText(appText.getCart());
                        AppUtil.styleActionBar(hostActivity, appConfig, cartSession, isNightMode, binding.backIcon, binding.actionbarTitle, binding.actionbar);
                        binding.backIcon.setOnClickListener(new CartRefreshAction(this));
                        binding.contentLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, hostActivity, isNightMode, "#ffffff", 4));

                        // 9. Display the initial cart fragment.
                        CartFragment cartListFragment = new CartFragment();
                        // This first fragment sits on the back stack as entry one; navigateBack
                        // treats a count of one as the bottom and finishes the activity.
                        showFragment(appConfig, activity, cartListFragment,"CartListFragment");
                        return;

                    }
                }
            }
        }
        // Reached only when one of the four required views is absent from the layout.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Called when the activity is about to be destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null only if onCreate failed before the session was created.
        if (configRepository != null) {
            configRepository.close();
        }
    }

    /**
     * Handles the result from an activity started for result.
     *
     * @param requestCode The requestCode originally supplied to startActivityForResult.
     * @param resultCode  The result code returned by the child activity.
     * @param data        An Intent object carrying the returned data.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtil.handleActivityResult(requestCode, resultCode, themePrefs, activity);
    }

    @Override
    public final void onBackPressed() {
        navigateBack();
    }

    /**
     * Navigates back to the previous fragment based on current step.
     */
    public final void navigateBack() {
        if (!busy) {
            // More than one entry means a step sits above the cart list; with one or none, back
            // closes the activity rather than popping to an empty container.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                FragmentManager manager = activity.getSupportFragmentManager();
                manager.popBackStack();
                try {
                    // currentStep names the step being left, so the title set here belongs to the
                    // step being returned to: shipping and cart both go back to the cart title,
                    // and verify goes back to the cart or to address-and-shipping depending on the
                    // combine mode.
                    if (currentStep.equals("cart")) {
                        binding.actionbarTitle.setText(appText.getCart());
                    } else {
                        if (currentStep.equals("shipping")) {
                            binding.actionbarTitle.setText(appText.getCart());
                        } else {
                            if (currentStep.equals("verify")) {
                                if (AppUtil.shouldSkipShipping(appConfig, combineMode)){
                                    binding.actionbarTitle.setText(appText.getCart());
                                } else {
                                    binding.actionbarTitle.setText(appText.getAddressAndShipping());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    binding.actionbarTitle.setText(appText.getCart());
                }
            } else {
                finish();
            }
        }
    }

}
