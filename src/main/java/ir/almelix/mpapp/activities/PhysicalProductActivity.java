/*
 * Shows one shop product and lets the user favourite it, pick its variant and add it to the cart.
 * onCreate applies the saved or configured theme, the system bars, the window flags and the
 * orientation, and then sets up an OnlineDAO. When that DAO reports completion, the post is
 * fetched from the server, or taken from the session's local copy when there is no network.
 * showUnderConstruction then decides whether the product may be shown. showProductDetails styles
 * every section and ends by calling setupAmazingDiscount, setupVariables and setupComments in that
 * order. The chosen variant is kept in selectedVariables and selectedVariableId, and
 * updateStockState turns it into price, stock and free-shipping display.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.iconics.view.IconicsImageView;

import app.adapters.ProductGalleryAdapter;
import app.binding.MainScreenBinding;
import databinding.PpVariableItemBinding;
import databinding.PpVariableRowBinding;
import styling.FontStyler;
import listeners.ClickAction;
import storage.SessionManager;
import storage.ThemePrefs;
import account.LoadingStyler;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import views.ViewFinder;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogDismissListener2;
import ir.almelix.mpapp.libraries.DialogDismissTask;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.ColorMapItem;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.ShippingMethodsItem;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.VariableMapItem;
import ir.almelix.mpapp.models.physicalproducts.PpGalleryItem;
import ir.almelix.mpapp.models.physicalproducts.PpSpecTableItem;
import ir.almelix.mpapp.models.physicalproducts.PpVariableListItem;
import ir.almelix.mpapp.models.physicalproducts.PpVariableMapItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Single screen holding all product state in public fields. The fields are filled during onCreate
 * and the DAO callbacks, then read by the click listeners built later, so a listener fires only
 * after post and binding are set.
 */
public class PhysicalProductActivity extends AppCompatActivity {

    public OnlineDAO onlineDao;
    public SessionManager sessionManager;
    public ThemePrefs themePrefs;
    public AppConfig appConfig;
    public AppText appText;
    public FontProvider fontProvider;
    /**
     * Both activity and selfActivity point at this instance. They let anonymous callbacks reach
     * the activity without qualifying this.
     */
    public PhysicalProductActivity activity;
    /**
     * Product id taken from the launching intent's "post_id" extra. It stays 0 when the extra is
     * missing or not numeric, and that 0 is still sent to getPost.
     */
    public int postId;
    /**
     * Filled either by the network callback or from the session cache before any show* method
     * runs. Every setup method reads it without a null check.
     */
    public Post post;
    /**
     * Resolved once in onCreate, after the follow-system override. All the themed colour calls
     * later in the screen reuse this value instead of re-reading the preferences.
     */
    public boolean isDarkTheme;
    public LayoutInflater layoutInflater;
    public PhysicalProductActivity selfActivity;
    public MainScreenBinding binding;
    /**
     * Set only when the amazing-discount type is 2. onTick and onFinish read this field to cancel
     * the timer once the activity is destroyed.
     */
    public CountDownTimer countdownTimer;
    /**
     * Ids of the variant items that are currently chosen, as strings split from a map entry's
     * comma list. Items whose id is in this list get the selected border colour when the rows are
     * drawn.
     */
    public LinkedList<String> selectedVariables;
    public RootConfig rootConfig;
    /**
     * Starts from the post's cart count in showProductDetails. It is incremented locally after
     * each successful add-to-cart, so the bubble updates without reloading the post.
     */
    public int cartCount = 0;
    /**
     * Map entry id sent with add-to-cart. updateStockState sets it only for an in_stock entry, and
     * the no-variable branch of setupVariables sets it as well.
     */
    public int selectedVariableId = 0;
    public int attemptCount = 0;
    public static final int NO_FLAG = 0;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    static {
        // Loads the native library once, when the class is first initialised. If the library
        // cannot be found, that first use of the class fails with UnsatisfiedLinkError before any
        // instance exists.
        System.loadLibrary("JNIEncrypt");
    }

