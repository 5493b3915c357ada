/*
 * Shows a swipeable pager of image URLs passed in through the launching intent, with a toolbar
 * holding save and share actions. onCreate loads the stored root config first and then calls
 * initStatusbar. initStatusbar settles the dark or light choice into darkMode and styles the
 * system bars, window flags and orientation. After that, onCreate inflates and checks the layout,
 * reads the intent extras and colors every view using darkMode. The pager adapter gets the URL
 * list and the start page, listeners built around this activity are attached, and onDestroy closes
 * the store opened in onCreate.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapters.GalleryPagerAdapter;
import app.binding.GalleryViews;
import styling.TextStyler;
import account.LoadingStyler;
import storage.SessionManager;
import storage.ThemePrefs;
import strings.StringDecoder;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import views.ViewFinder;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

import java.util.ArrayList;

/**
 * Image gallery pager with save and share actions.
 */
public class GalleryShowActivity extends AppCompatActivity {

    /* ================= Base ================= */
    public GalleryShowActivity activity;
    /**
     * activity and activityRef both point to this same instance once onCreate has run, and the
     * code uses them interchangeably.
     */
    public GalleryShowActivity activityRef;

    /**
     * Opened in onCreate and closed in onDestroy; rootConfig, config and appText are each read
     * from it once, at startup, and then reused.
     */
    public SessionManager appRepository;
    public RootConfig rootConfig;
    public AppConfig config;
    public AppText appText;

    /* ================= View ================= */
    public GalleryViews binding;
    /**
     * The same adapter object the pager shows; it is kept in a field so the callback can be
     * attached to it after setAdapter.
     */
    public GalleryPagerAdapter adapter;

    /* ================= Data ================= */
    public ArrayList<String> imageList;

    /**
     * The page the pager opens on, taken from the pos extra; it stays 0 when that extra is absent.
     */
    public int startPosition = 0;
    /**
     * Copied from startPosition only when pos is given; otherwise it keeps its default of 0, which
     * equals startPosition in that case.
     */
    public int currentPosition = 0;

    public boolean pendingFlag = false;
    /**
     * 0 hides the save and share toolbar; only 0 is tested, so 1 and any other value show it.
     */
    public int saveOption = 1;
    /**
     * Filled in by initStatusbar; every themed color call in onCreate reads it, so initStatusbar
     * must run before them.
     */
    public boolean darkMode;

    /* ================= Helpers ================= */
    public ThemePrefs themePrefs;
    public FontProvider fontProvider;

    /* ================= Lifecycle ================= */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both references must be set before initStatusbar, which takes the window through
        // activity and the config through fields set just below.
        activity = this;
        activityRef = this;

        /* ---------- Base ---------- */
        appRepository = new SessionManager(this);
        themePrefs = new ThemePrefs(activityRef);
        fontProvider = new FontProvider(activityRef);
        // config and appText are read from this result straight away and used throughout onCreate
        // and initStatusbar, so getRootConfig is expected to return a config here.
        rootConfig = appRepository.getRootConfig();
        config = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        LayoutInflater inflater = activity.getLayoutInflater();
        new StringParser();
        StringDecoder.decode(-272396797357L);
        StringDecoder.decode(-319641437613L);
        StringDecoder.decode(-345411241389L);
        StringDecoder.decode(-392655881645L);
        StringDecoder.decode(-427015620013L);
        StringDecoder.decode(-508619998637L);
        StringDecoder.decode(-684713657773L);
        StringDecoder.decode(-723368363437L);
        StringDecoder.decode(-830742545837L);
        StringDecoder.decode(-839332480429L);
        StringDecoder.decode(-847922415021L);
        StringDecoder.decode(-856512349613L);
        StringDecoder.decode(-925231826349L);
        StringDecoder.decode(-1066965747117L);
        StringDecoder.decode(-1260239275437L);
        StringDecoder.decode(-1453512803757L);
        StringDecoder.decode(-1474987640237L);
        StringDecoder.decode(-1496462476717L);
        StringDecoder.decode(-1517937313197L);
        StringDecoder.decode(-1539412149677L);
        StringDecoder.decode(-1560886986157L);
        StringDecoder.decode(-1582361822637L);
        StringDecoder.decode(-1758455481773L);
        StringDecoder.decode(-1767045416365L);

        /* ---------- Init ---------- */
        initStatusbar();

        /* ---------- ViewBinding ---------- */
        View view = inflater.inflate(R.layout.activity_gallery_show, null, false);

