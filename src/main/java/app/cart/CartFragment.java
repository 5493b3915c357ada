/*
 * Shows a signed-in user's shopping cart as a list of product rows with quantity controls, a
 * running total and an empty-cart panel. onCreate pulls configuration, texts and theme from the
 * session; onCreateView binds the layout, styles it and builds an OnlineDAO whose completion
 * triggers the first loadCart. Server replies flow through updateCart, which either rebuilds all
 * rows with renderItems or patches existing rows in place, then refreshes totals through
 * updateTotals. The cart list itself lives on the host CartActivity, and row positions in the view
 * are used as indexes into that list, so both must stay in the same order.
 */
package app.cart;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.TransitionManager;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import account.LoadingStyler;

import app.binding.CartBinding2;

import views.ViewFinder;

import util.MapBuilder;

import styling.TextStyler;

import storage.SessionManager;
import storage.ThemePrefs;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.CartActivity;
import ir.almelix.mpapp.activities.CueBundleCreator;
import ir.almelix.mpapp.activities.ButtonStyler;
import ir.almelix.mpapp.activities.PlaybackStateRestorer;
import ir.almelix.mpapp.dataproviders.CartItemListCallback;
import ir.almelix.mpapp.dataproviders.ActionResponseHandler;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.CartItem;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.VariableDetailListItem;
import ir.almelix.mpapp.models.VariableMapItem;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.util.HashMap;
import java.util.List;

import listeners.ClickAction;

/**
 * Fields are public and the helpers are static methods taking the fragment, so listener classes
 * such as CartCheckoutStep, RefreshListener and the quantity listeners can reach the same state.
 * Every field except binding and dao is filled in onCreate, which the fragment lifecycle runs
 * before onCreateView, so view code may read them freely.
 */
public class CartFragment extends Fragment {

    public static final int NONE = 0;
    /**
     * Same object as hostActivity, kept with the plain FragmentActivity type for calls that expect
     * it.
     */
    public FragmentActivity fragmentActivity;
    /**
     * Read once in onCreate; every themed colour lookup in this class passes it, so a theme switch
     * needs a new fragment to take effect.
     */
    public boolean isDark;
    /**
     * Source of appConfig and appText and of the variable map used to label product variants.
     */
    public RootConfig rootConfig;
    public ThemePrefs prefs;
    public FontProvider fontProvider;
    /**
     * Holds the shared cart state this fragment reads and writes: cartItems, counter, combineMode,
     * currentStep and the action bar binding. The cast in onCreate fails with ClassCastException
     * if the fragment is hosted by any other activity.
     */
    public CartActivity hostActivity;
    /**
     * Taken from the host activity and used to inflate one item_cart row per cart entry.
     */
    public LayoutInflater inflater;
    public AppText appText;
    public AppConfig appConfig;
    /**
     * Assigned in onCreateView; loadCart and sendQuantityUpdate read it, so neither may run before
     * the view is created.
     */
    public OnlineDAO dao;
    public SessionManager session;
    /**
     * Built once all required views are found; holds the views every other method touches.
     */
    public CartBinding2 binding;

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * must stay and take no parameters.
     */
    public CartFragment() {
    }

