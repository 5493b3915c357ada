/*
 * Shows the user's active subscriptions in a themed screen. onCreate first settles the light or
 * dark theme and applies it to the status bar, navigation bar, window flags and orientation. It
 * then inflates and binds the layout, stopping with an exception if a required view is missing,
 * and styles the header and empty-state views. Finally it builds an OnlineDAO whose callback does
 * the listing. It reads the stored subscribe orders, keeps those marked "active" and matches each
 * one to a subscription by id. It then appends one styled card per match, or shows the empty-state
 * text and icon when nothing is left to list.
 */
package ir.almelix.mpapp.activities;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import views.ViewFinder;
import styling.TextStyler;
import app.binding.ActiveSubscribesViews;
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
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SubscribeOrderItem;
import ir.almelix.mpapp.models.SubscribesItem;

import java.util.ArrayList;
import java.util.List;

public class ActiveSubscribesActivity extends AppCompatActivity {

    /**
     * Both fields point at this same activity; they are assigned at the start of onCreate and are
     * null before it runs.
     */
    public ActiveSubscribesActivity selfActivity, contextActivity;

    public SessionManager configRepository;
    public ThemePrefs themePrefs;

    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;

    public FontProvider fontHelper;

    /**
     * Assigned only inside the OnlineDAO completion callback, because its constructor takes the
     * onlineDao instance; it stays null until that callback runs.
     */
    public NativeStringParser nativeStringParser;

    public OnlineDAO onlineDao;

    /**
     * Stays null unless every required view of the main layout is found, in which case onCreate
     * throws instead of continuing.
     */
    public ActiveSubscribesViews views;

    /**
     * Taken from the theme preferences, then overridden by the device night mode on API 29+ when
     * following the system theme is enabled; it drives the colours chosen for the header, texts
     * and cards.
     */
    public boolean darkThemeActive;

    public LayoutInflater layoutInflater;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selfActivity = ActiveSubscribesActivity.this;

        contextActivity = ActiveSubscribesActivity.this;

        configRepository = new SessionManager(ActiveSubscribesActivity.this);
        themePrefs = new ThemePrefs(contextActivity);

        fontHelper = new FontProvider(contextActivity);

        rootConfig = configRepository.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        layoutInflater = selfActivity.getLayoutInflater();

