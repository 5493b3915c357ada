/*
 * Shows a loading overlay that cannot be dismissed while the user's session for this device is
 * ended on the server. onCreate loads the root config, settles the dark theme and styles the
 * system bars, window flags and orientation, then binds a message and a loading indicator. It
 * creates an OnlineDAO whose completion callback does one of two things. If a user is logged in,
 * it enqueues a delete_session_with_device_id request handled through LogOutCallback. Otherwise it
 * shows a notice and finishes with RESULT_OK. An error shows a toast and finishes, and meanwhile
 * outside touches and back presses cannot close it.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import app.binding.LoadingOverlayBinding;
import views.ViewFinder;
import styling.TextStyler;
import storage.SessionManager;
import storage.ThemePrefs;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.Bs5ResponseCallback3;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import util.MapBuilder;

import java.util.HashMap;

public class LogOutDialogActivity extends AppCompatActivity {

    public LogOutDialogActivity context;
    public LogOutDialogActivity activity;
    public RootConfig rootConfig;
    /**
     * Assigned in onCreate; the completion callback reads it for its api and apiToken when sending
     * the logout request.
     */
    public OnlineDAO onlineDao;

    /**
     * Supplies the root config, login state and user ID; closed in onDestroy.
     */
    public SessionManager rootConfigLoader;

    public AppConfig appConfig;
    public AppText appText;
    public FontProvider typefaces;
    public boolean isDarkTheme;
    public ThemePrefs prefs;

    public LoadingOverlayBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        this.context = this;
        this.rootConfigLoader = new SessionManager(this);
        this.prefs = new ThemePrefs(context);
        this.typefaces = new FontProvider(context);
        this.rootConfig = rootConfigLoader.getRootConfig();
        this.appConfig = rootConfig.getAppConfig();
        this.appText = rootConfig.getAppText();
        activity.getLayoutInflater();

        ThemePrefs prefs1 = new ThemePrefs(activity);
        Window window = activity.getWindow();
        AppConfig appConfig = this.appConfig;
        String darkThemeChangedByUser = prefs1.getString("DarkThemeChangedByUser");
        // While the user has not picked a theme (empty or "0"), the config's start mode rewrites
        // the stored theme. Device-dependent modes follow night_mode on API 29 and up, and
        // otherwise fall back to dark for depend_on_device_but_yes and light for
        // depend_on_device_but_no. "yes" is dark and any other value light.
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            switch (appConfig.getAppStartWithDarkTheme()) {
                case "depend_on_device_but_yes":
                    if (Build.VERSION.SDK_INT >= 29) {
                        prefs1.setFollowSystemTheme(true);
                        if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                            prefs1.setDarkTheme(true);
                        } else {
                            prefs1.setDarkTheme(false);
                        }
                    } else {
                        prefs1.setFollowSystemTheme(false);
                        prefs1.setDarkTheme(true);
                    }
                    break;
                case "depend_on_device_but_no":
                    if (Build.VERSION.SDK_INT >= 29) {
                        prefs1.setFollowSystemTheme(true);
                        if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                            prefs1.setDarkTheme(true);
                        } else {
                            prefs1.setDarkTheme(false);
                        }
                    } else {
                        prefs1.setFollowSystemTheme(false);
                        prefs1.setDarkTheme(false);
                    }
                    break;
                case "yes":
                    prefs1.setFollowSystemTheme(false);
                    prefs1.setDarkTheme(true);
                    break;
                default:
                    prefs1.setFollowSystemTheme(false);
                    prefs1.setDarkTheme(false);
                    break;
            }
        }

        this.isDarkTheme = prefs.isDarkTheme();
        AppCompatActivity appCompatActivity = this.activity;
        boolean z = this.isDarkTheme;
        ThemePrefs themePrefs4 = new ThemePrefs(appCompatActivity);
        boolean g = z;
        // With follow-system stored on API 29 and up, the night_mode resource overrides both the
        // stored flag and g. For example, a stored false with a "night" resource ends as true;
        // otherwise g keeps the stored value.
        if (Build.VERSION.SDK_INT >= 29) {
            boolean h = themePrefs4.isFollowSystemTheme();
            g = z;
            if (h) {
                if (appCompatActivity.getResources().getString(R.string.night_mode).equals("night")) {
                    themePrefs4.setDarkTheme(true);
                    g = true;
                } else {
                    themePrefs4.setDarkTheme(false);
                    g = false;
                }
            }
        }
        this.isDarkTheme = g;
        Activity activity22 = this.activity;
        AppConfig appConfig2 = this.appConfig;
        Window window2 = activity22.getWindow();
        ThemePrefs prefs2 = new ThemePrefs(activity22);
        // The bars read the flag that prefs have just been given. 8192 is the light-status-bar
        // bit: it is set with a white (-1) bar in light mode "1", and -8193 masks it off before
        // dark styling.
        if (prefs2.isDarkTheme()) {
            View decorView = window2.getDecorView();
            DarkStatusBar.apply(decorView, decorView.getSystemUiVisibility() & -8193,
                    appConfig2, window2);
        } else if (appConfig2.getNotificationbarLightMode().equals("1")) {
            View decorView2 = window2.getDecorView();
            decorView2.setSystemUiVisibility(8192 | decorView2.getSystemUiVisibility());
            window2.setStatusBarColor(-1);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig2, window2);
        }
        // Below API 27 a light navigation bar only gets a fixed gray color. From 27 on, bit 16 is
        // set with a white bar for light mode and cleared by -17 for dark.
        if (Build.VERSION.SDK_INT < 27) {
            if (prefs2.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig2, window2);
            } else if (appConfig2.getNavigationbarLightMode().equals("1")) {
                window2.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig2, window2);
            }
        } else if (Build.VERSION.SDK_INT >= 27) {
            if (prefs2.isDarkTheme()) {
                View decorView3 = window2.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView3, decorView3.getSystemUiVisibility() & -17,
                        appConfig2, window2);
            } else if (appConfig2.getNavigationbarLightMode().equals("1")) {
                View decorView4 = window2.getDecorView();
                decorView4.setSystemUiVisibility(decorView4.getSystemUiVisibility() | 16);
                window2.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig2, window2);
            }
        }
        // FLAG_SECURE (8192) follows the screenshot policy and FLAG_KEEP_SCREEN_ON (128) follows
        // the stored preference; each create sets or clears both explicitly.
        if (!ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig2, "1")) {
            window2.clearFlags(8192);
        } else {
            window2.addFlags(8192);
        }
        if (prefs2.isKeepScreenOn()) {
            window2.addFlags(128);
        } else {
            window2.clearFlags(128);
        }
        Activity activity23 = this.activity;
        // Orientation names map to 0 to 3 and then to the requested orientations 13, 10, 1 and 0.
        // An unknown name keeps -1 and also requests 13, the same as "full_user".
        String orientationLimit = this.appConfig.getOrientationLimit();
        int orientationType = -1;
        switch (orientationLimit) {
            case "full_user":
                orientationType = 0;
                break;
            case "full_sensor":
                orientationType = 1;
                break;
            case "portrait":
                orientationType = 2;
                break;
            case "landscape":
                orientationType = 3;
                break;
            default:
                break;
        }
        switch (orientationType) {
            case 0:
                activity23.setRequestedOrientation(13);
                break;
            case 1:
                activity23.setRequestedOrientation(10);
                break;
            case 2:
                activity23.setRequestedOrientation(1);
                break;
            case 3:
                activity23.setRequestedOrientation(0);
                break;
            default:
                activity23.setRequestedOrientation(13);
                break;
        }
        // Built only for what its constructor does; the reference is not kept.
        new ActivityTracker(this.activity, this.appConfig);

        // Bind the layout's views; a missing one is reported with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_logout_dialog, null, false);
        // id is updated before each lookup, so the exception after the nested checks names the
        // first view not found. loading_layout is only checked for presence and is not stored in
        // the binding.
        int id = R.id.desc_text;
        TextView messageText = (TextView) ViewFinder.findChildViewById(id, view);
        if (messageText != null) {
            id = R.id.loading;
            AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, view);
            if (loadingIndicator != null) {
                id = R.id.loading_layout;
                if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                    FrameLayout root = (FrameLayout) view;
                    binding = new LoadingOverlayBinding(root, messageText, loadingIndicator, root);
                    setContentView(root);
                    // Together with the empty onBackPressed, this leaves the overlay open until
                    // one of the callbacks below finishes the activity.
                    this.setFinishOnTouchOutside(false);

                    // The overlay background, message color and indicator color all use the
                    // resolved isDarkTheme; the indicator's style name comes from the config's
                    // loading model.
                    binding.overlayFrame.setBackgroundColor(AppUtil.getThemedColor(appConfig, context, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 3));
                    TextStyler.applyFont(appConfig, typefaces, false, binding.messageText);
                    binding.messageText.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.messageText.setText(appText.getLoggingOutPleaseWait());


                    binding.loadingIndicator.setIndicator(appConfig.getLoadingModel());
                    binding.loadingIndicator.setIndicatorColor(AppUtil.getThemedColor(context, appConfig.getLoadingColor(), isDarkTheme, 4));
                    binding.loadingIndicator.setVisibility(View.VISIBLE);

                    // The logout request is built only inside onComplete, after the DAO calls
                    // back; a failure reaches onError instead.
                    onlineDao = new OnlineDAO(appText, appConfig, context, new OnlineDAO.CompletionCallback() {
                        @Override
                        public void onComplete() {
                            // Logged-in users get a server request. Otherwise there is no session
                            // to end, so a notice is shown and the activity finishes at once with
                            // RESULT_OK.
                            if (rootConfigLoader.isLoggedIn()) {
                                OnlineDAO dao = onlineDao;
                                String userId = rootConfigLoader.getUserId();
                                String deviceId = AppUtil.getDeviceId(context);
                                LogOutCallback logOutCallback = new LogOutCallback(activity);
                                // The request body holds packagename, the user ID as id, and
                                // device_id from AppUtil. It is wrapped in a MajorRequestJson with
                                // the DAO's apiToken, "User" and "delete_session_with_device_id".
                                HashMap map = MapBuilder.of("packagename", "com.example.app", "id", userId);
                                map.put("device_id", deviceId);
                                MajorRequestJson requestJson = new MajorRequestJson(dao.apiToken, "User",
                                        "delete_session_with_device_id", map);
                                // The response goes to Bs5ResponseCallback3, which gets the DAO
                                // and a LogOutCallback holding this activity; this branch itself
                                // never finishes the activity.
                                dao.api.sendRequest(requestJson).enqueue(new Bs5ResponseCallback3(dao, logOutCallback));
                            } else {
                                AppUtil.showSnackbar(appConfig, activity, binding.overlayFrame, appText.getYouAreNotLoggedInYet());
                                activity.setResult(RESULT_OK);
                                activity.finish();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // On failure the error is shown and the dialog closes, since back is
                            // ignored and outside touches are disabled.
                            AppUtil.showToast(context, "Error: " + message);
                            activity.finish();
                        }
                    });
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the SessionManager opened in onCreate.
        if (rootConfigLoader != null) {
            rootConfigLoader.close();
        }
    }

    /**
     * Overriding without calling super keeps the back key from closing the overlay.
     */
    @Override
    public final void onBackPressed() {
        // Back is ignored while logging out
    }
}
