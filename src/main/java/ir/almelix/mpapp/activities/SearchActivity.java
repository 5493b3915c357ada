/*
 * Screen for searching posts by title or by content, optionally limited to one category passed in
 * the launching intent. onCreate works out the dark-theme flag from saved preferences and the root
 * config. It then styles the system bars, window flags and orientation, and paints each view of
 * the inflated layout from the config's colors, icons and texts. The search controls get their
 * listeners only after OnlineDAO reports completion, because performSearch reads the DAO's token
 * and API. performSearch checks the query length, swaps the result list for the loading indicator
 * and sends one of two API requests, whose callbacks are given this activity.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;


import app.adapters.PostAdapter2;
import app.adapters.SearchResultAdapter;
import app.binding.SearchLayoutBinding;
import drawables.BackgroundHelper;
import ir.almelix.mpapp.App;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.PostListCallback2;
import ir.almelix.mpapp.dataproviders.PostsAndCategoriesResponseCallback;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.CategoriesItem;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import account.LoadingStyler;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import app.util.ActivityTracker;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;

import java.util.HashMap;
import java.util.List;

/**
 * Fields are public because the static performSearch reads and writes them through the activity
 * reference it is given.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * Both fields point to this activity and are set at the start of onCreate, so they are null
     * before that.
     */
    public SearchActivity context, activity;
    public SearchLayoutBinding binding;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    public PostAdapter2 titleAdapter;
    public SearchResultAdapter contentAdapter;
    /**
     * Category to search in, where "0" stands for all categories. After onCreate it is never
     * empty, because an empty extra is replaced by "0".
     */
    public String catId;
    public NativeStringParser nativeStringParser;
    /**
     * Built in onCreate. performSearch reads its apiToken and api, so a search can only run after
     * it is assigned.
     */
    public OnlineDAO onlineDao;
    public SessionManager configLoader;
    public ThemePrefs preferences;
    public boolean isDarkTheme;
    public FontProvider typefaceHelper;
    /**
     * searchStarted becomes true the first time performSearch passes the length check and sends a
     * request, and nothing here resets it.
     */
    public boolean isFirstLoad = true, searchStarted = false;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to AppUtil with the theme preferences and this activity, without
        // filtering on the request code.
        AppUtil.handleActivityResult(requestCode, resultCode, preferences, context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        configLoader = new SessionManager(this);
        preferences = new ThemePrefs(activity);
        typefaceHelper = new FontProvider(activity);
        rootConfig = configLoader.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        final LayoutInflater inflater = context.getLayoutInflater();
        final StringParser stringParser = new StringParser();

        // Apply the configured start theme while the user has not changed it
        context.getWindow();
        ThemePrefs themePrefs = new ThemePrefs(context);
        // An empty or "0" flag means the user never picked a theme, so the config's start setting
        // is written into the preferences. Any other value keeps the user's own choice.
        String darkThemeChangedByUser = themePrefs.getString("DarkThemeChangedByUser");
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // On API 29 and above, both depend_on_device values follow the system and take dark
            // mode from the night_mode resource. They differ only below 29, where _but_yes forces
            // dark and _but_no forces light.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    themePrefs.setFollowSystemTheme(true);
                    if (context.getResources().getString(R.string.night_mode).equals("night")) {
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
                    if (context.getResources().getString(R.string.night_mode).equals("night")) {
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
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(false);
            }
        }

        // Follow the system night mode when enabled
        isDarkTheme = preferences.isDarkTheme();
        ThemePrefs systemThemePrefs = new ThemePrefs(context);
        boolean darkTheme = isDarkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        // This runs on every start. When following the system on API 29+, the night_mode resource
        // overrides the stored dark flag and the new value is saved. Example: stored dark is false
        // but the resource reads "night", so dark becomes true both in the prefs and in
        // isDarkTheme.
        if (sdkInt >= 29 && systemThemePrefs.isFollowSystemTheme()) {
            if (context.getResources().getString(R.string.night_mode).equals("night")) {
                systemThemePrefs.setDarkTheme(true);
                darkTheme = true;
            } else {
                systemThemePrefs.setDarkTheme(false);
                darkTheme = false;
            }
        }
        isDarkTheme = darkTheme;

        // Status bar and navigation bar colors
        Window window = context.getWindow();
        ThemePrefs barPrefs = new ThemePrefs(context);
        // The dark flag is read from a new ThemePrefs instead of the local isDarkTheme worked out
        // above.
        if (barPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            // 0x2000 is View's light-status-bar bit. Clearing it asks for light status icons on
            // the dark bar.
            DarkStatusBar.apply(decorView, decorView.getSystemUiVisibility() & ~0x2000, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            // Setting the same bit asks for dark status icons. -1 is the ARGB int 0xFFFFFFFF,
            // which is opaque white.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            window.setStatusBarColor(-1);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // Below API 27 no navigation-bar visibility bit is changed. Light mode gets the fixed
        // color #E3E3E3 here instead of white.
        if (sdkInt < 27) {
            if (barPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (sdkInt >= 27) {
            if (barPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                // 0x10 is View's light-navigation-bar bit. It is cleared for the dark bar, and set
                // in the light branch below, where the bar turns opaque white (-1).
                SystemUiStyler.applyDarkNavigationBar(decorView, decorView.getSystemUiVisibility() & ~0x10, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
                window.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }

        // Block screenshots when configured
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            // 8192 and 128 are the WindowManager flags FLAG_SECURE and FLAG_KEEP_SCREEN_ON. Each
            // one is either added or cleared, so the window follows the current setting in both
            // directions.
            window.addFlags(8192);
        } else {
            window.clearFlags(8192);
        }
        if (barPrefs.isKeepScreenOn()) {
            window.addFlags(128);
        } else {
            window.clearFlags(128);
        }

        // Orientation limit
        switch (appConfig.getOrientationLimit()) {
            case "full_user":
                context.setRequestedOrientation(13);
                break;
            case "full_sensor":
                context.setRequestedOrientation(10);
                break;
            case "portrait":
                context.setRequestedOrientation(1);
                break;
            case "landscape":
                context.setRequestedOrientation(0);
                break;
            default:
                context.setRequestedOrientation(13);
                break;
        }
        new ActivityTracker(context, appConfig);
        AppUtil.applyThemePrefs(preferences, context);

        // The content view is set only after the window styling above. Every binding access below
        // depends on this inflation.
        binding = SearchLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Retrieve and set catId
        catId = "0"; // Default value
        // A cat_id extra overrides the default. An empty string goes back to "0", so later checks
        // only need to compare against one value.
        if (getIntent().hasExtra("cat_id")) {
            catId = getIntent().getStringExtra("cat_id");
        }
        if (catId.equals("")) {
            catId = "0";
        }

        // Set back icon
        binding.backIcon.setIcon(AppUtil.getIcon(appConfig.getBackArrowIconCode()));

        // Applying font to title view
        binding.titleView.setText(appText.getSearch());
        TextStyler.applyFont(appConfig, typefaceHelper, true, binding.titleView);

        // Applying font to where view
        TextStyler.applyFont(appConfig, typefaceHelper, false, binding.whereView);

        // Applying font to search et
        RatingBundleFactory.applyFont(appConfig, typefaceHelper, false, binding.searchEt);
        // This hint color is kept only when the light action bar is on. Otherwise the else branch
        // below replaces it with R.color.white_50_trans.
        binding.searchEt.setHintTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2));
        binding.searchEt.setHint(appText.getEnterTextToSearch());

        // Set background of where view
        final GradientDrawable whereDrawable = new GradientDrawable();
        whereDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        whereDrawable.setColor(AppUtil.getThemedBackgroundColor(appConfig, activity, isDarkTheme, appConfig.getAppEnvironmentSearchBoxEtBackgroundColor(), 4));
        binding.whereView.setBackground(whereDrawable);

        // Applying app color to icon
        binding.searchIcon.setIcon(AppUtil.getIcon(appConfig.getSearchActivityIcon()));
        binding.cleanUpSearch.setIcon(AppUtil.getIcon(appConfig.getSearchActivityClearTextIcon()));
        binding.goIcon.setIcon(AppUtil.getIcon(appConfig.getSearchActivityGoIcon()));
        binding.goIcon.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);

        // Set titles of texts
        binding.searchInTitles.setText(appText.getSearchInTitles());
        binding.searchInContents.setText(appText.getSearchInContents());
        TextStyler.applyFont(appConfig, typefaceHelper, false, binding.searchInTitles);
        TextStyler.applyFont(appConfig, typefaceHelper, false, binding.searchInContents);

        // Coloring parts
        //<editor-fold defaultstate="collapsed" desc="COLOR PARTS">
        if (appConfig.getLightActionBar().equals("1")) {
            int appState = App.DEFAULT_FLAG;
            binding.backIcon.setColorFilter(AppUtil.getThemedColor(activity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.titleView.setTextColor(AppUtil.getThemedColor(activity, "#202020", isDarkTheme, 5));
            binding.whereView.setTextColor(AppUtil.getThemedColor(activity, "#202020", isDarkTheme, 5));
            binding.searchEt.setTextColor(AppUtil.getThemedColor(activity, "#202020", isDarkTheme, 5));
            binding.searchIcon.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2), PorterDuff.Mode.SRC_IN);
            binding.cleanUpSearch.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2), PorterDuff.Mode.SRC_IN);
        } else {
            binding.backIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            binding.titleView.setTextColor(Color.WHITE);
            binding.whereView.setTextColor(Color.WHITE);
            binding.searchEt.setTextColor(Color.WHITE);
            binding.searchEt.setHintTextColor(ContextCompat.getColor(activity, R.color.white_50_trans));
            binding.searchIcon.setColorFilter(AppUtil.parseColor("28FFFFFF"), PorterDuff.Mode.SRC_IN);
            binding.cleanUpSearch.setColorFilter(AppUtil.parseColor("28FFFFFF"), PorterDuff.Mode.SRC_IN);
        }

        // The action bar color depends on the resolved isDarkTheme flag, not on the
        // light-action-bar setting used above.
        if (isDarkTheme) {
            binding.actionbar.setBackgroundColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
        } else {
            binding.actionbar.setBackgroundColor(AppUtil.parseColor(appConfig.getActionBarColor()));
        }

        final GradientDrawable searchDrawable = new GradientDrawable();
        searchDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        searchDrawable.setColor(AppUtil.getThemedBackgroundColor(appConfig, activity, isDarkTheme, appConfig.getAppEnvironmentSearchBoxEtBackgroundColor(), 4));
        binding.searchBoxView.setBackground(searchDrawable);

        final GradientDrawable goDrawable = new GradientDrawable();
        goDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        goDrawable.setColor(AppUtil.parseColor(appConfig.getSearchBoxBtnGoColor()));
        binding.goIcon.setBackground(goDrawable);

        final GradientDrawable searchSwitchDrawable = new GradientDrawable();
        searchSwitchDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        searchSwitchDrawable.setColor(AppUtil.getThemedBackgroundColor(appConfig, activity, isDarkTheme, appConfig.getAppEnvironmentBackgroundOfTextsColor(), 2));
        binding.searchSwitchBox.setBackground(searchSwitchDrawable);

        // The switch box stays visible only when the config value is exactly "1". "0" hides it
        // here, and any other value hides it further down.
        if (appConfig.getSearchSwitchBetweenTitlesContents().equals("0")) {
            binding.searchSwitchBox.setVisibility(View.GONE);
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        BackgroundHelper.applyColor(appConfig, gradientDrawable);
        binding.searchInTitles.setBackground(gradientDrawable);
        ButtonStyler.setButtonTextColor(appConfig, binding.searchInTitles);

        // Example: catId "0" shows appText.getIn(), a space and the all-categories text, or hides
        // the label when that text is blank. catId "12" is parsed to 12 and shows that category's
        // title. A non-numeric id such as "abc" shows the literal id_is_not_integer.
        if (catId.equals("0")) {
            if (appText.getAllCategories().trim().equals("")) {
                binding.whereView.setVisibility(View.GONE);
            } else {
                binding.whereView.setText(appText.getIn() + " " + appText.getAllCategories());
            }
        } else {
            List<CategoriesItem> categories = rootConfig.getCategories();
            binding.whereView.setText(appText.getIn() + " " + (AppUtil.isNumeric(catId)
                    ? AppUtil.getCategoryTitle(AppUtil.parseIntOrDefault(0, catId), categories) : "id_is_not_integer"));
        }

        binding.searchInContents.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 3));
        //</editor-fold>

        binding.backIcon.setOnClickListener(new SearchFinishAction(this));
        binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, activity, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 3));

        binding.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, binding.loading);

        binding.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        binding.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getNothingFoundIconColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
        binding.nothingFoundText.setText(appText.getNothingFoundForYourSearch());
        binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(activity, appConfig.getNothingFoundTextColor(), isDarkTheme, 3));
        TextStyler.applyFont(appConfig, typefaceHelper, false, binding.nothingFoundText);
        // The results, the empty-state views and the loading indicator all start hidden, and
        // performSearch is what shows the loading indicator.
        binding.nothingFoundView.setVisibility(View.GONE);
        binding.nothingFoundIcon.setVisibility(View.GONE);
        binding.nothingFoundText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.loading.setVisibility(View.GONE);
        if (appConfig.getSearchSwitchBetweenTitlesContents().equals("1")) {
            // The larger 65dp top padding is used only while the title/content switch is shown.
            // With the switch hidden, 10dp is used.
            binding.recyclerView.setPadding(0, AppUtil.dpToPx(65), 0, AppUtil.dpToPx(20));
        } else {
            isFirstLoad = true;
            binding.searchSwitchBox.setVisibility(View.GONE);
            binding.recyclerView.setPadding(0, AppUtil.dpToPx(10), 0, AppUtil.dpToPx(20));
        }

        binding.searchEt.addTextChangedListener(new SearchTextWatcher(this));

        binding.cleanUpSearch.setOnClickListener(new SearchClearAction(this));

        // The toggles, the keyboard key and the go button get their listeners only in onComplete,
        // so none of them can start a search before the DAO reports completion. On error they stay
        // unwired and only a toast appears.
        onlineDao = new OnlineDAO(appText, appConfig, activity, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                // The parser is built only once completion is reported, since it takes onlineDao.
                nativeStringParser = new NativeStringParser(context, onlineDao);

                binding.searchInTitles.setOnClickListener(new SearchThemeAction(SearchActivity.this));

                binding.searchInContents.setOnClickListener(new SearchStyleAction(SearchActivity.this));

                binding.searchEt.setOnKeyListener(new SearchKeyListener(SearchActivity.this));

                binding.goIcon.setOnClickListener(new SearchSubmitAction(SearchActivity.this));
            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(activity, "Error: " + message);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the SessionManager opened in onCreate, with a null guard first.
        SessionManager sessionManager = configLoader;
        if (sessionManager != null) {
            sessionManager.close();
        }
    }

    /**
     * Takes the activity as an argument, so code outside it can start a search. searchInTitles
     * picks the endpoint, and silent only turns off the length snackbars.
     */
    public static void performSearch(final SearchActivity activity, boolean searchInTitles, final boolean silent) {
        // Each call first hides the results and the empty-state views and shows loading. A
        // rejected query therefore leaves the list hidden instead of bringing back earlier
        // results.
        activity.binding.searchEt.clearFocus();
        activity.binding.recyclerView.setVisibility(View.GONE);
        activity.binding.loading.setVisibility(View.VISIBLE);
        activity.binding.nothingFoundView.setVisibility(View.GONE);
        activity.binding.nothingFoundIcon.setVisibility(View.GONE);
        activity.binding.nothingFoundText.setVisibility(View.GONE);
        // Only the length of this text decides whether a request is sent.
        String searchText = TrackSelectionCreator.getTrimmedText(activity.binding.searchEt);
        // Example: "ab" (length 2) is rejected, and so is any text over 100 characters. Lengths
        // from 3 to 100 inclusive are sent. Rejected queries hide loading again and change no
        // state.
        if (searchText.length() < 3) {
            if (!silent)
                AppUtil.showSnackbar(activity.appConfig, activity.context, activity.binding.rootLayout, activity.appText.getEnterAtLeast3Chars());
            activity.binding.loading.setVisibility(View.GONE);
        } else if (searchText.length() > 100) {
            if (!silent)
                AppUtil.showSnackbar(activity.appConfig, activity.context, activity.binding.rootLayout, activity.appText.getMaxStringToSearch100Chars());
            activity.binding.loading.setVisibility(View.GONE);
        } else {
            // Set only once a request is really sent.
            activity.searchStarted = true;
            if (searchInTitles) {
                OnlineDAO dao = activity.onlineDao;
                // The title listener also gets the query text, while the content callback below
                // gets only the activity.
                SearchResultListener listener = new SearchResultListener(activity, searchText);
                HashMap map = new HashMap();
                map.put("packagename", "daneshyar.application");
                map.put("cat_id", activity.catId);
                map.put("text", searchText);
                // The request carries the DAO token, the "Post" target, the title-search action
                // name and the package, category and text parameters. Content search differs only
                // in the action name and the callback types.
                MajorRequestJson requestJson = new MajorRequestJson(dao.apiToken, "Post", "get_list_by_search_title", map);
                // The request is sent asynchronously with enqueue, so results arrive later through
                // the callback. Nothing in this method hides the loading indicator on this path.
                dao.api.request(requestJson).enqueue(new PostsAndCategoriesResponseCallback(dao, listener));
            } else {
                OnlineDAO dao = activity.onlineDao;
                SearchResultsCallback listener = new SearchResultsCallback(activity);
                HashMap map = new HashMap();
                map.put("packagename", "daneshyar.application");
                map.put("cat_id", activity.catId);
                map.put("text", searchText);
                MajorRequestJson requestJson = new MajorRequestJson(dao.apiToken, "Post", "get_list_by_search_content", map);
                dao.api.request(requestJson).enqueue(new PostListCallback2(dao, listener));
            }
        }
    }

}
