/*
 * Shows either a web address or inline HTML in a WebView, styled from the app config stored in the
 * session. onCreate first settles the theme preference, then styles the system bars and window
 * flags, binds the layout, reads and fills in the "url" extra, styles the action bar and status
 * views, and finally calls loadContent. loadContent picks a path from the url's scheme. After a
 * delay, web addresses are loaded with a cache mode that depends on connectivity, and setupWebView
 * then attaches the page and chrome clients. Back presses go through the WebView's history first,
 * and a file-chooser callback stored in a field is answered from onActivityResult.
 */
package ir.almelix.mpapp.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.iconics.typeface.library.iconics.MaterialDesignIcon;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import colors.ThemeColors;
import app.binding.ActivityWebViewBinding;
import drawables.BackgroundHelper;
import icons.IconDrawable;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import views.ViewFinder;

public class WebViewActivity extends AppCompatActivity {

    public WebViewActivity activity;
    public ActivityWebViewBinding binding;

    public AppConfig appConfig;
    public AppText appText;
    /**
     * onActivityResult answers this callback for request code 100 and then sets it to null, so
     * each pending chooser gets exactly one reply.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Holds either an http(s) address or raw HTML; loadContent chooses the load method by checking
     * the prefix.
     */
    public String url;
    public boolean darkTheme;
    public boolean initialized = false;

    public SessionManager session;
    public RootConfig rootConfig;
    public static final int NO_FLAGS = View.SYSTEM_UI_FLAG_VISIBLE;

    public WebViewActivity context;
    public ThemePrefs prefs;
    public ClipboardManager clipboard;

    public FontProvider fontHelper;

    public Dialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        activity = this;
        context = this;

        session = new SessionManager(this);
        prefs = new ThemePrefs(context);
        fontHelper = new FontProvider(context);

        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        LayoutInflater inflater = activity.getLayoutInflater();
        StringParser stringParser = new StringParser();

