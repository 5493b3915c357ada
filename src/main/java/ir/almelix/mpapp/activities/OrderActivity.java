/*
 * Shows one order's details to a signed-in user. onCreate works out the theme, styles the status
 * and navigation bars, sets the window flags and screen orientation, reads the order id and
 * auto-redirect flag from the intent, and starts OnlineDAO. When the DAO reports it is ready,
 * fetchOrder runs if the user is logged in; otherwise a login-required dialog is shown.
 * showLoading keeps a spinner up until fetchOrder's success callback fills in the status, totals,
 * shipping, tracking, items, notes and pay bar. updateOrderCart re-sends the cart for payment,
 * using the shared binding, onlineDAO, userSession and orderId.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import databinding.ActivityOrderBinding;
import app.binding.CartSummaryRowBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.CartItem;
import ir.almelix.mpapp.models.Order;
import ir.almelix.mpapp.models.OrderNotesItem;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import drawables.BackgroundHelper;
import account.LoadingStyler;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import views.ViewFinder;

import java.util.List;

/**
 * Single screen whose public fields are shared with the helper listener and callback classes it
 * hands itself to, such as OrderChangesCallback, OrderAction and OrderDialogListener.
 */
public class OrderActivity extends AppCompatActivity {
    /**
     * Both come from the RootConfig held by the session and are read throughout styling and text
     * lookup.
     */
    public AppConfig appConfig;
    public AppText appText;
    public FontProvider fontManager;
    public SessionManager userSession;
    public OnlineDAO onlineDAO;
    /**
     * Both point at this activity instance once onCreate has run; callbacks use them to reach
     * views and check isDestroyed.
     */
    public OrderActivity activity;
    public OrderActivity context;
    public LayoutInflater inflater;
    public ThemePrefs preferences;
    public RootConfig rootConfig;
    /**
     * Resolved in onCreate from stored prefs, or from the system night mode when following the
     * system theme, and passed to every themed-color lookup.
     */
    public boolean darkTheme;
    public ActivityOrderBinding binding;
    /**
     * Stays 0 when the intent has no numeric "order_id" extra; it is sent as a string to both
     * fetchOrder and updateOrderCart.
     */
    public int orderId;
    /**
     * Recomputed in fetchOrder from the cart item types and passed to AppUtil.shouldSkipShipping
     * to show or hide the shipping and address rows.
     */
    public String orderType = "combine";
    /**
     * True only when the intent extra "auto_redirect" is exactly "1"; it triggers the
     * submitted-order snackbar and the automatic cart update for waiting orders.
     */
    public boolean autoRedirect = false;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to the shared AppUtil handler along with the theme prefs and this
        // activity.
        AppUtil.handleActivityResult(requestCode, resultCode, preferences, activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters here: session and config are loaded first, then the theme, window styling
        // and orientation are applied, and only then is the layout inflated, the DAO started and
        // the loading state shown.
        super.onCreate(savedInstanceState);

        activity = this;
        context = this;
        userSession = new SessionManager(activity);
        rootConfig = userSession.getRootConfig();
        preferences = new ThemePrefs(context);
        fontManager = new FontProvider(context);
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        inflater = activity.getLayoutInflater();

        // Theme defaults apply only while the user has not switched the theme themselves, judged
        // by the "DarkThemeChangedByUser" pref.
        OrderActivity activity = OrderActivity.this;
        AppConfig appConfig = OrderActivity.this.appConfig;
        Window activityWindow = activity.getWindow();
        ThemePrefs GDpreferences = new ThemePrefs(activity);
        String DARK_THEME_SET_BY_USER = GDpreferences.getString("DarkThemeChangedByUser");
        // An empty value or "0" both mean no user choice, so the app config value
        // "appStartWithDarkTheme" decides.
        if (DARK_THEME_SET_BY_USER.equals("") || DARK_THEME_SET_BY_USER.equals("0")) {
            String startWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // On Android 10 (Q) and later the app follows the system, reading the night_mode
            // string resource, which is "night" under night mode. Earlier versions cannot follow,
            // so this option falls back to dark.
            if (startWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    GDpreferences.setFollowSystemTheme(true);
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                        GDpreferences.setDarkTheme(true);
                    } else {
                        GDpreferences.setDarkTheme(false);
                    }
                } else {
                    GDpreferences.setFollowSystemTheme(false);
                    GDpreferences.setDarkTheme(true);
                }
            } else if (startWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    GDpreferences.setFollowSystemTheme(true);
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                        GDpreferences.setDarkTheme(true);
                    } else {
                        GDpreferences.setDarkTheme(false);
                    }
                } else {
                    GDpreferences.setFollowSystemTheme(false);
                    GDpreferences.setDarkTheme(false);
                }
            } else if (startWithDarkTheme.equals("yes")) {
                GDpreferences.setFollowSystemTheme(false);
                GDpreferences.setDarkTheme(true);
            } else {
                GDpreferences.setFollowSystemTheme(false);
                GDpreferences.setDarkTheme(false);
            }
        }
        // Reads back the stored choice through the field instance of ThemePrefs.
        darkTheme = preferences.isDarkTheme();

        AppCompatActivity activity2 = OrderActivity.this;
        ThemePrefs GDpreferences2 = new ThemePrefs(activity2);
        // Runs whether or not the user chose a theme. If follow-system is stored as true on Q+,
        // the current system night mode overwrites both the stored flag and darkTheme on every
        // launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (GDpreferences2.isFollowSystemTheme()) {
                if (activity2.getResources().getString(R.string.night_mode).equals("night")) {
                    GDpreferences2.setDarkTheme(true);
                    darkTheme = true;
                } else {
                    GDpreferences2.setDarkTheme(false);
                    darkTheme = false;
                }
            }
        }

        final Activity activity3 = OrderActivity.this;
        final AppConfig appConfig2 = OrderActivity.this.appConfig;
        final Window window = activity3.getWindow();
        // This local shadows the preferences field for the rest of onCreate, so the window styling
        // below reads a fresh ThemePrefs instance.
        final ThemePrefs preferences = new ThemePrefs(activity3);

        //set nofication bar color of activity after window created
        if (preferences.isDarkTheme()) {
            View decor = window.getDecorView();
            // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives light status-bar icons, which suit a
            // dark bar; the other flags are kept as they are.
            DarkStatusBar.apply(decor, decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig2, window);
        } else {
            // In light theme a value of "1" forces a white bar with dark icons. Any other value
            // uses the configured status-bar color.
            String NotificationbarLightMode = appConfig2.getNotificationbarLightMode();
            if (NotificationbarLightMode.equals("1")) {
                // make status bar icons dark :
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // use white for notification bar :
                window.setStatusBarColor(Color.WHITE);
            } else {
                StatusBarColorListener.applyStatusBarColor(appConfig2, window) ;
            }
        }

        //set navigation bar color of activity after window created
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            if (preferences.isDarkTheme()) {
                // Dark theme gets the configured dark navigation bar color.
                DarkNavigationBarColor.apply(appConfig2, window) ;
            } else {
                String navigationbarLightMode = appConfig2.getNavigationbarLightMode();
                // "1" gives a fixed light gray bar; any other value gives the configured color.
                if (navigationbarLightMode.equals("1")) {
                    //use a light gray navigation bar
                    window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3")) ;
                } else {
                    PlayerBundleFactory.applyNavigationBarColor(appConfig2, window);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (preferences.isDarkTheme()) {
                View decor = window.getDecorView();
                // Clearing the light-navigation flag keeps light icons on the dark bar.
                SystemUiStyler.applyDarkNavigationBar(decor, decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig2, window);
            } else {
                String navigationbarLightMode = appConfig2.getNavigationbarLightMode();
                if (navigationbarLightMode.equals("1")) {
                    //make navigation bar icons dark on a white background
                    View decor = window.getDecorView();
                    decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    window.setNavigationBarColor(Color.WHITE);
                } else {
                    PlayerBundleFactory.applyNavigationBarColor(appConfig2, window) ;
                }
            }
        }

        //set prevent screen shot
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig2, "1"))
        {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        else
        {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        //set keep device screen/display on
        if (preferences.isKeepScreenOn())
        {
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else
        {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //set app orientation
        Activity activity1 = OrderActivity.this;
        // Unrecognized values fall back to FULL_USER, the same as the "full_user" case.
        String orientationLimit = OrderActivity.this.appConfig.getOrientationLimit();
        switch (orientationLimit) {
            case "full_user":
                activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
            case "full_sensor":
                activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }

        new ActivityTracker(OrderActivity.this.activity, OrderActivity.this.appConfig);

        // The binding must exist before the DAO callback or showLoading touch any view.
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //initial onlineDAO
        onlineDAO = new OnlineDAO(appText, OrderActivity.this.appConfig, context, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                OrderActivity activity = OrderActivity.this;
                new NativeStringParser(activity.activity, onlineDAO);

                //open page end points
                if (userSession.isLoggedIn()) {
                    fetchOrder();
                } else {
                    DialogHelper DialogHelper = new DialogHelper(binding.rootLayout, activity.activity, userSession, rootConfig);
                    DialogHelper.showDialog(false, appText.getError(), appText.getYouNeedLoginToAccessThis(), appText.getLogin(), appText.getCancel(), "", new OrderDialogListener(activity));
                }
            }

            @Override
            public void onError(String error) {
                AppUtil.showToast(context, error);
            }
        });

        // The id arrives as a string extra. For example "42" becomes orderId 42, while "abc" or a
        // missing extra leaves it at 0.
        Intent intent = getIntent();
        orderId = 0;
        autoRedirect = false;
        if (intent.hasExtra("order_id")) {
            String ORDER_ID = intent.getStringExtra("order_id");
            if (AppUtil.isNumeric(ORDER_ID)) {
                orderId = AppUtil.parseInt(ORDER_ID);
            }
        }
        if (intent.hasExtra("auto_redirect")) {
            String AUTO_REDIRECT = intent.getStringExtra("auto_redirect");
            if (AUTO_REDIRECT.equals("1")) {
                autoRedirect = true;
            }
        }

        // Snackbar type 1 here, against type 0 for fetch failures, tells the user the order was
        // just submitted and a payment bill is being made.
        if (autoRedirect) {
            AppUtil.showSnackbar(1, OrderActivity.this.appConfig, OrderActivity.this.activity, binding.rootLayout, appText.getOrderHasSubmitted() + "\n" + appText.getCreatingPaymentBill());
        }

        //main design text
        binding.actionbarTitle.setText(appText.getOrder() + " " + orderId);

        //theme application :
        AppUtil.styleActionBar(context, OrderActivity.this.appConfig, fontManager, darkTheme, binding.backIcon, binding.actionbarTitle, binding.actionbar);
        // OrderFinishAction receives this activity and handles the back icon tap.
        binding.backIcon.setOnClickListener(new OrderFinishAction(this));

        // loading
        showLoading();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // userSession could still be null if onCreate stopped before it was assigned, hence the
        // check before closing.
        if (userSession != null) {
            userSession.close();
        }
    }

    /**
     * Puts the screen in its initial loading state. It themes the root and bottom backgrounds from
     * the same base color at levels 3 and 4, hides the pay bar and order content, and shows the
     * spinner. The empty-state icon and text are styled but stay hidden.
     */
    public final void showLoading() {
        binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, context, darkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 3));
        binding.bottomLayoutBackground.setBackgroundColor(AppUtil.getThemedColor(appConfig, context, darkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 4));

        binding.bottomLayoutBackground.setVisibility(View.GONE);
        binding.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, binding.loading);
        binding.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        binding.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getNothingFoundIconColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);
        binding.nothingFoundText.setText(appText.getGalleryIsEmpty());
        binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(context, appConfig.getNothingFoundTextColor(), darkTheme, 3));
        TextStyler.applyFont(appConfig, fontManager, false, binding.nothingFoundText);

        binding.nothingFoundView.setVisibility(View.GONE);
        binding.nothingFoundIcon.setVisibility(View.GONE);
        binding.nothingFoundText.setVisibility(View.GONE);
        binding.loading.setVisibility(View.VISIBLE);
        binding.orderRoot.setVisibility(View.GONE);
    }

    /**
     * Static so the listener classes can call it with the activity. It swaps the pay button text
     * for its spinner while the request runs, and OrderChangesCallback receives the result
     * together with the order being paid.
     */
    public static void updateOrderCart(OrderActivity activity, Order order) {
        activity.binding.gotoNextLoading.setVisibility(View.VISIBLE);
        activity.binding.gotoNextText.setVisibility(View.GONE);
        activity.onlineDAO.updateOrderCart(activity.userSession.getUserId(), String.valueOf(activity.orderId), new OrderChangesCallback(activity, order));
    }

    /**
     * Loads the order for the current user and orderId. Both callbacks first check isDestroyed, so
     * a reply that arrives after the screen closed touches no views.
     */
    public final void fetchOrder() {
        onlineDAO.fetchOrder(userSession.getUserId(), String.valueOf(orderId), new OnlineDAO.OrderCallback() {
            @Override
            public void onSuccess(Order order) {
                if (!activity.isDestroyed()) {
                    binding.loading.setVisibility(View.GONE);
                    binding.orderRoot.setVisibility(View.VISIBLE);

                    binding.statusTitle.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 4));
                    TextStyler.applyFont(appConfig, fontManager, true, binding.statusTitle);
                    TextStyler.applyFont(appConfig, fontManager, true, binding.statusData);
                    binding.statusData.setTextColor(Color.WHITE);
                    binding.statusDesc.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 3));
                    binding.statusDesc.setTypeface(fontManager.getTypeface(appConfig.getFontOfAppEnvironment(), false));

                    // Status badge: each known status string maps to a fixed background color and
                    // a localized title and description.
                    GradientDrawable statusShape = new GradientDrawable();
                    statusShape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                    if (order.getStatus().equals("working")) {
                        statusShape.setColor(AppUtil.parseColor("#833BFA"));
                        binding.statusData.setText(appText.getOrderWorking());
                        binding.statusDesc.setText(appText.getOrderWorkingDesc());
                    } else if (order.getStatus().equals("finished")) {
                        statusShape.setColor(AppUtil.parseColor("#0CAF23"));
                        binding.statusData.setText(appText.getOrderFinished());
                        binding.statusDesc.setText(appText.getOrderFinishedDesc());
                    } else if (order.getStatus().equals("waiting")) {
                        statusShape.setColor(AppUtil.parseColor("#D8841A"));
                        binding.statusData.setText(appText.getOrderWaiting());
                        binding.statusDesc.setText(appText.getOrderWaitingDesc());
                    } else if (order.getStatus().equals("refunded")) {
                        statusShape.setColor(AppUtil.parseColor("#E02F89"));
                        binding.statusData.setText(appText.getOrderRefunded());
                        binding.statusDesc.setText(appText.getOrderRefundedDesc());
                    } else if (order.getStatus().equals("checking")) {
                        statusShape.setColor(AppUtil.parseColor("#6BA91C"));
                        binding.statusData.setText(appText.getOrderChecking());
                        binding.statusDesc.setText(appText.getOrderCheckingDesc());
                    } else if (order.getStatus().equals("canceled")) {
                        statusShape.setColor(AppUtil.parseColor("#1CA599"));
                        binding.statusData.setText(appText.getOrderCanceled());
                        binding.statusDesc.setText(appText.getOrderCanceledDesc());
                    } else if (order.getStatus().equals("canceled_byuser")) {
                        statusShape.setColor(AppUtil.parseColor("#E26410"));
                        binding.statusData.setText(appText.getOrderCanceledByuser());
                        binding.statusDesc.setText(appText.getOrderCanceledByuserDesc());
                    } else if (order.getStatus().equals("return_req_byuser")) {
                        statusShape.setColor(AppUtil.parseColor("#A428B5"));
                        binding.statusData.setText(appText.getOrderReturnReqByuser());
                        binding.statusDesc.setText(appText.getOrderReturnReqByuserDesc());
                    } else {
                        statusShape.setColor(AppUtil.parseColor(appConfig.getAppEnvironmentUnpaidColor()));
                        binding.statusData.setText(order.getStatus());
                    }
                    binding.statusData.setBackground(statusShape);
                    binding.statusTitle.setText(appText.getOrderStatus());

                    binding.dateTitle.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 4));
                    TextStyler.applyFont(appConfig, fontManager, false, binding.dateTitle);
                    binding.dateData.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 4));
                    TextStyler.applyFont(appConfig, fontManager, false, binding.dateData);
                    binding.dateData.setText(AppUtil.formatDate(appConfig, order.getDate()));
                    binding.dateTitle.setText(appText.getOrderSubmitDate());

                    binding.dateUpdateRow.setVisibility(View.GONE);

                    //order cart data items
                    int allCartPrice = 0;
                    boolean hasObject = false;
                    boolean hasDuty = false;
                    boolean hasVirtual = false;
                    List<CartItem> cartData = CartItem.fromJsonArray(order.getCartData());
                    for (int i = 0; i < cartData.size(); i++) {
                        CartItem cartItem = cartData.get(i);

                        int finalPrice;
                        if (cartItem.getPriceOff().equals("0") || cartItem.getPriceOff().equals("")) {
                            finalPrice = cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPrice());
                        } else {
                            finalPrice = cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPriceOff());
                        }
                        allCartPrice += finalPrice;

                        // Records which item types appear, so the whole order can be classed
                        // below.
                        if (cartItem.getType().equals("object")) {
                            hasObject = true;
                        }
                        if (cartItem.getType().equals("duty")) {
                            hasDuty = true;
                        }
                        if (cartItem.getType().equals("virtual")) {
                            hasVirtual = true;
                        }
                    }
                    // The order takes a single type only when every item shares it. Any mix, such
                    // as object plus duty, or an empty cart, gives "combine".
                    if (hasObject && !hasDuty && !hasVirtual) {
                        orderType = "object";
                    } else if (!hasObject && hasDuty && !hasVirtual) {
                        orderType = "duty";
                    } else if (!hasObject && !hasDuty && hasVirtual) {
                        orderType = "virtual";
                    } else {
                        orderType = "combine";
                    }

                    binding.orderTotalTitle.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));
                    TextStyler.applyFont(appConfig, fontManager, false, binding.orderTotalTitle);
                    binding.orderTotalData.setTextColor(AppUtil.getThemedColor(context, appConfig.getPriceTextColor(), darkTheme, 5));
                    TextStyler.applyFont(appConfig, fontManager, true, binding.orderTotalData);
                    binding.orderTotalTitle.setText(appText.getOrderTotal());
                    binding.orderTotalData.setText(AppUtil.formatPrice(appConfig, allCartPrice));
                    PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.orderTotalCurrencySymbol);
                    binding.orderTotalCurrencySymbol.setColorFilter(AppUtil.getThemedColor(context, appConfig.getPriceTextColor(), darkTheme, 5), PorterDuff.Mode.SRC_IN);

                    binding.finalAmountTitle.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));
                    TextStyler.applyFont(appConfig, fontManager, false, binding.finalAmountTitle);
                    binding.finalAmountData.setTextColor(AppUtil.getThemedColor(context, appConfig.getPriceTextColor(), darkTheme, 5));
                    TextStyler.applyFont(appConfig, fontManager, true, binding.finalAmountData);
                    binding.finalAmountTitle.setText(appText.getFinalPaymentAmount());
                    // Final amount is the cart total plus the parsed shipping cost; for example
                    // 1600 + "300" gives 1900. Shipping is added even when the shipping row is
                    // hidden.
                    int allPriceWithShipping = allCartPrice + AppUtil.parseInt(order.getShippingMethodCost());
                    binding.finalAmountData.setText(AppUtil.formatPrice(appConfig, allPriceWithShipping));
                    PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.finalAmountCurrencySymbol);
                    binding.finalAmountCurrencySymbol.setColorFilter(AppUtil.getThemedColor(context, appConfig.getPriceTextColor(), darkTheme, 5), PorterDuff.Mode.SRC_IN);

                    // The same shouldSkipShipping check also hides the deliver-to row further
                    // down, so shipping cost and address are shown or hidden together.
                    if (AppUtil.shouldSkipShipping(appConfig, orderType)) {
                        binding.shippingMethodAndCostRow.setVisibility(View.GONE);
                    } else {
                        binding.shippingMethodAndCostRow.setVisibility(View.VISIBLE);

                        binding.shippingMethod.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));
                        TextStyler.applyFont(appConfig, fontManager, false, binding.shippingMethod);
                        binding.shippingCost.setTextColor(AppUtil.getThemedColor(context, appConfig.getPriceTextColor(), darkTheme, 5));
                        TextStyler.applyFont(appConfig, fontManager, true, binding.shippingCost);
                        PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.shippingCostCurrencySymbol);
                        binding.shippingCostCurrencySymbol.setColorFilter(AppUtil.getThemedColor(context, appConfig.getPriceTextColor(), darkTheme, 5), PorterDuff.Mode.SRC_IN);

                        binding.shippingMethod.setText(appText.getShippingCost() + " " + order.getShippingMethodTitle());
                        // A cost of "0" is shown as a formatted zero with the currency symbol
                        // hidden. Any other value is passed to the string overload of formatPrice
                        // as it is.
                        if (order.getShippingMethodCost().equals("0")) {
                            binding.shippingCost.setText(AppUtil.formatPrice(appConfig, 0));
                            binding.shippingCostCurrencySymbol.setVisibility(View.GONE);
                        } else {
                            binding.shippingCost.setText(AppUtil.formatPrice(appConfig, order.getShippingMethodCost()));
                        }
                    }

                    // The tracking row starts hidden and is shown only when the trimmed tracking
                    // code is non-empty; a code of only spaces keeps it hidden.
                    binding.trackingCodeRow.setVisibility(View.GONE);
                    if (!order.getPostTracking().trim().equals("")) {
                        binding.trackingCodeRow.setVisibility(View.VISIBLE);
                        binding.trackingCodeIcon.setIcon(AppUtil.getIcon("pho-truck"));
                        binding.trackingCodeIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getMainAppElementsColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);
                        binding.trackingCodeTitle.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 4));
                        TextStyler.applyFont(appConfig, fontManager, true, binding.trackingCodeTitle);
                        binding.trackingCodeTitle.setText(appText.getTrackingCode());
                        binding.trackingCodeData.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));
                        TextStyler.applyFont(appConfig, fontManager, false, binding.trackingCodeData);
                        // The code is shown with its digits localized, while the copy and web
                        // actions below get the whole Order object.
                        binding.trackingCodeData.setText(AppUtil.localizeNumbers(appConfig, order.getPostTracking().trim()));

                        //copy tracking code button
                        binding.trackingCodeCopyIcon.setIcon(AppUtil.getIcon("pho-copy"));
                        // Copy button: a rounded shape in the low-focus button colors, with
                        // CopyTrackingCodeAction on tap.
                        binding.trackingCodeCopyIcon.setColorFilter(AppUtil.parseColor(appConfig.getLowFocusButtonTextColor()), PorterDuff.Mode.SRC_IN);
                        GradientDrawable copyShape = new GradientDrawable();
                        copyShape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                        copyShape.setColor(AppUtil.parseColor(appConfig.getLowFocusButtonColor()));
                        binding.trackingCodeCopyIcon.setBackground(copyShape);
                        binding.trackingCodeCopyIcon.setOnClickListener(new CopyTrackingCodeAction(activity, order));

                        //track in website button
                        ButtonStyler.setButtonTextColor(appConfig, binding.trackingInWebBtnText);
                        TextStyler.applyFont(appConfig, fontManager, false, binding.trackingInWebBtnText);
                        binding.trackingInWebBtnText.setText(appText.getTrackInPostWebsite());
                        // Web button background uses the same corner radius source as the other
                        // shapes on this page, with its color applied by BackgroundHelper.
                        GradientDrawable webButtonShape = new GradientDrawable();
                        webButtonShape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                        BackgroundHelper.applyColor(appConfig, webButtonShape);
                        binding.trackingInWebBtn.setBackground(webButtonShape);
                        binding.trackingInWebBtn.setOnClickListener(new TrackingOpenAction(activity, order));
                    }

                    //cancel order
                    binding.cancelOrderText.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentClickableTextsColor(), darkTheme, 5));
                    TextStyler.applyFont(appConfig, fontManager, false, binding.cancelOrderText);
                    binding.cancelOrderText.setPaintFlags(binding.cancelOrderText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    binding.cancelOrderText.setText(appText.getRequestCancelTheOrder());
                    //return request
                    binding.returnReqOrderText.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentClickableTextsColor(), darkTheme, 5));
                    TextStyler.applyFont(appConfig, fontManager, false, binding.returnReqOrderText);
                    binding.returnReqOrderText.setPaintFlags(binding.returnReqOrderText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    binding.returnReqOrderText.setText(appText.getRequestReturnTheOrder());

                    // Cancelling needs both the config to allow it (not "0") and a "working"
                    // status. Returning needs its config flag and a "finished" status. In every
                    // other case the link is hidden.
                    if (appConfig.getOrderUserCanCancelOrder().equals("0")) {
                        binding.cancelOrderText.setVisibility(View.GONE);
                    } else {
                        if (order.getStatus().equals("working")) {
                            binding.cancelOrderText.setVisibility(View.VISIBLE);
                        } else {
                            binding.cancelOrderText.setVisibility(View.GONE);
                        }
                    }
                    if (appConfig.getOrderUserCanReqToReturnOrder().equals("0")) {
                        binding.returnReqOrderText.setVisibility(View.GONE);
                    } else {
                        if (order.getStatus().equals("finished")) {
                            binding.returnReqOrderText.setVisibility(View.VISIBLE);
                        } else {
                            binding.returnReqOrderText.setVisibility(View.GONE);
                        }
                    }

                    // Listeners are attached whatever the visibility, since a hidden (GONE) view
                    // takes no taps.
                    binding.cancelOrderText.setOnClickListener(new OrderCancelConfirmAction(activity));
                    binding.returnReqOrderText.setOnClickListener(new OrderReturnRequestDialog(activity));

                    //order cart item details
                    binding.orderItemsTitle.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));
                    TextStyler.applyFont(appConfig, fontManager, true, binding.orderItemsTitle);
                    binding.orderItemsTitle.setText(appText.getOrderItems());
                    //add items :
                    for (int i = 0; i < cartData.size(); i++) {
                        CartItem cartItem = cartData.get(i);
                        final CartSummaryRowBinding itemBinding = CartSummaryRowBinding.inflate(inflater);
                        AppUtil.loadImage(context, cartItem.getProductImage(), itemBinding.productImage, appConfig, darkTheme);
                        // Tapping a row opens that item through ProductInfoAction.
                        itemBinding.rowContainer.setOnClickListener(new ProductInfoAction(activity, cartItem));
                        // The name is followed by the quantity in parentheses, for example "Shirt
                        // (2)".
                        String cartItemName = cartItem.getProductName() + " (" + String.valueOf(cartItem.getQuantity()) + ")";
                        itemBinding.productName.setText(cartItemName);
                        // The variation line is hidden when the name is empty, but its text is
                        // still set either way.
                        if (cartItem.getVariableName().equals("")) {
                            itemBinding.productVariation.setVisibility(View.GONE);
                        }
                        itemBinding.productVariation.setText(cartItem.getVariableName());
                        itemBinding.productName.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));
                        TextStyler.applyFont(appConfig, fontManager, false, itemBinding.productName);
                        itemBinding.productVariation.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 3));
                        TextStyler.applyFont(appConfig, fontManager, false, itemBinding.productVariation);
                        itemBinding.productPrice.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 4));
                        TextStyler.applyFont(appConfig, fontManager, false, itemBinding.productPrice);
                        itemBinding.productOldPrice.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 2));
                        itemBinding.productOldPrice.setTypeface(fontManager.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                        itemBinding.productOldPrice.setPaintFlags(itemBinding.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Same discount rule as the total above. Without a discount only quantity
                        // times price is shown and the old-price line is hidden. With one, for
                        // example quantity 2, price 1000 and priceOff 800, it shows 1600 with 2000
                        // struck through.
                        if (cartItem.getPriceOff().equals("") || cartItem.getPriceOff().equals("0")) {
                            int itemPrice = cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPrice());
                            itemBinding.productPrice.setText(AppUtil.formatPrice(appConfig, itemPrice));
                            itemBinding.productOldPrice.setVisibility(View.GONE);
                        } else {
                            int oldPrice = cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPrice());
                            int newPrice = cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPriceOff());
                            int discount = AppUtil.parseInt(cartItem.getPrice()) - AppUtil.parseInt(cartItem.getPriceOff()) * cartItem.getQuantity();
                            itemBinding.productPrice.setText(AppUtil.formatPrice(appConfig, newPrice));
                            itemBinding.productOldPrice.setText(AppUtil.formatPrice(appConfig, oldPrice));
                        }
                        // The currency icon resource is picked from the configured currency
                        // symbol.
                        itemBinding.currencyIcon.setImageResource(AppUtil.getCurrencyIconRes(appConfig.getCurrencySymbol()));
                        itemBinding.currencyIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 4), PorterDuff.Mode.SRC_IN);
                        binding.orderItemsRoot.addView(itemBinding.rootView);
                    }

                    if (AppUtil.shouldSkipShipping(appConfig, orderType)) {
                        binding.deliverToRow.setVisibility(View.GONE);
                    } else {
                        binding.deliverToRow.setVisibility(View.VISIBLE);

                        binding.deliverToTitle.setText(appText.getAddressAndReceiver());
                        binding.deliverToTitle.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));
                        TextStyler.applyFont(appConfig, fontManager, true, binding.deliverToTitle);

                        binding.deliverToData.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 3));
                        binding.deliverToData.setTypeface(fontManager.getTypeface(appConfig.getFontOfAppEnvironment(), false));

                        // Address block shaped as "province - city - address", then a new line
                        // with "name ( phone )", the phone digits localized.
                        String orderItemFooterText = order.getShippingProvince() + " - " + order.getShippingCity() + " - " + order.getShippingAddress() + "\n" + order.getShippingName() + " ( " + AppUtil.localizeNumbers(appConfig, order.getShippingPhone()) + " )";
                        binding.deliverToData.setText(orderItemFooterText);
                    }

                    // A blank or whitespace-only user note hides the whole note row.
                    if (order.getOrderNote().trim().equals("")) {
                        binding.orderNoteRow.setVisibility(View.GONE);
                    } else {
                        binding.orderNoteTitle.setText(appText.getOrderUserNote());
                        binding.orderNoteTitle.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));
                        TextStyler.applyFont(appConfig, fontManager, true, binding.orderNoteTitle);

                        binding.orderNoteData.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 3));
                        TextStyler.applyFont(appConfig, fontManager, false, binding.orderNoteData);
                        binding.orderNoteData.setText(order.getOrderNote());
                    }

                    binding.orderNotesTitle.setText(appText.getOrderNotes());
                    binding.orderNotesTitle.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));
                    binding.orderNotesTitle.setTypeface(fontManager.getTypeface(appConfig.getFontOfAppEnvironment(), true));

                    // A null or empty notes list hides both the notes title and its container.
                    // Otherwise each note is inflated into a card and appended in list order.
                    List<OrderNotesItem> userPlaceholders = order.getOrderNotes();
                    if (userPlaceholders != null) {
                        if (userPlaceholders.size() == 0) {
                            binding.orderNotesTitle.setVisibility(View.GONE);
                            binding.orderNotesRoot.setVisibility(View.GONE);
                        } else {
                            binding.orderNotesRoot.setVisibility(View.VISIBLE);
                            for (int i = 0; i < userPlaceholders.size(); i++) {
                                OrderNotesItem orderNotesItem = userPlaceholders.get(i);
                                // Inflated with no parent, so the row takes its layout params only
                                // when added to orderNotesRoot below.
                                View item_order_note = inflater.inflate(R.layout.item_order_note, null, false);
                                CardView card = (CardView) ViewFinder.findChildViewById(R.id.card, item_order_note);
                                TextView date = (TextView) ViewFinder.findChildViewById(R.id.date, item_order_note);
                                TextView note_text = (TextView) ViewFinder.findChildViewById(R.id.note_text, item_order_note);
                                TextView order_type = (TextView) ViewFinder.findChildViewById(R.id.order_type, item_order_note);
                                // first required view that is missing from the note layout, 0 if none
                                int missingId = card == null ? R.id.card : date == null ? R.id.date : note_text == null ? R.id.note_text : order_type == null ? R.id.order_type : 0;
                                if (missingId != 0) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(item_order_note.getResources().getResourceName(missingId)));
                                }
                                // The root of the note layout is used directly as the row, so it
                                // must be a LinearLayout or this cast fails.
                                LinearLayout note_root = (LinearLayout) item_order_note;

                                card.setCardBackgroundColor(AppUtil.getThemedColor(appConfig, context, darkTheme, appConfig.getAppEnvironmentBoxesBackgroundColor(), 3));
                                card.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

                                TextStyler.applyFont(appConfig, fontManager, true, order_type);
                                TextStyler.applyFont(appConfig, fontManager, false, date);
                                TextStyler.applyFont(appConfig, fontManager, false, note_text);

                                order_type.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 4));
                                date.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 2));
                                note_text.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, 4));

                                note_text.setText(orderNotesItem.getData());
                                date.setText(AppUtil.formatDate(appConfig, orderNotesItem.getDate()));
                                // "manual" notes are labeled as admin notes and "systematic" ones
                                // as system notes. Any other log type leaves the label text as
                                // inflated.
                                if (orderNotesItem.getLogType().equals("manual")) {
                                    order_type.setText(appText.getAdminNote());
                                } else if (orderNotesItem.getLogType().equals("systematic")) {
                                    order_type.setText(appText.getSystemNote());
                                }

                                binding.orderNotesRoot.addView(note_root);
                            }
                        }
                    } else {
                        binding.orderNotesTitle.setVisibility(View.GONE);
                        binding.orderNotesRoot.setVisibility(View.GONE);
                    }

                    // The pay bar appears only for "waiting" orders with at least one cart item,
                    // and OrderAction handles the tap. For every other status it stays hidden, as
                    // showLoading left it.
                    if (order.getStatus().equals("waiting")) {
                        if (cartData.size() == 0) {
                            binding.bottomLayoutBackground.setVisibility(View.GONE);
                        } else {
                            binding.bottomLayoutBackground.setVisibility(View.VISIBLE);

                            binding.gotoNextCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
                            binding.gotoNextCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                            TextStyler.applyFont(appConfig, fontManager, true, binding.gotoNextText);
                            ButtonStyler.setButtonTextColor(appConfig, binding.gotoNextText);
                            binding.gotoNextText.setText(appText.getPayNow());
                            binding.gotoNextIcon.setVisibility(View.GONE);
                            binding.gotoNextLoading.setVisibility(View.GONE);

                            binding.gotoNextCard.setOnClickListener(new OrderAction(activity, order));
                        }
                    }

                    // After checkout, a waiting order goes straight into updateOrderCart without
                    // the user tapping the pay button. Orders in any other status are only
                    // displayed.
                    if (autoRedirect) {
                        if (order.getStatus().equals("waiting")) {
                            updateOrderCart(activity, order);
                        }
                    }

                }
            }

            @Override
            public void onFailure(SimpleError simpleError) {
                if (!activity.isDestroyed()) {
                    binding.loading.setVisibility(View.GONE);
                    binding.orderRoot.setVisibility(View.GONE);
                    AppUtil.showSnackbar(0, appConfig, activity, binding.rootLayout, simpleError.getErrorMessage());
                }
            }
        });
    }

}