    /**
     * Binds the required views, applies theme colours and fonts, then starts the data layer; the
     * cart is loaded only after the DAO reports completion.
     */
    @Override
    public final View onCreateView(LayoutInflater inflaterr, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View orig = inflaterr.inflate(R.layout.fragment_cart_list, container, false);
        // bind the views; the first missing one fails with its resource name
        int missingId = R.id.cart_items_root;
        LinearLayout cartItemsRoot = (LinearLayout) ViewFinder.findChildViewById(missingId, orig);
        if (cartItemsRoot != null) {
            missingId = R.id.currency_symbol;
            ImageView currencySymbol = (ImageView) ViewFinder.findChildViewById(missingId, orig);
            if (currencySymbol != null) {
                missingId = R.id.empty_cart_button;
                TextView emptyCartButton = (TextView) ViewFinder.findChildViewById(missingId, orig);
                if (emptyCartButton != null) {
                    missingId = R.id.empty_cart_icon;
                    IconicsImageView emptyCartIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, orig);
                    if (emptyCartIcon != null) {
                        missingId = R.id.empty_cart_notes;
                        TextView emptyCartNotes = (TextView) ViewFinder.findChildViewById(missingId, orig);
                        if (emptyCartNotes != null) {
                            missingId = R.id.empty_cart_text;
                            TextView emptyCartText = (TextView) ViewFinder.findChildViewById(missingId, orig);
                            if (emptyCartText != null) {
                                missingId = R.id.empty_cart_view;
                                LinearLayout emptyCartView = (LinearLayout) ViewFinder.findChildViewById(missingId, orig);
                                if (emptyCartView != null) {
                                    missingId = R.id.goto_next_card;
                                    CardView gotoNextCard = (CardView) ViewFinder.findChildViewById(missingId, orig);
                                    if (gotoNextCard != null) {
                                        missingId = R.id.goto_next_text;
                                        TextView gotoNextText = (TextView) ViewFinder.findChildViewById(missingId, orig);
                                        if (gotoNextText != null) {
                                            missingId = R.id.loading;
                                            AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, orig);
                                            if (loading != null) {
                                                // The inflated root must itself be a LinearLayout,
                                                // otherwise this cast throws ClassCastException.
                                                LinearLayout rootLayout = (LinearLayout) orig;
                                                missingId = R.id.swipe_layout;
                                                SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(missingId, orig);
                                                if (swipeLayout != null) {
                                                    missingId = R.id.total_layout_background;
                                                    LinearLayout totalLayoutBackground = (LinearLayout) ViewFinder.findChildViewById(missingId, orig);
                                                    if (totalLayoutBackground != null) {
                                                        missingId = R.id.total_price;
                                                        TextView totalPrice = (TextView) ViewFinder.findChildViewById(missingId, orig);
                                                        if (totalPrice != null) {
                                                            missingId = R.id.total_price_header;
                                                            TextView totalPriceHeader = (TextView) ViewFinder.findChildViewById(missingId, orig);
                                                            if (totalPriceHeader != null) {
                                                                // rootLayout is passed twice, once as the binding's
                                                                // root view and once as its named rootLayout field;
                                                                // both refer to the same inflated view.
                                                                binding = new CartBinding2(rootLayout, cartItemsRoot, currencySymbol,
                                                                        emptyCartButton, emptyCartIcon, emptyCartNotes, emptyCartText,
                                                                        emptyCartView, gotoNextCard, gotoNextText, loading, rootLayout,
                                                                        swipeLayout, totalLayoutBackground, totalPrice, totalPriceHeader);
                                                                // Tells the host activity which checkout step is
                                                                // showing, presumably for its own navigation state.
                                                                hostActivity.currentStep = "cart";
                                                                hostActivity.binding.actionbarTitle.setText(appText.getCart());
                                                                binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, fragmentActivity, isDark, "#ffffff", 4));
                                                                binding.loading.setIndicator(appConfig.getLoadingModel());
                                                                LoadingStyler.applyColor(appConfig, binding.loading);
                                                                binding.totalLayoutBackground.setBackgroundColor(AppUtil.getThemedColor(appConfig, fragmentActivity, isDark, "#ffffff", 4));
                                                                // The totals bar stays hidden until updateTotals
                                                                // finds at least one item.
                                                                binding.totalLayoutBackground.setVisibility(View.GONE);
                                                                TextStyler.applyFont(appConfig, fontProvider, false, binding.totalPriceHeader);
                                                                binding.totalPriceHeader.setTextColor(AppUtil.getThemedColor(hostActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDark, 2));
                                                                TextStyler.applyFont(appConfig, fontProvider, true, binding.totalPrice);
                                                                binding.totalPrice.setTextColor(AppUtil.getThemedColor(hostActivity, appConfig.getPriceTextColor(), isDark, 5));
                                                                PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.currencySymbol);
                                                                binding.currencySymbol.setColorFilter(AppUtil.getThemedColor(hostActivity, appConfig.getPriceTextColor(), isDark, 5), PorterDuff.Mode.SRC_IN);
                                                                CueBundleCreator.tintCardBackground(appConfig, binding.gotoNextCard);
                                                                binding.gotoNextCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                                TextStyler.applyFont(appConfig, fontProvider, true, binding.gotoNextText);
                                                                ButtonStyler.setButtonTextColor(appConfig, binding.gotoNextText);
                                                                binding.gotoNextText.setText(appText.getConfirmAndContinue());
                                                                // Header and total are blanked so no stale text
                                                                // shows while the first cart request is in flight.
                                                                binding.totalPriceHeader.setText("");
                                                                binding.totalPrice.setText("");
                                                                // The confirm-and-continue card hands the fragment
                                                                // to CartCheckoutStep, which reads the shared state
                                                                // set by updateTotals.
                                                                binding.gotoNextCard.setOnClickListener(new CartCheckoutStep(this));
                                                                // The completion callback is the only place the
                                                                // first load and the pull-to-refresh listener are
                                                                // set up.
                                                                dao = new OnlineDAO(appText, appConfig, fragmentActivity, new OnlineDAO.CompletionCallback() {
                                                                    @Override
                                                                    public void onError(String errorMessage) {
                                                                        // On this path loadCart is not called and no refresh
                                                                        // listener is installed, so the cart stays in its
                                                                        // initial empty state.
                                                                        AppUtil.showToast(fragmentActivity, "Error: " + errorMessage);
                                                                    }

                                                                    @Override
                                                                    public void onComplete() {
                                                                        // loadCart reads fragment.dao, which is the field
                                                                        // assigned from this constructor's result.
                                                                        new NativeStringParser(hostActivity, dao);
                                                                        loadCart(CartFragment.this);
                                                                        // The refresh listener is attached only after the
                                                                        // first load has been started, so a swipe before
                                                                        // completion does nothing.
                                                                        binding.swipeLayout.setOnRefreshListener(new RefreshListener(CartFragment.this));
                                                                    }
                                                                });
                                                                // Returns the bound root; the throw below is reached
                                                                // only when one of the lookups above returned null.
                                                                return binding.rootView;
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
        // missingId holds the id of the first view that was not found; its resource name becomes
        // the exception message.
        String resourceName = orig.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requests the current cart from the server for the logged-in user, or asks the user to log
     * in. Results arrive asynchronously through CartItemsCallback, which receives the fragment.
     */
    public static void loadCart(CartFragment fragment) {
        if (fragment.session.isLoggedIn()) {
            // Only the spinner stays visible while the request runs; list, empty panel and totals
            // are hidden so old content is not shown under it.
            fragment.binding.loading.setVisibility(View.VISIBLE);
            fragment.binding.cartItemsRoot.setVisibility(View.GONE);
            fragment.binding.emptyCartIcon.setVisibility(View.GONE);
            fragment.binding.emptyCartText.setVisibility(View.GONE);
            fragment.binding.emptyCartView.setVisibility(View.GONE);
            fragment.binding.totalLayoutBackground.setVisibility(View.GONE);
            OnlineDAO dao = fragment.dao;
            String userId = fragment.session.getUserId();
            CartItemsCallback callback = new CartItemsCallback(fragment);
            // MapBuilder receives alternating keys and values, giving two entries here:
            // packagename and user_id.
            HashMap map = MapBuilder.of("packagename", "com.example.app", "user_id", userId);
            // The request names the Order module and the get_cart action, signed with the DAO's
            // API token.
            MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Order", "get_cart", map);
            // CartItemListCallback wraps the fragment's callback so the DAO can parse the response
            // before the fragment sees it.
            dao.api.post(json).enqueue(new CartItemListCallback(dao, callback));
        } else {
            // Stops any pull-to-refresh spinner, since no request will be made to end it.
            fragment.binding.swipeLayout.setRefreshing(false);
            // The second argument of showLoginDialog is passed as true alongside the
            // login-required message.
            new DialogHelper(fragment.binding.rootLayout, fragment.hostActivity, fragment.session, fragment.rootConfig)
                    .showLoginDialog(fragment.appText.getYouNeedLoginToAccessThis(), true);
        }
    }

    /**
     * Applies a fresh item list to the on-screen rows. If the number of rows differs from the list
     * size, all rows are rebuilt; otherwise each row is patched in place at the same index.
     */
    public static void updateCart(CartFragment fragment, List<CartItem> cartItems) {
        // Example: three rows on screen and the server returns two items, so renderItems rebuilds
        // the list from scratch.
        if (fragment.binding.cartItemsRoot.getChildCount() != cartItems.size()) {
            fragment.renderItems(cartItems);
        } else {
            // Row i is assumed to show item i; this holds because renderItems adds rows in list
            // order and removals keep order.
            for (int i = 0; i < fragment.binding.cartItemsRoot.getChildCount(); i++) {
                View view = fragment.binding.cartItemsRoot.getChildAt(i);
                IconicsImageView minus = view.findViewById(R.id.decrease_quantity);
                IconicsImageView plus = view.findViewById(R.id.increase_quantity);
                TextView text = view.findViewById(R.id.quantity_text);
                TextView discount = view.findViewById(R.id.discount_amount);
                TextView price = view.findViewById(R.id.price);
                ImageView currency = view.findViewById(R.id.currency_symbol);
                CartItem item = cartItems.get(i);
                // Listeners are rebound with the current index, since positions shift after a row
                // is removed elsewhere in the list.
                plus.setOnClickListener(new IncreaseClickListener(fragment, i));
                minus.setOnClickListener(new DecreaseClickListener(fragment, i));
                // Items with zero or negative quantity hide their price, discount and currency
                // icon entirely.
                if (item.getQuantity() > 0) {
                    discount.setVisibility(View.VISIBLE);
                    price.setVisibility(View.VISIBLE);
                    currency.setVisibility(View.VISIBLE);
                    // discount and price
                    if (!item.getPriceOff().equals("") && !item.getPriceOff().equals("0")) {
                        // priceOff is treated as the price actually paid per unit, and the
                        // discount line shows the saving. Example: price 1000, priceOff 800,
                        // quantity 3 gives price 2400 and discount 3 × 200 = 600.
                        int AF = AppUtil.parseInt(item.getPriceOff());
                        int af = item.getQuantity() * AF;
                        int DISCOUNT_PRICE = AppUtil.parseInt(item.getPrice()) - AppUtil.parseInt(item.getPriceOff());
                        int discount_final = item.getQuantity() * DISCOUNT_PRICE;
                        discount.setText(fragment.appText.getDiscount() + ": " + AppUtil.formatPrice(fragment.appConfig, discount_final));
                        price.setText(AppUtil.formatPrice(fragment.appConfig, af));
                    } else {
                        // No priceOff (empty or "0"): the row shows price × quantity and hides the
                        // discount line. Example: price 500, quantity 2 gives 1000.
                        int af = AppUtil.parseInt(item.getPrice()) * item.getQuantity();
                        price.setText(AppUtil.formatPrice(fragment.appConfig, af));
                        discount.setVisibility(View.GONE);
                    }
                } else {
                    // Quantity zero or below hides the money parts of the row; the quantity
                    // controls stay visible.
                    discount.setVisibility(View.GONE);
                    price.setVisibility(View.GONE);
                    currency.setVisibility(View.GONE);
                }
                plus.setIcon(AppUtil.getIcon("mdi-plus"));
                // At quantity 1 or less the minus button turns into the configured delete icon,
                // because another decrease removes the item; the icon gets 10dp padding instead of
                // 12dp.
                if (item.getQuantity() <= 1) {
                    minus.setIcon(AppUtil.getIcon(fragment.appConfig.getCartDeleteItemIcon()));
                    int d = AppUtil.dpToPx(10);
                    minus.setPadding(d, d, d, d);
                } else {
                    minus.setIcon(AppUtil.getIcon("mdi-minus"));
                    int m = AppUtil.dpToPx(12);
                    minus.setPadding(m, m, m, m);
                }
                // Quantity text goes through localizeNumbers so digits match the app's configured
                // numbering.
                text.setText(AppUtil.localizeNumbers(fragment.appConfig, item.getQuantity()));
            }
            // Totals and the empty state are refreshed here after an in-place patch.
            fragment.updateTotals(cartItems);
            // Reached only when both the list and the row container are empty, since their sizes
            // were equal.
            if (cartItems.size() <= 0) {
                fragment.showEmptyState();
            }
        }

    }

    /**
     * Clears the row container and inflates, binds and styles one item_cart row per item, in list
     * order. Each row's click handlers capture its index, so later calls use positions that match
     * hostActivity.cartItems.
     */
    public final void renderItems(List<CartItem> styledCartItems) {
        // Existing rows are dropped so the container ends with exactly styledCartItems.size()
        // children, which updateCart relies on when it compares counts.
        binding.cartItemsRoot.removeAllViews();
        for (int i = 0; i < styledCartItems.size(); i++) {
            // Same missing-view pattern as onCreateView: missingId tracks the lookup in progress
            // and the throw after the nesting reports it.
            View view = inflater.inflate(R.layout.item_cart, null, false);
            // bind the item's views; the first missing one fails with its resource name
            int missingId = R.id.cart_image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (image != null) {
                missingId = R.id.cart_title;
                TextView title = (TextView) ViewFinder.findChildViewById(missingId, view);
                if (title != null) {
                    missingId = R.id.currency_symbol;
                    ImageView currency = (ImageView) ViewFinder.findChildViewById(missingId, view);
                    if (currency != null) {
                        missingId = R.id.decrease_quantity;
                        IconicsImageView minus = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
                        if (minus != null) {
                            missingId = R.id.discount_amount;
                            TextView discount = (TextView) ViewFinder.findChildViewById(missingId, view);
                            if (discount != null) {
                                missingId = R.id.divider;
                                // The divider is only checked for presence and is never styled.
                                if (ViewFinder.findChildViewById(missingId, view) != null) {
                                    missingId = R.id.increase_quantity;
                                    IconicsImageView plus = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
                                    if (plus != null) {
                                        missingId = R.id.loading_quantity;
                                        AVLoadingIndicatorView loadingQuantity = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, view);
                                        if (loadingQuantity != null) {
                                            missingId = R.id.price;
                                            TextView price = (TextView) ViewFinder.findChildViewById(missingId, view);
                                            if (price != null) {
                                                missingId = R.id.product_id;
                                                TextView productId = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                if (productId != null) {
                                                    missingId = R.id.product_type;
                                                    TextView type = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                    if (type != null) {
                                                        missingId = R.id.product_variable_id;
                                                        TextView variableId = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                        if (variableId != null) {
                                                            missingId = R.id.quantity_root;
                                                            LinearLayout quantity_root = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                                            if (quantity_root != null) {
                                                                missingId = R.id.quantity_text;
                                                                TextView message = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                                if (message != null) {
                                                                    // The row's root view is the one added to the
                                                                    // container, so its layout must have a LinearLayout
                                                                    // root.
                                                                    LinearLayout itemLayout = (LinearLayout) view;
                                                                    missingId = R.id.variables_root;
                                                                    LinearLayout root = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                                                    if (root != null) {
                                                                        // The product and variable IDs are written into row
                                                                        // TextViews so the row carries its own identifiers.
                                                                        CartItem cartItem = styledCartItems.get(i);
                                                                        productId.setText(String.valueOf(cartItem.getProductId()));
                                                                        variableId.setText(String.valueOf(cartItem.getVariableId()));
                                                                        TextStyler.applyFont(appConfig, fontProvider, false, title);
                                                                        title.setTextColor(AppUtil.getThemedColor(hostActivity, appConfig.getAppEnvironmentTextColor(), isDark, 5));
                                                                        title.setText(cartItem.getProductName());
                                                                        // A config value of "0" hides the type label; any
                                                                        // other value shows it.
                                                                        if (appConfig.getCartShowProductTypeLabel().equals("0")) {
                                                                            type.setVisibility(View.GONE);
                                                                        } else {
                                                                            type.setVisibility(View.VISIBLE);
                                                                            // "object" and "duty" get their own labels; every
                                                                            // other type, including unknown ones, is labelled as
                                                                            // virtual.
                                                                            if (cartItem.getType().equals("object")) {
                                                                                type.setText(appText.getLabelProduct());
                                                                            } else if (cartItem.getType().equals("duty")) {
                                                                                type.setText(appText.getLabelProductService());
                                                                            } else {
                                                                                type.setText(appText.getLabelProductVirtual());
                                                                            }
                                                                            GradientDrawable gradientDrawable = new GradientDrawable();
                                                                            gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                                            gradientDrawable.setColor(AppUtil.getThemedColor(appConfig, fragmentActivity, isDark, appConfig.getSearchLabelBgColor(), 1));
                                                                            type.setBackground(gradientDrawable);
                                                                            TextStyler.applyFont(appConfig, fontProvider, false, type);
                                                                            type.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getSearchLabelTxtColor(), isDark, 4));
                                                                        }
                                                                        // The same parsed size sets both height and width,
                                                                        // so the image is square; parseIntOrDefault is given
                                                                        // 90 as its fallback.
                                                                        String imageSize = appConfig.getCartProductImageSize();
                                                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
                                                                        layoutParams.height = AppUtil.dpToPx(AppUtil.parseIntOrDefault(90, imageSize));
                                                                        layoutParams.width = AppUtil.dpToPx(AppUtil.parseIntOrDefault(90, imageSize));
                                                                        image.setLayoutParams(layoutParams);
                                                                        // AppUtil.loadImage receives the theme flag along
                                                                        // with the image URL and target view.
                                                                        AppUtil.loadImage(hostActivity, cartItem.getProductImage(), image, appConfig, isDark);
                                                                        // The loop index is copied into a final local so the
                                                                        // anonymous listeners below can capture it.
                                                                        final int position = i;
                                                                        //clicks
                                                                        image.setOnClickListener(new ClickAction() {
                                                                            @Override
                                                                            public void onAction() {
                                                                                // Opens the product screen with launch type "131"
                                                                                // and the product id. The item is read from the list
                                                                                // captured at render time, not from
                                                                                // hostActivity.cartItems.
                                                                                new IntentLauncher(binding.rootLayout, hostActivity, session, rootConfig).launch("131", String.valueOf(styledCartItems.get(position).getProductId()));
                                                                            }
                                                                        });
                                                                        plus.setOnClickListener(new ClickAction() {
                                                                            @Override
                                                                            public void onAction() {
                                                                                // Increase and decrease both go through
                                                                                // changeQuantity, which indexes by this captured
                                                                                // position.
                                                                                changeQuantity(CartFragment.this, true, position);
                                                                            }
                                                                        });
                                                                        minus.setOnClickListener(new ClickAction() {
                                                                            @Override
                                                                            public void onAction() {
                                                                                changeQuantity(CartFragment.this, false, position);
                                                                            }
                                                                        });
                                                                        TextStyler.applyFont(appConfig, fontProvider, false, price);
                                                                        TextStyler.applyFont(appConfig, fontProvider, false, discount);
                                                                        price.setTextColor(AppUtil.getThemedColor(hostActivity, appConfig.getPriceTextColor(), isDark, 5));
                                                                        discount.setTextColor(AppUtil.getThemedColor(hostActivity, appConfig.getPriceOldTextColor(), isDark, 2));
                                                                        PlaybackStateRestorer.setCurrencyIcon(appConfig, currency);
                                                                        currency.setColorFilter(AppUtil.getThemedColor(hostActivity, appConfig.getPriceTextColor(), isDark, 5), PorterDuff.Mode.SRC_IN);
                                                                        // Same pricing rules as the in-place patch in
                                                                        // updateCart; the two blocks must be changed
                                                                        // together.
                                                                        if (cartItem.getQuantity() > 0) {
                                                                            discount.setVisibility(View.VISIBLE);
                                                                            price.setVisibility(View.VISIBLE);
                                                                            currency.setVisibility(View.VISIBLE);

                                                                            // discount and price
                                                                            if (!cartItem.getPriceOff().equals("") && !cartItem.getPriceOff().equals("0")) {
                                                                                // Example: price 1200, priceOff 900, quantity 2
                                                                                // gives a shown price of 1800 and a discount line of
                                                                                // 2 × 300 = 600.
                                                                                int AF = AppUtil.parseInt(cartItem.getPriceOff());
                                                                                int af = cartItem.getQuantity() * AF;
                                                                                int DISCOUNT_PRICE = AppUtil.parseInt(cartItem.getPrice()) - AppUtil.parseInt(cartItem.getPriceOff());
                                                                                int discount_final = cartItem.getQuantity() * DISCOUNT_PRICE;
                                                                                discount.setText(appText.getDiscount() + ": " + AppUtil.formatPrice(appConfig, discount_final));
                                                                                price.setText(AppUtil.formatPrice(appConfig, af));
                                                                            } else {
                                                                                // Without a priceOff the full unit price is
                                                                                // multiplied by quantity and the discount line is
                                                                                // hidden.
                                                                                int af = AppUtil.parseInt(cartItem.getPrice()) * cartItem.getQuantity();
                                                                                price.setText(AppUtil.formatPrice(appConfig, af));
                                                                                discount.setVisibility(View.GONE);
                                                                            }
                                                                        } else {
                                                                            discount.setVisibility(View.GONE);
                                                                            price.setVisibility(View.GONE);
                                                                            currency.setVisibility(View.GONE);
                                                                        }

                                                                        // The variant container is emptied before filling,
                                                                        // since a row could otherwise show variant lines
                                                                        // from a previous binding.
                                                                        root.removeAllViews();
                                                                        // Variant lines are drawn only when the item has a
                                                                        // non-empty variables string and a non-null detail
                                                                        // list.
                                                                        if (!cartItem.getVariables().equals("") && cartItem.getVariableDetailList() != null) {
                                                                            for (int index = 0; index < cartItem.getVariableDetailList().size(); index++) {
                                                                                VariableDetailListItem sub_item = (VariableDetailListItem) cartItem.getVariableDetailList().get(index);
                                                                                View v = hostActivity.getLayoutInflater().inflate(R.layout.item_cart_variable_item, null, false);
                                                                                LinearLayout variableLayout = (LinearLayout) v;
                                                                                int missingVariableId = R.id.variable_icon;
                                                                                IconicsImageView imageView = (IconicsImageView) ViewFinder.findChildViewById(missingVariableId, v);
                                                                                if (imageView != null) {
                                                                                    missingVariableId = R.id.variable_text;
                                                                                    TextView text = (TextView) ViewFinder.findChildViewById(missingVariableId, v);
                                                                                    if (text != null) {
                                                                                        TextStyler.applyFont(appConfig, fontProvider, false, text);
                                                                                        text.setTextColor(AppUtil.getThemedColor(hostActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDark, 2));
                                                                                        // Each variant name is looked up in the configured
                                                                                        // variable map to get an icon and a display name.
                                                                                        VariableMapItem item = AppUtil.findVariableMapItem(sub_item.getVariable(), rootConfig.getVariableMap());
                                                                                        // Without a map entry the icon is hidden and the raw
                                                                                        // variable name is shown. Example: variable "size",
                                                                                        // text "XL" shows "size: XL".
                                                                                        if (item == null) {
                                                                                            imageView.setVisibility(View.GONE);
                                                                                            text.setText(sub_item.getVariable() + ": " + sub_item.getText());
                                                                                        } else {
                                                                                            imageView.setIcon(AppUtil.getIcon(item.getIcon()));
                                                                                            //set icon color
                                                                                            imageView.setColorFilter(AppUtil.getThemedColor(hostActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDark, 2));
                                                                                            text.setText(item.getVariableText() + ": " + sub_item.getText());
                                                                                        }
                                                                                        // continue skips the throw below; reaching that
                                                                                        // throw means one of the two variant views was
                                                                                        // missing.
                                                                                        root.addView(variableLayout);
                                                                                        continue;
                                                                                    }
                                                                                }
                                                                                // missingVariableId is kept separate from missingId
                                                                                // so a failure here reports the variant layout's
                                                                                // view, not the row's.
                                                                                String resourceName = v.getResources().getResourceName(missingVariableId);
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                            }
                                                                        }

                                                                        // One configured colour tints the minus and plus
                                                                        // icons, the quantity spinner and the quantity text.
                                                                        String colorValze = appConfig.getCartQuantityColor();
                                                                        GradientDrawable gradientDrawablee = new GradientDrawable();
                                                                        // The quantity box gets a rounded 1dp outline, with
                                                                        // the corner radius from the card radius setting
                                                                        // converted to pixels.
                                                                        gradientDrawablee.setCornerRadius(AppUtil.dpToPx(appConfig.getAppEnvironmentCardRadius()));
                                                                        gradientDrawablee.setStroke(AppUtil.dpToPx(1), AppUtil.getThemedColor(hostActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDark, 1));
                                                                        quantity_root.setBackground(gradientDrawablee);
                                                                        minus.setColorFilter(AppUtil.getThemedColor(hostActivity, colorValze, isDark, 5), PorterDuff.Mode.SRC_IN);
                                                                        plus.setColorFilter(AppUtil.getThemedColor(hostActivity, colorValze, isDark, 5), PorterDuff.Mode.SRC_IN);
                                                                        loadingQuantity.setIndicator(appConfig.getLoadingModel());
                                                                        loadingQuantity.setIndicatorColor(AppUtil.getThemedColor(hostActivity, colorValze, isDark, 5));
                                                                        TextStyler.applyFont(appConfig, fontProvider, true, message);
                                                                        message.setTextColor(AppUtil.getThemedColor(hostActivity, colorValze, isDark, 5));
                                                                        message.setText(AppUtil.localizeNumbers(appConfig, cartItem.getQuantity()));
                                                                        // The per-row spinner starts hidden;
                                                                        // sendQuantityUpdate shows it and hides the quantity
                                                                        // text while a request runs.
                                                                        loadingQuantity.setVisibility(View.GONE);

                                                                        // With the config flag "0", duty items lose the
                                                                        // quantity text and the plus button but keep the
                                                                        // minus button, so they can still be removed.
                                                                        if (cartItem.getType().equals("duty") &&
                                                                                appConfig.getCartShowQuantityChangerForDuty().equals("0")) {
                                                                            message.setVisibility(View.GONE);
                                                                            plus.setVisibility(View.GONE);
                                                                        }
                                                                        // Same rule as for duty items, applied to virtual
                                                                        // items under their own config flag.
                                                                        if (cartItem.getType().equals("virtual") &&
                                                                                appConfig.getCartShowQuantityChangerForVirtual().equals("0")) {
                                                                            message.setVisibility(View.GONE);
                                                                            plus.setVisibility(View.GONE);
                                                                        }
                                                                        // Same icon and padding rule as in updateCart:
                                                                        // delete icon with 10dp padding at quantity 1 or
                                                                        // less, minus icon with 12dp padding otherwise.
                                                                        plus.setIcon(AppUtil.getIcon("mdi-plus"));
                                                                        if (cartItem.getQuantity() <= 1) {
                                                                            minus.setIcon(AppUtil.getIcon(appConfig.getCartDeleteItemIcon()));
                                                                            int d = AppUtil.dpToPx(10);
                                                                            minus.setPadding(d, d, d, d);
                                                                        } else {
                                                                            minus.setIcon(AppUtil.getIcon("mdi-minus"));
                                                                            int m = AppUtil.dpToPx(12);
                                                                            minus.setPadding(m, m, m, m);
                                                                        }
                                                                        // Rows are appended in list order, so child index i
                                                                        // matches item i.
                                                                        binding.cartItemsRoot.addView(itemLayout);
                                                                        // continue moves to the next item and skips the
                                                                        // missing-view throw below.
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
            // Reached only when a lookup in this iteration returned null; missingId names that
            // view.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Works out the new quantity for the row at position, checks the limits, and then either shows
     * an error, asks before removal, or sends the update. position must be a valid index into both
     * the row container and hostActivity.cartItems.
     */
    public static void changeQuantity(CartFragment fragment, boolean plus, int position) {
        // The row and the cart item are both taken by position, so rows and list must be in the
        // same order.
        LinearLayout root = (LinearLayout) fragment.binding.cartItemsRoot.getChildAt(position);
        AVLoadingIndicatorView loading = root.findViewById(R.id.loading_quantity);
        TextView message = root.findViewById(R.id.quantity_text);
        CartItem item = fragment.hostActivity.cartItems.get(position);
        boolean showError = false;
        String errorMessage = "";
        boolean removeItem = false;
        int newQuantity;

        if (plus) {
            newQuantity = item.getQuantity() + 1;
            // A max quantity of -200 skips the stock check. Example: quantity 4 and max 4 gives
            // newQuantity 5, which is above 4, so the out-of-stock message is chosen.
            if (item.getMaxQuantity() != -200 && newQuantity > item.getMaxQuantity()) {
                showError = true;
                errorMessage = fragment.appText.getThereIsNoMoreItemsInStock();
            }
            // The per-user limit is checked after stock and overwrites the message when both fail.
            // A limit of 0 or less turns this check off. The template receives the limit as its
            // only format argument before its digits are localized.
            if (item.getMaxQuantityForUser() > 0 && newQuantity > item.getMaxQuantityForUser()) {
                showError = true;
                errorMessage = AppUtil.localizeNumbers(fragment.appConfig, String.format(
                        fragment.appText.getEveryUserCanAddMaxXItemsToCart(), item.getMaxQuantityForUser()));
            }
        } else {
            // Decreasing from 1 gives 0, which marks the item for removal instead of sending
            // quantity 0 right away.
            newQuantity = item.getQuantity() - 1;
            if (newQuantity < 1) {
                removeItem = true;
            }
        }

        // No request is sent; the spinner and quantity text are reset to their idle state.
        if (showError) {
            AppUtil.showSnackbar(fragment.appConfig, fragment.hostActivity, fragment.binding.rootLayout, errorMessage);
            loading.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
        } else if (removeItem) {
            // Removal needs confirmation; CartLoadCallback receives the target quantity,
            // removeItem as true, the position and the row's views for the follow-up request.
            new DialogHelper(fragment.binding.rootLayout, fragment.hostActivity, fragment.session, fragment.rootConfig).showDialog(
                    true,
                    fragment.appText.getDelete() + " " + item.getProductName(),
                    fragment.appText.getAreUSureToRemoveThisFromCart(),
                    "",
                    fragment.appText.getDelete(),
                    fragment.appText.getCancel(),
                    new CartLoadCallback(fragment, item, newQuantity, true, position, loading, message));
        } else {
            // Normal increase or decrease: the update is sent straight away with removeItem false,
            // so no row is removed locally.
            fragment.sendQuantityUpdate(item, newQuantity, false, position, loading, message);
        }
    }

    /**
     * Computes the cart total and decides the combine mode from the product types, writing both to
     * the host activity; with an empty list it only hides the totals bar.
     */
    public final void updateTotals(List<CartItem> cartItems) {
        if (cartItems.size() <= 0) {
            binding.totalLayoutBackground.setVisibility(View.GONE);
        } else {
            binding.totalLayoutBackground.setVisibility(View.VISIBLE);
            // The total is cleared first so no stale value shows while the sum is computed.
            binding.totalPrice.setText("");
            int animation_sum = 0;
            boolean containsObject = false;
            boolean containsDuty = false;
            boolean containsVirtual = false;

            for (int i = 0; i < cartItems.size(); i++) {
                CartItem cartItem = cartItems.get(i);
                // Items with a priceOff add priceOff × quantity, matching the per-row price.
                // Example: price 1000, priceOff 800, quantity 2 adds 1600.
                if (!cartItem.getPriceOff().equals("0") && !cartItem.getPriceOff().equals("")) {
                    int f = cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPrice());
                    int ff = cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPriceOff());
                    animation_sum = animation_sum + cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPriceOff());
                } else {
                    // Items without a priceOff add price × quantity. Continuing the example, price
                    // 500 with quantity 1 adds 500, for a total of 2100.
                    animation_sum = animation_sum + cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPrice());
                }
                // The three flags record which known types are present; any other type value sets
                // none of them.
                if (cartItem.getType().equals("object")) {
                    containsObject = true;
                }
                if (cartItem.getType().equals("duty")) {
                    containsDuty = true;
                }
                if (cartItem.getType().equals("virtual")) {
                    containsVirtual = true;
                }
            }
            binding.totalPriceHeader.setText(appText.getCartTotal());
            // set total price
            hostActivity.counter = animation_sum;
            binding.totalPrice.setText(AppUtil.formatPrice(appConfig, animation_sum));
            // set combine mode from the product types in the cart
            if (containsObject && !containsDuty && !containsVirtual) {
                // A single type gives that type's mode. Mixed types, and carts whose types match
                // none of the three, fall to "combine".
                hostActivity.combineMode = "object";
            } else if (!containsObject && containsDuty && !containsVirtual) {
                hostActivity.combineMode = "duty";
            } else if (!containsObject && !containsDuty && containsVirtual) {
                hostActivity.combineMode = "virtual";
            } else {
                hostActivity.combineMode = "combine";
            }
        }
    }

    /**
     * Posts a new quantity for one cart line and, on success, replaces hostActivity.cartItems with
     * the server's list and redraws through updateCart. loading and message are the row's spinner
     * and quantity text and are toggled around the request.
     */
    public final void sendQuantityUpdate(CartItem item, int newQuantity, boolean removeItem, int position, AVLoadingIndicatorView loading, TextView message) {
        // The spinner replaces the quantity text until a callback restores it.
        loading.setVisibility(View.VISIBLE);
        message.setVisibility(View.GONE);
        OnlineDAO onlineDao = this.dao;
        String userId = session.getUserId();
        String productId = item.getProductId();
        String variableId = item.getVariableId();
        // Both callbacks run after the request returns; the row views they capture belong to the
        // row that started the request.
        OnlineDAO.PostActionCallback callback = new OnlineDAO.PostActionCallback() {
            @Override
            public void onFailure(SimpleError error) {
                // Views are touched only while the host activity is alive, since the reply can
                // arrive after it is destroyed.
                if (!hostActivity.isDestroyed()) {
                    AppUtil.showSnackbar(0, appConfig, hostActivity, binding.rootLayout, error.getErrorMessage());
                    loading.setVisibility(View.GONE);
                    message.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Bs5Response response) {
                // Same lifetime check as onFailure before any view or shared state is changed.
                if (!hostActivity.isDestroyed()) {
                    String jsonString = response.getData();
                    try {
                        // The row is removed before the new list is applied, so updateCart sees
                        // one fewer child. Example: three rows, row 1 removed, server returns two
                        // items, counts match and the rows are patched in place with fresh
                        // indexes.
                        if (removeItem) {
                            TransitionManager.beginDelayedTransition(binding.cartItemsRoot, null);
                            binding.cartItemsRoot.removeViewAt(position);
                        }
                        // The server's data replaces the shared cart list entirely; parse errors
                        // land in the catch below.
                        hostActivity.cartItems = CartItem.fromJsonArray(jsonString);
                        loading.setVisibility(View.GONE);
                        message.setVisibility(View.VISIBLE);
                        // Redraws from the new list, which rebinds listeners and recomputes
                        // totals.
                        updateCart(CartFragment.this, hostActivity.cartItems);
                    } catch (Exception ex) {
                        // Parsing or redraw failures are shown as a snackbar, and the row returns
                        // to its idle state.
                        AppUtil.showSnackbar(0, appConfig, hostActivity, binding.rootLayout, ex.getMessage());
                        loading.setVisibility(View.GONE);
                        message.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // The request body carries the user, product, variant and new quantity, all as strings.
        HashMap map = new HashMap<>();
        map.put("packagename", "com.example.app");
        map.put("user_id", userId);
        map.put("product_id", productId);
        map.put("variable_id", variableId);
        // The quantity is sent as a decimal string. For removal it is 0, because changeQuantity
        // computed it as 1 − 1.
        map.put("quantity", String.valueOf(newQuantity));
        MajorRequestJson json = new MajorRequestJson(onlineDao.apiToken, "Order", "update_cart_item_quantity", map);
        // ActionResponseHandler routes the reply to onSuccess or onFailure above.
        onlineDao.api.post(json).enqueue(new ActionResponseHandler(onlineDao, callback));
    }

    /**
     * Styles and shows the empty-cart panel, hides the spinner and the totals bar, and sets up the
     * optional action button.
     */
    public final void showEmptyState() {
        binding.emptyCartIcon.setIcon(AppUtil.getIcon(appConfig.getCartEmptyIcon()));
        binding.emptyCartIcon.setColorFilter(AppUtil.parseColor(appConfig.getCartEmptyIconColor()), PorterDuff.Mode.SRC_IN);
        binding.emptyCartText.setText(appText.getCartIsEmpty());
        binding.emptyCartText.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getNothingFoundTextColor(), isDark, 4));
        TextStyler.applyFont(appConfig, fontProvider, true, binding.emptyCartText);
        binding.emptyCartNotes.setText(appText.getCartIsEmptyNotes());
        binding.emptyCartNotes.setTextColor(AppUtil.getThemedColor(fragmentActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDark, 1));
        binding.emptyCartNotes.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        gradientDrawable.setColor(AppUtil.parseColor(appConfig.getCartEmptyButtonColor()));
        binding.emptyCartButton.setBackground(gradientDrawable);
        binding.emptyCartButton.setText(appText.getCartIsEmptyButtonText());
        ButtonStyler.setButtonTextColor(appConfig, binding.emptyCartButton);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.emptyCartButton);
        // go to button click
        if (appConfig.getCartEmptyButtonIntentType().equals("0")) {
            // An intent type of "0" means no button; any other value shows it and launches that
            // intent type with the configured data.
            binding.emptyCartButton.setVisibility(View.GONE);
        } else {
            binding.emptyCartButton.setVisibility(View.VISIBLE);
            binding.emptyCartButton.setOnClickListener(new ClickAction() {
                @Override
                public void onAction() {
                    // Type and data are read from appConfig when the button is clicked, not when
                    // it is set up.
                    new IntentLauncher(binding.rootLayout, hostActivity, session, rootConfig).launch(appConfig.getCartEmptyButtonIntentType(), appConfig.getCartEmptyButtonIntentData());
                }
            });
        }
        // The rows container is not hidden here; on this path it is already empty.
        binding.loading.setVisibility(View.GONE);
        binding.emptyCartIcon.setVisibility(View.VISIBLE);
        binding.emptyCartText.setVisibility(View.VISIBLE);
        binding.emptyCartView.setVisibility(View.VISIBLE);
        binding.emptyCartNotes.setVisibility(View.VISIBLE);
        binding.totalLayoutBackground.setVisibility(View.GONE);
    }

    /**
     * Captures the host activity and loads session, theme, fonts and configuration into fields
     * before any view is created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a CartActivity; this is where that cast happens.
        hostActivity = (CartActivity) getActivity();
        fragmentActivity = getActivity();
        session = new SessionManager(fragmentActivity);
        prefs = new ThemePrefs(fragmentActivity);
        fontProvider = new FontProvider(fragmentActivity);
        // Uses the activity's inflater, not the one passed to onCreateView, for inflating cart
        // rows later.
        inflater = hostActivity.getLayoutInflater();
        // appConfig and appText come from the root configuration stored in the session, so they
        // reflect whatever was saved there when the fragment was created.
        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        // The theme is read once here and is not re-read for the fragment's lifetime.
        isDark = prefs.isDarkTheme();
    }

}
