/*
 * Builds the wallet screen. On creation it loads the stored root configuration from the session,
 * settles light or dark theme, styles the system bars and window flags, and sets the requested
 * orientation from config. It then inflates activity_wallet, binds each required child into a
 * WalletBinding, and styles the action bar and the empty-state views. A logged-in user gets a
 * styled balance box with a loading indicator, and an OnlineDAO is created with a
 * WalletBalanceCallback; a guest gets a login dialog instead. In both cases one item_wallet card
 * is added per configured wallet item, each with its own buy listener, and the session is closed
 * in onDestroy.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import views.ViewFinder;
import styling.TextStyler;
import app.binding.WalletBinding;
import storage.SessionManager;
import storage.ThemePrefs;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import account.LoadingStyler;
import app.util.ActivityTracker;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.WalletItem;

import java.util.List;

/**
 * Fields are public and filled once in onCreate. The helper listeners built here are each given
 * this activity instance.
 */
public class WalletActivity extends AppCompatActivity {

    /**
     * Both names refer to this same instance. They are assigned together at the start of onCreate
     * and are used interchangeably as the Context passed to helpers.
     */
    public WalletActivity walletActivity, hostActivity;
    public RootConfig rootConfig;
    public OnlineDAO onlineDao;
    public AppConfig appConfig;
    public AppText appText;
    public LayoutInflater inflater;
    public FontProvider fontManager;
    /**
     * Final theme decision used for all styling. It is first read from prefs, then overridden by
     * the system night state when following the system on API 29 or above.
     */
    public boolean darkMode;
    public ThemePrefs prefs;
    public SessionManager session;
    /**
     * Holds the bound views of activity_wallet. It is null until the binding step in onCreate, so
     * nothing may read it before that.
     */
    public WalletBinding views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hostActivity = walletActivity = this;

        // The session must exist first, because the root configuration, and through it appConfig
        // and appText, are all read from it on the next lines.
        this.session=new SessionManager(this);
        this.prefs=new ThemePrefs(walletActivity);
        this.fontManager=new FontProvider(walletActivity);
        this.rootConfig = this.session.getRootConfig();
        this.appConfig = rootConfig.getAppConfig();
        this.appText = rootConfig.getAppText();
        this.inflater=hostActivity.getLayoutInflater();

        new StringParser();

