/*
 * Builds a screen that lists donation options from the stored root config, and gives each option a
 * pay button that records the pending donation and starts a payment request. onCreate first
 * settles the dark-theme state in ThemePrefs: it seeds it from the app config unless the user
 * changed it, then syncs it with device night mode on API 29 and up. It then sets the status and
 * navigation bars, the secure-screen and keep-screen-on flags and the requested orientation. Next
 * it inflates the layout and checks each required view, throwing a NullPointerException that names
 * the first missing ID; every donation row gets the same check. The SessionManager created in
 * onCreate is closed in onDestroy.
 */
package ir.almelix.mpapp.activities;

import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.DonatesItem;
import ir.almelix.mpapp.models.RootConfig;
import storage.SessionManager;
import storage.ThemePrefs;
import app.binding.DonateBinding;
import account.LoadingStyler;
import styling.TextStyler;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import views.ViewFinder;

/**
 * Holds all its state in public fields that onCreate fills, so they stay null, and isDarkTheme
 * stays false, until onCreate has run.
 */
public class DonateActivity extends AppCompatActivity {

    // Variiables for basic classes
    public DonateActivity activity,donateActivity;
    public DonateBinding binding;
    public ThemePrefs themePrefs;
    /**
     * Session store that supplies the root config and records pending donation actions; created in
     * onCreate and closed in onDestroy.
     */
    public SessionManager dao;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    public LayoutInflater layoutInflater;
    public FontProvider fontProvider;

    // view variable
    public boolean isDarkTheme = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init basic classes
        activity = this;
        donateActivity = this;
        // dao must exist before the next lines, because rootConfig, appConfig and appText are all
        // read through it.
        dao = new SessionManager(this);
        themePrefs = new ThemePrefs(donateActivity);
        fontProvider = new FontProvider(donateActivity);
        rootConfig = dao.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        layoutInflater = activity.getLayoutInflater();
        new StringParser();