    /**
     * Dismisses the keyboard when the user taps outside the focused text field. The check runs
     * only on ACTION_DOWN, so a drag that starts inside the field keeps its focus.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The field's on-screen rectangle and the raw touch point are both in screen
                // coordinates, so the two can be compared directly. getX/getY would be relative to
                // the receiving view and would not match.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tap that closed the keyboard still reaches the
        // button or view under it.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Order matters here. Theme preferences must be settled before window colours and
     * AppUtil.applyThemePrefs run, and the binding must be inflated and set as content before any
     * listener or DAO callback touches binding. The post itself is requested only inside the DAO's
     * onComplete.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        selfActivity = this;
        sessionManager = new SessionManager(this);
        themePrefs = new ThemePrefs(selfActivity);
        fontProvider = new FontProvider(selfActivity);

        // All configuration and UI text on this screen comes from the root config cached in the
        // session. getAppConfig and getAppText are read once here and reused everywhere.
        rootConfig = sessionManager.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        layoutInflater = activity.getLayoutInflater();

        // Initial dark theme state, unless the user has already changed it
        ThemePrefs startupPrefs = new ThemePrefs(activity);
        // An empty value or "0" means the user never chose a theme. Only in that case are the
        // defaults below written over the stored preference.
        String darkThemeChangedByUser = startupPrefs.getString("DarkThemeChangedByUser");
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // For both depend_on_device_* values on API 29 and above, the app follows the system
            // and seeds dark mode from the night_mode resource string. They differ only on older
            // devices: _but_yes starts dark and _but_no starts light.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startupPrefs.setFollowSystemTheme(true);
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                        startupPrefs.setDarkTheme(true);
                    } else {
                        startupPrefs.setDarkTheme(false);
                    }
                } else {
                    startupPrefs.setFollowSystemTheme(false);
                    startupPrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                // Same as the branch above on API 29+. Below 29, follow-system is switched off and
                // the theme starts light.
                if (Build.VERSION.SDK_INT >= 29) {
                    startupPrefs.setFollowSystemTheme(true);
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                        startupPrefs.setDarkTheme(true);
                    } else {
                        startupPrefs.setDarkTheme(false);
                    }
                } else {
                    startupPrefs.setFollowSystemTheme(false);
                    startupPrefs.setDarkTheme(false);
                }
            } else if (appStartWithDarkTheme.equals("yes")) {
                // "yes" forces dark and turns off follow-system regardless of API level. Any
                // unrecognised value falls through to the final light default.
                startupPrefs.setFollowSystemTheme(false);
                startupPrefs.setDarkTheme(true);
            } else {
                startupPrefs.setFollowSystemTheme(false);
                startupPrefs.setDarkTheme(false);
            }
        }
        // Read after the seeding above, so a first launch picks up the configured default rather
        // than an unset preference.
        isDarkTheme = themePrefs.isDarkTheme();

        // Follow the device night mode when configured so
        ThemePrefs systemThemePrefs = new ThemePrefs(activity);
        boolean darkTheme = isDarkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        // Follow-system wins over the stored choice on API 29+. For example, with follow-system on
        // and the night_mode string equal to "night", darkTheme becomes true and the stored
        // preference is rewritten to dark even if it said light.
        if (sdkInt >= 29 && systemThemePrefs.isFollowSystemTheme()) {
            if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                systemThemePrefs.setDarkTheme(true);
                darkTheme = true;
            } else {
                systemThemePrefs.setDarkTheme(false);
                darkTheme = false;
            }
        }
        this.isDarkTheme = darkTheme;

        Window window = activity.getWindow();
        ThemePrefs windowPrefs = new ThemePrefs(activity);
        // status bar
        if (windowPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            // 0x2000 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Clearing it keeps status bar icons
            // light on the dark background.
            DarkStatusBar.apply(decorView, decorView.getSystemUiVisibility() & ~0x2000,
                    appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            // Sets the light-status-bar flag so the icons turn dark. The -1 on the next line is
            // 0xFFFFFFFF, an opaque white status bar.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            window.setStatusBarColor(-1);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // navigation bar
        if (sdkInt < 27) {
            // On API levels below 27 the light-navigation flag is not used. Light mode only paints
            // the bar a light grey, and the button colour is left to the system.
            if (windowPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (sdkInt >= 27) {
            // 0x10 is View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR. The dark theme clears it so
            // navigation buttons stay light.
            if (windowPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView, decorView.getSystemUiVisibility() & ~0x10, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                // Light mode sets the flag for dark buttons and, through -1, a white navigation
                // bar, matching the status bar handling above.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
                window.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // FLAG_SECURE
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE. When the screenshot policy matches
            // "1", the window content is blocked from screenshots and non-secure displays;
            // otherwise the flag is cleared explicitly.
            window.addFlags(8192);
        } else {
            window.clearFlags(8192);
        }
        // FLAG_KEEP_SCREEN_ON
        if (windowPrefs.isKeepScreenOn()) {
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON. It is driven by the user's
            // theme preferences rather than the app config.
            window.addFlags(128);
        } else {
            window.clearFlags(128);
        }

        String orientationLimit = appConfig.getOrientationLimit();
        // Maps the configured limit onto ActivityInfo orientation constants: 13 FULL_USER, 10
        // FULL_SENSOR, 1 PORTRAIT and 0 LANDSCAPE.
        switch (orientationLimit) {
            case "full_user":
                activity.setRequestedOrientation(13);
                break;
            case "full_sensor":
                activity.setRequestedOrientation(10);
                break;
            case "portrait":
                activity.setRequestedOrientation(1);
                break;
            case "landscape":
                activity.setRequestedOrientation(0);
                break;
            default:
                // Any unknown value falls back to FULL_USER, the same as "full_user".
                activity.setRequestedOrientation(13);
                break;
        }

        // Constructed only for its side effect. The instance is not stored.
        new ActivityTracker(activity, appConfig);
        AppUtil.applyThemePrefs(themePrefs, activity);

        // Everything below that uses binding depends on this inflate. Moving a binding access
        // above it would throw a NullPointerException.
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent i = getIntent();
        // Reset explicitly so a missing or bad extra leaves 0, never a stale id.
        postId = 0;
        if (i.hasExtra("post_id")) {
            String encryptedPostId = i.getStringExtra("post_id");
            // Only a numeric string is parsed. For example, "57" gives 57, while "abc" is ignored
            // and postId stays 0.
            if (AppUtil.isNumeric(encryptedPostId))
                postId = AppUtil.parseInt(encryptedPostId);
        }

        // Icons and tints for the action bar are set here, before the post loads, so the header
        // looks right while the loading view is shown.
        binding.backIcon.setIcon(AppUtil.getIcon(appConfig.getBackArrowIconCode()));
        binding.actionbarCart.setIcon(AppUtil.getIcon(appConfig.getPpCartIconCode()));
        binding.backIcon.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
        binding.actionbarLike.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
        binding.actionbarCart.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);

        binding.actionbarLikeLoading.setIndicator(appConfig.getLoadingModel());
        binding.actionbarLikeLoading.setIndicatorColor(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5));

        // Back and cart taps are wired now and work even while the product is still loading.
        binding.backIcon.setOnClickListener(new PhysicalProductBackAction(this));
        binding.actionbarCart.setOnClickListener(new PhysicalProductLoadAction(this));

        // The whole product load waits for this DAO's completion callback. If the DAO reports
        // onError, only a snackbar is shown and the loading view never appears.
        onlineDao = new OnlineDAO(appText, appConfig, selfActivity,
                new OnlineDAO.CompletionCallback() {
                    @Override
                    public void onComplete() {
                        // Created first in onComplete, before any request goes through onlineDao.
                        new NativeStringParser(activity, onlineDao);

                        binding.loading.setIndicator(appConfig.getLoadingModel());
                        LoadingStyler.applyColor(appConfig, binding.loading);
                        // The loading view covers the screen and the collapsing toolbar is hidden
                        // until showProductDetails reverses both.
                        binding.loadingView.setVisibility(View.VISIBLE);
                        binding.loadingView.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getLoadingViewBackgroundColor(), 5));
                        binding.collapsingToolbar.setVisibility(View.GONE);

                        // A user id goes with the request only for a logged-in session. Anonymous
                        // users send null, so per-user fields such as favourite or purchased come
                        // from the server's anonymous view.
                        String userToken = null;
                        if (sessionManager.isLoggedIn()) {
                            userToken = sessionManager.getUserId();
                        }
                        // With a network the post is fetched from the server. Without one, the
                        // session's stored copy is used, and an error dialog appears when no copy
                        // exists.
                        if (AppUtil.isNetworkAvailable(selfActivity)) {
                            onlineDao.getPost(String.valueOf(postId), userToken, new OnlineDAO.PostCallback() {
                                @Override
                                public void onSuccess(Post result) {
                                    // A successful call can still return no post. That case is
                                    // treated like a connection error, and the dialog's OK closes
                                    // the screen.
                                    if (result != null) {
                                        post = result;
                                        // The show* methods touch views, so they are posted to the
                                        // UI thread from the DAO callback.
                                        activity.runOnUiThread(() -> showUnderConstruction());
                                    } else {
                                        activity.runOnUiThread(() -> {
                                            new DialogHelper(binding.rootLayout, activity, sessionManager, rootConfig)
                                                    .showDialog(false, appText.getError(), appText.getErrorNoInternet(), appText.getOk(), "", "", new DialogHelper.DialogCallback() {
                                                        @Override
                                                        public void onPositive() {
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onNegative() {
                                                        }
                                                    });
                                        });
                                    }
                                }

                                @Override
                                public void onFailure(SimpleError simpleError) {
                                    // The server's error message is shown as is. Pressing OK
                                    // finishes the activity, so the user never sees a half-built
                                    // screen.
                                    String error = simpleError.getErrorMessage();
                                    activity.runOnUiThread(() -> {
                                        new DialogHelper(binding.rootLayout, activity, sessionManager, rootConfig)
                                                .showDialog(false, appText.getError(), error, appText.getOk(), "", "", new DialogHelper.DialogCallback() {
                                                    @Override
                                                    public void onPositive() {
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onNegative() {
                                                    }
                                                });
                                    });
                                }
                            });
                        } else {
                            // The offline path runs on the calling thread directly, without
                            // runOnUiThread, unlike the online success path.
                            Post post = sessionManager.getPostById(postId);
                            if (post != null) {
                                activity.post = post;
                                showUnderConstruction();
                            } else {
                                // Same dialog as the online null case. OK finishes the activity
                                // and the negative action does nothing.
                                new DialogHelper(binding.rootLayout, activity, sessionManager, rootConfig)
                                        .showDialog(false, appText.getError(), appText.getErrorNoInternet(), appText.getOk(), "", "", new DialogHelper.DialogCallback() {
                                            @Override
                                            public void onPositive() {
                                                activity.finish();
                                            }

                                            @Override
                                            public void onNegative() {
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Only a snackbar. The activity stays open with no product loaded and no
                        // retry.
                        AppUtil.showSnackbar(0, appConfig, activity, binding.rootLayout, "Error: " + error);
                    }
                });
    }

    /**
     * Builds the variant picker and the buy button from two JSON strings on the post: a list of
     * selectable items (id, group key, text, value) and a map of purchasable combinations (id,
     * comma list of item ids, status, prices). It chooses the default combination, prices it
     * through updateStockState, and then draws one row per group with its items.
     */
    public final void setupVariables() {
        String ppVariablesList = post.getPpVariablesList();
        String ppVariablesMap = post.getPpVariablesMap();

        binding.variablesError.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.variablesError.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));

        // A blank map string means nothing can be bought. The error is shown, the price bar is
        // hidden, and the buy button is never given a click listener.
        if (ppVariablesMap.trim().equals("")) {
            binding.variablesError.setVisibility(View.VISIBLE);
            binding.variablesError.setText("VariablesError: Empty Json");
            binding.priceLayoutBackground.setVisibility(View.GONE);
            return;
        }
        // The list is parsed only after the map check passes. An empty list string is still parsed
        // and is caught later by the size check.
        List<PpVariableMapItem> ppVariableMap = PpVariableMapItem.fromJsonArray(ppVariablesMap);
        List<PpVariableListItem> ppVariableList = PpVariableListItem.fromJsonArray(ppVariablesList);

        // A map string that parses to no entries is handled like a blank string.
        if (ppVariableMap.size() == 0) {
            binding.variablesError.setVisibility(View.VISIBLE);
            binding.variablesError.setText("VariablesError: Map Array Size is Zero");
            binding.priceLayoutBackground.setVisibility(View.GONE);
            return;
        }
        // The button is only dimmed here for a past buyer who may not buy again. The actual block
        // is in the click handler below.
        if (post.getPpUserCanBuyAgain() == 0) {
            if (post.getUserHasBoughtThisVirtualProduct() == 1) {
                binding.buyBtnCard.setAlpha(0.7f);
            }
        }

        // A past buyer gets a panel with a button that launches the product's delivery intent,
        // such as a download, through IntentLauncher.
        if (post.getUserHasBoughtThisVirtualProduct() == 1) {
            binding.alreadyBoughtRoot.setVisibility(View.VISIBLE);
            GradientDrawable d = new GradientDrawable();
            d.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
            d.setColor(AppUtil.parseColor(appConfig.getAlreadyBoughtThisProductBackgroundColor()));
            binding.alreadyBoughtRoot.setBackground(d);
            binding.alreadyBoughtHeader.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));

            binding.alreadyBoughtHeader.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
            binding.alreadyBoughtHeader.setText(appText.getYouAlreadyPurchasedThisProduct());

            binding.virtualIntentBtnCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getAlreadyBoughtThisProductButtonColor()));
            binding.virtualIntentBtnCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

            // A blank icon code hides the icon instead of asking AppUtil.getIcon to resolve an
            // empty code.
            if (post.getPpVirtualIntentBtnIcon().trim().equals(""))
                binding.virtualIntentBtnIcon.setVisibility(View.GONE);
            else {
                binding.virtualIntentBtnIcon.setIcon(AppUtil.getIcon(post.getPpVirtualIntentBtnIcon()));
                binding.virtualIntentBtnIcon.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);
            }

            binding.virtualIntentBtnText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
            binding.virtualIntentBtnText.setText(post.getPpVirtualIntentBtnText());
            // A post with no button text falls back to the generic download label from appText.
            if (post.getPpVirtualIntentBtnText().trim().equals(""))
                binding.virtualIntentBtnText.setText(appText.getDownloadProduct());

            ButtonStyler.setButtonTextColor(appConfig, binding.virtualIntentBtnText);

            // The intent type and data are read from post at tap time, not copied at setup.
            binding.virtualIntentBtnCard.setOnClickListener(new ClickAction() {
                @Override
                public void onAction() {
                    IntentLauncher u = new IntentLauncher(binding.rootLayout, activity, sessionManager, rootConfig);
                    u.launch(post.getPpVirtualIntentType(), post.getPpVirtualIntentData());
                }
            });

        } else {
            // Explicitly hidden so the panel shows only for past buyers.
            binding.alreadyBoughtRoot.setVisibility(View.GONE);
        }
        // ***** start check before buy ****
        binding.buyBtnCard.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                // Guests get a login-or-cancel dialog. The positive action opens the login page
                // and no request is sent.
                if (!sessionManager.isLoggedIn()) {
                    new DialogHelper(binding.rootLayout, activity, sessionManager, rootConfig)
                            .showDialog(true, appText.getLoginOrSignup(), appText.getNeedToLoginToBuyProduct(), appText.getLogin(), appText.getCancel(), "", new DialogHelper.DialogCallback() {
                                @Override
                                public void onPositive() {
                                    AppUtil.openLoginPage(PhysicalProductActivity.this, appConfig, false, "");
                                }

                                @Override
                                public void onNegative() {
                                    // nothing
                                }
                            });
                } else {
                    // The button's loader replaces its text and icon while the request is in
                    // flight. Both callbacks restore them.
                    binding.buyBtnLoading.setVisibility(View.VISIBLE);
                    binding.buyBtnText.setVisibility(View.GONE);
                    binding.buyBtnIcon.setVisibility(View.GONE);
                    // The repeat-purchase block is checked again at tap time. It holds only when
                    // the post disallows buying again and this user has bought it.
                    if (post.getPpUserCanBuyAgain() == 0) {
                        if (post.getUserHasBoughtThisVirtualProduct() == 1) {
                            // we don't want to let this user buy again
                            AppUtil.showSnackbar(appConfig, activity, binding.rootLayout, appText.getYouAlreadyPurchasedThisItemAndYouCantBuyAgain());
                            return;
                        }
                    }
                    // Sends the current selectedVariableId. When no in-stock combination was ever
                    // chosen it is still 0.
                    onlineDao.addSinglePhysicalProductToCart(sessionManager.getUserId(), post.getId(), selectedVariableId,
                            new OnlineDAO.PostActionCallback() {
                        @Override
                        public void onSuccess(Bs5Response result) {
                            binding.buyBtnLoading.setVisibility(View.GONE);
                            binding.buyBtnText.setVisibility(View.VISIBLE);
                            binding.buyBtnIcon.setVisibility(View.VISIBLE);
                            AppUtil.showSnackbar(appConfig, activity, binding.rootLayout, result.getFa());
                            // The count increases by one per successful add, with no refetch. The
                            // server's message is read from getFa().
                            cartCount++;
                            binding.actionbarCartBubble.setText(AppUtil.localizeNumbers(appConfig, cartCount));
                        }

                        @Override
                        public void onFailure(SimpleError simpleError) {
                            // On failure the button is restored and the server's error is shown.
                            // cartCount is not changed.
                            String error = simpleError.getErrorMessage();
                            binding.buyBtnLoading.setVisibility(View.GONE);
                            binding.buyBtnText.setVisibility(View.VISIBLE);
                            binding.buyBtnIcon.setVisibility(View.VISIBLE);
                            AppUtil.showSnackbar(appConfig, activity, binding.rootLayout, error);
                        }
                    });
                }
            }
        });
        // ******* end check before buy *******

        // === start select auto first
        if (ppVariableMap.size() == 1 && ppVariableMap.get(0).getVariables().equals("")) {
            // this product has no variable
            PpVariableMapItem mapSolutionItem = ppVariableMap.get(0);
            // A single map entry with an empty variable list is a product without options.
            // "".split(",") yields one empty string, so selectedVariables becomes [""] and no rows
            // are drawn.
            selectedVariables = new LinkedList<>(Arrays.asList(mapSolutionItem.getVariables().split(",")));
            updateStockState(mapSolutionItem, false);
            // Set here even when the entry is not in stock, because updateStockState assigns the
            // id only for in_stock.
            selectedVariableId = ppVariableMap.get(0).getId();
        } else {
            // With options present, an empty item list leaves nothing to pick. The error is shown,
            // but the price bar stays visible.
            if (ppVariableList.size() <= 0) {
                binding.variablesError.setVisibility(View.VISIBLE);
                binding.variablesError.setText("VariablesError: Empty Variable List!");
                return;
            }
            if (ppVariableMap.size() <= 0) {
                binding.variablesError.setVisibility(View.VISIBLE);
                binding.variablesError.setText("VariablesError: Empty Variable Map!");
                return;
            }
            // Collects every item id named by any combination, with duplicates. For example, map
            // entries "3,7" and "4,7" give [3, 7, 4, 7].
            ArrayList<String> variableIdArrayIncludesStrings = new ArrayList<>();
            for (int i = 0; i < ppVariableMap.size(); i++) {
                String thisVarItem = ppVariableMap.get(i).getVariables();
                if (!thisVarItem.equals(""))
                    variableIdArrayIncludesStrings.addAll(new LinkedList<>(Arrays.asList(thisVarItem.split(","))));
            }
            // Keeps only the items some combination uses. With ids 3, 4, 7 and 9 in the list, item
            // 9 is dropped because no entry references it.
            ArrayList<PpVariableListItem> newList = new ArrayList<>();
            for (int i = 0; i < ppVariableList.size(); i++) {
                String variableItemId = String.valueOf(ppVariableList.get(i).getId());
                if (variableIdArrayIncludesStrings.contains(variableItemId)) {
                    newList.add((PpVariableListItem) ppVariableList.get(i));
                }
            }
            // Groups the kept items by their variable key, one list per key, for example "color" →
            // [3, 4] and "size" → [7]. A HashMap gives no fixed row order, so the rows can appear
            // in any order.
            HashMap<String, List<PpVariableListItem>> variableHashMap = new HashMap<>();
            for (int i = 0; i < newList.size(); i++) {
                PpVariableListItem thisVar = (PpVariableListItem) newList.get(i);
                String thisVarKey = thisVar.getVariable();
                if (thisVarKey == null)
                     AppUtil.showToast(selfActivity, "found");
                // Appends to the existing group or starts a new one. Within a group, items keep
                // the order of the source list.
                if (variableHashMap.containsKey(thisVarKey)) {
                    List<PpVariableListItem> temp = variableHashMap.get(thisVarKey);
                    temp.add(thisVar);
                    variableHashMap.put(thisVarKey, temp);
                } else {
                    List<PpVariableListItem> temp = new ArrayList<>();
                    temp.add(thisVar);
                    variableHashMap.put(thisVarKey, temp);
                }
            }
            // An empty grouping means no listed item matched any combination id. That is reported
            // as an error and the price bar is hidden.
            if (variableHashMap.size() > 0) {
                // The default combination is chosen by AppUtil from the map. If it returns null, a
                // toast is shown and no rows are built.
                PpVariableMapItem mapSolutionItem = AppUtil.findDefaultVariableMapItem(ppVariableMap);
                if (mapSolutionItem == null) {
                    AppUtil.showToast(selfActivity, "no Variable has defined on This Product");
                    return;
                }
                // The default entry's ids become the initial selection. The stock and price
                // display are set before the rows are drawn, so the rows only need to highlight.
                selectedVariables = new LinkedList<>(Arrays.asList(mapSolutionItem.getVariables().split(",")));
                updateStockState(mapSolutionItem, false);

                // One row per group. Each row has a header with the group's display name, the
                // chosen item's text, and a hidden text holding the chosen item id.
                for (Map.Entry<String, List<PpVariableListItem>> entry : variableHashMap.entrySet()) {
                    String key = entry.getKey();
                    List<PpVariableListItem> value = entry.getValue();

                    // Inflated with a null parent. The row gets its layout params when it is added
                    // to variablesRoot at the end of the loop.
                    View row_root = layoutInflater.inflate(R.layout.pp_variable_row, null, false);
                    final PpVariableRowBinding rowBinding = PpVariableRowBinding.bind(row_root);

                    // The group key must appear in the root config's variable map to get a display
                    // name and icon. A key that is missing stops the loop, and the rows already
                    // added stay on screen.
                    VariableMapItem thisVariableMapItem = AppUtil.findVariableMapItem(key, rootConfig.getVariableMap());

                    if (thisVariableMapItem == null) {
                        AppUtil.showToast(selfActivity, "RootConfig Variable Map is Empty!");
                        return;
                    }

                    rowBinding.variableCode.setText(key);
                    rowBinding.variableHeaderName.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
                    rowBinding.variableHeaderName.setText(thisVariableMapItem.getVariableText());
                    rowBinding.variableHeaderName.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                    rowBinding.variableHeaderData.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                    rowBinding.variableHeaderData.setText("");
                    rowBinding.variableHeaderData.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                    rowBinding.variableHeaderIcon.setVisibility(View.GONE);

                    // The header icon starts hidden and is shown only when the variable map gives
                    // an icon code.
                    if (!thisVariableMapItem.getIcon().equals("")) {
                        rowBinding.variableHeaderIcon.setVisibility(View.VISIBLE);
                        rowBinding.variableHeaderIcon.setIcon(AppUtil.getIcon(thisVariableMapItem.getIcon()));
                        rowBinding.variableHeaderIcon.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2), PorterDuff.Mode.SRC_IN);
                    }

                    //=============showing items
                    rowBinding.variableHeaderData.setText("");
                    // Cleared before the items are drawn. It is filled in only if one of this
                    // row's items is in selectedVariables, so a row without a chosen item keeps an
                    // empty id.
                    rowBinding.rowCurrentSelectedVarId.setText("");

                    // Each item view stores its own id in a hidden text so the click handler can
                    // read which item was tapped.
                    for (int i = 0; i < value.size(); i++) {
                        PpVariableListItem thisItem = value.get(i);
                        View item_root = layoutInflater.inflate(R.layout.pp_variable_item, null, false);
                        PpVariableItemBinding itemBinding = PpVariableItemBinding.bind(item_root);
                        itemBinding.variableItemId.setText(String.valueOf(thisItem.getId()));
                        itemBinding.variableItemText.setText(thisItem.getText());
                        itemBinding.variableItemText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                        itemBinding.variableItemText.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));

                        // Only items in the "color" group get a swatch. The item's value is a
                        // colour code that is looked up in the root config's colour map.
                        if (key.equals("color")) {
                            String colorCode = thisItem.getValue();
                            List<ColorMapItem> cmi = rootConfig.getColorMap();
                            String data = "";
                            // Takes the first colour map entry whose code equals the item's value.
                            // Without a match, data stays empty and no swatch is drawn.
                            if (cmi.size() != 0) {
                                for (int ii = 0; ii < cmi.size(); ii++) {
                                    if (colorCode.equals(cmi.get(ii).getColorCode())) {
                                        data = cmi.get(ii).getData();
                                        break;
                                    }
                                }
                            }
                            // The swatch is a rounded shape filled with the mapped colour and
                            // edged by a 1dp grey stroke, so light colours stay visible.
                            if (!data.equals("")) {
                                itemBinding.colorIc.setVisibility(View.VISIBLE);
                                GradientDrawable ds = new GradientDrawable();
                                ds.setCornerRadius(AppUtil.dpToPx(20));
                                ds.setColor(AppUtil.parseColor(data));
                                ds.setStroke(AppUtil.dpToPx(1), AppUtil.parseColor("#8181814A"));
                                itemBinding.colorIc.setBackground(ds);
                            }
                        }

                        // Items are drawn as outlined boxes with no fill. Only the stroke colour
                        // shows whether an item is selected.
                        GradientDrawable d = new GradientDrawable();
                        d.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

                        String thisNewItemColor = appConfig.getPpVariableItemNotSelectedColor();
                        // A match marks this item as selected and also records it as the row's
                        // current choice. If several items in one group matched, the last one
                        // would win the header.
                        if (selectedVariables.contains(String.valueOf(thisItem.getId()))) {
                            thisNewItemColor = appConfig.getPpVariableItemSelectedColor();
                            rowBinding.rowCurrentSelectedVarId.setText(String.valueOf(thisItem.getId()));
                            rowBinding.variableHeaderData.setText(thisItem.getText());
                        }

                        d.setStroke(AppUtil.dpToPx(1), AppUtil.parseColor(thisNewItemColor));
                        itemBinding.variableItemRoot.setBackground(d);
                        // The click handler gets this item, its row and the whole map, so it can
                        // work out the new combination and re-highlight the row.
                        itemBinding.variableItemRoot.setOnClickListener(new VariableSelectionUpdater(this, itemBinding, rowBinding, ppVariableMap));
                        rowBinding.variableItemsBox.addView(itemBinding.getRoot());
                    }
                    // Rows are appended to variablesRoot, so calling setupVariables a second time
                    // would add duplicate rows.
                    binding.variablesRoot.addView(rowBinding.getRoot());
                }
            } else {
                binding.variablesError.setVisibility(View.VISIBLE);
                binding.variablesError.setText("VariablesError: Empty Variable List HashMap!");
                binding.priceLayoutBackground.setVisibility(View.GONE);
            }
        }
        // === end select auto first
    }

    /**
     * Shows price, discount and free-shipping state for one combination. When isOutOfStock is
     * true, item is never read and may be null.
     */
    public final void updateStockState(PpVariableMapItem item, boolean isOutOfStock) {
        // The forced out-of-stock path disables the button and hides the prices, but leaves
        // freeShippingBox as it was, unlike the status-based branch below.
        if (isOutOfStock) {
            binding.buyBtnCard.setEnabled(false);
            binding.buyBtnCard.setAlpha(0.5f);
            binding.outOfStock.setText(appText.getOutOfStock());
            binding.outOfStock.setVisibility(View.VISIBLE);
            binding.price.setVisibility(View.GONE);
            binding.priceOld.setVisibility(View.GONE);
            binding.discount.setVisibility(View.GONE);
            binding.currencySymbol.setVisibility(View.GONE);
            return;
        }
        // Status strings are matched exactly. Only "out_of_stock" and "in_stock" are recognised,
        // and anything else shows the unsupported-field text.
        if (item.getStatus().equals("out_of_stock")) {
            binding.buyBtnCard.setEnabled(false);
            binding.buyBtnCard.setAlpha(0.5f);
            binding.outOfStock.setText(appText.getOutOfStock());
            binding.outOfStock.setVisibility(View.VISIBLE);
            binding.price.setVisibility(View.GONE);
            binding.priceOld.setVisibility(View.GONE);
            binding.discount.setVisibility(View.GONE);
            binding.currencySymbol.setVisibility(View.GONE);
            binding.freeShippingBox.setVisibility(View.GONE);
        } else if (item.getStatus().equals("in_stock")) {
            // Only an in-stock combination becomes the one sent to the cart. Choosing an
            // out-of-stock entry keeps the previous id.
            selectedVariableId = item.getId();
            binding.buyBtnCard.setEnabled(true);
            binding.buyBtnCard.setAlpha(1f);
            binding.outOfStock.setVisibility(View.GONE);
            binding.price.setVisibility(View.VISIBLE);
            binding.priceOld.setVisibility(View.VISIBLE);
            binding.discount.setVisibility(View.VISIBLE);
            binding.currencySymbol.setVisibility(View.VISIBLE);
            String sendingPriceToBasketTmp;
            // A priceOff of "0" or empty means no discount. Only the normal price is shown, and
            // that price is used for the free-shipping check.
            if (item.getPriceOff().equals("0") || item.getPriceOff().equals("")) {
                binding.price.setText(AppUtil.formatPrice(appConfig, item.getPrice()));
                binding.priceOld.setVisibility(View.GONE);
                binding.discount.setVisibility(View.GONE);
                sendingPriceToBasketTmp = item.getPrice();
            } else {
                binding.priceOld.setText(AppUtil.formatPrice(appConfig, item.getPrice()));
                binding.price.setText(AppUtil.formatPrice(appConfig, item.getPriceOff()));
                binding.priceOld.setVisibility(View.VISIBLE);
                // Prices are parsed as ints for the percentage. For example, price "200000" with
                // priceOff "150000" shows 150000 as the price, 200000 struck through, and a badge
                // with the percent from AppUtil.getDiscountPercent.
                int dp = AppUtil.getDiscountPercent(AppUtil.parseInt(item.getPrice()), AppUtil.parseInt(item.getPriceOff()));
                binding.discount.setText(AppUtil.localizeNumbers(appConfig, String.valueOf(dp)) + "%");
                binding.discount.setVisibility(View.VISIBLE);
                sendingPriceToBasketTmp = item.getPriceOff();
            }
            // Free shipping is only considered for physical ("object") products. Other types
            // always hide the box.
            if (post.getPpType().equals("object")) {
                int currentProductPriceFinal = AppUtil.parseInt(sendingPriceToBasketTmp);
                // 10000000 is used when no shipping method gives a threshold, so the box appears
                // only for very high prices.
                int minPriceForFreeShipping = 10000000; // default
                List<ShippingMethodsItem> currentAppSupportedShippingMethods = rootConfig.getShippingMethods();
                if (currentAppSupportedShippingMethods != null) {
                    for (int shIndex = 0; shIndex < currentAppSupportedShippingMethods.size(); shIndex++) {
                        ShippingMethodsItem thisShItem = currentAppSupportedShippingMethods.get(shIndex);
                        // Takes the threshold from the first shipping method that is visible to
                        // someone ("none" skipped) and has a non-zero, non-empty minimum. Later
                        // methods are not checked.
                        if (!thisShItem.getVisibleFor().equals("none")) {
                            if (!thisShItem.getFreeShippingMinimum().equals("0") && !thisShItem.getFreeShippingMinimum().equals("")) {
                                minPriceForFreeShipping = AppUtil.parseIntOrDefault(10000000, thisShItem.getFreeShippingMinimum());
                                break;
                            }
                        }
                    }
                }
                // The final paid price is compared with the threshold. For example, a price of
                // 250000 against a minimum of 200000 shows the box, while 150000 hides it.
                if (currentProductPriceFinal >= minPriceForFreeShipping) {
                    binding.freeShippingBox.setVisibility(View.VISIBLE);
                } else {
                    binding.freeShippingBox.setVisibility(View.GONE);
                }
            } else {
                binding.freeShippingBox.setVisibility(View.GONE);
            }
        } else {
            // For an unknown status the buy button is disabled, and the out-of-stock label is
            // reused to show the unsupported-field text.
            binding.buyBtnCard.setEnabled(false);
            binding.buyBtnCard.setAlpha(0.5f);
            binding.outOfStock.setVisibility(View.VISIBLE);
            binding.outOfStock.setText(appText.getUnsupportedField());
            binding.price.setVisibility(View.GONE);
            binding.priceOld.setVisibility(View.GONE);
            binding.discount.setVisibility(View.GONE);
            binding.currencySymbol.setVisibility(View.GONE);
            binding.freeShippingBox.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the full product page from post once it may be shown: header actions, gallery,
     * categories, rating, guarantees, spec and review entries, price bar and mini info cards. It
     * must run after post is set. The last three steps, in order, are setupAmazingDiscount,
     * setupVariables and setupComments.
     */
    public final void showProductDetails() {
        // hide loading data
        binding.loadingView.setVisibility(View.GONE);
        binding.collapsingToolbar.setVisibility(View.VISIBLE);
        // === Collapsing Toolbar code starts here
        if (isDarkTheme) binding.actionbar.setBackgroundColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
        else binding.actionbar.setBackgroundColor(AppUtil.parseColor(appConfig.getPpPageBackgroundColor()));

        binding.actionbarCartBubble.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));

        GradientDrawable dd = new GradientDrawable();
        dd.setCornerRadius(AppUtil.dpToPx(20));
        dd.setColor(AppUtil.parseColor(appConfig.getPpCartBubbleColor()));
        binding.actionbarCartBubble.setBackground(dd);
        binding.actionbarCartBubble.setTextColor(AppUtil.parseColor(appConfig.getPpCartBubbleTxtColor()));

        // The cart bubble starts from the server's count and is hidden at zero.
        cartCount = post.getCartItemsCount();
        if (cartCount > 0) {
            binding.actionbarCartBubble.setText(AppUtil.localizeNumbers(appConfig, cartCount));
            binding.actionbarCartBubble.setVisibility(View.VISIBLE);
        } else
            binding.actionbarCartBubble.setVisibility(View.GONE);
        // The like icon shows the stored favourite state. A favourited post uses the filled icon
        // and its own colour with the default tint mode, while the other case uses the themed
        // grey.
        if (post.getIsUserFav() == 1) {
            binding.actionbarLike.setIcon(AppUtil.getIcon(appConfig.getPpLikeFillIconCode()));
            binding.actionbarLike.setColorFilter(AppUtil.parseColor(appConfig.getPpLikeFillColor()));
        } else {
            binding.actionbarLike.setIcon(AppUtil.getIcon(appConfig.getPpLikeIconCode()));
            binding.actionbarLike.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
        }
        // Guests get a login prompt. For logged-in users the current isUserFav value decides
        // between remove and add, so the icon swaps to a loader while the request runs.
        binding.actionbarLike.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                if (!sessionManager.isLoggedIn()) {
                    new DialogHelper(binding.rootLayout, activity, sessionManager, rootConfig)
                            .showDialog(true, appText.getError(), appText.getYouNeedLoginToAccessThis(), appText.getLogin(), appText.getCancel(), "", new DialogHelper.DialogCallback() {
                                @Override
                                public void onPositive() {
                                    AppUtil.openLoginPage(PhysicalProductActivity.this, appConfig, false, "");
                                }

                                @Override
                                public void onNegative() {
                                    // nothing
                                }
                            });
                } else {
                    // Hiding the icon while the request runs also stops repeat taps until a
                    // callback restores it.
                    binding.actionbarLike.setVisibility(View.GONE);
                    binding.actionbarLikeLoading.setVisibility(View.VISIBLE);
                    // The post is favourited under the "product" type using this screen's postId,
                    // not post.getId().
                    if (post.getIsUserFav() == 1) {
                        // to remove from fav
                        onlineDao.removePostFromFav(sessionManager.getUserId(), "product", String.valueOf(postId), new OnlineDAO.PostActionCallback() {
                            @Override
                            public void onSuccess(Bs5Response result) {
                                // The local flag is updated, so the next tap sends the opposite
                                // request without reloading the post.
                                post.setIsUserFav(0);
                                binding.actionbarLike.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
                                binding.actionbarLike.setIcon(AppUtil.getIcon(appConfig.getPpLikeIconCode()));
                                binding.actionbarLike.setVisibility(View.VISIBLE);
                                binding.actionbarLikeLoading.setVisibility(View.GONE);
                                DialogHelper dh = new DialogHelper(binding.rootLayout, activity, sessionManager, rootConfig);
                                dh.showSnackBar(result.getFa());
                            }

                            @Override
                            public void onFailure(SimpleError simpleError) {
                                String error = simpleError.getErrorMessage();
                                binding.actionbarLike.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
                                binding.actionbarLike.setIcon(AppUtil.getIcon(appConfig.getPpLikeIconCode()));
                                binding.actionbarLike.setVisibility(View.VISIBLE);
                                binding.actionbarLikeLoading.setVisibility(View.GONE);
                                DialogHelper dh = new DialogHelper(binding.rootLayout, activity, sessionManager, rootConfig);
                                dh.showSnackBar(error);
                            }
                        });
                    } else {
                        // to add to fav
                        onlineDao.addPostToFav(sessionManager.getUserId(), "product", String.valueOf(postId), new OnlineDAO.PostActionCallback() {
                            @Override
                            public void onSuccess(Bs5Response result) {
                                // After a successful add the flag becomes 1, the filled icon is
                                // shown, and the server's message appears through AppUtil's
                                // snackbar.
                                post.setIsUserFav(1);
                                binding.actionbarLike.setColorFilter(AppUtil.parseColor(appConfig.getPpLikeFillColor()));
                                binding.actionbarLike.setIcon(AppUtil.getIcon(appConfig.getPpLikeFillIconCode()));
                                binding.actionbarLike.setVisibility(View.VISIBLE);
                                binding.actionbarLikeLoading.setVisibility(View.GONE);
                                AppUtil.showSnackbar(appConfig, activity, binding.rootLayout, result.getFa());
                            }

                            @Override
                            public void onFailure(SimpleError simpleError) {
                                String error = simpleError.getErrorMessage();
                                binding.actionbarLike.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
                                binding.actionbarLike.setIcon(AppUtil.getIcon(appConfig.getPpLikeIconCode()));
                                binding.actionbarLike.setVisibility(View.VISIBLE);
                                binding.actionbarLikeLoading.setVisibility(View.GONE);
                                DialogHelper dh = new DialogHelper(binding.rootLayout, activity, sessionManager, rootConfig);
                                dh.showSnackBar(error);
                            }
                        });
                    }
                }
            }
        });
        // ==============

        binding.title.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
        binding.description.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.catTitle.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.catData.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.cat2Title.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.cat2Data.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.cat3Title.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.cat3Data.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.guaranteeText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));

        binding.title.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        binding.description.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2));
        binding.catTitle.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 4));
        binding.cat2Title.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 4));
        binding.cat3Title.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 4));

        GradientDrawable d1 = new GradientDrawable();
        GradientDrawable d2 = new GradientDrawable();
        GradientDrawable d3 = new GradientDrawable();

        // The three category boxes each get their own drawable with the same styling. A single
        // drawable shared between views would share its state.
        d1.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        d1.setColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getPpCatBoxBgColor(), 2));
        d2.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        d2.setColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getPpCatBoxBgColor(), 2));
        d3.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        d3.setColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getPpCatBoxBgColor(), 2));

        // Category values use the box text colour, not the title colour.
        int boxColor = AppUtil.getThemedColor(selfActivity, appConfig.getPpCatBoxTxtColor(), isDarkTheme, 4);
        binding.catData.setTextColor(boxColor);
        binding.cat2Data.setTextColor(boxColor);
        binding.cat3Data.setTextColor(boxColor);
        binding.catData.setBackground(d1);
        binding.cat2Data.setBackground(d2);
        binding.cat3Data.setBackground(d3);

        // =================================
        binding.title.setText(post.getTitle());
        binding.description.setText(post.getSummary());

        // ***** gallery code
        ArrayList<PpGalleryItem> postGalleryTmp = new ArrayList<>();

        // A gallery string that is not valid JSON is ignored. Only the main image, if any, is then
        // shown.
        if (!post.getPpGallery().equals(""))
            try {
                postGalleryTmp.addAll(PpGalleryItem.fromJsonArray(post.getPpGallery()));
            } catch (Exception ignored) {}
        // The main image is always the first page, ahead of the gallery entries.
        if (!post.getImage().equals(""))
            postGalleryTmp.add(0, new PpGalleryItem(post.getImage()));

        // The URL list is only used to count images. The adapter receives the item list itself.
        final ArrayList<String> postGallery = new ArrayList<>();
        for (int i = 0; i< postGalleryTmp.size(); i++) {
            postGallery.add(postGalleryTmp.get(i).getUrl());
        }

        // With no images at all, a placeholder replaces the pager and its dot indicator.
        if (postGallery.size() == 0) {
            // show the "no image icon"
            binding.noImageRoot.setVisibility(View.VISIBLE);
            binding.noImageIcon.setVisibility(View.VISIBLE);
            binding.pager.setVisibility(View.GONE);
            binding.indicator.setVisibility(View.GONE);
        } else {
            binding.noImageRoot.setVisibility(View.GONE);
            binding.noImageIcon.setVisibility(View.GONE);
            binding.pager.setVisibility(View.VISIBLE);
            binding.indicator.setVisibility(View.VISIBLE);
            // The listener passed in is an empty implementation.
            final ProductGalleryAdapter PGA = new ProductGalleryAdapter(sessionManager, binding.rootLayout, postGalleryTmp, activity);
            PGA.setOnItemClickListener(new ProductGalleryAdapter.ProductGalleryListener() {});
            binding.pager.setAdapter(PGA);
            binding.indicator.setDotIndicatorColor(AppUtil.parseColor(appConfig.getAppIndicatorSelectedColor()));
            binding.indicator.setStrokeDotsIndicatorColor(AppUtil.parseColor(appConfig.getAppIndicatorColor()));
            binding.indicator.setViewPager2(binding.pager);
            // Keeps up to three pages on each side alive, so swiping back does not rebind them.
            binding.pager.setOffscreenPageLimit(3);
        }
        // *** end of gallery code

        if (post.getCatId() == 0 && post.getCatId2() == 0 && post.getCatId3() == 0) {
            // When all three category ids are 0, the second and third category rows are hidden.
            binding.catData.setText("Uncategorized");
            binding.cat2Title.setVisibility(View.GONE);
            binding.cat3Title.setVisibility(View.GONE);
            binding.cat2Data.setVisibility(View.GONE);
            binding.cat3Data.setVisibility(View.GONE);
        } else {
            // Each secondary category row is hidden on its own when its id is 0. For example, ids
            // 5, 0, 9 hide only the second row.
            if (post.getCatId2() == 0) {
                binding.cat2Title.setVisibility(View.GONE);
                binding.cat2Data.setVisibility(View.GONE);
            }
            if (post.getCatId3() == 0) {
                binding.cat3Title.setVisibility(View.GONE);
                binding.cat3Data.setVisibility(View.GONE);
            }
        }

        // Hidden by default and shown only when a rate average exists and parses.
        binding.rateNumber.setVisibility(View.GONE);
        binding.rateIcon.setVisibility(View.GONE);
        if (!post.getRateAverage().equals("")) {
            binding.rateNumber.setVisibility(View.VISIBLE);
            binding.rateIcon.setVisibility(View.VISIBLE);
            // An average that is not a number hides the rating again instead of failing.
            try {
                float v = Float.parseFloat(post.getRateAverage());
                // Locale.US keeps a dot as the decimal mark before localizeNumbers. For example,
                // an average "4.36" with 12 rates becomes "4.4 (12)".
                String formattedRate = String.format(Locale.US, "%.1f", v);
                formattedRate += " (" + post.getRatesCount() + ")";
                binding.rateNumber.setText(AppUtil.localizeNumbers(appConfig, formattedRate));
            } catch (Exception e) {
                e.printStackTrace();
                binding.rateNumber.setVisibility(View.GONE);
                binding.rateIcon.setVisibility(View.GONE);
            }
        }

        // Zero comments hides both the count and its icon. Otherwise the count is shown localized.
        if (post.getCommentsCount() == 0) {
            binding.commentsNumber.setVisibility(View.GONE);
            binding.commentsIcon.setVisibility(View.GONE);
        }
        else binding.commentsNumber.setText(AppUtil.localizeNumbers(appConfig, post.getCommentsCount()));
        binding.catTitle.setText(appText.getCategory());
        // The second category title is the post's own title, or appText's secondary title if the
        // post has none. The row is hidden only when both are empty.
        if (post.getCat2Title().equals("") && appText.getSecondaryCatTitle().equals(""))
            binding.cat2Title.setVisibility(View.GONE);
        else {
            binding.cat2Title.setText(post.getCat2Title());
            if (post.getCat2Title().equals("")) {
                binding.cat2Title.setText(appText.getSecondaryCatTitle());
            }
        }
        // Same rule as above for the third category title.
        if (post.getCat3Title().equals("") && appText.getTertiaryCatTitle().equals(""))
            binding.cat3Title.setVisibility(View.GONE);
        else {
            binding.cat3Title.setText(post.getCat3Title());
            if (post.getCat3Title().equals("")) {
                binding.cat3Title.setText(appText.getTertiaryCatTitle());
            }
        }
        // Each category value is the name AppUtil finds for that id in the root config's category
        // list.
        binding.catData.setText(AppUtil.getCategoryTitle(post.getCatId(), rootConfig.getCategories()));
        binding.cat2Data.setText(AppUtil.getCategoryTitle(post.getCatId2(), rootConfig.getCategories()));
        binding.cat3Data.setText(AppUtil.getCategoryTitle(post.getCatId3(), rootConfig.getCategories()));
        // *********************
        if (post.getPpGuarantee().equals("")) {
            // Without guarantee text the first guarantee line and its icon are hidden. The
            // guarantee box itself stays visible.
            binding.guaranteeText.setVisibility(View.GONE);
            binding.guaranteeIcon.setVisibility(View.GONE);
        } else {
            binding.guaranteeText.setText(post.getPpGuarantee());
            binding.guaranteeText.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPpGuaranteeTxtColor(), isDarkTheme, 3));

            binding.guaranteeIcon.setIcon(AppUtil.getIcon(appConfig.getPpGuaranteeIconCode()));
            binding.guaranteeIcon.setColorFilter(AppUtil.parseColor(appConfig.getPpGuaranteeIconColor()), PorterDuff.Mode.SRC_IN);
        }
        // 2nd and 3rd guarantee
        binding.guarantee2Text.setVisibility(View.GONE);
        // The second and third guarantees are hidden first and shown only when appText gives their
        // text, so an empty string hides the line together with its divider.
        binding.guarantee2Icon.setVisibility(View.GONE);
        binding.divider2.setVisibility(View.GONE);
        binding.guarantee3Icon.setVisibility(View.GONE);
        binding.guarantee3Text.setVisibility(View.GONE);
        binding.divider3.setVisibility(View.GONE);

        // Unlike the first guarantee, the text of these two comes from appText rather than from
        // the post.
        if (!appText.getPpSecondGuaranteeTxt().equals("")) {
            binding.guarantee2Text.setVisibility(View.VISIBLE);
            binding.guarantee2Icon.setVisibility(View.VISIBLE);
            binding.divider2.setVisibility(View.VISIBLE);

            binding.guarantee2Text.setText(appText.getPpSecondGuaranteeTxt());
            binding.guarantee2Text.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
            binding.guarantee2Text.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPpSecondGuaranteeTxtColor(), isDarkTheme, 3));

            binding.guarantee2Icon.setIcon(AppUtil.getIcon(appConfig.getPpSecondGuaranteeIconCode()));
            binding.guarantee2Icon.setColorFilter(AppUtil.parseColor(appConfig.getPpSecondGuaranteeIconColor()), PorterDuff.Mode.SRC_IN);
        }
        if (!appText.getPpThirdGuaranteeTxt().equals("")) {
            binding.guarantee3Text.setVisibility(View.VISIBLE);
            binding.guarantee3Icon.setVisibility(View.VISIBLE);
            binding.divider3.setVisibility(View.VISIBLE);

            binding.guarantee3Text.setText(appText.getPpThirdGuaranteeTxt());
            binding.guarantee3Text.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
            binding.guarantee3Text.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPpThirdGuaranteeTxtColor(), isDarkTheme, 3));

            binding.guarantee3Icon.setIcon(AppUtil.getIcon(appConfig.getPpThirdGuaranteeIconCode()));
            binding.guarantee3Icon.setColorFilter(AppUtil.parseColor(appConfig.getPpThirdGuaranteeIconColor()), PorterDuff.Mode.SRC_IN);
        }
        // This background is set on the guarantee box whether or not any guarantee line is
        // visible.
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        d.setColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getPpGuaranteeBgColor(), 3));
        binding.guaranteeBox.setBackground(d);

        // === amazing structure
        setupAmazingDiscount();

        binding.rateIcon.setIcon(AppUtil.getIcon(appConfig.getPpRatesIcCode()));
        binding.commentsIcon.setIcon(AppUtil.getIcon(appConfig.getPpCommentsIcCode()));

        binding.rateIcon.setColorFilter(AppUtil.parseColor(appConfig.getPpRatesIcColor()), PorterDuff.Mode.SRC_IN);
        binding.commentsIcon.setColorFilter(AppUtil.parseColor(appConfig.getPpCommentsIcColor()), PorterDuff.Mode.SRC_IN);
        binding.rateNumber.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.commentsNumber.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));

        binding.rateNumber.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
        binding.commentsNumber.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));

        // Spec Table Header
        if (post.getPpSpecTable().trim().equals("[]") || post.getPpSpecTable().trim().equals(""))
            binding.specsTableRoot.setVisibility(View.GONE);

        // The spec table is built only on tap, from the post's JSON at that moment. It appears as
        // a bottom sheet or a full-width dialog, depending on the configured dialog type.
        binding.specsTableRoot.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                // The spec JSON is parsed on every tap. A null or empty result shows the not-found
                // text instead of rows.
                List<PpSpecTableItem> items = PpSpecTableItem.fromJsonArray(post.getPpSpecTable());
                // The dialog's config, text, dark mode, fonts and host activity all come from this
                // helper's root config rather than this activity's fields.
                DialogHelper d = new DialogHelper(binding.rootLayout, activity, sessionManager, rootConfig);
                AppConfig appConfig = d.rootConfig.getAppConfig();
                AppText appText = d.rootConfig.getAppText();

                String dialogType = appConfig.getDialogType();
                boolean isDark = d.darkMode;
                int dialogMode = AppUtil.getDialogTheme(dialogType, isDark);
                AppCompatActivity dialogActivity = d.activity;
                View inflate = dialogActivity.getLayoutInflater().inflate(R.layout.dialog_almelix_product_spec_table, null, false);
                int missingId = R.id.close;
                // Each required child of the dialog layout is looked up in turn. missingId always
                // holds the last id tried, so the exception at the end names the first view that
                // was missing.
                IconicsImageView close = (IconicsImageView) ViewFinder.findChildViewById(missingId, inflate);
                if (close != null) {
                    LinearLayout thisDialogRootLinearLayout = (LinearLayout) inflate;
                    missingId = R.id.header_box;
                    if (ViewFinder.findChildViewById(missingId, inflate) != null) {
                        missingId = R.id.not_found;
                        TextView notFound = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                        if (notFound != null) {
                            missingId = R.id.table_root;
                            LinearLayout tableRoot = (LinearLayout) ViewFinder.findChildViewById(missingId, inflate);
                            if (tableRoot != null) {
                                missingId = R.id.title;
                                TextView title = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                                if (title != null) {
                                    Dialog dialog;
                                    // "bottom" uses a bottom sheet. Any other dialog type is a
                                    // normal dialog stretched to full width.
                                    if (dialogType.equals("bottom")) {
                                        dialog = new BottomSheetDialog(dialogActivity, dialogMode);
                                    } else {
                                        dialog = new Dialog(dialogActivity, dialogMode);
                                    }
                                    // The content is set before the window is sized. The
                                    // MATCH_PARENT width is applied only to plain dialogs, because
                                    // a bottom sheet manages its own width.
                                    dialog.setContentView(thisDialogRootLinearLayout);
                                    dialog.setCancelable(true);
                                    // The keyboard does not open with the dialog.
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                    if (!dialogType.equals("bottom"))
                                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                    String fontOfAppEnvironment = appConfig.getFontOfAppEnvironment();
                                    FontProvider dialogFontProvider = d.fontProvider;
                                    // styles the title in bold and returns the font name
                                    notFound.setTypeface(dialogFontProvider.getTypeface(
                                            FontStyler.styleText(dialogFontProvider, fontOfAppEnvironment, true, title, appConfig),
                                            false));
                                    title.setTextColor(AppUtil.getThemedColor(dialogActivity, appConfig.getAppEnvironmentHeaderTextsColor(), isDark, 5));
                                    notFound.setTextColor(AppUtil.getThemedColor(dialogActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDark, 2));

                                    notFound.setText(appText.getNoItemFound());
                                    notFound.setVisibility(View.GONE);
                                    title.setText(appText.getSpecification());

                                    // An empty specification label hides the title. An empty
                                    // close-icon code hides the close button, though the button is
                                    // still given an icon and a listener.
                                    if (appText.getSpecification().trim().equals(""))
                                        title.setVisibility(View.GONE);
                                    if (appConfig.getDialogCloseIconCode().trim().equals(""))
                                        close.setVisibility(View.GONE);

                                    close.setIcon(AppUtil.getIcon(appConfig.getDialogCloseIconCode()));
                                    close.setColorFilter(AppUtil.parseColor(appConfig.getDialogCloseIconColor()), PorterDuff.Mode.SRC_IN);
                                    // The close icon dismisses the dialog. Dismissing by any route
                                    // goes through DialogDismissListener2 with the helper.
                                    close.setOnClickListener(new DialogDismissTask(dialog));
                                    dialog.setOnDismissListener(new DialogDismissListener2(d));
                                    thisDialogRootLinearLayout.setBackground(AppUtil.getDialogBackground(dialogActivity, appConfig, isDark));

                                    // The not-found text starts hidden and is shown when the parse
                                    // returns null or no items.
                                    if (items != null) {
                                        if (items.size() > 0) {
                                            for (int i = 0; i < items.size(); i++) {
                                                PpSpecTableItem item = items.get(i);
                                                // An item with both title and value empty is skipped
                                                // without drawing a row.
                                                if (!item.getTitle().equals("") || !item.getValue().equals("")) {
                                                    View inflate2 = dialogActivity.getLayoutInflater().inflate(R.layout.specs_item_table_row, null, false);
                                                    int rowMissingId = R.id.divider;
                                                    View divider = ViewFinder.findChildViewById(rowMissingId, inflate2);
                                                    if (divider != null) {
                                                        rowMissingId = R.id.key;
                                                        TextView key = (TextView) ViewFinder.findChildViewById(rowMissingId, inflate2);
                                                        if (key != null) {
                                                            rowMissingId = R.id.key_val_root;
                                                            if (ViewFinder.findChildViewById(rowMissingId, inflate2) != null) {
                                                                rowMissingId = R.id.space;
                                                                View space = ViewFinder.findChildViewById(rowMissingId, inflate2);
                                                                if (space != null) {
                                                                    rowMissingId = R.id.value;
                                                                    TextView value = (TextView) ViewFinder.findChildViewById(rowMissingId, inflate2);
                                                                    if (value != null) {
                                                                        // Each row layout must contain divider, key,
                                                                        // key_val_root, space and value, otherwise the throw
                                                                        // after this block names the missing one.
                                                                        LinearLayout rowRoot = (LinearLayout) inflate2;
                                                                        key.setText(item.getTitle());
                                                                        value.setText(item.getValue());

                                                                        key.setTextColor(AppUtil.getThemedColor(dialogActivity, appConfig.getAppEnvironmentTextColor(), isDark, 5));
                                                                        value.setTextColor(AppUtil.getThemedColor(dialogActivity, appConfig.getAppEnvironmentTextColor(), isDark, 5));
                                                                        boolean isBold;
                                                                        // An item with a title but no value is drawn as a
                                                                        // bold section header. The spacer is shown, the
                                                                        // divider hidden, and the key's weight raised to 20
                                                                        // so it takes the row width.
                                                                        if (item.getValue().equals("")) {
                                                                            space.setVisibility(View.VISIBLE);
                                                                            divider.setVisibility(View.GONE);

                                                                            LinearLayout.LayoutParams layoutParamsKey = (LinearLayout.LayoutParams) key.getLayoutParams();
                                                                            layoutParamsKey.weight = 20;
                                                                            key.setLayoutParams(layoutParamsKey);
                                                                            isBold = true;
                                                                        } else {
                                                                            space.setVisibility(View.GONE);
                                                                            divider.setVisibility(View.VISIBLE);
                                                                            isBold = false;
                                                                        }

                                                                        key.setTypeface(dialogFontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), isBold));
                                                                        value.setTypeface(dialogFontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));

                                                                        // Rows are added in the JSON order.
                                                                        tableRoot.addView(rowRoot);
                                                                        // The continue skips the throw below. That throw is
                                                                        // reached only when a lookup in this row failed.
                                                                        continue;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Names the resource of the row view that was not
                                                    // found.
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(inflate2.getResources().getResourceName(rowMissingId)));
                                                }
                                            }
                                        } else {
                                            // The JSON parsed but held no items, so the not-found
                                            // message is shown.
                                            notFound.setVisibility(View.VISIBLE);
                                            notFound.setText(appText.getNoItemFound());
                                        }
                                    } else {
                                        notFound.setVisibility(View.VISIBLE);
                                        notFound.setText(appText.getNoItemFound());
                                    }

                                    // The layout direction follows the app config: 1 for "rtl" and
                                    // 0 otherwise.
                                    if (dialog.getWindow() != null) {
                                        if (appConfig.getAppLayoutsDirection().equals("rtl"))
                                            DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
                                        else
                                            DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
                                    }
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when a dialog-level lookup failed. The message gives the resource
                // name of missingId.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(inflate.getResources().getResourceName(missingId)));
            }
        });
        // Reviews Header
        if (post.getData().trim().equals("[]") || post.getData().trim().equals("")) {
            // Reviews are hidden when the post's data is empty or an empty JSON array.
            binding.reviewRoot.setVisibility(View.GONE);
        }

        binding.reviewRoot.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                // Opens the post screen in a mode that only displays the data passed in the
                // extras: this post's data and a title of the review label plus the product title.
                Intent intent = new Intent(activity, PostActivity.class);
                intent.putExtra("for_direct_data_show_only", "1");
                intent.putExtra("direct_data_show_data", post.getData());
                intent.putExtra("direct_data_show_title", appText.getReview() + " " + post.getTitle());
                // Started for a result with request code 2611. onActivityResult hands every result
                // to AppUtil.handleActivityResult.
                activity.startActivityForResult(intent, 2611);
            }
        });

        GradientDrawable ddd = new GradientDrawable();
        ddd.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        ddd.setColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getSearchLabelBgColor(), 1));

        binding.productType.setBackground(ddd);
        binding.productType.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.productType.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getSearchLabelTxtColor(), isDarkTheme, 4));
        // "object" products show no type label. "duty" shows the service label, and any other type
        // shows the virtual label. An empty label text hides the badge.
        String ppType = post.getPpType();
        switch (ppType) {
            case "object":
                binding.productType.setVisibility(View.GONE);
                break;
            case "duty":
                binding.productType.setText(appText.getLabelProductService());
                if (appText.getLabelProductService().equals(""))
                    binding.productType.setVisibility(View.GONE);
                break;
            default:
                binding.productType.setText(appText.getLabelProductVirtual());
                if (appText.getLabelProductVirtual().equals(""))
                    binding.productType.setVisibility(View.GONE);
                break;
        }

        // Plain concatenation. For example, a prefix "Code " and id 42 show "Code 42".
        binding.productId.setText(appText.getProductId() + post.getId());

        binding.freeShippingText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
        binding.freeShippingText2.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));

        GradientDrawable dddd = new GradientDrawable();
        dddd.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        dddd.setColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getPpFreeShippingBgColor(), 3));
        binding.freeShippingBox.setBackground(dddd);

        binding.freeShippingIcon.setIcon(AppUtil.getIcon(appConfig.getPpFreeShippingIconCode()));
        binding.freeShippingIcon.setColorFilter(AppUtil.parseColor(appConfig.getPpFreeShippingDataColors()), PorterDuff.Mode.SRC_IN);

        binding.freeShippingText.setText(appText.getFreeShipping());
        binding.freeShippingText2.setText(appText.getFreeShippingForMoreXCarts());

        binding.freeShippingText.setTextColor(AppUtil.parseColor(appConfig.getPpFreeShippingDataColors()));
        binding.freeShippingText2.setTextColor(AppUtil.parseColor(appConfig.getPpFreeShippingDataColors()));
        // ******* Specification
        binding.specText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.specText.setText(appText.getSpecification());
        binding.specText.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));

        binding.specic.setIcon(AppUtil.getIcon(appConfig.getPpSpecsIconCode()));
        binding.specic.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);

        binding.reviewText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.reviewText.setText(appText.getReview());
        binding.reviewText.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));

        binding.reviewIc.setIcon(AppUtil.getIcon(appConfig.getPpSpecsIconCode()));
        binding.reviewIc.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);

        // post.getData() is a json array string
        if (post.getData().trim().length() < 10) {
            // A stricter hide that also removes the divider. Any data of fewer than 10 trimmed
            // characters counts as no reviews, which also covers the empty and "[]" cases above.
            binding.reviewRoot.setVisibility(View.GONE);
            binding.reviewDivider.setVisibility(View.GONE);
        }

        binding.productId.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        // The page and the price bar share one background: the post's own colour if set, otherwise
        // the configured product page colour.
        binding.productId.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 1));
        // ================================
        binding.rootLayout.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme,
                post.getBackgroundColor().equals("") ? appConfig.getPpPageBackgroundColor() : post.getBackgroundColor(), 5));
        // ================================

        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        drawable1.setColor(AppUtil.parseColor(appConfig.getDiscountPercentBgColor()));
        binding.discount.setTextColor(AppUtil.parseColor(appConfig.getDiscountPercentTxtColor()));
        binding.discount.setBackground(drawable1);

        // The strike-through flag is OR'd in so the old price's other paint flags stay as they
        // are.
        binding.priceOld.setPaintFlags(binding.priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.price.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
        binding.priceOld.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.discount.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));

        binding.priceOld.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPriceOldTextColor(), isDarkTheme, 2));
        binding.price.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPriceTextColor(), isDarkTheme, 5));

        PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.currencySymbol);
        binding.currencySymbol.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getPriceTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);

        binding.buyBtnCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
        binding.buyBtnCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

        binding.buyBtnIcon.setIcon(AppUtil.getIcon(appConfig.getPpAddToCartIconCode()));
        binding.buyBtnIcon.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);

        binding.buyBtnText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
        binding.buyBtnText.setText(appText.getAddToCart());
        ButtonStyler.setButtonTextColor(appConfig, binding.buyBtnText);

        binding.buyBtnLoading.setIndicator(appConfig.getLoadingModel());
        binding.buyBtnLoading.setIndicatorColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));

        binding.outOfStock.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.outOfStock.setText(appText.getOutOfStock());
        binding.outOfStock.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));

        // The price bar gets the same background as the page. The colour is set once here, before
        // setupVariables may hide the bar.
        binding.priceLayoutBackground.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme,
                post.getBackgroundColor().equals("") ? appConfig.getPpPageBackgroundColor() : post.getBackgroundColor(), 5));
        binding.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, binding.loading);
        // for configuring mini info cards
        binding.mi1.setVisibility(View.GONE);
        // The six mini info cards are hidden first and shown one by one. Each appears only when
        // its icon code in appConfig is non-empty, and its text comes from the matching appText
        // field.
        binding.mi1Txt.setVisibility(View.GONE);
        binding.mi2.setVisibility(View.GONE);
        binding.mi2Txt.setVisibility(View.GONE);
        binding.mi3.setVisibility(View.GONE);
        binding.mi3Txt.setVisibility(View.GONE);
        binding.mi4.setVisibility(View.GONE);
        binding.mi4Txt.setVisibility(View.GONE);
        binding.mi5.setVisibility(View.GONE);
        binding.mi5Txt.setVisibility(View.GONE);
        binding.mi6.setVisibility(View.GONE);
        binding.mi6Txt.setVisibility(View.GONE);

        if (!appConfig.getPpMI1Icon().equals("")) {
            binding.mi1.setVisibility(View.VISIBLE);
            binding.mi1Txt.setVisibility(View.VISIBLE);
            binding.mi1Ic.setIcon(AppUtil.getIcon(appConfig.getPpMI1Icon()));
            binding.mi1Txt.setText(appText.getPpMiniInfo1());
            binding.mi1Txt.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            binding.mi1Ic.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
            binding.mi1Txt.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1));
        }
        if (!appConfig.getPpMI2Icon().equals("")) {
            binding.mi2.setVisibility(View.VISIBLE);
            binding.mi2Txt.setVisibility(View.VISIBLE);
            binding.mi2Ic.setIcon(AppUtil.getIcon(appConfig.getPpMI2Icon()));
            binding.mi2Txt.setText(appText.getPpMiniInfo2());
            binding.mi2Txt.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            binding.mi2Ic.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
            binding.mi2Txt.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1));
        }
        if (!appConfig.getPpMI3Icon().equals("")) {
            binding.mi3.setVisibility(View.VISIBLE);
            binding.mi3Txt.setVisibility(View.VISIBLE);
            binding.mi3Ic.setIcon(AppUtil.getIcon(appConfig.getPpMI3Icon()));
            binding.mi3Txt.setText(appText.getPpMiniInfo3());
            binding.mi3Txt.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            binding.mi3Ic.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
            binding.mi3Txt.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1));
        }
        if (!appConfig.getPpMI4Icon().equals("")) {
            binding.mi4.setVisibility(View.VISIBLE);
            binding.mi4Txt.setVisibility(View.VISIBLE);
            binding.mi4Ic.setIcon(AppUtil.getIcon(appConfig.getPpMI4Icon()));
            binding.mi4Txt.setText(appText.getPpMiniInfo4());
            binding.mi4Txt.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            binding.mi4Ic.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
            binding.mi4Txt.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1));
        }
        if (!appConfig.getPpMI5Icon().equals("")) {
            binding.mi5.setVisibility(View.VISIBLE);
            binding.mi5Txt.setVisibility(View.VISIBLE);
            binding.mi5Ic.setIcon(AppUtil.getIcon(appConfig.getPpMI5Icon()));
            binding.mi5Txt.setText(appText.getPpMiniInfo5());
            binding.mi5Txt.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            binding.mi5Ic.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
            binding.mi5Txt.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1));
        }
        if (!appConfig.getPpMI6Icon().equals("")) {
            binding.mi6.setVisibility(View.VISIBLE);
            binding.mi6Txt.setVisibility(View.VISIBLE);
            binding.mi6Ic.setIcon(AppUtil.getIcon(appConfig.getPpMI6Icon()));
            binding.mi6Txt.setText(appText.getPpMiniInfo6());
            binding.mi6Txt.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            binding.mi6Ic.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
            binding.mi6Txt.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPpMIColor(), isDarkTheme, 1));
        }
        // ====start setup variables
        setupVariables();

        // ====start comments.
        setupComments();
    }

    /**
     * Shows the special-discount box. A value of 0 hides it. A value of 1 shows it with no timer.
     * A value of 2 adds a countdown to the post's deadline. Any other non-zero value shows the box
     * and leaves the time view as the layout set it.
     */
    public final void setupAmazingDiscount() {
        // Dark and light themes read separate text and background colours. Text, icon tint and
        // time all use the same text colour.
        if (post.getPpIsAmazingDiscount() != 0) {
            binding.amazingDiscountBox.setVisibility(View.VISIBLE);

            GradientDrawable drawable3 = new GradientDrawable();
            drawable3.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

            binding.amazingDiscountText.setText(appText.getAmazingDiscount());
            binding.amazingDiscountText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
            binding.amazingDiscountIcon.setIcon(AppUtil.getIcon(appConfig.getAmazingDiscountIconCode()));
            binding.amazingDiscountTime.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));

            if (isDarkTheme) {
                binding.amazingDiscountText.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColorDark()));
                binding.amazingDiscountIcon.setColorFilter(AppUtil.parseColor(appConfig.getAmazingDiscountTextColorDark()), PorterDuff.Mode.SRC_IN);
                binding.amazingDiscountTime.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColorDark()));
                drawable3.setColor(AppUtil.parseColor(appConfig.getAmazingDiscountBoxBackgroundColorDark()));
            } else {
                binding.amazingDiscountText.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColor()));
                binding.amazingDiscountIcon.setColorFilter(AppUtil.parseColor(appConfig.getAmazingDiscountTextColor()), PorterDuff.Mode.SRC_IN);
                binding.amazingDiscountTime.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColor()));
                drawable3.setColor(AppUtil.parseColor(appConfig.getAmazingDiscountBoxBackgroundColor()));
            }

            binding.amazingDiscountBox.setBackground(drawable3);

            // type 1 has no deadline, type 2 counts down to the deadline
            if (post.getPpIsAmazingDiscount() == 1) {
                // Type 1 has no timer, so the time text is hidden.
                binding.amazingDiscountTime.setVisibility(View.GONE);
            } else if (post.getPpIsAmazingDiscount() == 2) {
                binding.amazingDiscountTime.setVisibility(View.VISIBLE);
                // The remaining time in milliseconds comes from AppUtil using the deadline string.
                // It is shown once right away, so the text is correct before the first tick.
                long thisLong = AppUtil.getRemainingMillis(post.getPpAmazingDiscountDeadline());
                binding.amazingDiscountTime.setText(AppUtil.formatCountdown(appConfig, thisLong));

                // Ticks every 1000 ms. If the remaining time is already zero or negative,
                // CountDownTimer.start() calls onFinish at once, so the time shows zeros straight
                // away.
                countdownTimer = new CountDownTimer(thisLong, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // A tick that arrives after the activity is destroyed cancels the timer
                        // instead of writing into views that are gone.
                        if (!activity.isDestroyed()) {
                            binding.amazingDiscountTime.setText(AppUtil.formatCountdown(appConfig, millisUntilFinished));
                        } else {
                            countdownTimer.cancel();
                        }
                    }

                    public void onFinish() {
                        if (!activity.isDestroyed()) {
                            binding.amazingDiscountTime.setText(AppUtil.localizeNumbers(appConfig, "00 : 00 : 00"));
                        } else {
                            countdownTimer.cancel();
                        }
                    }
                }.start();
            }
        } else {
            // Hidden for posts without a special discount.
            binding.amazingDiscountBox.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the comments entry only when the post's comments flag is exactly 1. Tapping it is
     * handled by PhysicalProductSendAction.
     */
    public final void setupComments() {
        if (post.getComments() == 1) {
            binding.commentsLayout.setVisibility(View.VISIBLE);

            binding.commentsIc.setIcon(AppUtil.getIcon(appConfig.getCommentIconCode()));
            binding.commentsIc.setColorFilter(AppUtil.parseColor(appConfig.getMainAppElementsColor()), PorterDuff.Mode.SRC_IN);

            binding.commentsTv.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            binding.commentsTv2.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));

            binding.commentsTv.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
            binding.commentsTv2.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentClickableTextsColor(), isDarkTheme, 4));

            // With no comments the entry invites a first comment. Otherwise it shows the localized
            // count, for example "3 " plus the comment label, and a see-all link.
            if (post.getCommentsCount() <= 0) {
                binding.commentsTv.setText(appText.getNoCommentsSubmitted());
                binding.commentsTv2.setText(appText.getSendFirstComment());
            } else {
                binding.commentsTv.setText(AppUtil.localizeNumbers(appConfig, post.getCommentsCount()) + " " + appText.getComment());
                binding.commentsTv2.setText(appText.getCommentsSeeAll());
            }

            binding.commentsLayout.setOnClickListener(new PhysicalProductSendAction(this));

        } else binding.commentsLayout.setVisibility(View.GONE);
    }

    /**
     * Every result, including the review screen's 2611, is handed to AppUtil with the theme
     * preferences. super is called first.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtil.handleActivityResult(requestCode, resultCode, themePrefs, activity);
    }

    /**
     * Back simply finishes this screen, without any back-stack handling beyond that.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * The session is closed after super.onDestroy. The null check covers a destroy that happens
     * before onCreate assigned it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The session manager opened in onCreate is closed here.
        if (sessionManager != null) {
            sessionManager.close();
        }
    }

    /**
     * Gate before the product page. A product under construction is shown only to logged-in users
     * whose root config user object has isAdmin 1. Everyone else sees a placeholder with the title
     * and a back arrow.
     */
    public final void showUnderConstruction() {
        // Any non-zero value counts as under construction.
        if (post.getIsUnderConstruction() != 0) {
            if (sessionManager.isLoggedIn()) {
                if (sessionManager.getRootConfig().getUserObject() != null) {
                    // Admins get a snackbar saying the product is under construction and then the
                    // normal page.
                    if (sessionManager.getRootConfig().getUserObject().getIsAdmin() == 1) {
                        // admins may still see the product
                        AppUtil.showSnackbar(appConfig, activity, binding.rootLayout, appText.getProductIsUnderConstruction() + "\n" + appText.getYouHaveAccessToThisAsAnAdmin());
                        binding.underConstructView.setVisibility(View.GONE);
                        showProductDetails();
                        return;
                    }
                }
            }
            // The loading view is hidden and the under-construction view takes its place. The
            // collapsing toolbar stays hidden, so none of the product page shows.
            binding.loadingView.setVisibility(View.GONE);
            binding.underConstructView.setVisibility(View.VISIBLE);
            binding.underConstructView.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 2));

            binding.underConstructBackIcon.setIcon(AppUtil.getIcon(appConfig.getBackArrowIconCode()));
            binding.underConstructBackIcon.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);

            binding.underConstructTitle.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            binding.underConstructTitle.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));

            binding.underConstructDescription.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            binding.underConstructDescription.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));

            // The placeholder has its own back arrow, because the action bar with the normal back
            // icon is not shown.
            binding.underConstructBackIcon.setOnClickListener(new PhysicalProductBackAction2(this));

            binding.underConstructTitle.setText(post.getTitle());

            binding.underConstructIcon.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4), PorterDuff.Mode.SRC_IN);
            binding.underConstructIcon.setIcon(AppUtil.getIcon(appConfig.getUnderConstructionIconCode()));
            binding.underConstructDescription.setText(appText.getProductIsUnderConstruction());
        } else {
            // Normal products hide the placeholder and build the full page.
            binding.underConstructView.setVisibility(View.GONE);
            showProductDetails();
        }
    }
}
