/*
 * Builds an image gallery screen from a JSON intent extra. onCreate first loads the root config
 * through a SessionManager and settles the dark-theme preference. It then styles the status and
 * navigation bars, sets the secure and keep-screen-on window flags and locks the orientation.
 * After that it inflates the layout, parses the image paths and either fills a grid or shows an
 * empty view. The theme blocks run in a fixed order: startup preference, then system night-mode
 * sync, then bar styling, and each later block reads the dark flag the one before it wrote.
 * onDestroy closes the SessionManager opened in onCreate.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.adapters.GalleryGridAdapter;
import styling.TextStyler;
import app.binding.ActivityGalleryBinding;
import storage.SessionManager;
import storage.ThemePrefs;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import account.LoadingStyler;
import app.util.ActivityTracker;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-screen activity whose state lives in public fields filled during onCreate and read by the
 * helpers it hands itself to.
 */
public class GalleryActivity extends AppCompatActivity {

    /**
     * Same object as context; both point at this activity.
     */
    public GalleryActivity hostActivity;
    public AppConfig appConfig;
    public AppText appText;
    public GalleryActivity context;
    public ActivityGalleryBinding binding;
    public RootConfig rootConfig;
    public SessionManager rootConfigLoader;
    public ThemePrefs themeSettings;
    public FontProvider styleManager;
    public GalleryGridAdapter imageAdapter;
    /**
     * Image paths taken in order from the JSON "data" array; left empty when the extra is missing
     * or malformed.
     */
    public ArrayList<String> imagePaths;
    public String galleryTitle;
    /**
     * Value of the JSON "save" key, 0 when absent; parsed here but not read elsewhere in this
     * class.
     */
    public int saveOption;
    public String jsonData;
    /**
     * Final dark-theme decision after the preference and night-mode steps; every themed color and
     * the action bar style use it.
     */
    public boolean darkTheme;