        // Initial dark theme state, unless the user has changed it
        activity.getWindow();
        ThemePrefs startupPrefs = new ThemePrefs(activity);
        // An empty or "0" flag means the user has not picked a theme, so the config default may
        // overwrite the stored one; any other value leaves these prefs untouched.
        String darkThemeChangedByUser = startupPrefs.getString("DarkThemeChangedByUser");
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            // With either "depend_on_device" value and API 29 or up, the app follows the system
            // theme and takes its initial dark flag from the device. Below 29, "but_yes" falls
            // back to dark and "but_no" to light. "yes" forces dark, any other value forces light,
            // and both turn system following off.
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startupPrefs.setFollowSystemTheme(true);
                    // The device counts as dark only when the night_mode string resource equals
                    // "night"; any other text gives a light theme.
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
                startupPrefs.setFollowSystemTheme(false);
                startupPrefs.setDarkTheme(true);
            } else {
                startupPrefs.setFollowSystemTheme(false);
                startupPrefs.setDarkTheme(false);
            }
        }

        // Read after the seeding block so that, on a first launch, the value is taken after the
        // config default has been stored.
        isDarkTheme = themePrefs.isDarkTheme();

        // Follow the device night mode when the theme depends on the device
        ThemePrefs devicePrefs = new ThemePrefs(activity);
        boolean darkTheme = isDarkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        // With API 29 or up and system following on, the device night mode overrides the stored
        // flag, both in prefs and in isDarkTheme; for example, a stored dark theme turns light
        // when night_mode is not "night".
        if (sdkInt >= 29 && devicePrefs.isFollowSystemTheme()) {
            if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                devicePrefs.setDarkTheme(true);
                darkTheme = true;
            } else {
                devicePrefs.setDarkTheme(false);
                darkTheme = false;
            }
        }
        // Below API 29, or with following off, isDarkTheme keeps the stored value read above.
        isDarkTheme = darkTheme;

        // Status bar and navigation bar colors
        Window window = activity.getWindow();
        ThemePrefs barPrefs = new ThemePrefs(activity);
        // A dark theme clears the light-status-bar flag so the bar icons draw light. Otherwise, a
        // config value of "1" sets that flag and an opaque white bar (-1 is 0xFFFFFFFF). Any other
        // value applies the configured bar color.
        if (barPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            DarkStatusBar.apply(decorView,
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(-1);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // Below API 27, light mode only paints the bar a fixed #E3E3E3 and leaves the system UI
        // flags alone; from 27 up it sets SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR and a white bar.
        // Dark and default colors are applied through helpers in both ranges.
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
                SystemUiStyler.applyDarkNavigationBar(decorView,
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                window.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }

        // Screenshot Policy
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Keep screen on mode
        if (barPrefs.isKeepScreenOn()==true){
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // orientation mode
        switch (appConfig.getOrientationLimit()){
            case "landscape":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "portrait":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "full_sensor":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "full_user":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }

        // Created only for what its constructor does; the instance is not kept.
        new ActivityTracker(activity, appConfig);

        // Binding actvitiy
        View view = getLayoutInflater().inflate(R.layout.activity_donates, null, false);
        int id;
        // Each lookup writes its ID to id before the null check, so break missingView leaves with
        // id naming the missing view and reaches the throw below. A complete run returns from
        // inside the block and never throws.
        missingView:
        {
            id = R.id.actionbar;
            LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (actionbar == null) break missingView;
            id = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(id, view);
            if (actionbarTitle == null) break missingView;
            id = R.id.back_icon;
            IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(id, view);
            if (backIcon == null) break missingView;
            id = R.id.donates_root;
            LinearLayout donatesRoot = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (donatesRoot == null) break missingView;
            id = R.id.loading;
            AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, view);
            if (loading == null) break missingView;
            id = R.id.nothing_found_icon;
            IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(id, view);
            if (nothingFoundIcon == null) break missingView;
            id = R.id.nothing_found_text;
            TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(id, view);
            if (nothingFoundText == null) break missingView;
            id = R.id.nothing_found_view;
            LinearLayout nothingFoundView = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (nothingFoundView == null) break missingView;
            // The root layout is passed to the binding twice, as its root view and as its
            // rootLayout field.
            LinearLayout rootLayout = (LinearLayout) view;
            binding = new DonateBinding(rootLayout, actionbar, donatesRoot, nothingFoundView, rootLayout,
                    actionbarTitle, nothingFoundText, backIcon, nothingFoundIcon, loading);
            setContentView(rootLayout);

            // Init Actionbar
            binding.actionbarTitle.setText(appText.getDonate());
            AppUtil.styleActionBar(donateActivity, appConfig, fontProvider, isDarkTheme, binding.backIcon, binding.actionbarTitle, binding.actionbar);

            // On back button clicked
            binding.backIcon.setOnClickListener(v -> onBackPressed());


            // Init parent layout background
            ((LinearLayout) binding.rootLayout).setBackgroundColor(AppUtil.getThemedColor(appConfig, donateActivity, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 5));

            // init Loading
            binding.loading.setIndicator(appConfig.getLoadingModel()); //Indicator style
            LoadingStyler.applyColor(appConfig, binding.loading);

            // when no donates found
            ((IconicsImageView) binding.nothingFoundIcon).setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
            ((IconicsImageView) binding.nothingFoundIcon).setColorFilter(AppUtil.getThemedColor(donateActivity, appConfig.getNothingFoundIconColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
            binding.nothingFoundText.setText(appText.getNoDonateHasFound());
            binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(donateActivity, appConfig.getNothingFoundTextColor(), isDarkTheme, 2));
            TextStyler.applyFont(appConfig, fontProvider, false, binding.nothingFoundText);

            // init Views
            ((LinearLayout) binding.nothingFoundView).setVisibility(View.GONE);
            ((IconicsImageView) binding.nothingFoundIcon).setVisibility(View.GONE);
            binding.nothingFoundText.setVisibility(View.GONE);
            binding.loading.setVisibility(View.GONE);

            // init donate items

            if (rootConfig.getDonates().size() < 1) {
                ((LinearLayout) binding.nothingFoundView).setVisibility(View.VISIBLE);
                ((IconicsImageView) binding.nothingFoundIcon).setVisibility(View.VISIBLE);
                binding.nothingFoundText.setVisibility(View.VISIBLE);
                binding.donatesRoot.setVisibility(View.GONE);
            } else {
                binding.donatesRoot.setVisibility(View.VISIBLE);
                // Each donation gets its own inflated row, appended to donatesRoot in list order;
                // the loop index doubles as the donation's position for the click handler.
                for (int i = 0; i < rootConfig.getDonates().size(); i++) {
                    DonatesItem item = rootConfig.getDonates().get(i);
                    View row = layoutInflater.inflate(R.layout.item_donate_for_purchase, null, false);
                    int rowId;
                    // Uses the same labeled-block check as the screen: rowId records the current
                    // lookup, continue skips the throw for a complete row, and one missing view
                    // aborts the whole screen.
                    missingRowView:
                    {
                        rowId = R.id.buy_btn_card;
                        CardView buyBtnCard = (CardView) ViewFinder.findChildViewById(rowId, row);
                        if (buyBtnCard == null) break missingRowView;
                        rowId = R.id.buy_btn_icon;
                        IconicsImageView buyBtnIcon = (IconicsImageView) ViewFinder.findChildViewById(rowId, row);
                        if (buyBtnIcon == null) break missingRowView;
                        rowId = R.id.buy_btn_text;
                        TextView buyBtnText = (TextView) ViewFinder.findChildViewById(rowId, row);
                        if (buyBtnText == null) break missingRowView;
                        rowId = R.id.card;
                        CardView card = (CardView) ViewFinder.findChildViewById(rowId, row);
                        if (card == null) break missingRowView;
                        rowId = R.id.currency_symbol;
                        ImageView currencySymbol = (ImageView) ViewFinder.findChildViewById(rowId, row);
                        if (currencySymbol == null) break missingRowView;
                        rowId = R.id.icon;
                        IconicsImageView icon = (IconicsImageView) ViewFinder.findChildViewById(rowId, row);
                        if (icon == null) break missingRowView;
                        rowId = R.id.price;
                        TextView price = (TextView) ViewFinder.findChildViewById(rowId, row);
                        if (price == null) break missingRowView;
                        // The row root must be a LinearLayout; this cast runs between the lookups,
                        // before title is checked.
                        LinearLayout rowLayout = (LinearLayout) row;
                        rowId = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(rowId, row);
                        if (title == null) break missingRowView;

                        // init views
                        card.setCardBackgroundColor(AppUtil.getThemedColor(appConfig, donateActivity, isDarkTheme, appConfig.getAppEnvironmentBoxesBackgroundColor(), 3));
                        card.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

                        // Init package price text
                        price.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                        price.setVisibility(View.VISIBLE);
                        TextStyler.applyFont(appConfig, fontProvider, true, price);
                        ButtonStyler.setButtonTextColor(appConfig, price);
                        // The stored price is a string; it is parsed to an int and then formatted
                        // with the app config for display.
                        price.setText(AppUtil.formatPrice(appConfig,AppUtil.parseInt(item.getPrice())));

                        // init currency symbol
                        PlaybackStateRestorer.setCurrencyIcon(appConfig, currencySymbol);
                        currencySymbol.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);

                        // init pay button
                        buyBtnCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
                        buyBtnCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                        buyBtnIcon.setIcon(AppUtil.getIcon(appConfig.getBuyBtnIcon()));
                        buyBtnIcon.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);
                        TextStyler.applyFont(appConfig, fontProvider, false, buyBtnText);
                        buyBtnText.setText(appText.getPayDonate());

                        // init icon
                        if (appConfig.getDonateIcon().equals("")) {
                            icon.setVisibility(View.GONE);
                        }
                        icon.setIcon(AppUtil.getIcon(appConfig.getDonateIcon()));
                        icon.setColorFilter(AppUtil.getThemedColor(donateActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2), PorterDuff.Mode.SRC_IN);

                        //init title
                        TextStyler.applyFont(appConfig, fontProvider, false, title);
                        title.setTextColor(AppUtil.getThemedColor(donateActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                        // Donation names pass through localizeNumbers with the app config before
                        // they are shown.
                        title.setText(AppUtil.localizeNumbers(appConfig, item.getName()));

                        // On pay button clicked
                        int finalI = i;
                        buyBtnCard.setOnClickListener(v -> {

                            // init StatelessIntant class
                            StatelessIntent intent = new StatelessIntent(donateActivity);
                            try {
                                // The pending action and the donation are saved to the session
                                // store before the payment request; the donation is identified by
                                // its index finalI in the donates list.
                                dao.updatePendingAction(null, "donate_pending");
                                dao.updatePendingDonate(null, rootConfig.getDonates(), finalI);

                                // The log line formats the pay_levely_credit_by string with the
                                // clicked donation's name.
                                intent.logging(getResources().getString(ir.almelix.mpapp.R.string.pay_levely_credit_by, rootConfig.getDonates().get(finalI).getName()),false);
                                // Title and description are both "<app name> - <for_supporting
                                // text>". The amount is the raw price string, not the formatted
                                // one shown in the row.
                                intent.requestPayment(appConfig.getAppName()+" - "+ getResources().getString(ir.almelix.mpapp.R.string.for_supporting),
                                        appConfig.getAppName()+" - "+ getResources().getString(ir.almelix.mpapp.R.string.for_supporting),
                                        rootConfig.getDonates().get(finalI).getPrice());

                            } catch (Exception e) {
                                // Any exception from the three calls above is printed and
                                // swallowed, so a failed click leaves the screen as it was;
                                // pending state saved before the failure stays saved.
                                e.printStackTrace();
                            }
                        });

                        // put row in main Layout
                        binding.donatesRoot.addView(rowLayout);
                        continue;
                    }
                    // Reached only when a row lookup breaks out; rowId then holds the missing
                    // view's ID, for example R.id.price when the price lookup returned null.
                    String rowResourceName = row.getResources().getResourceName(rowId);
                    throw new NullPointerException("Missing required view with ID: ".concat(rowResourceName));
                }
            }
            // Returning here skips the screen-level throw once setup is complete.
            return;
        }
        // Reached only through break missingView; id is the resource whose lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // super runs first; dao is closed only if onCreate got far enough to create it.
        super.onDestroy();
        if (dao != null) {
            dao.close();
        }
    }
}