        // Initial dark theme from the app config, applied until the user picks one
        ThemePrefs startThemePrefs = new ThemePrefs(selfActivity);
        // An empty or "0" value means the user never chose a theme, so the config defaults are
        // written on every create until they do. For example, with "depend_on_device_but_yes" on
        // API 28, system following is turned off and dark is stored as true. On API 29+ both
        // "depend_on_device" values instead follow the night_mode resource being "night".
        String changedByUser = startThemePrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String startWithDark = appConfig.getAppStartWithDarkTheme();
            if (startWithDark.equals("depend_on_device_but_yes") || startWithDark.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    startThemePrefs.setDarkTheme(selfActivity.getResources().getString(R.string.night_mode).equals("night"));
                } else {
                    startThemePrefs.setFollowSystemTheme(false);
                    startThemePrefs.setDarkTheme(startWithDark.equals("depend_on_device_but_yes"));
                }
            } else {
                startThemePrefs.setFollowSystemTheme(false);
                startThemePrefs.setDarkTheme(startWithDark.equals("yes"));
            }
        }
        // Read only after the default block above has run, so a first launch starts from the
        // config's theme choice.
        darkThemeActive = themePrefs.isDarkTheme();

        // Follow the device night mode when that is enabled
        ThemePrefs systemThemePrefs = new ThemePrefs(selfActivity);
        // The device night mode wins here and is also written back with setDarkTheme. The bar
        // styling below asks a fresh ThemePrefs for isDarkTheme rather than using darkThemeActive.
        if (Build.VERSION.SDK_INT >= 29 && systemThemePrefs.isFollowSystemTheme()) {
            darkThemeActive = selfActivity.getResources().getString(R.string.night_mode).equals("night");
            systemThemePrefs.setDarkTheme(darkThemeActive);
        }

        Window window = selfActivity.getWindow();
        ThemePrefs barThemePrefs = new ThemePrefs(selfActivity);

        // Status bar
        if (barThemePrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for light status bar icons, which suit
            // the dark bar colour applied alongside.
            DarkStatusBar.apply(decorView,
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            // Setting the light flag gives dark icons, which stay readable on the white status bar
            // set next.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }

        // Navigation bar; light icons are only available from API 27
        if (Build.VERSION.SDK_INT < 27) {
            if (barThemePrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else {
            if (barThemePrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                // Same pattern as the status bar: the light navigation flag is cleared for the
                // dark theme and set below for the white light-mode bar.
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

        // FLAG_SECURE blocks screenshots of this window when the policy matches "1"; each flag is
        // set or cleared explicitly, so the window state always follows the current config.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (barThemePrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Any orientation value other than the three listed, including an empty one, falls through
        // to SCREEN_ORIENTATION_FULL_USER.
        switch (appConfig.getOrientationLimit()) {
            case "full_sensor":
                selfActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                selfActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                selfActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                selfActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        // The instance is not stored; only the effect of constructing it with this activity and
        // config is needed here.
        new ActivityTracker(selfActivity, appConfig);

        AppUtil.applyThemePrefs(themePrefs, selfActivity);

        // Binding is done by hand. missingId always holds the last id looked up, and the nested
        // checks stop at the first null, so the exception below names exactly the first view that
        // is absent.
        View mainView = getLayoutInflater().inflate(R.layout.activity_active_subscribes, null, false);
        int missingId = R.id.actionbar;
        LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(missingId, mainView);
        if (actionbar != null) {
            missingId = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(missingId, mainView);
            if (actionbarTitle != null) {
                missingId = R.id.back_icon;
                IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, mainView);
                if (backIcon != null) {
                    missingId = R.id.no_subscribe_icon;
                    IconicsImageView noSubscribeIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, mainView);
                    if (noSubscribeIcon != null) {
                        missingId = R.id.no_subscribe_text;
                        TextView noSubscribeText = (TextView) ViewFinder.findChildViewById(missingId, mainView);
                        if (noSubscribeText != null) {
                            // The layout root itself is the LinearLayout handed to
                            // ActiveSubscribesViews, and it is passed for two of its parameters.
                            LinearLayout rootLayout = (LinearLayout) mainView;
                            missingId = R.id.subscribe_loading;
                            AVLoadingIndicatorView subscribeLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, mainView);
                            if (subscribeLoading != null) {
                                missingId = R.id.your_subscribes_root;
                                LinearLayout yourSubscribesRoot = (LinearLayout) ViewFinder.findChildViewById(missingId, mainView);
                                if (yourSubscribesRoot != null) {
                                    views = new ActiveSubscribesViews(rootLayout, actionbar, actionbarTitle, backIcon,
                                            noSubscribeIcon, noSubscribeText, rootLayout, subscribeLoading, yourSubscribesRoot);
                                }
                            }
                        }
                    }
                }
            }
        }
        // views is still null here only when one of the nested lookups failed, and missingId then
        // holds that view's id.
        if (views == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(mainView.getResources().getResourceName(missingId)));
        }
        setContentView(mainView);

        views.actionbarTitle.setText(appText.getYourSubscribes());
        // Must run after setContentView and the null check, since it styles views taken from the
        // bound layout.
        AppUtil.styleActionBar(contextActivity, appConfig, fontHelper, darkThemeActive, views.backIcon, views.actionbarTitle, views.actionbar);

        views.backIcon.setOnClickListener(new SubscribesBackAction(this));

        views.rootLayout.setBackgroundColor(
                AppUtil.getThemedColor(
                        appConfig,
                        contextActivity,
                        darkThemeActive,
                        appConfig.getAccountBackgroundColor(),
                        5
                )
        );

        TextStyler.applyFont(appConfig, fontHelper, false, views.noSubscribeText);
        views.noSubscribeText.setText(appText.getYouHaveNoActiveSubscribe());
        views.noSubscribeText.setTextColor(AppUtil.getThemedColor(contextActivity, appConfig.getAppEnvironmentTextColor(), darkThemeActive, 4));
        // The empty-state text and icon start hidden; only the completion callback makes them
        // visible, and only when there is nothing to list.
        views.noSubscribeText.setVisibility(View.GONE);

        views.noSubscribeIcon.setVisibility(View.GONE);
        views.noSubscribeIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        views.noSubscribeIcon.setColorFilter(
                AppUtil.getThemedColor(
                        contextActivity,
                        appConfig.getAppEnvironmentTransparentTextColor(),
                        darkThemeActive,
                        1
                ), PorterDuff.Mode.SRC_IN
        );

        views.subscribeLoading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, views.subscribeLoading);
        views.subscribeLoading.setVisibility(View.GONE);

        // The listing runs only when OnlineDAO reports completion through this callback; its error
        // path is handled separately in onError.
        onlineDao = new OnlineDAO(appText, appConfig, contextActivity, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                nativeStringParser = new NativeStringParser(selfActivity, onlineDao);

                // A blank or whitespace-only order string is treated as having no subscriptions.
                // The empty state is shown in three cases: no text, no parsed orders, or no order
                // marked active.
                String subJson = rootConfig.getSubscribeOrders().trim();

                if (subJson.equals("")) {
                    views.noSubscribeText.setVisibility(View.VISIBLE);
                    views.noSubscribeIcon.setVisibility(View.VISIBLE);
                    return;
                }

                List<SubscribeOrderItem> orderList = AppUtil.parseSubscribeOrders(nativeStringParser, subJson);

                if (orderList.size() <= 0) {
                    views.noSubscribeText.setVisibility(View.VISIBLE);
                    views.noSubscribeIcon.setVisibility(View.VISIBLE);
                    return;
                }

                List<SubscribeOrderItem> activeList = new ArrayList<>();
                for (int i = 0; i < orderList.size(); i++) {
                    // The status must equal "active" exactly, so a value such as "Active" or
                    // "active " leaves the order out.
                    if (orderList.get(i).getStatus().equals("active")) {
                        activeList.add(orderList.get(i));
                    }
                }

                if (activeList.size() <= 0) {
                    views.noSubscribeText.setVisibility(View.VISIBLE);
                    views.noSubscribeIcon.setVisibility(View.VISIBLE);
                    return;
                }

                // Only the active orders that also have a matching entry in this configured
                // subscription list get a card.
                List<SubscribesItem> subList = rootConfig.getSubscribes();

                // Each active order gets a linear search over subList. The first subscription
                // whose id equals the parsed subscribeId wins, and orders with no match are
                // skipped without a card. A non-numeric subscribeId makes Integer.parseInt throw
                // NumberFormatException out of onComplete. Two active orders for the same
                // subscription produce two cards.
                for (int s = 0; s < activeList.size(); s++) {
                    SubscribeOrderItem order = activeList.get(s);

                    SubscribesItem currentSubscribe = null;
                    boolean found = false;

                    for (int i = 0; i < subList.size(); i++) {
                        if (subList.get(i).getId() == Integer.parseInt(order.getSubscribeId())) {
                            currentSubscribe = subList.get(i);
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        continue;
                    }

                    // Each card is a new inflation bound with the same nested pattern;
                    // itemMissingId tracks the last id looked up, so the throw after the nest
                    // names the first missing view of this item.
                    View view = layoutInflater.inflate(R.layout.account_item_subscribe, null, false);
                    int itemMissingId = R.id.card;
                    CardView card = (CardView) ViewFinder.findChildViewById(itemMissingId, view);
                    if (card != null) {
                        itemMissingId = R.id.date;
                        TextView date = (TextView) ViewFinder.findChildViewById(itemMissingId, view);
                        if (date != null) {
                            itemMissingId = R.id.expire;
                            TextView expire = (TextView) ViewFinder.findChildViewById(itemMissingId, view);
                            if (expire != null) {
                                itemMissingId = R.id.icon;
                                IconicsImageView icon = (IconicsImageView) ViewFinder.findChildViewById(itemMissingId, view);
                                if (icon != null) {
                                    LinearLayout itemRoot = (LinearLayout) view;
                                    itemMissingId = R.id.status;
                                    TextView status = (TextView) ViewFinder.findChildViewById(itemMissingId, view);
                                    if (status != null) {
                                        itemMissingId = R.id.title;
                                        TextView title = (TextView) ViewFinder.findChildViewById(itemMissingId, view);
                                        if (title != null) {
                                            // The card takes the boxes background colour from the
                                            // themed palette, so it follows the same light or dark
                                            // choice as the screen.
                                            card.setCardBackgroundColor(
                                                    AppUtil.getThemedColor(
                                                            appConfig,
                                                            contextActivity,
                                                            darkThemeActive,
                                                            appConfig.getAppEnvironmentBoxesBackgroundColor(),
                                                            3
                                                    )
                                            );
                                            card.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

                                            icon.setIcon(AppUtil.getIcon(currentSubscribe.getIconCode()));
                                            // The icon glyph and its tint both come from the
                                            // matched subscription; SRC_IN keeps the glyph's shape
                                            // and replaces its colour.
                                            icon.setColorFilter(AppUtil.parseColor(currentSubscribe.getIconColor()), PorterDuff.Mode.SRC_IN);

                                            TextStyler.applyFont(appConfig, fontHelper, false, title);
                                            title.setTextColor(AppUtil.getThemedColor(contextActivity, appConfig.getAppEnvironmentTextColor(), darkThemeActive, 5));
                                            title.setText(currentSubscribe.getName());

                                            // The status badge always reads the active label in
                                            // white on the configured active colour, since only
                                            // active orders reach this point.
                                            status.setTypeface(fontHelper.getTypeface(appConfig.getFontOfAppEnvironment(), true));
                                            status.setTextColor(Color.WHITE);
                                            status.setText(appText.getActive());
                                            // A new GradientDrawable is built per item, so every
                                            // badge owns its background and none of them share one
                                            // drawable.
                                            GradientDrawable statusBg = new GradientDrawable();
                                            statusBg.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                            statusBg.setColor(AppUtil.parseColor(appConfig.getAppEnvironmentActiveColor()));
                                            status.setBackground(statusBg);

                                            TextStyler.applyFont(appConfig, fontHelper, false, expire);
                                            expire.setTextColor(AppUtil.getThemedColor(contextActivity, appConfig.getAppEnvironmentTextColor(), darkThemeActive, 5));
                                            expire.setText(appText.getExpire() + ":");

                                            TextStyler.applyFont(appConfig, fontHelper, false, date);
                                            date.setTextColor(AppUtil.getThemedColor(contextActivity, appConfig.getAppEnvironmentTextColor(), darkThemeActive, 5));
                                            // An expiry of "no" or a blank value, after trimming,
                                            // is shown as unlimited; any other value is passed to
                                            // AppUtil.formatDate together with the config.
                                            if (order.getExpireDate().trim().equals("no") || order.getExpireDate().trim().equals("")) {
                                                date.setText(appText.getUnlimited());
                                            } else {
                                                if (order.getExpireDate().trim().length() > 0) {
                                                    date.setText(
                                                            AppUtil.formatDate(
                                                                    appConfig,
                                                                    order.getExpireDate()
                                                            )
                                                    );
                                                } else {
                                                    date.setText(appText.getError());
                                                }
                                            }

                                            // The matched subscription's id is passed to the click
                                            // action, so tapping a card acts on that subscription
                                            // rather than on the order.
                                            final int tempID = currentSubscribe.getId();
                                            card.setOnClickListener(new ActiveSubscribesLoadAction(ActiveSubscribesActivity.this, tempID));

                                            // continue skips the throw below, which is reached
                                            // only when a lookup inside the nest returned null.
                                            views.yourSubscribesRoot.addView(itemRoot);
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(itemMissingId)));
                }

            }

            @Override
            public void onError(String exception) {
                // Only a toast with an "Error:" prefix is shown; the empty-state views stay hidden
                // and no cards are added.
                AppUtil.showToast(contextActivity, "Error:" + exception);
            }
        });
    }
}