        // Pick the starting theme unless the user has already switched it
        hostActivity.getWindow();
        ThemePrefs startPrefs = new ThemePrefs(hostActivity);
        String changedByUser = startPrefs.getString("DarkThemeChangedByUser");
        // The start-up choice is written only when the user flag is empty or "0". Once the flag
        // holds anything else, the stored theme is left untouched.
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            // The config value selects one of four cases. The two depend_on_device values follow
            // the device on API 29+ and differ only below it, where "but_yes" means dark and
            // "but_no" means light. "yes" forces dark, and any other value forces light. Example:
            // "depend_on_device_but_no" on API 28 stores follow=false and dark=false.
            String startWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            if (startWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startPrefs.setFollowSystemTheme(true);
                    // Device night state is detected by comparing the night_mode string resource
                    // with "night". That resource must therefore resolve to "night" in night
                    // configuration for dark to be chosen.
                    if (hostActivity.getResources().getString(R.string.night_mode).equals("night")) {
                        startPrefs.setDarkTheme(true);
                    } else {
                        startPrefs.setDarkTheme(false);
                    }
                } else {
                    startPrefs.setFollowSystemTheme(false);
                    startPrefs.setDarkTheme(true);
                }
            } else if (startWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startPrefs.setFollowSystemTheme(true);
                    if (hostActivity.getResources().getString(R.string.night_mode).equals("night")) {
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
        // Reads through the prefs field, a different ThemePrefs instance from the one written
        // above. The value may still be replaced in the next block.
        this.darkMode=prefs.isDarkTheme();

        // When following the system theme, the current night mode decides
        ThemePrefs systemPrefs = new ThemePrefs(hostActivity);
        // Example: prefs say light, follow-system is on, the device runs API 30 and night_mode
        // reads "night". The prefs are then rewritten to dark and dark becomes true. Below API 29,
        // or with follow-system off, the value read from prefs stands.
        boolean dark = darkMode;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29 && systemPrefs.isFollowSystemTheme()) {
            if (hostActivity.getResources().getString(R.string.night_mode).equals("night")) {
                systemPrefs.setDarkTheme(true);
                dark = true;
            } else {
                systemPrefs.setDarkTheme(false);
                dark = false;
            }
        }
        this.darkMode = dark;

        // Status bar, navigation bar and window flags
        Window window = hostActivity.getWindow();
        ThemePrefs windowPrefs = new ThemePrefs(hostActivity);
        // Dark theme clears the light-status-bar bit so the bar draws light icons before
        // DarkStatusBar applies its styling. Light mode "1" sets that bit instead, and otherwise
        // colouring goes to StatusBarColorListener.
        if (windowPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            DarkStatusBar.apply(decorView,
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // -1 as an ARGB int is opaque white, matching the dark icons requested by the
            // light-status-bar bit.
            window.setStatusBarColor(-1);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // Below API 27 only the navigation bar colour changes, with #E3E3E3 for light mode. From
        // API 27 the light-navigation-bar bit is also cleared for dark or set for light mode "1".
        if (sdkInt < 27) {
            if (windowPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (sdkInt >= 27) {
            if (windowPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView,
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // Opaque white again (-1), paired with the light-navigation-bar bit set just
                // above.
                window.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // FLAG_SECURE makes the system treat the window content as secure, which blocks
        // screenshots and display on non-secure screens. It is set only when the policy matches
        // "1"; every other policy clears it.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Keeps the display awake while this window is visible, following the stored
        // keep-screen-on preference.
        if (windowPrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Values with no matching case fall to FULL_USER. Example: "sensor" gives
        // SCREEN_ORIENTATION_FULL_USER, the same as "full_user".
        switch (appConfig.getOrientationLimit()) {
            case "full_sensor":
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "full_user":
            default:
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        // The tracker instance is not stored anywhere.
        new ActivityTracker(hostActivity, appConfig);

        // Inflated without a parent. The root must be a LinearLayout because it is cast below and
        // then passed to setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_wallet, null, false);
        // Each required child is looked up and null-checked. A missing ID fails at once with a
        // NullPointerException naming the resource, before any styling runs.
        LinearLayout actionbarView = (LinearLayout) ViewFinder.findChildViewById(R.id.actionbar, root);
        if (actionbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.actionbar)));
        }
        TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(R.id.actionbar_title, root);
        if (actionbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.actionbar_title)));
        }
        ImageView amountCurrencySymbol = (ImageView) ViewFinder.findChildViewById(R.id.amount_currency_symbol, root);
        if (amountCurrencySymbol == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.amount_currency_symbol)));
        }
        IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(R.id.back_icon, root);
        if (backIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.back_icon)));
        }
        IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(R.id.nothing_found_icon, root);
        if (nothingFoundIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.nothing_found_icon)));
        }
        TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(R.id.nothing_found_text, root);
        if (nothingFoundText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.nothing_found_text)));
        }
        LinearLayout nothingFoundView = (LinearLayout) ViewFinder.findChildViewById(R.id.nothing_found_view, root);
        if (nothingFoundView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.nothing_found_view)));
        }
        // The cast throws ClassCastException if activity_wallet ever gets a different root type.
        LinearLayout rootLayout = (LinearLayout) root;
        TextView walletBalance = (TextView) ViewFinder.findChildViewById(R.id.wallet_balance, root);
        if (walletBalance == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.wallet_balance)));
        }
        IconicsImageView walletIcon = (IconicsImageView) ViewFinder.findChildViewById(R.id.wallet_icon, root);
        if (walletIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.wallet_icon)));
        }
        LinearLayout walletInfo = (LinearLayout) ViewFinder.findChildViewById(R.id.wallet_info, root);
        if (walletInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.wallet_info)));
        }
        LinearLayout walletItemsRoot = (LinearLayout) ViewFinder.findChildViewById(R.id.wallet_items_root, root);
        if (walletItemsRoot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.wallet_items_root)));
        }
        AVLoadingIndicatorView walletLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(R.id.wallet_loading, root);
        if (walletLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.wallet_loading)));
        }
        TextView walletText = (TextView) ViewFinder.findChildViewById(R.id.wallet_text, root);
        if (walletText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.wallet_text)));
        }
        // rootLayout fills two arguments, so the activity root doubles as the named root layout
        // view used for the background below.
        this.views = new WalletBinding(rootLayout, actionbarView, actionbarTitle, amountCurrencySymbol, backIcon,
                nothingFoundIcon, nothingFoundText, nothingFoundView, rootLayout, walletBalance, walletIcon,
                walletInfo, walletItemsRoot, walletLoading, walletText);
        setContentView(rootLayout);

        // The title text is set before AppUtil.styleActionBar styles the back icon, title and bar
        // together with the resolved darkMode.
        this.views.actionbarTitle.setText(this.appText.getIncreaseWalletBalance());
        AppUtil.styleActionBar(walletActivity, appConfig, fontManager,darkMode,views.backIcon,views.actionbarTitle, views.actionbar);

        // A back tap is handled by a WalletBackAction built on this activity.
        this.views.backIcon.setOnClickListener(new WalletBackAction(this));

        this.views.rootLayout.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig,walletActivity,darkMode,appConfig.getAppEnvironmentMainBackgroundColor(),5));

        this.views.nothingFoundIcon.setIcon (AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        this.views.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(walletActivity,appConfig.getNothingFoundIconColor(),darkMode,1), PorterDuff.Mode.SRC_IN);
        this.views.nothingFoundText.setText(this.appText.getNoItemFound());
        this.views.nothingFoundText.setTextColor(AppUtil.getThemedColor(walletActivity,appConfig.getNothingFoundTextColor(),darkMode,2));
        TextStyler.applyFont(appConfig,fontManager,false,this.views.nothingFoundText);
        // All three empty-state views start hidden. They become visible only in the wallet-item
        // block, when the configured list is empty.
        this.views.nothingFoundView.setVisibility(View.GONE);
        this.views.nothingFoundIcon.setVisibility(View.GONE);
        this.views.nothingFoundText.setVisibility(View.GONE);

            // Login gate. A guest sees an error dialog offering login or cancel, with
            // WalletDialogListener receiving the choice. The wallet item list further down is
            // built whether or not the user is logged in.
            if (!session.isLoggedIn()) {
                new DialogHelper(this.views.rootLayout,hostActivity,session,this.rootConfig ).showDialog(false, appText.getError(), appText.getYouNeedLoginToAccessThis(), appText.getLogin(), appText.getCancel(), "", new WalletDialogListener(this));
            }else{
                // The balance box gets a rounded GradientDrawable filled with the themed box
                // colour. The same radius call also sizes every item card and buy button.
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                shape.setColor(AppUtil.getThemedBackgroundColor(appConfig,walletActivity,darkMode,appConfig.getAppEnvironmentBoxesBackgroundColor(),3));
                this.views.walletInfo.setBackground(shape);

                this.views.walletLoading.setIndicator(appConfig.getLoadingModel());
                LoadingStyler.applyColor(appConfig,this.views.walletLoading);
                this.views.walletLoading.setVisibility(View.VISIBLE);

                this.views.walletIcon.setIcon(AppUtil.getIcon(appConfig.getWalletHeaderIcon()));
                this.views.walletIcon.setColorFilter(AppUtil.parseColor(appConfig.getMainAppElementsColor()), PorterDuff.Mode.SRC_IN);
                this.views.walletText.setText(this.appText.getAmountOfWalletBalance());
                this.views.walletText.setTextColor(AppUtil.getThemedColor(walletActivity,appConfig.getAppEnvironmentTextColor(),darkMode,4));
                TextStyler.applyFont(appConfig,fontManager,false,this.views.walletText);
                this.views.walletBalance.setTextColor(AppUtil.getThemedColor(walletActivity,appConfig.getPriceTextColor(),darkMode, 5));
                TextStyler.applyFont(appConfig,fontManager,true,this.views.walletBalance);
                // The currency icon is tinted with the same themed price colour as the balance
                // text, so both match.
                PlaybackStateRestorer.setCurrencyIcon(appConfig,this.views.amountCurrencySymbol);
                this.views.amountCurrencySymbol.setColorFilter(AppUtil.getThemedColor(walletActivity,appConfig.getPriceTextColor(),darkMode, 5), PorterDuff.Mode.SRC_IN);

                this.views.walletIcon.setVisibility(View.VISIBLE);
                this.views.walletText.setVisibility(View.VISIBLE);
                // The balance and its currency symbol stay hidden while the loader is shown.
                // Nothing in this method makes them visible.
                this.views.walletBalance.setVisibility(View.GONE);
                this.views.amountCurrencySymbol.setVisibility(View.GONE);

                this.views.walletLoading.setVisibility(View.VISIBLE);
                // Created last in this branch, after every balance view is styled and the loader
                // shown, and given a WalletBalanceCallback built on this activity.
                onlineDao = new OnlineDAO(appText, appConfig,walletActivity,new WalletBalanceCallback(this));
            }

        // Example: an empty list shows the empty-state container, icon and text and hides
        // walletItemsRoot. A list of three items adds three cards in list order.
        List<WalletItem> walletItemList = this.rootConfig.getWallet();
        if (walletItemList.size() < 1) {
            this.views.nothingFoundView.setVisibility(View.VISIBLE);
            this.views.nothingFoundIcon.setVisibility(View.VISIBLE);
            this.views.nothingFoundText.setVisibility(View.VISIBLE);
            this.views.walletItemsRoot.setVisibility(View.GONE);
        } else {
            this.views.walletItemsRoot.setVisibility(View.VISIBLE);
            for (int i = 0; i < walletItemList.size(); i++) {
                WalletItem walletItem = walletItemList.get(i);
                // Each item inflates a fresh item_wallet layout with no parent. Its root is cast
                // to LinearLayout and appended to walletItemsRoot at the end of the iteration.
                View itemView = inflater.inflate(R.layout.item_wallet, null, false);

                // This is the same fail-fast lookup as the screen binding, repeated for every
                // item, so a layout change surfaces on the first card.
                CardView buyBtnCard = (CardView) ViewFinder.findChildViewById(R.id.buy_btn_card, itemView);
                if (buyBtnCard == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.buy_btn_card)));
                }
                IconicsImageView buyBtnIcon = (IconicsImageView) ViewFinder.findChildViewById(R.id.buy_btn_icon, itemView);
                if (buyBtnIcon == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.buy_btn_icon)));
                }
                TextView buyBtnText = (TextView) ViewFinder.findChildViewById(R.id.buy_btn_text, itemView);
                if (buyBtnText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.buy_btn_text)));
                }
                CardView card = (CardView) ViewFinder.findChildViewById(R.id.card, itemView);
                if (card == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.card)));
                }
                ImageView priceBtn = (ImageView) ViewFinder.findChildViewById(R.id.currency_symbol, itemView);
                if (priceBtn == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.currency_symbol)));
                }
                IconicsImageView icon = (IconicsImageView) ViewFinder.findChildViewById(R.id.icon, itemView);
                if (icon == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.icon)));
                }
                TextView priceTextView = (TextView) ViewFinder.findChildViewById(R.id.price, itemView);
                if (priceTextView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.price)));
                }
                // A ClassCastException is thrown here if the item layout's root is not a
                // LinearLayout.
                final LinearLayout walletLayout = (LinearLayout) itemView;
                TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, itemView);
                if (title == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.title)));
                }

                // The card uses the same themed box colour and corner radius as the balance box,
                // so cards match it in both themes.
                card.setCardBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig,walletActivity,darkMode,appConfig.getAppEnvironmentBoxesBackgroundColor(),3));
                card.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

                // The environment typeface is set directly, then TextStyler.applyFont runs on the
                // same view with true.
                Typeface priceFont =  this.fontManager.getTypeface(appConfig.getFontOfAppEnvironment(), false);
                priceTextView.setTypeface(priceFont);

                priceTextView.setVisibility(View.VISIBLE);
                TextStyler.applyFont(appConfig,fontManager,true,priceTextView);
                // Price text, buy text, currency symbol and buy icon all take the on-button text
                // colour from config.
                ButtonStyler.setButtonTextColor(appConfig,priceTextView);

                ButtonStyler.setButtonTextColor(appConfig,buyBtnText);

                // The price is formatted by AppUtil.formatPrice, and the formatted string is then
                // passed through localizeNumbers before display.
                String amountTxt = AppUtil.localizeNumbers(appConfig, AppUtil.formatPrice(walletItem.getPrice()));
                priceTextView.setText(amountTxt);
                      PlaybackStateRestorer.setCurrencyIcon(appConfig, priceBtn);
                      priceBtn.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);


                buyBtnCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
                buyBtnCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

                buyBtnIcon.setIcon(AppUtil.getIcon(appConfig.getBuyBtnIcon()));
                buyBtnIcon.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);

                TextStyler.applyFont(appConfig,fontManager,false,buyBtnText);
                buyBtnText.setText(this.appText.getPayAndCharge());

                // An empty wallet icon code hides this view. The icon and tint below are still
                // applied, so the view stays hidden but configured.
                if (appConfig.getWalletIcon().equals(""))
                    icon.setVisibility(View.GONE);

                icon.setIcon(AppUtil.getIcon(appConfig.getWalletIcon()));
                icon.setColorFilter(AppUtil.getThemedColor(walletActivity,appConfig.getAppEnvironmentTransparentTextColor(),darkMode, 2), PorterDuff.Mode.SRC_IN);

                TextStyler.applyFont(appConfig,fontManager,false,title);
                title.setTextColor(AppUtil.getThemedColor(walletActivity,appConfig.getAppEnvironmentTextColor(),darkMode,5));
                // The title also goes through localizeNumbers, so any digits in it match the price
                // digits.
                title.setText(AppUtil.localizeNumbers(appConfig, walletItem.getTitle()));
                // Final copy of the loop index, handed to the click task together with the whole
                // item list, so each buy button carries its own position.
                final int itemNumber = i;
                buyBtnCard.setOnClickListener(new WalletItemClickTask(this,walletItemList,itemNumber));
                this.views.walletItemsRoot.addView(walletLayout);
            }
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaching this screen is passed to AppUtil.handleActivityResult along with
        // the theme prefs and this activity.
        AppUtil.handleActivityResult(requestCode, resultCode,this.prefs, hostActivity);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // session is null if onCreate stopped before creating it. The check keeps destruction from
        // throwing in that case.
        if (session != null)
            session.close();
    }
}