        // initStatusbar has already run at this point, so darkMode is set and the window is styled
        // before any content view exists; the layout was inflated without a parent, so it is
        // attached only by setContentView below.
        int id_error = R.id.error;
        int id_pager = R.id.pager;
        int id_save_ic = R.id.save_ic;
        int id_save_layout = R.id.save_layout;
        int id_save_loading = R.id.save_loading;
        int id_save_tv = R.id.save_tv;
        int id_share_ic = R.id.share_ic;
        int id_share_layout = R.id.share_layout;
        int id_share_loading = R.id.share_loading;
        int id_share_tv = R.id.share_tv;
        int id_toolbar = R.id.toolbar;

        // Each required child is looked up in turn, and the first missing one throws a
        // NullPointerException naming its resource ID, so a layout edit that drops or renames any
        // of these views fails here at startup.
        TextView error = (TextView) ViewFinder.findChildViewById(id_error, view);
        if (error != null) {
            ViewPager pager = (ViewPager) ViewFinder.findChildViewById(id_pager, view);
            if (pager != null) {
                // The layout root must be a FrameLayout; any other root type fails this cast with
                // a ClassCastException.
                FrameLayout fl = (FrameLayout) view;
                IconicsImageView saveIc = (IconicsImageView) ViewFinder.findChildViewById(id_save_ic, view);
                if (saveIc != null) {
                    LinearLayout saveLayout = (LinearLayout) ViewFinder.findChildViewById(id_save_layout, view);
                    if (saveLayout != null) {
                        AVLoadingIndicatorView saveLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id_save_loading, view);
                        if (saveLoading != null) {
                            TextView saveTv = (TextView) ViewFinder.findChildViewById(id_save_tv, view);
                            if (saveTv != null) {
                                IconicsImageView shareIc = (IconicsImageView) ViewFinder.findChildViewById(id_share_ic, view);
                                if (shareIc != null) {
                                    LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(id_share_layout, view);
                                    if (shareLayout != null) {
                                        AVLoadingIndicatorView shareLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id_share_loading, view);
                                        if (shareLoading != null) {
                                            TextView shareTv = (TextView) ViewFinder.findChildViewById(id_share_tv, view);
                                            if (shareTv != null) {
                                                LinearLayout toolbar = (LinearLayout) ViewFinder.findChildViewById(id_toolbar, view);
                                                if (toolbar != null) {
                                                    // The root FrameLayout fills two constructor slots;
                                                    // binding.rootLayout is used later for the page
                                                    // background.
                                                    binding = new GalleryViews(fl, error, pager, fl, saveIc, saveLayout, saveLoading, saveTv, shareIc, shareLayout, shareLoading, shareTv, toolbar);
                                                    setContentView(fl);
                                                    // FLAG_TRANSLUCENT_STATUS lets content draw behind
                                                    // the status bar, whose color initStatusbar has
                                                    // already chosen.
                                                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                } else {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_toolbar)));
                                                }
                                            } else {
                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_share_tv)));
                                            }
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_share_loading)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_share_layout)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_share_ic)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_save_tv)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_save_loading)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_save_layout)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_save_ic)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_pager)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_error)));
        }

        /* ---------- Intent ---------- */
        Intent intent = getIntent();

        // Starts as an empty list so that a missing data extra still gives the adapter a list; if
        // reading or casting the extra throws, the empty list is kept.
        imageList = new ArrayList<>();
        if (intent.hasExtra("data")) {
            try {
                imageList = (ArrayList<String>) intent.getSerializableExtra("data");
            } catch (Exception ignore) {
            }
        }

        startPosition = 0;
        // Example: pos=3 sets both startPosition and currentPosition to 3, while a missing pos
        // leaves both at 0.
        if (intent.hasExtra("pos")) {
            startPosition = intent.getIntExtra("pos", 0);
            currentPosition = startPosition;
        }

        // Saving is enabled unless the caller passes 0
        saveOption = 1;
        if (intent.hasExtra("save_option")) {
            saveOption = intent.getIntExtra("save_option", 1);
        }
        /* ---------- Rounded Background ---------- */
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The toolbar gets a rounded background: the corner radius is computed from config, and
        // the fill is the text background color themed with darkMode.
        gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
        gradientDrawable.setColor(AppUtil.getThemedBackgroundColor(config, activityRef, darkMode, config.getAppEnvironmentBackgroundOfTextsColor(), 5));

        binding.toolbar.setBackground(gradientDrawable);
        /* ---------- Theme Logic ---------- */
        binding.saveIc.setIcon(AppUtil.getIcon(config.getGalleryActivitySaveIcon()));
        // SRC_IN keeps each icon's shape and alpha but replaces its pixels with the themed color,
        // so both icons take the same tint.
        binding.saveIc.setColorFilter(AppUtil.getThemedColor(activityRef, config.getAppEnvironmentTransparentTextColor(), darkMode, 1), PorterDuff.Mode.SRC_IN);

        binding.shareIc.setIcon(AppUtil.getIcon(config.getGalleryActivityShareIcon()));
        binding.shareIc.setColorFilter(AppUtil.getThemedColor(activityRef, config.getAppEnvironmentTransparentTextColor(), darkMode, 1), PorterDuff.Mode.SRC_IN);

        TextStyler.applyFont(config, fontProvider, false, binding.saveTv);
        binding.saveTv.setText(appText.getSaveToGallery());
        binding.saveTv.setTextColor(AppUtil.getThemedColor(activityRef, config.getAppEnvironmentTextColor(), darkMode, 4));

        TextStyler.applyFont(config, fontProvider, false, binding.shareTv);
        binding.shareTv.setText(appText.getShare());
        binding.shareTv.setTextColor(AppUtil.getThemedColor(activityRef, config.getAppEnvironmentTextColor(), darkMode, 4));

        /* ---------- Colors & Loading ---------- */
        binding.rootLayout.setBackgroundColor(AppUtil.getThemedBackgroundColor(config, activityRef, darkMode, config.getAppEnvironmentMainBackgroundColor(), 3));
        // Both loading indicators get the configured model and color here; onCreate never shows or
        // hides them.
        binding.shareLoading.setIndicator(config.getLoadingModel());
        LoadingStyler.applyColor(config, binding.shareLoading);

        binding.saveLoading.setIndicator(config.getLoadingModel());
        LoadingStyler.applyColor(config, binding.saveLoading);

        // The error view gets its text, color and font but starts GONE, and nothing in onCreate
        // makes it visible.
        binding.error.setText(appText.getNoTicketHasFounded());
        binding.error.setTextColor(AppUtil.getThemedColor(activityRef, config.getNothingFoundTextColor(), darkMode, 3));
        TextStyler.applyFont(config, fontProvider, false, binding.error);
        binding.error.setVisibility(View.GONE);

        /* ---------- init save section visibility ---------- */
        if (saveOption == 0) {
            // Example: save_option=0 hides the whole toolbar, so the save and share rows go away
            // together; a value such as 2 keeps it visible.
            binding.toolbar.setVisibility(View.GONE);
        } else {
            binding.toolbar.setVisibility(View.VISIBLE);
        }

        /* ---------- Adapter ---------- */
        GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter();
        new ArrayList<>();
        // context and urls are set before setAdapter; urls is the same list object as imageList,
        // not a copy.
        pagerAdapter.context = activityRef;
        pagerAdapter.urls = imageList;
        adapter = pagerAdapter;

        binding.pager.setAdapter(pagerAdapter);
        // Called after setAdapter so the pager has pages to move to; ViewPager clamps an
        // out-of-range pos to its first or last page.
        binding.pager.setCurrentItem(startPosition);

        // The adapter callback and the page listener are both built around this activity; the page
        // listener is registered through the pager's b method.
        adapter.listener = new GalleryCallback(this);
        binding.pager.b(new GalleryPageListener(this));

        /* ---------- Actions ---------- */
        binding.shareLayout.setOnClickListener(new GalleryLoadTask(this));
        // Share-row clicks go to GalleryLoadTask and save-row clicks go to GalleryBannerTask, each
        // built with this activity.
        binding.saveLayout.setOnClickListener(new GalleryBannerTask(this));

    }

    /* ================= UI & Utils ================= */

    private void initStatusbar() {
        // Runs from onCreate before any content view is set. It stores a starting theme in
        // ThemePrefs unless the user already chose one, then derives darkMode. Next it styles the
        // status bar and navigation bar, and finally it sets the secure flag, the keep-awake flag
        // and the orientation.
        Window window = activity.getWindow();
        // Dark/light theme decision for this activity
        ThemePrefs themehelper0 = new ThemePrefs(activity);
        // An empty or "0" value means no theme choice is stored, so the config default is written;
        // any other value leaves the stored choice untouched.
        String WannaChangeTheme0 = themehelper0.getString("DarkThemeChangedByUser");
        if (WannaChangeTheme0.equals("") || WannaChangeTheme0.equals("0")) {
            String start_app_with_dark_theme = config.getAppStartWithDarkTheme();
            // Example: on Android 10 and later, depend_on_device_but_yes follows the system and is
            // dark only when the night_mode string resource reads night; on older Android it is
            // forced dark, and the _but_no variant differs only there, forcing light.
            if (start_app_with_dark_theme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    themehelper0.setFollowSystemTheme(true);
                    if ((activity.getResources().getString(R.string.night_mode)).equals("night")) {
                        themehelper0.setDarkTheme(true);
                    } else {
                        themehelper0.setDarkTheme(false);
                    }
                } else {
                    themehelper0.setFollowSystemTheme(false);
                    themehelper0.setDarkTheme(true);
                }
            } else if (start_app_with_dark_theme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    themehelper0.setFollowSystemTheme(true);
                    if ((activity.getResources().getString(R.string.night_mode)).equals("night")) {
                        themehelper0.setDarkTheme(true);
                    } else {
                        themehelper0.setDarkTheme(false);
                    }
                } else {
                    themehelper0.setFollowSystemTheme(false);
                    themehelper0.setDarkTheme(false);
                }
            } else if (start_app_with_dark_theme.equals("yes")) {
                themehelper0.setFollowSystemTheme(false);
                themehelper0.setDarkTheme(true);
            } else {
                themehelper0.setFollowSystemTheme(false);
                themehelper0.setDarkTheme(false);
            }
        }

        // Starts from the stored dark flag read through the themePrefs field; on Android 10 and
        // later with follow-system set, the night_mode resource overrides it and is also written
        // back.
        boolean darkMode0 = themePrefs.isDarkTheme();
        AppCompatActivity activity = activityRef;

        ThemePrefs themehelper = new ThemePrefs(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (themehelper.isFollowSystemTheme() == true) {
                if ((activity.getResources().getString(R.string.night_mode)).equals("night")) {
                    darkMode0 = true;
                    themehelper.setDarkTheme(true);
                } else {
                    darkMode0 = false;
                    themehelper.setDarkTheme(false);
                }
            }
        }
        // From here on, darkMode is the value that all of onCreate's themed colors use.
        darkMode = darkMode0;

        // The bar styling below reads the dark flag again from a new ThemePrefs instead of using
        // darkMode.
        ThemePrefs themehelper2 = new ThemePrefs(activity);
        // Status bar
        if (themehelper2.isDarkTheme()) {
            View decorView = window.getDecorView();
            // In dark theme the light-status-bar flag is cleared so the status icons draw light on
            // the dark bar.
            DarkStatusBar.apply(decorView,
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, config, window);
        } else if (config.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            // Light mode "1" ORs in the flag for dark icons, keeping the other system UI bits, and
            // paints the bar white.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else {
            StatusBarColorListener.applyStatusBarColor(config, window);
        }
        // Navigation bar
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            // Below Android 8.1 this branch only sets a bar color and never touches the
            // light-navigation flag; the light option uses a light gray here rather than white.
            if (themehelper2.isDarkTheme()) {
                DarkNavigationBarColor.apply(config, window);
            } else if (config.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(config, window);
            }
        } else {
            if (themehelper2.isDarkTheme()) {
                View decorView = window.getDecorView();
                // From Android 8.1 on, the light-navigation flag is cleared for dark theme and set
                // for light mode "1", mirroring the status bar logic.
                SystemUiStyler.applyDarkNavigationBar(decorView,
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, config, window);
            } else if (config.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                window.setNavigationBarColor(Color.WHITE);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(config, window);
            }
        }

        // Screenshot policy
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(config, "1")) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings; the else
            // branch clears it, so a policy other than "1" allows capture.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Keep screen awake
        if (themehelper2.isKeepScreenOn()) {
            // Keeping the screen awake follows a stored preference, not config.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Orientation values not listed, like full_user itself, fall through to
        // SCREEN_ORIENTATION_FULL_USER.
        switch (config.getOrientationLimit()) {
            case "full_sensor":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "full_user":
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }

        // Constructed with this activity and config; the instance is not kept in any field.
        new ActivityTracker(activityRef, config);

    }

    /* ================= Lifecycle ================= */

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the store opened in onCreate; the null check covers the case where it was never
        // assigned.
        if (appRepository != null) {
            appRepository.close();
        }
    }
}