        // Set the initial theme from the app config unless the user picked one
        ThemePrefs startPrefs = new ThemePrefs(activity);
        // Config defaults are written only while the user has not picked a theme, that is while
        // the stored flag is blank or "0". A user's own choice is never overwritten here.
        String changedByUser = startPrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // On Android Q and later this mode follows the device and takes its current night
            // state. Below Q, where following the system is turned off, it falls back to dark.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startPrefs.setFollowSystemTheme(true);
                    // The device's current mode is detected by comparing the R.string.night_mode
                    // resource with "night".
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                        startPrefs.setDarkTheme(true);
                    } else {
                        startPrefs.setDarkTheme(false);
                    }
                } else {
                    startPrefs.setFollowSystemTheme(false);
                    startPrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startPrefs.setFollowSystemTheme(true);
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                        startPrefs.setDarkTheme(true);
                    } else {
                        startPrefs.setDarkTheme(false);
                    }
                } else {
                    startPrefs.setFollowSystemTheme(false);
                    startPrefs.setDarkTheme(false);
                }
            } else if (appStartWithDarkTheme.equals("yes")) {
                startPrefs.setFollowSystemTheme(false);
                startPrefs.setDarkTheme(true);
            } else {
                startPrefs.setFollowSystemTheme(false);
                startPrefs.setDarkTheme(false);
            }
        }

        // Read only after the defaults above are stored, so a first launch already sees them.
        darkTheme = prefs.isDarkTheme();

        // Follow the device night mode when enabled
        ThemePrefs systemPrefs = new ThemePrefs(activity);
        boolean dark = darkTheme;
        int sdk = Build.VERSION.SDK_INT;
        // When following the system, the live device mode wins over the stored flag. It is also
        // written back, so barPrefs below reads the same value as darkTheme.
        if (sdk >= Build.VERSION_CODES.Q && systemPrefs.isFollowSystemTheme()) {
            if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                systemPrefs.setDarkTheme(true);
                dark = true;
            } else {
                systemPrefs.setDarkTheme(false);
                dark = false;
            }
        }
        darkTheme = dark;

        Window window = activity.getWindow();
        ThemePrefs barPrefs = new ThemePrefs(activity);
        if (barPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            // Clearing the light-status-bar flag keeps the status bar icons light on the dark bar.
            DarkStatusBar.apply(decorView,
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }

        // Below O_MR1 only the navigation bar color is set. From O_MR1 on, the
        // light-navigation-bar flag is switched as well, to match the bar color.
        if (sdk < Build.VERSION_CODES.O_MR1) {
            if (barPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (sdk >= Build.VERSION_CODES.O_MR1) {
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

        // FLAG_SECURE stops screenshots and screen recording of this window. It is cleared
        // otherwise, so the window state follows the config.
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

        // Unknown or missing values fall back to full_user, the same as "full_user".
        switch (appConfig.getOrientationLimit()) {
            case "full_sensor":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "full_user":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
            case "landscape":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "portrait":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        // Only the constructor is called; no reference to the tracker is kept.
        new ActivityTracker(activity, appConfig);

        // Binds the layout by hand. Each required child is looked up in turn, and missingId always
        // holds the id of the last lookup, so the exception names the first view that could not be
        // found.
        View view = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        ActivityWebViewBinding viewBinding = null;
        int missingId = R.id.actionbar;
        LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
        if (actionbar != null) {
            missingId = R.id.actionbar_exit;
            IconicsImageView actionbarExit = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
            if (actionbarExit != null) {
                missingId = R.id.actionbar_option;
                IconicsImageView actionbarOption = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
                if (actionbarOption != null) {
                    missingId = R.id.address_tv;
                    TextView addressTv = (TextView) ViewFinder.findChildViewById(missingId, view);
                    if (addressTv != null) {
                        missingId = R.id.addressbar_background;
                        LinearLayout addressbarBackground = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                        if (addressbarBackground != null) {
                            missingId = R.id.back_icon;
                            IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
                            if (backIcon != null) {
                                missingId = R.id.error_text;
                                TextView errorText = (TextView) ViewFinder.findChildViewById(missingId, view);
                                if (errorText != null) {
                                    missingId = R.id.http_icon;
                                    IconicsImageView httpIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
                                    if (httpIcon != null) {
                                        missingId = R.id.loading;
                                        AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, view);
                                        if (loading != null) {
                                            missingId = R.id.loading_layout;
                                            LinearLayout loadingLayout = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                            if (loadingLayout != null) {
                                                missingId = R.id.retry;
                                                TextView retry = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                if (retry != null) {
                                                    // The root LinearLayout is passed to the binding
                                                    // constructor twice, at both of its slots.
                                                    LinearLayout rootLayout = (LinearLayout) view;
                                                    missingId = R.id.webView;
                                                    WebView webView = (WebView) ViewFinder.findChildViewById(missingId, view);
                                                    if (webView != null) {
                                                        viewBinding = new ActivityWebViewBinding(rootLayout, actionbar,
                                                                actionbarExit, actionbarOption, addressTv,
                                                                addressbarBackground, backIcon, errorText, httpIcon,
                                                                loading, loadingLayout, retry, rootLayout, webView);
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
        if (viewBinding == null) {
            // Reached only if some lookup returned null; getResourceName turns missingId into a
            // readable resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(view);

        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        Intent intent = getIntent();
        // Without a "url" extra, finish() is called but onCreate keeps running, so the rest of the
        // setup and loadContent run with this empty value.
        url = "";

        if (intent.hasExtra("url")) {
            String extra = intent.getStringExtra("url");
            if (extra != null) {
                url = AppUtil.cleanText(extra.trim());
            } else {
                url = "";
            }

            // Fill user placeholders in web links with the signed-in user's data, or "guest"
            if ((url.startsWith("http://") || url.startsWith("https://")) && (url.contains("[user_id]") || url.contains("[user_phone]") || url.contains("[user_email]") || url.contains("[user_name]"))) {

                if (rootConfig.getUserObject() != null) {
                    if (url.contains("[user_id]")) {
                        url = url.replace("[user_id]", String.valueOf(rootConfig.getUserObject().getId()));
                    }
                    if (url.contains("[user_phone]")) {
                        // String.valueOf writes the text "null" into the address when a field of
                        // the user object is null.
                        url = url.replace("[user_phone]", String.valueOf(rootConfig.getUserObject().getPhone()));
                    }
                    if (url.contains("[user_email]")) {
                        url = url.replace("[user_email]", String.valueOf(rootConfig.getUserObject().getEmail()));
                    }
                    if (url.contains("[user_name]")) {
                        url = url.replace("[user_name]", String.valueOf(rootConfig.getUserObject().getName()));
                    }
                } else {
                    url = url.replace("[user_id]", "guest");
                    url = url.replace("[user_phone]", "guest");
                    url = url.replace("[user_email]", "guest");
                    url = url.replace("[user_name]", "guest");
                }
            }


        } else {
            AppUtil.showSnackbar(appConfig, activity, binding.mainLayout, "There is no URL for webview");
            finish();
        }

        // The config value is trimmed before comparing, so " 1" also shows the action bar.
        if (appConfig.getWebviewOptionsActionbar().trim().equals("1")) {
            binding.actionbar.setVisibility(View.VISIBLE);
            binding.backIcon.setIcon(AppUtil.getIcon(appConfig.getBackArrowIconCode()));
            binding.addressTv.setText(url);

            TextStyler.applyFont(appConfig, fontHelper, false, binding.addressTv);

            // A light action bar gets dark themed icons and text; otherwise they are all white, to
            // stand out on the colored bar.
            if (appConfig.getLightActionBar().equals("1")) {
                binding.backIcon.setColorFilter(AppUtil.getThemedColor(context, "#202020", darkTheme, 5), PorterDuff.Mode.SRC_IN);
                binding.actionbarOption.setColorFilter(AppUtil.getThemedColor(context, "#202020", darkTheme, 5), PorterDuff.Mode.SRC_IN);
                binding.actionbarExit.setColorFilter(AppUtil.getThemedColor(context, "#202020", darkTheme, 5), PorterDuff.Mode.SRC_IN);
                binding.httpIcon.setColorFilter(AppUtil.getThemedColor(context, "#202020", darkTheme, 5), PorterDuff.Mode.SRC_IN);
                binding.addressTv.setTextColor(AppUtil.getThemedColor(context, "#202020", darkTheme, 5));
            } else {
                binding.backIcon.setColorFilter(AppUtil.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                binding.actionbarOption.setColorFilter(AppUtil.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                binding.actionbarExit.setColorFilter(AppUtil.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                binding.httpIcon.setColorFilter(AppUtil.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                binding.addressTv.setTextColor(AppUtil.parseColor("#ffffff"));
            }

            // A lock icon is shown only for https; plain http gets the alert icon.
            if (url.trim().startsWith("https")) {
                binding.httpIcon.setIcon(new IconDrawable(activity, MaterialDesignIcon.a_2.mdi_lock));
            } else {
                binding.httpIcon.setIcon(new IconDrawable(activity, MaterialDesignIcon.a_2.mdi_alert));
            }

            if (darkTheme) {
                binding.actionbar.setBackgroundColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
            } else {
                binding.actionbar.setBackgroundColor(AppUtil.parseColor(appConfig.getActionBarColor()));
            }

            binding.backIcon.setOnClickListener(new WebViewReloadAction2(this));

            binding.actionbarOption.setOnClickListener(new WebViewQuickMenuDialog(this));

            binding.actionbarExit.setOnClickListener(new WebViewFinishAction(this));

            // The address bar gets a rounded background whose corner radius is taken from the
            // config.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
            drawable.setColor(ThemeColors.ResourceColors.getColor(context, R.color.transer_blue));
            binding.addressbarBackground.setBackground(drawable);
        } else {
            binding.actionbar.setVisibility(View.GONE);
        }

        binding.mainLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, context, darkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 3));

        TextStyler.applyFont(appConfig, fontHelper, false, binding.errorText);
        binding.errorText.setTextColor(AppUtil.getThemedColor(
                context,
                appConfig.getAppEnvironmentTextColor(),
                darkTheme,
                5
        ));
        // Error text, retry button and loading indicator all start hidden; loadContent and the
        // WebView clients decide when to show them.
        binding.errorText.setVisibility(View.GONE);

        binding.loading.setIndicator(appConfig.getLoadingModel());
        binding.loading.setIndicatorColor(AppUtil.getThemedColor(
                context,
                appConfig.getLoadingColor(),
                darkTheme,
                4
        ));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        BackgroundHelper.applyColor(appConfig, drawable);
        binding.retry.setBackground(drawable);
        binding.retry.setText(appText.getTryAgain());
        ButtonStyler.setButtonTextColor(appConfig, binding.retry);
        TextStyler.applyFont(appConfig, fontHelper, false, binding.retry);
        binding.retry.setVisibility(View.GONE);

        binding.loading.setVisibility(View.GONE);

        // Content starts loading before the retry listener is attached.
        loadContent();

        binding.retry.setOnClickListener(new WebViewRetryAction(this));

    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadContent() {
        // Shows the spinner and hides the WebView, then swaps them after 1000 ms. The delayed task
        // loads pageUrl, a copy made now, so a later change to url does not affect a load that is
        // already pending.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            binding.loading.setVisibility(View.VISIBLE);
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.errorText.setVisibility(View.GONE);
            binding.retry.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);

            String pageUrl = url;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips all view work if the activity was destroyed during the delay.
                    if (!activity.isDestroyed()) {

                        binding.loading.setVisibility(View.GONE);
                        binding.loadingLayout.setVisibility(View.GONE);
                        binding.errorText.setVisibility(View.GONE);
                        binding.retry.setVisibility(View.GONE);
                        binding.webView.setVisibility(View.VISIBLE);

                        // Skip the cache when online, use only cached pages when offline
                        if (AppUtil.isNetworkAvailable(context)) {
                            binding.webView.loadUrl(pageUrl);
                            binding.webView.getSettings().setJavaScriptEnabled(true);
                            binding.webView.getSettings().setDomStorageEnabled(true);
                            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                            binding.webView.getSettings().setBlockNetworkLoads(false);
                            // The clients are attached only on the http(s) path, after loadUrl has
                            // been called.
                            setupWebView(WebViewActivity.this);
                        } else {
                            binding.webView.loadUrl(pageUrl);
                            binding.webView.getSettings().setJavaScriptEnabled(true);
                            binding.webView.getSettings().setDomStorageEnabled(true);
                            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
                            binding.webView.getSettings().setBlockNetworkLoads(false);
                            setupWebView(WebViewActivity.this);
                        }
                    }
                }
            }, 1000L);


        } else {
            // Anything that is not an http(s) address is rendered as inline HTML with no base URL,
            // and the address bar is hidden because there is no address to show.
            binding.actionbar.setVisibility(View.GONE);

            binding.webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            binding.webView.getSettings().setJavaScriptEnabled(true);

            binding.webView.getSettings().setDomStorageEnabled(true);
        }
    }

    /**
     * Hides the error and retry views and attaches new page and chrome clients, both of which hold
     * this activity.
     */
    public static void setupWebView(WebViewActivity webViewActivity) {

        webViewActivity.binding.errorText.setVisibility(View.GONE);
        webViewActivity.binding.retry.setVisibility(View.GONE);

        webViewActivity.binding.webView.setWebViewClient(new WebViewClientImpl(webViewActivity));
        webViewActivity.binding.webView.setWebChromeClient(new WebChromeClientImpl(webViewActivity));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (filePathCallback == null) {
                return;
            }
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        // Go back in the page history before leaving the activity
        handleBack();
    }

    /**
     * Steps back through the WebView's page history and leaves the activity only once there is no
     * page to go back to.
     */
    public final void handleBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else
            super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (session != null) {
            session.close();
        }
    }

}
