/*
 * Shows the subscription plans from the stored root config as purchase cards. onCreate first
 * settles the dark-theme preference, styles the status and navigation bars, sets window flags and
 * orientation, then binds the layout views and reads an optional "ids" extra into idFilter and
 * selectedIds. The OnlineDAO completion callback then builds one card for each active plan that
 * passes that filter, and uses the user's stored orders to dim the buy button of plans that were
 * already ordered and can't be extended. Buy, intent-button and back clicks are passed to separate
 * action classes.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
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

import views.ViewFinder;
import app.binding.SubscribesViews;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SubscribeOrderItem;
import ir.almelix.mpapp.models.SubscribesItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Its state is kept in public fields so the anonymous OnlineDAO callback in onCreate can read it
 * directly.
 */
public class SubscribesActivity extends AppCompatActivity {
    /**
     * These are loaded once in onCreate from appDataStore; appConfig and appText are both taken
     * from rootConfig.
     */
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    public SubscribesViews views;
    /**
     * Both point at this instance and are set first in onCreate, so later code can pass either
     * one.
     */
    public SubscribesActivity activity, context;
    public OnlineDAO onlineDao;
    /**
     * This is the final theme decision for this screen, made after the system night setting is
     * applied on Android Q and later; every themed color below reads it.
     */
    public boolean darkTheme;
    public LayoutInflater inflater;
    public FontProvider fontProvider;
    public NativeStringParser stringParser;
    /**
     * It is created in onCreate and closed in onDestroy.
     */
    public storage.SessionManager appDataStore;
    public storage.ThemePrefs themePreferences;
    /**
     * An empty value means no id filter; otherwise it holds the cleaned ids text, and selectedIds
     * holds the parsed ids.
     */
    public String idFilter;
    /**
     * These are ids parsed from the "ids" extra. They are only consulted while idFilter isn't
     * empty, so ids left over from a rejected list have no effect.
     */
    public final ArrayList<Integer> selectedIds = new ArrayList<>();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed, together with the theme preferences, to
        // AppUtil.handleActivityResult after the framework has handled it.
        AppUtil.handleActivityResult(requestCode, resultCode, themePreferences, activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        appDataStore = new storage.SessionManager(this);
        themePreferences = new storage.ThemePrefs(context);
        fontProvider = new FontProvider(context);
        // rootConfig supplies everything the screen shows; the load callback reads the subscribes
        // list and the user orders from it again.
        rootConfig = appDataStore.getRootConfig();
        appConfig= rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        inflater = activity.getLayoutInflater();

        /* ---- Night mode start ---- */
        boolean nightModeEnabled;
        Activity thisActivity = activity;
        AppConfig thisAppConfig = appConfig;
        thisActivity .getWindow ();
        // A separate ThemePrefs instance on the same activity does the night-mode writes;
        // darkTheme is read later from themePreferences.
        storage.ThemePrefs nightModeThemePreferences = new storage.ThemePrefs ( thisActivity );
        String darkThemeChangedByUserVal = nightModeThemePreferences .getString ( "DarkThemeChangedByUser" );
        // The config default applies only while the stored user flag is empty or "0". Any other
        // value leaves the stored theme choice untouched.
        if(darkThemeChangedByUserVal .equals( "" ) || darkThemeChangedByUserVal .equals ( "0" )){
            // The configured start mode is mapped to two preferences. Both depend_on_device modes
            // follow the system on Android Q and later; below Q the "but_yes" mode falls back to
            // dark and "but_no" to light. "yes" forces dark and any other value forces light, both
            // without following the system.
            switch ( thisAppConfig .getAppStartWithDarkTheme () ) {
                case "depend_on_device_but_yes":
                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                        nightModeThemePreferences .setFollowSystemTheme ( true );
                        // The system state is read from the night_mode string resource, and it
                        // counts as night only when the value equals "night".
                        String systemNightModeInfo = thisActivity .getResources () .getString ( R.string.night_mode );
                        if ( systemNightModeInfo .equals ( "night" ) ) {
                            nightModeThemePreferences .setDarkTheme( true );
                        } else {
                            nightModeThemePreferences .setDarkTheme( false );
                        }
                    } else {
                        nightModeThemePreferences .setFollowSystemTheme ( false );
                        nightModeThemePreferences .setDarkTheme( true );
                    }
                    break;
                case "depend_on_device_but_no":
                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                        nightModeThemePreferences .setFollowSystemTheme ( true );
                        String systemNightModeInfo = thisActivity .getResources () .getString ( R.string.night_mode );
                        if ( systemNightModeInfo .equals ( "night" ) ) {
                            nightModeThemePreferences .setDarkTheme( true );
                        } else {
                            nightModeThemePreferences .setDarkTheme( false );
                        }
                    } else {
                        nightModeThemePreferences .setFollowSystemTheme ( false );
                        nightModeThemePreferences .setDarkTheme( false );
                    }
                    break;
                case "yes":
                    nightModeThemePreferences .setFollowSystemTheme ( false );
                    nightModeThemePreferences .setDarkTheme( true );
                    break;
                default:
                    nightModeThemePreferences .setFollowSystemTheme ( false );
                    nightModeThemePreferences .setDarkTheme( false );
                    break;
            }
        }
        // This is read after the block above may have written it; on Q and later the follow-system
        // flag can still override it just below.
        darkTheme = themePreferences.isDarkTheme();
        thisActivity = activity;
        storage.ThemePrefs autoTheme = new storage.ThemePrefs ( thisActivity );
        nightModeEnabled = darkTheme;
        // This runs whether or not the user flag is set. While follow-system is on, the current
        // system state overrides the stored dark flag and is written back to it.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
            if ( autoTheme .isFollowSystemTheme() ) {
                String systemNightModeInfo = thisActivity .getResources () .getString ( R.string.night_mode );
                if ( systemNightModeInfo .equals ( "night" ) ) {
                    autoTheme .setDarkTheme( true );
                    nightModeEnabled = true;
                } else {
                    autoTheme .setDarkTheme( false );
                    nightModeEnabled = false;
                }
            }
        }
        darkTheme = nightModeEnabled;
        /* ---- Night mode end ---- */

        /* ---- Window setup start ---- */
        Activity nscActivity = activity;
        AppConfig nscAppConfig = appConfig;
        Window nscWindow = nscActivity .getWindow ();
        storage.ThemePrefs nscPrefs = new storage.ThemePrefs( nscActivity );
        // In dark theme the light-status-bar flag is cleared so the status icons draw light, and
        // DarkStatusBar styles the bar. In light theme, NotificationbarLightMode "1" sets the flag
        // for dark icons on a white bar; any other value applies the configured color.
        if ( nscPrefs.isDarkTheme() ) {
            View decorView = nscWindow .getDecorView ();
            systemui.DarkStatusBar.apply ( decorView, decorView .getSystemUiVisibility () & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, nscAppConfig, nscWindow );
        } else {
            if ( nscAppConfig .getNotificationbarLightMode () .equals ( "1" ) ) {
                View decorView = nscWindow .getDecorView ();
                decorView .setSystemUiVisibility ( decorView .getSystemUiVisibility () | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );
                nscWindow .setStatusBarColor ( Color.WHITE );
            } else {
                StatusBarColorListener.applyStatusBarColor ( nscAppConfig, nscWindow );
            }
        }
        // Below O_MR1 a light navigation bar is only a fixed light gray color, with no
        // light-navigation flag. From O_MR1 on, light mode sets that flag with a white bar and
        // dark mode clears it.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1 ) {
            if ( nscPrefs .isDarkTheme() ) {
                systemui.DarkNavigationBarColor.apply ( nscAppConfig, nscWindow );
            } else {
                if ( nscAppConfig .getNavigationbarLightMode () .equals ( "1" ) ) {
                    nscWindow .setNavigationBarColor ( AppUtil .parseColor ( "#E3E3E3" ) );
                } else {
                    ir.almelix.mpapp.activities.PlayerBundleFactory.applyNavigationBarColor ( nscAppConfig, nscWindow );
                }
            }
        } else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ) {
            if ( nscPrefs .isDarkTheme() ) {
                View decorView = nscWindow .getDecorView ();
                systemui.SystemUiStyler.applyDarkNavigationBar( decorView, decorView .getSystemUiVisibility () & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, nscAppConfig, nscWindow );
            } else {
                if ( nscAppConfig .getNavigationbarLightMode () .equals ( "1" ) ) {
                    View decorView = nscWindow .getDecorView ();
                    decorView .setSystemUiVisibility ( decorView .getSystemUiVisibility () | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR );
                    nscWindow .setNavigationBarColor ( Color.WHITE );
                } else {
                    ir.almelix.mpapp.activities.PlayerBundleFactory.applyNavigationBarColor ( nscAppConfig, nscWindow );
                }
            }
        }
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays. Each flag is
        // also cleared explicitly in its other case, so the window matches the current settings.
        if ( ir.almelix.mpapp.activities.ScreenshotPolicyListener.matchesScreenshotPolicy( nscAppConfig, "1" ) ) {
            nscWindow.addFlags ( WindowManager.LayoutParams.FLAG_SECURE );
        } else {
            nscWindow.clearFlags ( WindowManager.LayoutParams.FLAG_SECURE );
        }
        if ( nscPrefs .isKeepScreenOn() ) {
            nscWindow .addFlags ( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        } else {
            nscWindow .clearFlags ( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        }
        Activity requestedOrientationActivity = activity;
        String appOrientation = appConfig.getOrientationLimit();
        // Unknown orientation values fall back to FULL_USER, the same as "full_user".
        switch ( appOrientation ) {
            case "full_user":
                requestedOrientationActivity .setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_FULL_USER );
                break;
            case "full_sensor":
                requestedOrientationActivity .setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR );
                break;
            case "landscape":
                requestedOrientationActivity .setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
                break;
            case "portrait":
                requestedOrientationActivity .setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
                break;
            default:
                requestedOrientationActivity .setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_FULL_USER );
                break;
        }
        // The tracker is created only for what its constructor does; no reference to it is kept.
        new app.util.ActivityTracker ( activity, appConfig );
        /* ---- Window setup end ---- */

        AppUtil.applyThemePrefs ( themePreferences, activity );

        /* ---- Views setup start ---- */
        // Resolve the layout's views; the first missing one is reported by its id
        View rootView = getLayoutInflater () .inflate ( R.layout.activity_subscribes, null, false );
        SubscribesViews boundViews = null;
        // missingId always holds the id of the lookup just attempted. The nesting stops at the
        // first null and leaves boundViews null.
        int missingId = R.id.actionbar;
        LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById ( missingId, rootView );
        if ( actionbar != null ) {
            missingId = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById ( missingId, rootView );
            if ( actionbarTitle != null ) {
                missingId = R.id.back_icon;
                IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById ( missingId, rootView );
                if ( backIcon != null ) {
                    missingId = R.id.loading;
                    AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById ( missingId, rootView );
                    if ( loading != null ) {
                        missingId = R.id.nothing_found_icon;
                        IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById ( missingId, rootView );
                        if ( nothingFoundIcon != null ) {
                            missingId = R.id.nothing_found_text;
                            TextView nothingFoundText = (TextView) ViewFinder.findChildViewById ( missingId, rootView );
                            if ( nothingFoundText != null ) {
                                missingId = R.id.nothing_found_view;
                                LinearLayout nothingFoundView = (LinearLayout) ViewFinder.findChildViewById ( missingId, rootView );
                                if ( nothingFoundView != null ) {
                                    // The inflated root is itself the rootLayout, so the layout's
                                    // root element must be a LinearLayout or this cast throws.
                                    LinearLayout rootLayout = (LinearLayout) rootView;
                                    missingId = R.id.subscribes_root;
                                    LinearLayout subscribesRoot = (LinearLayout) ViewFinder.findChildViewById ( missingId, rootView );
                                    if ( subscribesRoot != null ) {
                                        boundViews = new SubscribesViews ( rootLayout, actionbar, nothingFoundView, rootLayout,
                                                subscribesRoot, actionbarTitle, nothingFoundText, backIcon, nothingFoundIcon, loading );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if ( boundViews == null ) {
            throw new NullPointerException ( "Missing required view with ID: ".concat ( rootView.getResources () .getResourceName ( missingId ) ) );
        }
        views = boundViews;
        // The content is set only after every binding succeeds, so a broken layout fails before
        // anything is shown.
        setContentView ( rootView );
        views.actionbarTitle.setText ( appText.getSubscribePurchaseOrExtension() );
        AppUtil.styleActionBar( context, appConfig, fontProvider, darkTheme, views.backIcon, views.actionbarTitle, views.actionbar);
        views.backIcon.setOnClickListener( new FinishSubscribesAction( this ) );
        views.rootLayout.setBackgroundColor ( AppUtil.getThemedColor( appConfig, context, darkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 5 ) );
        views.loading.setIndicator(appConfig.getLoadingModel());
        account.LoadingStyler.applyColor( appConfig, views.loading );
        views.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        views.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getNothingFoundIconColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);
        views.nothingFoundText.setText(appText.getNoSubscribeHasFound());
        views.nothingFoundText.setTextColor(AppUtil.getThemedColor(context, appConfig.getNothingFoundTextColor(), darkTheme, 2));
        styling.TextStyler.applyFont( appConfig, fontProvider, false, views.nothingFoundText );
        // The nothing-found group starts hidden; the load callback shows it only when the
        // subscribes list is empty.
        views.nothingFoundView.setVisibility(View.GONE);
        views.nothingFoundIcon.setVisibility(View.GONE);
        views.nothingFoundText.setVisibility(View.GONE);
        Intent data = getIntent();
        // idFilter is reset so that a missing extra leaves filtering off.
        idFilter = "";
        // The "ids" extra holds a single id or a list such as [1,2,3]
        if(data.hasExtra("ids")){
            idFilter = data.getStringExtra("ids");
            // A blank value or "0" means no filter.
            if(!idFilter.trim().equals("") && !idFilter.trim().equals("0")) {
                // Example: [1,"2",3,] loses its opening and closing brackets, then its trailing
                // comma. It splits into 1, "2" and 3, the quotes are stripped, and 1, 2 and 3 go
                // into selectedIds. Only one bracket and one comma are removed at each end.
                if (idFilter.contains(",") || idFilter.contains("[")) {
                    idFilter = idFilter.trim();
                    if(idFilter.startsWith("[")){
                        idFilter = idFilter.substring(1, idFilter.length());
                    }
                    if(idFilter.endsWith("]")){
                        idFilter = idFilter.substring(0, idFilter.length() - 1);
                    }
                    if (idFilter.startsWith(",")) {
                        idFilter = idFilter.substring(1, idFilter.length());
                    }
                    if (idFilter.endsWith(",")) {
                        idFilter = idFilter.substring(0, idFilter.length() - 1);
                    }
                    String[] ids = idFilter.split(",");
                    boolean wrongVal = false;
                    for (int i = 0; i < ids.length; i++) {
                        String indexValStr = ids[i];
                        if(indexValStr.contains("\"")) {
                            indexValStr = indexValStr.replaceAll("\"", "");
                        }
                        // Any non-numeric entry marks the whole list as wrong, but the numeric
                        // entries are still added. Clearing idFilter afterwards turns filtering
                        // off, so every active plan is shown.
                        if(!AppUtil.isNumeric( indexValStr )) {
                            wrongVal = true;
                        }else{
                            selectedIds.add( AppUtil.parseIntOrDefault(0, indexValStr));
                        }
                    }
                    if (wrongVal) {
                        AppUtil.showSnackbar( appConfig, activity, views.rootLayout, "Wrong ID filter for subscribes");
                        idFilter = "";
                    }
                } else{
                    // A value without commas or brackets is treated as one id; if it isn't
                    // numeric, filtering is turned off in the same way.
                    if(AppUtil.isNumeric( idFilter )) {
                        selectedIds.add( AppUtil.parseIntOrDefault(0, idFilter));
                    } else {
                        AppUtil.showSnackbar( appConfig, activity, views.rootLayout, "Wrong ID filter for subscribes");
                        idFilter = "";
                    }
                }
            } else {
                idFilter = "";
            }
        }

        // The cards are built only in onComplete. The loading indicator is hidden there, so it
        // stays visible while the load is still running.
        onlineDao = new OnlineDAO ( appText, appConfig, context, new OnlineDAO.CompletionCallback(){
            @Override
            public final void onComplete() {
                // The parser is built on each completion from the current onlineDao and is used
                // below to parse the stored orders text.
                stringParser = new NativeStringParser( activity, onlineDao );
                views.loading.setVisibility( View.GONE );
                List<SubscribesItem> subscribesList = rootConfig.getSubscribes();
                List<SubscribeOrderItem> userOrders;
                // Only an empty list shows the nothing-found views. If every plan is inactive or
                // filtered out, subscribesRoot stays visible with no cards in it.
                if(subscribesList.size() < 1){
                    views.nothingFoundView.setVisibility(View.VISIBLE);
                    views.nothingFoundIcon.setVisibility(View.VISIBLE);
                    views.nothingFoundText.setVisibility(View.VISIBLE);
                    views.subscribesRoot.setVisibility(View.GONE);
                } else {
                    views.subscribesRoot.setVisibility(View.VISIBLE);
                    String userOrdersStr = rootConfig.getSubscribeOrders();
                    // The orders are parsed once for the whole list; they are used both for
                    // dimming buy buttons and by each buy click handler.
                    userOrders = AppUtil.parseSubscribeOrders(stringParser, userOrdersStr);
                    for (int i = 0; i < subscribesList.size(); i++) {
                        SubscribesItem subscribeItem = subscribesList.get( i );
                        // Only plans with active == 1 get a card. While idFilter is set, the plan
                        // id must also be in selectedIds.
                        if(subscribeItem.getActive() == 1) {
                            if(idFilter.equals("") || ( !idFilter.equals("") && selectedIds.contains( subscribeItem.getId() ) ) ) {
                                // Each card is inflated without a parent and bound with the same
                                // missingId pattern as the screen views. A successful binding ends
                                // in addView and continue, so the throw after the nesting is
                                // reached only when a view is missing.
                                View subscribeItemView = inflater.inflate(R.layout.item_subscribe_for_purchase, null, false );
                                int missingId = R.id.buy_btn_card;
                                CardView buyBtnCard = (CardView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                if (buyBtnCard != null) {
                                    missingId = R.id.buy_btn_icon;
                                    IconicsImageView buyBtnIcon = (IconicsImageView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                    if (buyBtnIcon != null) {
                                        missingId = R.id.buy_btn_text;
                                        TextView buyBtnText = (TextView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                        if (buyBtnText != null) {
                                            missingId = R.id.card;
                                            CardView card = (CardView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                            if (card != null) {
                                                missingId = R.id.currency_symbol;
                                                ImageView currencySymbol = (ImageView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                                if (currencySymbol != null) {
                                                    missingId = R.id.description;
                                                    TextView description = (TextView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                                    if (description != null) {
                                                        missingId = R.id.discount;
                                                        TextView discount = (TextView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                                        if (discount != null) {
                                                            missingId = R.id.duration_icon;
                                                            ImageView durationIcon = (IconicsImageView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                                            if (durationIcon != null) {
                                                                missingId = R.id.duration_text;
                                                                TextView durationText = (TextView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                                                if (durationText != null) {
                                                                    missingId = R.id.duration_view;
                                                                    View durationView = (LinearLayout) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                                                    if (durationView != null) {
                                                                        missingId = R.id.icon;
                                                                        IconicsImageView icon = (IconicsImageView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                                                        if (icon != null) {
                                                                            missingId = R.id.intent_button;
                                                                            TextView intentButton = (TextView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                                                            if (intentButton != null) {
                                                                                missingId = R.id.price;
                                                                                TextView price = (TextView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                                                                if (price != null) {
                                                                                    missingId = R.id.price_old;
                                                                                    TextView priceOld = (TextView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                                                                    if (priceOld != null) {
                                                                                        // The item layout's root is cast to LinearLayout;
                                                                                        // that root is the view added to subscribesRoot.
                                                                                        LinearLayout parent_holder = (LinearLayout) subscribeItemView;
                                                                                        missingId = R.id.title;
                                                                                        TextView title = (TextView) ViewFinder.findChildViewById( missingId, subscribeItemView );
                                                                                        if (title != null) {

                                                                                            /*---- Components ----*/
                                                                                            card.setCardBackgroundColor ( AppUtil.getThemedColor( appConfig, context, darkTheme, appConfig.getAppEnvironmentBoxesBackgroundColor(), 3 ) );

                                                                                            card.setRadius( com.google.android.gms.internal.ads.a_2.a( appConfig ) );

                                                                                            styling.TextStyler.applyFont( appConfig, fontProvider, false, description );
                                                                                            styling.TextStyler.applyFont( appConfig, fontProvider, true, durationText);
                                                                                            ButtonStyler.setButtonTextColor( appConfig, durationText );
                                                                                            durationIcon.setColorFilter ( AppUtil.parseColor( appConfig.getAppOnButtonTextColor() ), PorterDuff.Mode.SRC_IN);
                                                                                            description.setTextColor( AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 2 ) );
                                                                                            styling.TextStyler.applyFont( appConfig, fontProvider, true, intentButton );
                                                                                            intentButton.setTextColor ( AppUtil.getThemedColor( context, appConfig.getLowFocusButtonTextColor(), darkTheme, 5) );
                                                                                            intentButton.setText( subscribeItem.getIntentButtonText() );
                                                                                            GradientDrawable discountDrawable = new GradientDrawable();
                                                                                            discountDrawable.setCornerRadius( com.google.android.gms.internal.ads.a_2.a( appConfig ) );
                                                                                            discountDrawable.setColor ( AppUtil.parseColor( appConfig.getDiscountPercentBgColor() ) );
                                                                                            discount.setTextColor ( AppUtil.parseColor( appConfig.getDiscountPercentTxtColor() ) );
                                                                                            discount.setBackground(discountDrawable);
                                                                                            // The strike-through is set on every card, but the
                                                                                            // old price is only made visible for discounted
                                                                                            // plans.
                                                                                            priceOld.setPaintFlags( priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
                                                                                            styling.TextStyler.applyFont( appConfig, fontProvider, true, price );
                                                                                            styling.TextStyler.applyFont( appConfig, fontProvider, false, priceOld );
                                                                                            styling.TextStyler.applyFont( appConfig, fontProvider, true, discount );
                                                                                            priceOld.setTextColor ( AppUtil.getThemedColor( context, appConfig.getPriceOldTextColor(), darkTheme, 2) );
                                                                                            price.setTextColor ( AppUtil.getThemedColor( context, appConfig.getPriceTextColor(), darkTheme, 5) );
                                                                                            PlaybackStateRestorer.setCurrencyIcon( appConfig, currencySymbol );
                                                                                            currencySymbol.setColorFilter( AppUtil.getThemedColor( context, appConfig.getPriceTextColor(), darkTheme, 5), PorterDuff.Mode.SRC_IN );
                                                                                            GradientDrawable intentBtnDrawable = new GradientDrawable();
                                                                                            intentBtnDrawable.setCornerRadius( com.google.android.gms.internal.ads.a_2.a( appConfig ) );
                                                                                            intentBtnDrawable.setColor ( AppUtil.parseColor( appConfig.getLowFocusButtonColor() ) );
                                                                                            intentButton.setBackground(intentBtnDrawable);
                                                                                            GradientDrawable bottomCardDrawable = new GradientDrawable();
                                                                                            bottomCardDrawable.setCornerRadius( com.google.android.gms.internal.ads.a_2.a( appConfig ) );
                                                                                            bottomCardDrawable.setColor ( AppUtil.parseColor( appConfig.getMainAppElementsColor() ) );
                                                                                            durationView.setBackground(bottomCardDrawable);
                                                                                            // A positive priceOff is the sale price. The price
                                                                                            // view shows priceOff, priceOld shows the
                                                                                            // struck-through full price, and the badge shows the
                                                                                            // percent from getDiscountPercent with localized
                                                                                            // digits. Otherwise, a price of 0 shows the free
                                                                                            // text and hides the currency symbol, and any other
                                                                                            // price is shown on its own.
                                                                                            if (subscribeItem.getPriceOff() > 0) {
                                                                                                price.setVisibility(View.VISIBLE);
                                                                                                priceOld.setVisibility(View.VISIBLE);
                                                                                                priceOld.setText(AppUtil.formatPrice(appConfig, subscribeItem.getPrice()));
                                                                                                price.setText(AppUtil.formatPrice(appConfig, subscribeItem.getPriceOff()));
                                                                                                priceOld.setVisibility(View.VISIBLE);
                                                                                                int discountPercent = AppUtil.getDiscountPercent(subscribeItem.getPrice(), subscribeItem.getPriceOff());
                                                                                                String disountPercentStr = String.valueOf(discountPercent);
                                                                                                discount.setText(AppUtil.localizeNumbers(appConfig, disountPercentStr) + "%");
                                                                                                discount.setVisibility(View.VISIBLE);
                                                                                            } else {
                                                                                                price.setVisibility(View.VISIBLE);
                                                                                                priceOld.setVisibility(View.GONE);
                                                                                                discount.setVisibility(View.GONE);
                                                                                                if(subscribeItem.getPrice() == 0){
                                                                                                    price.setText(appText.getFree());
                                                                                                    currencySymbol.setVisibility(View.GONE);
                                                                                                } else {
                                                                                                    price.setText(AppUtil.formatPrice(appConfig, subscribeItem.getPrice()));
                                                                                                }
                                                                                            }
                                                                                            buyBtnCard.setCardBackgroundColor ( AppUtil.parseColor( appConfig.getBuyBtnColor() ) );
                                                                                            buyBtnCard.setRadius( com.google.android.gms.internal.ads.a_2.a( appConfig ) );
                                                                                            buyBtnIcon.setIcon ( AppUtil.getIcon(appConfig.getBuyBtnIcon() ) );
                                                                                            buyBtnIcon.setColorFilter ( AppUtil.parseColor( appConfig.getAppOnButtonTextColor() ) );
                                                                                            styling.TextStyler.applyFont( appConfig, fontProvider, true, buyBtnText );
                                                                                            buyBtnText.setText( appText.getBuySubscribe() );
                                                                                            buyBtnText.setTextColor ( AppUtil.parseColor( appConfig.getAppOnButtonTextColor() ) );
                                                                                            description.setText( subscribeItem.getDescription() );
                                                                                            // A blank icon code hides the icon instead of
                                                                                            // loading an empty one.
                                                                                            if(!subscribeItem.getIconCode().trim().equals("")) {
                                                                                                icon.setVisibility( View.VISIBLE );
                                                                                                icon.setIcon (AppUtil.getIcon(subscribeItem.getIconCode()) );
                                                                                                icon.setColorFilter( AppUtil.parseColor( subscribeItem.getIconColor() ), PorterDuff.Mode.SRC_IN );
                                                                                            } else{
                                                                                                icon.setVisibility( View.GONE );
                                                                                            }
                                                                                            styling.TextStyler.applyFont( appConfig, fontProvider, false, title );
                                                                                            title.setTextColor ( AppUtil.getThemedColor( context, appConfig.getAppEnvironmentTextColor(), darkTheme , 5) );
                                                                                            title.setText(subscribeItem.getName());
                                                                                            // A non-extendable subscription that was already ordered gets a dimmed buy button
                                                                                            if( subscribeItem.getExtendable() == 0 ){
                                                                                                int subscribeItemID = subscribeItem .getId();
                                                                                                for(int orderIndex = 0; orderIndex < userOrders.size(); orderIndex++){
                                                                                                    SubscribeOrderItem orderItem = userOrders .get( orderIndex );
                                                                                                    // parseInt throws NumberFormatException if an
                                                                                                    // order's subscribe id isn't an integer string. The
                                                                                                    // loop stops at the first match, since one order is
                                                                                                    // enough to dim the button.
                                                                                                    int subscribeOrderItemId = Integer .parseInt ( orderItem.getSubscribeId() );
                                                                                                    if ( subscribeItemID == subscribeOrderItemId ) {
                                                                                                        buyBtnCard .setAlpha ( 0.6F );
                                                                                                        break;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // The handler receives the plan, the parsed orders,
                                                                                            // the whole list and the index i in subscribesList,
                                                                                            // which is not the card's position among the cards
                                                                                            // actually added.
                                                                                            buyBtnCard.setOnClickListener(
                                                                                                new SubscribeRenewAction(
                                                                                                        activity,
                                                                                                        subscribeItem,
                                                                                                        userOrders,
                                                                                                        subscribesList,
                                                                                                        i
                                                                                                )
                                                                                            );

                                                                                            // Duration is in hours. The checks below run in
                                                                                            // sequence and later matches overwrite earlier ones,
                                                                                            // using 24 hours per day, 730 per month and 8760 per
                                                                                            // year; when none match, the hours text set here
                                                                                            // stays. Example: 10 hours matches nothing and keeps
                                                                                            // the hours text, and 48 hours gives 2 days.
                                                                                            String durationStr = subscribeItem .getDurationHour()+" ساعته";
                                                                                            int duration = subscribeItem .getDurationHour ();
                                                                                            // Zero hours means unlimited and skips every unit
                                                                                            // check.
                                                                                            if(duration == 0){
                                                                                                durationStr = appText.getUnlimited();
                                                                                            } else {
                                                                                                if(duration % 24 == 0 && duration < 730){
                                                                                                    durationStr = (duration / 24) + " روزه";
                                                                                                }
                                                                                                // For 50 hours, 50 % 24 = 2 and 50 / 24 = 2, which
                                                                                                // gives 2 days and 2 hours.
                                                                                                if(duration % 24 != 0 && duration < 730 && duration > 24){
                                                                                                    durationStr = (int) Math.floor( duration / 24) + " روز و " + (duration % 24) + " ساعته";
                                                                                                }
                                                                                                // For 730 hours, 730 % 24 = 10 and the value isn't
                                                                                                // below 730, so no day text is set and this branch
                                                                                                // gives 1 month. 8760 is excluded here and handled
                                                                                                // as a year below.
                                                                                                if(duration % 730 == 0 && duration < 8760){
                                                                                                    durationStr = (duration / 730) + " ماهه";
                                                                                                }
                                                                                                // For 1000 hours, 1000 % 730 = 270, which gives 1
                                                                                                // month and 270 / 24 = 11 days. The division is on
                                                                                                // ints, so the day count is truncated before
                                                                                                // Math.round sees it.
                                                                                                if(duration % 730 != 0 && duration < 8760 && duration > 730){
                                                                                                    durationStr = (int) Math.floor( duration / 730) + " ماه و " + (Math .round( (duration % 730) / 24 )) + " روزه";
                                                                                                }
                                                                                                // 8760 is also a multiple of 24 and of 730, but the
                                                                                                // earlier branches need the value to be below 730 or
                                                                                                // 8760, so only this one applies and gives 1 year.
                                                                                                if(duration % 8760 == 0){
                                                                                                    durationStr = (duration / 8760) + " ساله";
                                                                                                }
                                                                                                // The remainder after whole years picks the second
                                                                                                // unit. 9000 hours leaves 240, which is under 730,
                                                                                                // so the result is 1 year and 10 days. 10000 hours
                                                                                                // leaves 1240, so the result is 1 year and 1240 /
                                                                                                // 730 = 1 month.
                                                                                                if(duration % 8760 != 0 && duration > 8760){
                                                                                                    int yearVal = (int) Math.floor( duration / 8760);
                                                                                                    if((duration % 8760) >= 730) {
                                                                                                        durationStr = yearVal + " سال و " + (Math.round ( (duration % 8760) / 730 )) + " ماهه";
                                                                                                    } else {
                                                                                                        durationStr = yearVal + " سال و " + (Math .round( (duration % 8760) / 24 )) + " روزه";
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // The whole string, unit words included, goes
                                                                                            // through localizeNumbers.
                                                                                            durationText.setText( AppUtil.localizeNumbers(appConfig, durationStr) );
                                                                                            // A blank intent-button text hides the button and
                                                                                            // attaches no click handler.
                                                                                            if(!subscribeItem.getIntentButtonText().trim().equals("")){
                                                                                                intentButton.setVisibility ( View.VISIBLE );
                                                                                                intentButton.setOnClickListener(new SubscribeItemAction(activity, subscribeItem));
                                                                                            } else{
                                                                                                intentButton.setVisibility ( View.GONE );
                                                                                            }


                                                                                            views.subscribesRoot.addView( parent_holder );
                                                                                            continue;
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
                                        }
                                    }
                                }
                                // This is reached only when one of the card's view lookups
                                // returned null, and missingId names that view.
                                throw new NullPointerException( "Missing required view with ID: ".concat( subscribeItemView.getResources().getResourceName( missingId ) ) );
                            }
                        }
                    }
                }
            }

            @Override
            public final void onError(String error) {
                // A failed load only shows a toast with the DAO's message; the loading indicator
                // and the hidden empty state are left as they were.
                AppUtil.showToast( context,"Error: " + error );
            }
        });
        /* ---- Views setup end ---- */
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that stopped before the store was created; otherwise
        // the store opened there is closed.
        if(appDataStore != null){
            appDataStore.close();
        }
    }
}
