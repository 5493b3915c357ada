/*
 * Shows the app's intro slider. onCreate reads the root config through a SessionManager and
 * settles the stored dark-theme flag. It then styles the status and navigation bars, the
 * screenshot and keep-screen-on flags and the orientation from the config, and binds the intro
 * layout. An IntroSliderAdapter over the config's intro items feeds the pager, a dots indicator
 * follows it, and a page callback swaps the next button's label and the skip button's visibility
 * on the last page. Clicks go to SkipClickListener and IntroNextAction, both given this activity,
 * and onDestroy closes the SessionManager.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import app.adapters.IntroSliderAdapter;
import app.binding.IntroBinding;
import views.ViewFinder;
import styling.TextStyler;
import storage.SessionManager;
import storage.ThemePrefs;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.IntroItemsItem;
import ir.almelix.mpapp.models.RootConfig;

import java.util.List;

public class IntroActivity extends AppCompatActivity {
    public IntroActivity activity;
    public IntroActivity context;
    public IntroBinding binding;

    /**
     * Index of the final intro page, set to the item count minus one once the items load; with no
     * items it becomes -1, so no page index ever matches it.
     */
    public int lastPageIndex = 0;
    /**
     * Opened in onCreate and closed in onDestroy; it is read again when the slider adapter is
     * filled.
     */
    public SessionManager rootConfigLoader;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    /**
     * Resolved dark-theme state used for every themed color in this activity; the follow-system
     * check settles it before any view is styled.
     */
    public boolean isDarkTheme;
    public FontProvider typefaces;
    public List<IntroItemsItem> introItems;
    public ThemePrefs prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        this.context = this;
        rootConfigLoader = new SessionManager(this);

        prefs = new ThemePrefs(context);
        this.typefaces = new FontProvider(context);
        rootConfig = rootConfigLoader.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        activity.getLayoutInflater();

        ThemePrefs prefs1 = new ThemePrefs(activity);
        Window window = activity.getWindow();
        AppConfig appConfig = this.appConfig;
        // The config's start mode rewrites the theme prefs only while the user has not changed the
        // theme, meaning this string is empty or "0"; any other value keeps the user's choice
        // untouched.
        String darkThemeChangedByUser = prefs1.getString("DarkThemeChangedByUser");
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            // On API 29 and up, both device-dependent modes turn follow-system on and take dark or
            // light from the night_mode resource. Below 29 they fall back to a fixed theme: dark
            // for depend_on_device_but_yes and light for depend_on_device_but_no. "yes" is dark,
            // and any other value is light.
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

        this.isDarkTheme = this.prefs.isDarkTheme();
        AppCompatActivity appCompatActivity = this.activity;
        boolean storedDarkTheme = this.isDarkTheme;
        ThemePrefs themePrefs4 = new ThemePrefs(appCompatActivity);
        boolean darkTheme = storedDarkTheme;
        // Only on API 29 and up with follow-system stored, the dark flag is taken again from the
        // night_mode resource and written back. For example, a stored false with a "night"
        // resource ends as true. Otherwise the value read from prefs stands.
        if (Build.VERSION.SDK_INT >= 29) {
            boolean followSystem = themePrefs4.isFollowSystemTheme();
            darkTheme = storedDarkTheme;
            if (followSystem) {
                if (appCompatActivity.getResources().getString(R.string.night_mode).equals("night")) {
                    themePrefs4.setDarkTheme(true);
                    darkTheme = true;
                } else {
                    themePrefs4.setDarkTheme(false);
                    darkTheme = false;
                }
            }
        }
        this.isDarkTheme = darkTheme;
        Activity activity22 = this.activity;
        AppConfig appConfig2 = this.appConfig;
        Window window2 = activity22.getWindow();
        ThemePrefs prefs2 = new ThemePrefs(activity22);
        // The status bar reads the dark flag from prefs after the steps above have written it.
        // 8192 is the light-status-bar UI bit: light mode "1" sets it with a white (-1) bar, and
        // -8193 (~8192) masks it off before the dark styler runs.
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
        // Below API 27 a light navigation bar gets a fixed gray color and no UI flag. From 27 on,
        // bit 16 is set for light mode with a white bar, and -17 (~16) clears it for dark.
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
        // 8192 in the window flags is FLAG_SECURE. It is added when the config's screenshot policy
        // matches "1" and cleared otherwise, so each create sets it explicitly.
        if (!ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig2, "1")) {
            window2.clearFlags(8192);
        } else {
            window2.addFlags(8192);
        }
        // 128 is FLAG_KEEP_SCREEN_ON, driven by the stored preference and likewise set or cleared
        // on each create.
        if (prefs2.isKeepScreenOn()) {
            window2.addFlags(128);
        } else {
            window2.clearFlags(128);
        }
        Activity activity23 = this.activity;
        // The orientation is mapped in two steps: names become 0 to 3, then each becomes a
        // requested orientation. For example, "portrait" gives 2 and then 1, the portrait
        // constant. An unknown name leaves -1 and falls to the default, which requests 13, the
        // same as "full_user".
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
        // Built only for what its constructor does; the reference is dropped right away.
        new ActivityTracker(this.activity, this.appConfig);

        // Bind the layout's views; a missing one is reported with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        // id is updated before each lookup, so the exception at the end names the first view not
        // found. The root is cast to FrameLayout and passed to the binding both as root and as
        // container.
        int id = R.id.indicator;
        SpringDotsIndicator dotsIndicator = (SpringDotsIndicator) ViewFinder.findChildViewById(id, view);
        if (dotsIndicator != null) {
            id = R.id.intro_navigation_bar;
            LinearLayout navigationBar = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (navigationBar != null) {
                id = R.id.next;
                TextView nextButton = (TextView) ViewFinder.findChildViewById(id, view);
                if (nextButton != null) {
                    id = R.id.pager;
                    ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(id, view);
                    if (pager != null) {
                        FrameLayout root = (FrameLayout) view;
                        id = R.id.skip;
                        TextView skipButton = (TextView) ViewFinder.findChildViewById(id, view);
                        if (skipButton != null) {
                            binding = new IntroBinding(root, dotsIndicator, navigationBar, nextButton, pager, root,
                                    skipButton);
                            setContentView(root);
                            // The intro is recorded as watched as soon as it is shown, before the
                            // user reaches the last page or taps anything.
                            prefs.putString("IsUserWatchedIntro", "1");

                            binding.introNavigationBar.setBackgroundColor(AppUtil.getThemedColor(appConfig, context, isDarkTheme, appConfig.getAppIntroNavigationColor(), 3));
                            TextStyler.applyFont(appConfig, typefaces, true, binding.skip);
                            binding.skip.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppIntroTextColor(), isDarkTheme, 5));
                            TextStyler.applyFont(appConfig, typefaces, true, binding.next);
                            binding.next.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppIntroTextColor(), isDarkTheme, 5));


                            binding.skip.setText(appText.getSkip());
                            binding.next.setText(appText.getNext());

                            // Skip starts visible only when the trimmed config flag is exactly
                            // "1". The page callback repeats this same test when the pager leaves
                            // the last page.
                            if (appConfig.getAppIntroUserCanSkip().trim().equals("1")) {
                                binding.skip.setVisibility(View.VISIBLE);
                            } else {
                                binding.skip.setVisibility(View.GONE);
                            }

                            binding.skip.setOnClickListener(new SkipClickListener(this));
                            binding.next.setOnClickListener(new IntroNextAction(this));

                            introItems = rootConfig.getIntroItems();
                            // Example: three intro items give lastPageIndex 2, the page where the
                            // callback switches to the enter-app label.
                            lastPageIndex = introItems.size() - 1;

                            // The adapter is filled through its fields rather than a constructor.
                            // Its items, config and texts come from a second getRootConfig call,
                            // and parent is the root FrameLayout.
                            IntroSliderAdapter sliderAdapter = new IntroSliderAdapter();
                            sliderAdapter.items = rootConfig.getIntroItems();
                            sliderAdapter.parent = binding.container;
                            sliderAdapter.fontProvider = typefaces;
                            sliderAdapter.activity = this.activity;
                            RootConfig loadedConfig = rootConfigLoader.getRootConfig();
                            sliderAdapter.config = loadedConfig.getAppConfig();
                            sliderAdapter.texts = loadedConfig.getAppText();
                            binding.pager.setAdapter(sliderAdapter);

                            // Indicator colors are parsed from the config's color strings, the
                            // selected dot apart from the stroke dots.
                            binding.indicator.setDotIndicatorColor(AppUtil.parseColor(appConfig.getAppIndicatorSelectedColor()));
                            binding.indicator.setStrokeDotsIndicatorColor(AppUtil.parseColor(appConfig.getAppIndicatorColor()));

                            binding.indicator.setViewPager2(binding.pager);

                            // Keeps up to three pages on each side of the current one attached, so
                            // nearby slides are not rebuilt while swiping.
                            binding.pager.setOffscreenPageLimit(3);

                            // Called with a page index i. On the last page, next shows the
                            // enter-app text and skip is hidden. On any other page, next goes back
                            // to the next text and skip reappears only if skipping is allowed, so
                            // with skipping off it stays gone. With three items, i = 2 switches
                            // the label and i = 0 or 1 restores it.
                            ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
                                @Override
                                public final void c(int i) {
                                    if (IntroActivity.this.lastPageIndex == i) {
                                        IntroActivity.this.binding.next.setText(IntroActivity.this.appText.getEnterToApp());
                                        IntroActivity.this.binding.skip.setVisibility(View.GONE);
                                        return;
                                    }
                                    IntroActivity.this.binding.next.setText(IntroActivity.this.appText.getNext());
                                    if (IntroActivity.this.appConfig.getAppIntroUserCanSkip().trim().equals("1")) {
                                        IntroActivity.this.binding.skip.setVisibility(View.VISIBLE);
                                    }
                                }
                            };
                            // Registers the callback by adding it to the list reached through
                            // binding.pager.c.a, then returns before the missing-view throw.
                            binding.pager.c.a.add(pageCallback);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id still holds that view's ID.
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
}