    /**
     * Runs all window and theme setup before setContentView, then builds the gallery from the
     * intent extra.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* App Init Job Start*/
        {
            hostActivity = this;
            context = this;

            // Kept in a field so onDestroy can close it.
            rootConfigLoader = new SessionManager(context);
            rootConfig = rootConfigLoader.getRootConfig();

            themeSettings = new ThemePrefs(context);
            styleManager = new FontProvider(context);

            appConfig = rootConfig.getAppConfig();
            appText = rootConfig.getAppText();

            LayoutInflater layoutInflater = hostActivity.getLayoutInflater();
            StringParser stringParser = new StringParser();


            /* ---------------- apply dark theme preference --------------------------------*/
            {
                AppConfig appConfig1 = appConfig;
                Activity activity1 = hostActivity;
                Window  window      = activity1.getWindow();
                ThemePrefs themeSettings1 = new ThemePrefs(activity1);


                // The config's startup theme is applied only while the user has not chosen one,
                // meaning the stored value is "" or "0"; otherwise the stored theme flags are left
                // untouched.
                String userSet = themeSettings1.getString("DarkThemeChangedByUser");
                if(userSet.equals("") || userSet.equals("0")){
                    String theme = appConfig1.getAppStartWithDarkTheme();
                    // On Android Q and later this follows the system, and the dark flag comes from
                    // the night_mode resource. Below Q there is no system setting to follow, so
                    // "_but_yes" falls back to dark.
                    if(theme.equals("depend_on_device_but_yes")){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            themeSettings1.setFollowSystemTheme(true);
                            if(activity1.getResources().getString(R.string.night_mode).equals("night")) {
                                themeSettings1.setDarkTheme(true);
                            }else {
                                themeSettings1.setDarkTheme(false);
                            }
                        }else{
                            themeSettings1.setFollowSystemTheme(false);
                            themeSettings1.setDarkTheme(true);
                        }
                    }else if(theme.equals("depend_on_device_but_no")){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            themeSettings1.setFollowSystemTheme(true);
                            if(activity1.getResources().getString(R.string.night_mode).equals("night")) {
                                themeSettings1.setDarkTheme(true);
                            }else {
                                themeSettings1.setDarkTheme(false);
                            }
                        }else{
                            themeSettings1.setFollowSystemTheme(false);
                            themeSettings1.setDarkTheme(false);
                        }
                    }else if(theme.equals("yes")){
                        themeSettings1.setFollowSystemTheme(false);
                        themeSettings1.setDarkTheme(true);
                    }else{
                        themeSettings1.setFollowSystemTheme(false);
                        themeSettings1.setDarkTheme(false);
                    }
                }
            }



            // This value may still be overwritten by the night-mode sync below.
            darkTheme = themeSettings.isDarkTheme();


            /*-------------------------------------------------------------------------------------*/

            /* ---------------- set NightMode --------------------------------*/
            {
                AppCompatActivity activity1 = hostActivity;
                ThemePrefs themeSettings1 = new ThemePrefs(activity1);

                    // Runs whatever the DarkThemeChangedByUser value is. On Q and later, while the
                    // follow flag is set, the current night_mode resource wins on every launch, so
                    // a change to the device theme is picked up here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if(themeSettings1.isFollowSystemTheme()){
                            if(activity1.getResources().getString(R.string.night_mode).equals("night")) {
                                themeSettings1.setDarkTheme(true);
                                darkTheme = true;
                            }else{
                                themeSettings1.setDarkTheme(false);
                                darkTheme = false;
                            }
                        }
                    }

            }
            /*--------------------------------------------------------------------------*/





            /* ---------------- set StatusBarColorListener --------------------------------*/
            {
                Activity  activity = hostActivity;
                AppConfig appConfig1 = appConfig;

                Window window               = activity.getWindow();

                ThemePrefs themeSettings1 = new ThemePrefs(activity);

                // In dark mode the light-status-bar bit is cleared so the bar icons draw light on
                // the dark bar.
                if (themeSettings1.isDarkTheme()) {
                    View decor = window.getDecorView();
                    DarkStatusBar.apply(decor, decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig1, window);
                } else {

                    // A config value of "1" gives a white status bar; the light-status-bar bit
                    // makes its icons dark so they stay visible.
                    if (appConfig1.getNotificationbarLightMode().equals("1")) {
                        View decor = window.getDecorView();
                        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        window.setStatusBarColor(android.graphics.Color.WHITE);
                    }else{
                        StatusBarColorListener.applyStatusBarColor(appConfig1, window);
                    }

                }

                /*--------------------------------------------------------------------------------*/


                /* ---------------- set PlayerBundleFactory --------------------------------*/

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {  // before Oreo MR1
                    // On this branch the code only sets a color and never touches the
                    // light-navigation flag. Light mode therefore uses grey #E3E3E3 instead of
                    // white.
                    if (themeSettings1.isDarkTheme()) {
                        DarkNavigationBarColor.apply(appConfig1, window);
                    } else {
                        if (appConfig1.getNavigationbarLightMode().equals("1")) {
                            window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
                        }else{
                            PlayerBundleFactory.applyNavigationBarColor(appConfig1, window);
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) { //Oreo_MR1
                    if (themeSettings1.isDarkTheme()) {

                            View decor = window.getDecorView();
                            SystemUiStyler.applyDarkNavigationBar(decor, decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig1, window);

                    } else {

                        // A value of "1" gives a white navigation bar with the light-navigation
                        // bit set so its buttons draw dark.
                        if (appConfig1.getNavigationbarLightMode().equals("1")) {
                            View decor = window.getDecorView();
                            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                            window.setNavigationBarColor(android.graphics.Color.WHITE);
                        } else {
                            PlayerBundleFactory.applyNavigationBarColor(appConfig1, window);
                        }
                    }
                }

                /*--------------------------------------------------------------------------------*/

                /* ---------------- set ScreenshotPolicyListener --------------------------------*/

                if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig1, "1")) {
                    // FLAG_SECURE blocks screenshots and screen recording of this window. The else
                    // branch clears it explicitly, so the window never carries it when the policy
                    // does not match.
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }


                /* ---------------- set setPreventDeviceFromScreenLock --------------------------------*/

                if (themeSettings1.isKeepScreenOn()) {
                    // Keep-screen-on comes from the user preference, not from the app config.
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }




            /* ---------------- set OrientationLimit --------------------------------*/
            {
                Activity  activity = hostActivity;
                String s = appConfig.getOrientationLimit();
                // Any unrecognised value falls back to FULL_USER, the same as "full_user".
                switch (s) {
                    case "full_sensor":
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        break;
                    case "full_user":
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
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
            }


            // Constructed only for its side effects; the instance is not kept.
            new ActivityTracker(context, appConfig);
        }
        /* App Init Job End*/
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        // The window flags and bar colors are already set before the content view is attached.
        setContentView(binding.getRoot());


        imagePaths = new ArrayList<>();

        Intent intent = getIntent();
        // These defaults keep title and data non-null even when the extra is missing or the JSON
        // fails.
        jsonData = "";
        galleryTitle = "";
        saveOption = 0;
        if(intent.hasExtra("data")){
            jsonData = intent.getStringExtra("data");

            try {
                JSONObject obj = new JSONObject(jsonData);
                // Example: {"title":"Trip","save":1,"data":["a.jpg","b.jpg"]} yields the title
                // "Trip", a saveOption of 1 and two paths. A missing "data" key throws before the
                // loop, and a bad element throws mid-loop, which keeps the paths added before it.
                galleryTitle = obj.optString("title", "");
                saveOption = obj.optInt("save", 0);

                JSONArray paths = obj.getJSONArray("data");
                for(int i=0; i<paths.length(); i++) {
                    imagePaths.add(paths.getString(i));
                }
            } catch (JSONException e) {
                AppUtil.showSnackbar(appConfig, hostActivity, binding.rootLayout, "Wrong JSON data");
                e.printStackTrace();
            }
        }else{
            // finish() does not end onCreate. The rest of the method still runs with an empty
            // list, so the empty view is set up before the activity closes.
            AppUtil.showSnackbar(appConfig, hostActivity, binding.rootLayout, "There is no Data for Gallery");
            finish();
        }


        // A title that is blank or only whitespace falls back to the configured no-name text.
        if(galleryTitle.trim().equals("")){
            binding.actionbarTitle.setText(appText.getNoNameGallery());
        }else{
            binding.actionbarTitle.setText(galleryTitle.trim());
        }




        /* ---------------- ActionBar --------------------------------*/
        AppUtil.styleActionBar(context, appConfig, styleManager, darkTheme, binding.backIcon , binding.actionbarTitle, binding.actionbar);

        // Taps on the back icon are handled by GalleryFinishAction, which receives this activity.
        binding.backIcon.setOnClickListener(new GalleryFinishAction(this));

        /* Disable actionbar hiding on scroll */
        if(appConfig.getGalleryActivityHidingActionbar().equals("0")){
            // Zero scroll flags pin the collapsing toolbar, so it no longer hides while the grid
            // scrolls.
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
            params.setScrollFlags(0);
        }

        /* ---------------- Background --------------------------------*/
        binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, context, darkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 3));


        /* ---------------- loading --------------------------------*/
        binding.loading.setIndicator(appConfig.getLoadingModel());
        // The loading indicator is styled here, but the preparation step below hides it and
        // nothing in this class shows it again.
        LoadingStyler.applyColor(appConfig, binding.loading);



        /* ---------------- nothing found view --------------------------------*/
        binding.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        // SRC_IN tints only the icon's opaque pixels, so the icon shape takes the themed color.
        binding.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getNothingFoundIconColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);

        binding.nothingFoundText.setText(appText.getGalleryIsEmpty());
        binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(context, appConfig.getNothingFoundTextColor(), darkTheme, 3));
        TextStyler.applyFont(appConfig, styleManager, false, binding.nothingFoundText);


        /* Preparing --------------------------------*/
        binding.nothingFoundView.setVisibility(View.GONE);
        // Everything except the grid starts hidden; the branch below swaps in the empty view when
        // there are no images.
        binding.nothingFoundIcon.setVisibility(View.GONE);
        binding.nothingFoundText.setVisibility(View.GONE);
        binding.loading.setVisibility(View.GONE);

        binding.recyclerview.setVisibility(View.VISIBLE);


        // The list is empty when the extra is missing, the JSON is malformed before any path is
        // added, or the array is empty.
        if (imagePaths.size() > 0) {
            imageAdapter = new GalleryGridAdapter(imagePaths, context);
            // Desired column width in dp, with 110 as the fallback given to parseIntOrDefault.
            int galleryColumnWidth = AppUtil.parseIntOrDefault(110, appConfig.getGalleryActivityGridWidth());
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Dividing pixels by density gives dp. For example, 1080 px at density 2.75 is about
            // 392.7 dp, and 392.7 / 110 truncates to 3 columns.
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
            // at least one column, even if the configured width exceeds the screen
            int noOfColumns = Math.max(1, (int) (screenWidthDp / galleryColumnWidth));

            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, noOfColumns);

            binding.recyclerview.setLayoutManager(layoutManager);
            binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerview.setAdapter(imageAdapter);

            // The listener is set after the adapter is attached, and GalleryListener receives this
            // activity.
            imageAdapter.listener = new GalleryListener(this);

        }else{
            binding.nothingFoundView.setVisibility(View.VISIBLE);
            binding.nothingFoundIcon.setVisibility(View.VISIBLE);
            binding.nothingFoundText.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
        }
        
    }

    @Override
    public final void onDestroy() {
        // Releases the SessionManager opened in onCreate; the null check covers teardown before
        // that field was assigned.
        super.onDestroy();

        if (rootConfigLoader != null) {
            rootConfigLoader.close();
        }
    }


}
