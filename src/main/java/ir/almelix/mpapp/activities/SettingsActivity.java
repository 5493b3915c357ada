/*
 * Builds the settings screen and keeps the user's display preferences in step with what it shows.
 * onCreate first settles the dark-theme preference from the admin config or the device night mode,
 * styles the window bars, screen flags and orientation, then inflates the layout and themes its
 * rows, labels and icons. Listener lambdas registered at the end of onCreate write changes back
 * through themePreferences and fontManager. The dark-theme and follow-system rows call recreate(),
 * so onCreate runs its theme logic again with the new stored values. onDestroy closes the session
 * opened in onCreate.
 */
package ir.almelix.mpapp.activities;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SettingsViews;

import storage.SessionManager;
import storage.ThemePrefs;

import styling.TextStyler;

import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;

import app.util.ActivityTracker;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

import java.util.ArrayList;

/**
 * All working state lives in fields assigned in onCreate, because the listener lambdas registered
 * there read and change them long after onCreate has returned.
 */
public class SettingsActivity extends AppCompatActivity {

    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    /**
     * Opened in onCreate, where it supplies rootConfig, and closed in onDestroy.
     */
    public SessionManager session;
    public ThemePrefs themePreferences;
    public FontProvider fontManager;
    /**
     * activity and context both hold this same instance; the code below passes one or the other to
     * helpers without any difference between them.
     */
    public SettingsActivity activity;
    public SettingsActivity context;
    public SettingsViews bind;
    /**
     * Dark flag used to colour this screen; the dark-theme row and toggle flip it, and the toggle
     * listener compares against it to decide whether to act.
     */
    public boolean darkMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        session = new SessionManager(context);
        themePreferences = new ThemePrefs(context);
        fontManager = new FontProvider(context);
        // Every later config value and label text in this class is read through appConfig and
        // appText, which both come from this root object.
        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        activity.getLayoutInflater();
        new StringParser();

        //dark theme
        //if user clicked on dark mode button the dark mode start from that
        //else start depend on admin config
        ThemePrefs startPrefs = new ThemePrefs(activity);
        // The defaults below are applied only when this stored flag is empty or "0"; any other
        // value skips the whole block and keeps the stored theme as it is.
        String changedByUser = startPrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String startWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // The two depend_on_device options behave the same on Android 10 (API 29) and up,
            // where the theme follows the night_mode resource check; they differ only below that,
            // where "but_yes" gives dark and "but_no" gives light.
            if (startWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startPrefs.setFollowSystemTheme(true);
                    // The device counts as being in night mode when the night_mode string resource
                    // equals "night"; the same check is repeated further down and in the
                    // follow-system listeners.
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                        startPrefs.setDarkTheme(true);
                    } else {
                        startPrefs.setDarkTheme(false);
                    }
                } else {
                    startPrefs.setFollowSystemTheme(false);
                    startPrefs.setDarkTheme(true);
                }
            } else if (startWithDarkTheme.equals("depend_on_device_but_no")) {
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
            } else if (startWithDarkTheme.equals("yes")) {
                startPrefs.setFollowSystemTheme(false);
                startPrefs.setDarkTheme(true);
            } else {
                startPrefs.setFollowSystemTheme(false);
                startPrefs.setDarkTheme(false);
            }
        }

        // Read only after the default block above has had its chance to write the dark flag.
        darkMode = themePreferences.isDarkTheme();

        //follow the system night mode when dark theme by os is on
        ThemePrefs osPrefs = new ThemePrefs(activity);
        boolean dark = darkMode;
        // On API 29 and up with follow-system on, the current night_mode check overrides the
        // stored dark flag and is written back. Example: stored dark is false, but the device now
        // reports "night", so the flag becomes true and darkMode becomes true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && osPrefs.isFollowSystemTheme()) {
            if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                osPrefs.setDarkTheme(true);
                dark = true;
            } else {
                osPrefs.setDarkTheme(false);
                dark = false;
            }
        }
        darkMode = dark;

        //status bar and navigation bar
        Window window = activity.getWindow();
        ThemePrefs barPrefs = new ThemePrefs(activity);
        // Status bar has three cases. Dark theme clears the light-status-bar bit before handing
        // off, so the icons are not drawn dark. Otherwise a config value of "1" sets that bit and
        // paints the bar white. Any other value is delegated.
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

        // Below API 27 this branch only sets bar colours, using grey #E3E3E3 for light mode. From
        // API 27 up it clears or sets the light-navigation-bar bit the same way the status bar
        // does, with white for light mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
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

        // FLAG_SECURE is added only when the policy check matches "1"; it is cleared otherwise.
        // While it is set, the window's content is kept out of screenshots and non-secure
        // displays.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The keep-screen-on flag is read from the preference only here, so the toggle further
        // down takes effect on the window the next time onCreate runs.
        if (barPrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //orientation
        switch (appConfig.getOrientationLimit()) {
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
            // Any orientation value not matched above, including an empty one, falls through to
            // FULL_USER.
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        new ActivityTracker(activity, appConfig);
        AppUtil.applyThemePrefs(themePreferences, activity);

        // The layout is inflated only after the window flags and orientation are set, and every
        // bind field used below needs this call to have run first.
        bind = SettingsViews.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        //theming
        bind.actionbarTitle.setText(appText.getSettings());
        AppUtil.styleActionBar(context, appConfig, fontManager, darkMode, bind.backIcon, bind.actionbarTitle, bind.actionbar);
        // The back icon behaves exactly like the system back action.
        bind.backIcon.setOnClickListener(view -> onBackPressed());
        bind.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, context, darkMode, appConfig.getAppEnvironmentMainBackgroundColor(), 3));

        //theming
        GradientDrawable shape = new GradientDrawable();
        // A single drawable instance is set as the background of all six rows below.
        shape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        shape.setColor(AppUtil.getThemedColor(appConfig, context, darkMode, appConfig.getAppEnvironmentBackgroundOfTextsColor(), 5));
        bind.nightByOsLayout.setBackground(shape);
        bind.nightLayout.setBackground(shape);
        bind.keeplightLayout.setBackground(shape);
        bind.fontLayout.setBackground(shape);
        bind.fontsizeLayout.setBackground(shape);
        bind.lineSpacingLayout.setBackground(shape);

        //theming
        TextStyler.applyFont(appConfig, fontManager, false, bind.fontTv);
        TextStyler.applyFont(appConfig, fontManager, false, bind.fontsizeTv);
        TextStyler.applyFont(appConfig, fontManager, false, bind.fontsizeCurrTv);
        TextStyler.applyFont(appConfig, fontManager, false, bind.nightTv);
        TextStyler.applyFont(appConfig, fontManager, false, bind.nightByOsTv);
        TextStyler.applyFont(appConfig, fontManager, false, bind.keepLightTv);
        TextStyler.applyFont(appConfig, fontManager, false, bind.lineSpacingTv);
        TextStyler.applyFont(appConfig, fontManager, false, bind.lineSpacingCurrTv);
        TextStyler.applyFont(appConfig, fontManager, false, bind.versionText);

        //texts
        bind.fontTv.setText(appText.getSelectFont());
        bind.fontsizeTv.setText(appText.getTextSize());
        bind.nightTv.setText(appText.getDarkTheme());
        bind.nightByOsTv.setText(appText.getDarkThemeByOs());
        bind.keepLightTv.setText(appText.getKeepLightOn());
        bind.lineSpacingTv.setText(appText.getFontLineSpacing());
        bind.versionText.setText("v1.0 (1)");

        //theming
        int textsColor = AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkMode, 5);
        int iconColor = AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTransparentTextColor(), darkMode, 1);
        bind.fontTv.setTextColor(textsColor);
        bind.fontsizeTv.setTextColor(textsColor);
        bind.fontsizeCurrTv.setTextColor(textsColor);
        bind.nightTv.setTextColor(textsColor);
        bind.nightByOsTv.setTextColor(textsColor);
        bind.keepLightTv.setTextColor(textsColor);
        bind.lineSpacingTv.setTextColor(textsColor);
        bind.lineSpacingCurrTv.setTextColor(textsColor);
        bind.versionText.setTextColor(textsColor);


        // SRC_IN keeps each icon's shape and alpha but replaces its colour with iconColor.
        bind.fontIc.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        bind.fontsizeIc.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        bind.lineSpacingIc.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        bind.nightIc.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        bind.nightByOsIc.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        bind.keepLightIc.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

        //select font spinner
        bind.spinner.setTextColor(textsColor);
        // Both seek bars use the main elements colour for the progress track and for the thumb.
        bind.lineSpacingSeek.setProgressTintList(ColorStateList.valueOf(AppUtil.parseColor(appConfig.getMainAppElementsColor())));
        bind.lineSpacingSeek.getThumb().setColorFilter(AppUtil.parseColor(appConfig.getMainAppElementsColor()), PorterDuff.Mode.SRC_ATOP);
        // Line spacing is stored exactly as the seek progress, so this max gives a range of 0 to
        // 14.
        bind.lineSpacingSeek.setMax(14);
        bind.seek.setProgressTintList(ColorStateList.valueOf(AppUtil.parseColor(appConfig.getMainAppElementsColor())));
        bind.seek.getThumb().setColorFilter(AppUtil.parseColor(appConfig.getMainAppElementsColor()), PorterDuff.Mode.SRC_ATOP);
        // Font size is progress plus 12, so this max gives a size range of 12 to 22.
        bind.seek.setMax(10);

        // The initial state is set before the toggle's listener is attached further down, so it
        // does not trigger any theme change.
        if (darkMode) {
            bind.nightToggle.setChecked(true);
            AppUtil.tintSwitch(context, bind.nightToggle, true, appConfig.getMainAppElementsColor());
        } else {
            bind.nightToggle.setChecked(false);
            AppUtil.tintSwitch(context, bind.nightToggle, false, appConfig.getMainAppElementsColor());
        }

        //show hide dark mode layout
        if (!appConfig.getUserCanChangeDarkTheme().equals("1")) {
            bind.nightLayout.setVisibility(View.GONE);
            bind.nightByOsLayout.setVisibility(View.GONE);
        }

        // Below API 29 the follow-system row is always hidden, whatever the config says.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            bind.nightByOsLayout.setVisibility(View.GONE);
        }

        //font in quick settings
        if (appConfig.getFontUserCanChangeFontAndSizeInQuickSettings().equals("1") &&
                appConfig.getFontUserCanChangeFontAndSize().equals("1")) {

            // Parallel lists: the display title at index i belongs to the font alias at the same
            // index. Both stay empty when no font flag is "1".
            ArrayList<String> fontsString = new ArrayList<>();
            ArrayList<String> fontsAlias = new ArrayList<>();

            // List order is fixed by the order of these checks, and only fonts whose flag is
            // exactly "1" get in. For example, with only shabnam and yekan active, the aliases are
            // ["shabnam","yekan"].
            if (appConfig.getFontVazirActive().equals("1")) {
                fontsAlias.add("vazir");
                fontsString.add(AppUtil.getFontTitle(appText, "vazir"));
            }

            if (appConfig.getFontShabnamActive().equals("1")) {
                fontsAlias.add("shabnam");
                fontsString.add(AppUtil.getFontTitle(appText, "shabnam"));
            }

            if (appConfig.getFontSahelActive().equals("1")) {
                fontsAlias.add("sahel");
                fontsString.add(AppUtil.getFontTitle(appText, "sahel"));
            }

            if (appConfig.getFontSansActive().equals("1")) {
                fontsAlias.add("sans");
                fontsString.add(AppUtil.getFontTitle(appText, "sans"));
            }

            if (appConfig.getFontYekanActive().equals("1")) {
                fontsAlias.add("yekan");
                fontsString.add(AppUtil.getFontTitle(appText, "yekan"));
            }

            if (appConfig.getFontDanaActive().equals("1")) {
                fontsAlias.add("dana");
                fontsString.add(AppUtil.getFontTitle(appText, "dana"));
            }

            // The spinner gets the display titles, while selections are mapped back through
            // fontsAlias by position.
            bind.spinner.initialize(session, rootConfig, bind.rootLayout, activity, fontsString, appText.getSelectFont(),  "", darkMode);
            bind.spinner.setTypeface(fontManager.getTypeface(appConfig.getFontOfAppEnvironment(), false));

            String fontDefault = fontManager.getPreferredFontName(appConfig.getFontDefault());

            // The preferred font name is looked up among the lower-case aliases. With aliases
            // ["shabnam","yekan"] and a preferred name of "yekan", index 1 is selected. A name
            // that is not in the list selects index 0.
            if (fontsAlias.contains(fontDefault)) {
                int i = fontsAlias.indexOf(fontDefault);
                bind.spinner.setSelectedIndex(i);
            } else {
                bind.spinner.setSelectedIndex(0);
            }

            // Tapping anywhere on the row opens the spinner.
            bind.fontLayout.setOnClickListener(view -> {
                bind.spinner.performClick();
            });

            // The position maps to an alias, and the alias maps to the capitalised name passed to
            // changeFont. An alias with no matching check below changes nothing.
            bind.spinner.setOnSpinnerItemSelect((position, item) -> {

                if (fontsAlias.get(position).equals("vazir")) {
                    fontManager.changeFont("Vazir");
                }

                if (fontsAlias.get(position).equals("shabnam")) {
                    fontManager.changeFont("Shabnam");
                }

                if (fontsAlias.get(position).equals("sahel")) {
                    fontManager.changeFont("Sahel");
                }

                if (fontsAlias.get(position).equals("sans")) {
                    fontManager.changeFont("Sans");
                }

                if (fontsAlias.get(position).equals("yekan")) {
                    fontManager.changeFont("Yekan");
                }

                if (fontsAlias.get(position).equals("dana")) {
                    fontManager.changeFont("Dana");
                }

                // After a font change, these helpers re-apply night mode, activity setup, system
                // bar styling and orientation, in this order.
                AppUtil.applyNightMode(activity, appConfig, 2);
                AppUtil.initActivity(context, appConfig);
                AppUtil.styleSystemBars(appConfig, activity);
                AppUtil.applyOrientation(activity, appConfig);

            });

        } else {

            // Both the font and the font-size rows are hidden unless both config flags are "1".
            bind.fontLayout.setVisibility(View.GONE);
            bind.fontsizeLayout.setVisibility(View.GONE);

        }

        // Only "0", ignoring surrounding whitespace, hides the row; any other value leaves it
        // visible.
        if (appConfig.getFontUserCanChangeFontLineSpacing().trim().equals("0")) {
            bind.lineSpacingLayout.setVisibility(View.GONE);
        }

        //dark theme
        bind.nightLayout.setOnClickListener(view -> {
            // Flips the dark theme from the darkMode field, not from the toggle's visible state.
            boolean mode = darkMode;
            if (mode) {
                // Changing the toggle here fires its listener below while darkMode still holds the
                // old value.
                bind.nightToggle.setChecked(false);
                darkMode = false;
                AppUtil.initActivity(context, appConfig);
                AppUtil.applyNightMode(activity, appConfig, 2);
                AppUtil.applyThemePrefs(themePreferences, activity);
                AppUtil.styleSystemBars(appConfig, activity);
                // The preference writes happen after the refresh helpers. Follow-system is
                // switched off, and the change is recorded as made by the user.
                themePreferences.setDarkTheme(false);
                themePreferences.setFollowSystemTheme(false);
                themePreferences.setDarkThemeChangedByUser(true);

            } else {
                bind.nightToggle.setChecked(true);
                darkMode = true;
                AppUtil.initActivity(context, appConfig);
                AppUtil.applyNightMode(activity, appConfig, 2);
                AppUtil.applyThemePrefs(themePreferences, activity);
                AppUtil.styleSystemBars(appConfig, activity);
                themePreferences.setDarkTheme(true);
                themePreferences.setFollowSystemTheme(false);
                themePreferences.setDarkThemeChangedByUser(true);

            }
        });

        // Acts only when the new checked state differs from darkMode. This guard keeps a
        // setChecked call whose state darkMode already matches from repeating the theme change.
        bind.nightToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            boolean mode = darkMode;
            if (isChecked) {
                if (!mode) {
                    darkMode = true;
                    AppUtil.initActivity(context, appConfig);
                    AppUtil.applyNightMode(activity, appConfig, 2);
                    AppUtil.applyThemePrefs(themePreferences, activity);
                    AppUtil.styleSystemBars(appConfig, activity);
                    themePreferences.setDarkTheme(true);
                    themePreferences.setFollowSystemTheme(false);
                    themePreferences.setDarkThemeChangedByUser(true);
                }
            } else {
                if (mode) {
                    darkMode = false;
                    AppUtil.initActivity(context, appConfig);
                    AppUtil.applyNightMode(activity, appConfig, 2);
                    AppUtil.applyThemePrefs(themePreferences, activity);
                    AppUtil.styleSystemBars(appConfig, activity);
                    themePreferences.setDarkTheme(false);
                    themePreferences.setFollowSystemTheme(false);
                    themePreferences.setDarkThemeChangedByUser(true);
                }
            }

        });

        //dark theme by os
        bind.nightByOsLayout.setOnClickListener(view -> {
            // Flips follow-system based on the stored preference, and then recreates the activity
            // so onCreate re-derives the theme from the new values.
            boolean mode = themePreferences.isFollowSystemTheme();
            if (mode) {
                bind.nightByOsToggle.setChecked(false);
                themePreferences.setFollowSystemTheme(false);
                themePreferences.setDarkThemeChangedByUser(true);
            } else {
                bind.nightByOsToggle.setChecked(true);
                themePreferences.setFollowSystemTheme(true);
                themePreferences.setDarkThemeChangedByUser(true);
                // When follow-system is turned on, the dark flag is taken from the current
                // night_mode check on API 29 and up, and set to light below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (getResources().getString(R.string.night_mode).equals("night")) {
                        themePreferences.setDarkTheme(true);
                    } else {
                        themePreferences.setDarkTheme(false);
                    }
                } else {
                    themePreferences.setDarkTheme(false);
                }
            }
            AppUtil.applyThemePrefs(themePreferences, activity);
            // recreate() destroys this instance and builds a new one, so every view set up in
            // onCreate is rebuilt with the new theme.
            recreate();
        });

        bind.nightByOsToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The comparison with the stored follow-system flag keeps this from recreating when
            // the checked state already matches, as it does at the initial setChecked call below.
            boolean mode = themePreferences.isFollowSystemTheme();
            if (isChecked) {
                if (!mode) {
                    themePreferences.setFollowSystemTheme(true);
                    themePreferences.setDarkThemeChangedByUser(true);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (getResources().getString(R.string.night_mode).equals("night")) {
                            themePreferences.setDarkTheme(true);
                        } else {
                            themePreferences.setDarkTheme(false);
                        }
                    } else {
                        themePreferences.setDarkTheme(false);
                    }

                    AppUtil.applyThemePrefs(themePreferences, activity);
                    recreate();
                }
            } else {
                if (mode) {
                    themePreferences.setFollowSystemTheme(false);
                    themePreferences.setDarkThemeChangedByUser(true);
                    AppUtil.applyThemePrefs(themePreferences, activity);
                    recreate();
                }
            }
        });

        // This listener is already attached when these calls run, so setChecked fires it. Because
        // the stored flag already matches, the guard makes it a no-op and no recreate happens.
        if (themePreferences.isFollowSystemTheme()) {
            bind.nightByOsToggle.setChecked(true);
            AppUtil.tintSwitch(context, bind.nightByOsToggle, true, appConfig.getMainAppElementsColor());
        } else {
            bind.nightByOsToggle.setChecked(false);
            AppUtil.tintSwitch(context, bind.nightByOsToggle, false, appConfig.getMainAppElementsColor());
        }

        //keep light on
        if (themePreferences.isKeepScreenOn()) {
            // Initial state is set before the keep-light listener is attached, so nothing is
            // written here.
            bind.keepLightToggle.setChecked(true);
            AppUtil.tintSwitch(context, bind.keepLightToggle, true, appConfig.getMainAppElementsColor());
        } else {
            bind.keepLightToggle.setChecked(false);
            AppUtil.tintSwitch(context, bind.keepLightToggle, false, appConfig.getMainAppElementsColor());
        }

        // Only the preference is written here; the window flag itself is applied from this
        // preference in onCreate.
        bind.keeplightLayout.setOnClickListener(view -> {
            boolean mode = themePreferences.isKeepScreenOn();
            if (mode) {
                bind.keepLightToggle.setChecked(false);
                themePreferences.setKeepScreenOn(false);
            } else {
                bind.keepLightToggle.setChecked(true);
                themePreferences.setKeepScreenOn(true);
            }
        });

        bind.keepLightToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Writes only when the checked state and the stored value differ.
            boolean mode = themePreferences.isKeepScreenOn();
            if (isChecked) {
                if (!mode) {
                    themePreferences.setKeepScreenOn(true);
                }
            } else {
                if (mode) {
                    themePreferences.setKeepScreenOn(false);
                }
            }
        });



        // font size
        int currentFontSize = themePreferences.getFontSize(appConfig.getFontDefaultSize());
        // The stored size falls back to the config default size when nothing is stored.
        bind.fontsizeCurrTv.setText(AppUtil.localizeNumbers(appConfig, currentFontSize));

        // Maps the size onto the seek range. A size of 16 gives progress 4. A size of 25 would
        // give 13, which the SeekBar clamps to its max of 10, while the label still shows 25. The
        // listener is attached after this call, so setting the progress does not overwrite the
        // label.
        int valueTofontSizeSeek = currentFontSize - 12;
        bind.seek.setProgress(valueTofontSizeSeek);

        bind.seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label updates live while the thumb moves, but nothing is saved until
                // tracking stops.
                int size = progress + 12;
                bind.fontsizeCurrTv.setText(AppUtil.localizeNumbers(appConfig, size));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The size is saved once, when the user lifts the thumb. For example, progress 6
                // saves size 18.
                int size = seekBar.getProgress() + 12;

                themePreferences.setFontSize(size);
            }
        });

        //line spacing
        int currentLineSpacing = themePreferences.getLineSpacing(appConfig.getFontDefaultLineSpacing());
        // Line spacing falls back to the config default and is used directly as the progress, with
        // values above 14 clamped by the SeekBar.
        bind.lineSpacingCurrTv.setText(AppUtil.localizeNumbers(appConfig, currentLineSpacing));
        bind.lineSpacingSeek.setProgress(currentLineSpacing);

        bind.lineSpacingSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the raw progress value, which is the same number that gets
                // stored.
                bind.lineSpacingCurrTv.setText(AppUtil.localizeNumbers(appConfig, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Saved only when tracking stops, just like the font size above.
                int size = seekBar.getProgress();

                themePreferences.setLineSpacing(size);
            }
        });
    }// end of oncreate

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The session is null only if onCreate failed before it was created.
        if(session != null){
            session.close();
        }




    }


}
