/*
 * Builds the order-confirmation step of checkout as a fragment hosted by CartActivity. It reads
 * the cart items, shipping cost and combine mode that the activity already holds, lists each item
 * with its line price, and shows the pre-discount total, the savings, the shipping and the final
 * payable amount. onCreate must run first, because it loads the config and text that onCreateView
 * uses for every label, colour, font and icon. onCreateView binds the required views, fills the
 * rows and running totals in one pass, then wires the submit card and an OnlineDAO callback.
 */
package app.checkout;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.CartSummaryRowBinding;
import app.binding.MainContentBinding;
import views.ViewFinder;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.CartActivity;
import ir.almelix.mpapp.activities.PlaybackStateRestorer;
import ir.almelix.mpapp.activities.ButtonStyler;
import ir.almelix.mpapp.activities.CueBundleCreator;
import ir.almelix.mpapp.activities.RatingBundleFactory;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.CartItem;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.ShippingCostObject;
import ir.almelix.mpapp.models.ShippingDataObject;

/**
 * Confirmation screen of the cart flow. All state is in public fields: configuration objects
 * filled in onCreate, a binding filled in onCreateView, and four integer totals that the item loop
 * adds to and the summary rows then display.
 */
public class CartVerifyFragment extends Fragment {

    /**
     * Assigned only in onCreateView once every required child view is found, so it is null before
     * that. Every later styling and text call in this class goes through it.
     */
    public MainContentBinding binding;
    /**
     * The host activity cast to CartActivity. It supplies the cart items, the shipping cost
     * object, the combine mode and the action bar binding, and receives the current step name.
     */
    public CartActivity cartActivity;
    /**
     * Session store built from the host activity. It provides the root config in onCreate and the
     * saved shipping address when the delivery block is filled.
     */
    public storage.SessionManager appData;
    /**
     * Preferences object whose isDarkTheme() result is copied into isRightToLeft once in onCreate.
     */
    public storage.ThemePrefs settings;
    /**
     * Assigned at the end of onCreateView. The completion callback reads this field when it fires
     * and passes it to NativeStringParser, so it must still hold the instance by then.
     */
    public OnlineDAO onlineDAO;
    /**
     * The root config loaded from appData. Its two children, appConfig and appText, are the only
     * parts this class reads.
     */
    public RootConfig rootConfig;
    /**
     * Source of every colour, icon name, font choice, feature switch ("0"/"1" strings) and
     * currency setting used while building the view.
     */
    public AppConfig appConfig;
    public AppText appText;
    /**
     * Copied once from settings in onCreate and passed unchanged to every themed colour and text
     * colour helper call in this class.
     */
    public boolean isRightToLeft;
    public FragmentActivity activity;
    public FontProvider fontHelper;
    /**
     * The host activity's layout inflater. Inside onCreateView the method parameter of the same
     * name hides this field, so the cart rows are inflated with the parameter instead.
     */
    public LayoutInflater inflater;
    /**
     * Sum over discounted items of quantity × (price − priceOff). It stays 0 when no item has a
     * discount, and that hides the discount row.
     */
    public int totalSavings = 0;
    /**
     * Parsed from the host's shipping cost object only when shipping is not skipped and that
     * object is non-null. Otherwise it keeps its initial 0, so the final amount is just
     * totalPriceOff.
     */
    public int shippingCost = 0;
    /**
     * Sum of quantity × list price over all items, before any discount. It is shown as the cart
     * total.
     */
    public int totalPrice = 0;
    /**
     * Sum of what each item actually costs: quantity × priceOff for discounted items and quantity
     * × price for the others. Shipping is added to it to get the final payable amount.
     */
    public int totalPriceOff = 0;

    /**
     * Prepares the shared objects before the view exists. It must run before onCreateView, which
     * dereferences appConfig, appText, fontHelper and cartActivity without null checks.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than CartActivity, so this fragment can only be hosted there.
        cartActivity = (CartActivity) getActivity();
        activity = getActivity();
        // SessionManager, ThemePrefs and FontProvider are all constructed from the same host
        // activity. A new instance of each is made every time the fragment is created.
        appData = new storage.SessionManager(activity);
        settings = new storage.ThemePrefs(activity);
        fontHelper = new FontProvider(activity);
        inflater = cartActivity.getLayoutInflater();
        // Config and text are read once here. Changes saved to the session afterwards are not seen
        // until the fragment is created again.
        rootConfig = appData.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        isRightToLeft = settings.isDarkTheme();
    }

    /**
     * Inflates the layout, resolves each required child view in a fixed order, and builds the
     * binding only when all are present. It then styles and fills every section and returns the
     * binding's headerLayout as the fragment's view. If any lookup returns null, control falls
     * through all the nested ifs to the exception at the end.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_cart_verify, container, false);
        // The variable i is overwritten with each id just before its lookup. When a lookup fails,
        // i still holds that id, and the final exception uses it to name the missing view.
        int i = R.id.bill_items_holder;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, view);
        // Each nested check guards one required view. The order of the checks fixes which missing
        // view is reported when several are absent, because the first null one wins.
        if (linearLayout != null) {
            i = R.id.coupon_note;
            TextView textView = (TextView) ViewFinder.findChildViewById(i, view);
            if (textView != null) {
                i = R.id.deliver_to_data;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(i, view);
                if (textView2 != null) {
                    i = R.id.deliver_to_header;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(i, view);
                    if (textView3 != null) {
                        i = R.id.deliver_to_icon;
                        IconicsImageView iconicsImageView = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                        if (iconicsImageView != null) {
                            i = R.id.deliver_to_row;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                            if (linearLayout2 != null) {
                                i = R.id.deliver_to_title;
                                TextView textView4 = (TextView) ViewFinder.findChildViewById(i, view);
                                if (textView4 != null) {
                                    i = R.id.full_cart_view;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                    if (linearLayout3 != null) {
                                        i = R.id.goto_next_card;
                                        CardView cardView = (CardView) ViewFinder.findChildViewById(i, view);
                                        if (cardView != null) {
                                            i = R.id.goto_next_loading;
                                            AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewFinder.findChildViewById(i, view);
                                            if (aVLoadingIndicatorView != null) {
                                                i = R.id.goto_next_text;
                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(i, view);
                                                if (textView5 != null) {
                                                    i = R.id.order_note_et;
                                                    EditText editText = (EditText) ViewFinder.findChildViewById(i, view);
                                                    if (editText != null) {
                                                        i = R.id.order_note_icon;
                                                        IconicsImageView iconicsImageView2 = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                                                        if (iconicsImageView2 != null) {
                                                            i = R.id.order_note_row;
                                                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                            if (linearLayout4 != null) {
                                                                i = R.id.order_note_title;
                                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                if (textView6 != null) {
                                                                    i = R.id.overlay;
                                                                    View view2 = ViewFinder.findChildViewById(i, view);
                                                                    if (view2 != null) {
                                                                        // The inflated root itself is used as a
                                                                        // LinearLayout. The cast throws if the layout's root
                                                                        // is another type, and the same object is passed to
                                                                        // the binding in two argument positions.
                                                                        LinearLayout linearLayout5 = (LinearLayout) view;
                                                                        i = R.id.scrollview;
                                                                        ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(i, view);
                                                                        if (scrollView != null) {
                                                                            i = R.id.shipping_total_currency_symbol;
                                                                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, view);
                                                                            if (imageView != null) {
                                                                                i = R.id.shipping_total_icon;
                                                                                IconicsImageView iconicsImageView3 = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                                                                                if (iconicsImageView3 != null) {
                                                                                    i = R.id.shipping_total_price;
                                                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                    if (textView7 != null) {
                                                                                        i = R.id.shipping_total_row;
                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                                                        if (linearLayout6 != null) {
                                                                                            i = R.id.shipping_total_text;
                                                                                            TextView textView8 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                            if (textView8 != null) {
                                                                                                i = R.id.summery_icon;
                                                                                                IconicsImageView iconicsImageView4 = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                                                                                                if (iconicsImageView4 != null) {
                                                                                                    i = R.id.summery_title;
                                                                                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                                    if (textView9 != null) {
                                                                                                        i = R.id.total_discount_currency_symbol;
                                                                                                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i, view);
                                                                                                        if (imageView2 != null) {
                                                                                                            i = R.id.total_discount_icon;
                                                                                                            IconicsImageView iconicsImageView5 = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                                                                                                            if (iconicsImageView5 != null) {
                                                                                                                i = R.id.total_discount_price;
                                                                                                                TextView textView10 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                                                if (textView10 != null) {
                                                                                                                    i = R.id.total_discount_row;
                                                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                                                                                    if (linearLayout7 != null) {
                                                                                                                        i = R.id.total_discount_text;
                                                                                                                        TextView textView11 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                                                        if (textView11 != null) {
                                                                                                                            i = R.id.total_items_holder;
                                                                                                                            LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                                                                                            if (linearLayout8 != null) {
                                                                                                                                i = R.id.total_layout_background;
                                                                                                                                LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                                                                                                if (linearLayout9 != null) {
                                                                                                                                    i = R.id.total_payment_currency_symbol;
                                                                                                                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(i, view);
                                                                                                                                    if (imageView3 != null) {
                                                                                                                                        i = R.id.total_payment_currency_symbol2;
                                                                                                                                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(i, view);
                                                                                                                                        if (imageView4 != null) {
                                                                                                                                            i = R.id.total_payment_header;
                                                                                                                                            TextView textView12 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                            if (textView12 != null) {
                                                                                                                                                i = R.id.total_payment_icon;
                                                                                                                                                IconicsImageView iconicsImageView6 = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                if (iconicsImageView6 != null) {
                                                                                                                                                    i = R.id.total_payment_price;
                                                                                                                                                    TextView textView13 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                    if (textView13 != null) {
                                                                                                                                                        i = R.id.total_payment_price2;
                                                                                                                                                        TextView textView14 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                        if (textView14 != null) {
                                                                                                                                                            i = R.id.total_payment_row;
                                                                                                                                                            LinearLayout linearLayout10 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                                                                                                                            if (linearLayout10 != null) {
                                                                                                                                                                i = R.id.total_payment_text;
                                                                                                                                                                TextView textView15 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                    i = R.id.total_price_raw_currency_symbol;
                                                                                                                                                                    ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                    if (imageView5 != null) {
                                                                                                                                                                        i = R.id.total_price_raw_icon;
                                                                                                                                                                        IconicsImageView iconicsImageView7 = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                        if (iconicsImageView7 != null) {
                                                                                                                                                                            i = R.id.total_price_raw_price;
                                                                                                                                                                            TextView textView16 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                            if (textView16 != null) {
                                                                                                                                                                                i = R.id.total_price_raw_row;
                                                                                                                                                                                LinearLayout linearLayout11 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                                if (linearLayout11 != null) {
                                                                                                                                                                                    i = R.id.total_price_raw_text;
                                                                                                                                                                                    TextView textView17 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                                    if (textView17 != null) {
                                                                                                                                                                                        // Argument order must match the MainContentBinding
                                                                                                                                                                                        // constructor exactly, because the views are passed
                                                                                                                                                                                        // by position. The names the rest of this method
                                                                                                                                                                                        // uses (contentLayout, badgeText, detailTextOne and
                                                                                                                                                                                        // so on) are the binding's own field names, not the
                                                                                                                                                                                        // layout ids.
                                                                                                                                                                                        binding = new MainContentBinding(linearLayout5/* rootLayout */, linearLayout, textView, textView2, textView3, iconicsImageView, linearLayout2, textView4, cardView, aVLoadingIndicatorView, textView5, editText, iconicsImageView2, linearLayout4, textView6, view2, linearLayout5, imageView, iconicsImageView3, textView7, linearLayout6, textView8, iconicsImageView4, textView9, imageView2, iconicsImageView5, textView10, linearLayout7, textView11, linearLayout9, imageView3, imageView4, textView12, iconicsImageView6, textView13, textView14, textView15, imageView5, iconicsImageView7, textView16, textView17);
                                                                                                                                                                                        // Records on the host activity that the flow is now
                                                                                                                                                                                        // at the "verify" step, then replaces the shared
                                                                                                                                                                                        // action bar title with the confirm-order text.
                                                                                                                                                                                        cartActivity.currentStep = "verify";
                                                                                                                                                                                        cartActivity.binding.actionbarTitle.setText(
                                                                                                                                                                                                appText.getConfirmOrder());

                                                                                                                                                                                        // Both containers get the same themed background
                                                                                                                                                                                        // colour from appConfig, the current isRightToLeft
                                                                                                                                                                                        // value and the given default colour string.
                                                                                                                                                                                        binding.contentLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, activity, isRightToLeft, "#ffffff", 4));
                                                                                                                                                                                        binding.timerLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, activity, isRightToLeft, "#ffffff", 4));
                                                                                                                                                                                        // The submit card is tinted by a helper, and its
                                                                                                                                                                                        // corner radius comes from appConfig. The same
                                                                                                                                                                                        // radius call is made again later for the order-note
                                                                                                                                                                                        // field's border, so the card and the field have
                                                                                                                                                                                        // matching corners.
                                                                                                                                                                                        CueBundleCreator.tintCardBackground(appConfig, binding.cardView);
                                                                                                                                                                                        binding.cardView.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                                                                                                                                                        // applyFont is passed true for the submit label, the
                                                                                                                                                                                        // summary, billing, delivery and note headers, and
                                                                                                                                                                                        // the two payable amounts. All other text in this
                                                                                                                                                                                        // method gets false.
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, true, binding.badgeText);
                                                                                                                                                                                        ButtonStyler.setButtonTextColor(appConfig, binding.badgeText);
                                                                                                                                                                                        binding.badgeText.setText(appText.getConfirmOrderAndSubmitBilling());

                                                                                                                                                                                        // The loading indicator uses the same button text
                                                                                                                                                                                        // colour as the label, and its animation style comes
                                                                                                                                                                                        // from the config's loading model.
                                                                                                                                                                                        binding.loadingIndicator.setIndicatorColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
                                                                                                                                                                                        binding.loadingIndicator.setIndicator(appConfig.getLoadingModel());

                                                                                                                                                                                        // Header icons are looked up by the icon name held
                                                                                                                                                                                        // in appConfig and recoloured with SRC_IN, which
                                                                                                                                                                                        // keeps the icon's shape and replaces its colour
                                                                                                                                                                                        // with the configured one.
                                                                                                                                                                                        binding.chipIcon.setIcon(AppUtil.getIcon(appConfig.getCartSummeryHeaderIcon()));
                                                                                                                                                                                        binding.chipIcon.setColorFilter(AppUtil.parseColor(appConfig.getCartSummeryHeaderIconColor()), PorterDuff.Mode.SRC_IN);
                                                                                                                                                                                        binding.priceText.setText(appText.getOrderSummary());
                                                                                                                                                                                        account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 5, binding.priceText);
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, true, binding.priceText);

                                                                                                                                                                                        // A null item list skips the loop entirely, and all
                                                                                                                                                                                        // totals stay 0. An empty list does the same with no
                                                                                                                                                                                        // rows added.
                                                                                                                                                                                        if (cartActivity.cartItems != null) {
                                                                                                                                                                                            // Rows are added in list order, so the summary shows
                                                                                                                                                                                            // items in the order the activity holds them.
                                                                                                                                                                                            for (int position = 0; position < cartActivity.cartItems.size(); position++) {
                                                                                                                                                                                                CartItem cartItem = cartActivity.cartItems.get(position);
                                                                                                                                                                                                // Uses the method's inflater parameter, which hides
                                                                                                                                                                                                // the field of the same name. Each iteration makes a
                                                                                                                                                                                                // fresh row binding that is added to the body layout
                                                                                                                                                                                                // at the end of the iteration.
                                                                                                                                                                                                CartSummaryRowBinding cartItemBinding = CartSummaryRowBinding.inflate(inflater);
                                                                                                                                                                                                // The product image is loaded by AppUtil into the
                                                                                                                                                                                                // row's image view using the item's image value and
                                                                                                                                                                                                // the current theme flag.
                                                                                                                                                                                                AppUtil.loadImage(activity, cartItem.getProductImage(), cartItemBinding.productImage, appConfig, isRightToLeft);
                                                                                                                                                                                                // The quantity goes in brackets after the name, e.g.
                                                                                                                                                                                                // a name of "Tea" with quantity 2 gives "Tea (2)".
                                                                                                                                                                                                String pName = cartItem.getProductName() + " (" + cartItem.getQuantity() + ")";
                                                                                                                                                                                                cartItemBinding.productName.setText(pName);
                                                                                                                                                                                                // Only an exactly empty variation name hides the
                                                                                                                                                                                                // variation line. The text is still set just below,
                                                                                                                                                                                                // so a hidden line holds an empty string.
                                                                                                                                                                                                if (cartItem.getVariableName().equals(""))
                                                                                                                                                                                                    cartItemBinding.productVariation.setVisibility(View.GONE);
                                                                                                                                                                                                cartItemBinding.productVariation.setText(cartItem.getVariableName());
                                                                                                                                                                                                account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 5, cartItemBinding.productName);
                                                                                                                                                                                                styling.TextStyler.applyFont(appConfig, fontHelper, false, cartItemBinding.productName);
                                                                                                                                                                                                // Variation, price and old price use the
                                                                                                                                                                                                // getThemedColor overload that takes the activity
                                                                                                                                                                                                // first and a colour string from appConfig, each
                                                                                                                                                                                                // with its own numeric argument.
                                                                                                                                                                                                cartItemBinding.productVariation.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isRightToLeft, 3));
                                                                                                                                                                                                styling.TextStyler.applyFont(appConfig, fontHelper, false, cartItemBinding.productVariation);
                                                                                                                                                                                                cartItemBinding.productPrice.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isRightToLeft, 4));
                                                                                                                                                                                                styling.TextStyler.applyFont(appConfig, fontHelper, false, cartItemBinding.productPrice);
                                                                                                                                                                                                cartItemBinding.productOldPrice.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isRightToLeft, 2));
                                                                                                                                                                                                // The old price gets its typeface straight from
                                                                                                                                                                                                // fontHelper rather than through applyFont. The
                                                                                                                                                                                                // paint flags are then OR-ed with strike-through so
                                                                                                                                                                                                // flags already set on the paint are kept.
                                                                                                                                                                                                cartItemBinding.productOldPrice.setTypeface(fontHelper.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                                                                                                                                                                                cartItemBinding.productOldPrice.setPaintFlags(cartItemBinding.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                                                                                                                                                                                // Only a priceOff that is neither "" nor "0" counts
                                                                                                                                                                                                // as a discount. In that case priceOff is shown as
                                                                                                                                                                                                // the price paid and the list price is shown struck
                                                                                                                                                                                                // through.
                                                                                                                                                                                                if (!cartItem.getPriceOff().equals("") && !cartItem.getPriceOff().equals("0")) {
                                                                                                                                                                                                    // Worked example: quantity 2, price "500", priceOff
                                                                                                                                                                                                    // "400" gives pPrice 1000, pPriceOff 800 and
                                                                                                                                                                                                    // pSavings 2 × (500 − 400) = 200. The row shows 800
                                                                                                                                                                                                    // with 1000 struck out.
                                                                                                                                                                                                    int pPrice = cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPrice());
                                                                                                                                                                                                    int pPriceOff = cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPriceOff());
                                                                                                                                                                                                    // Savings are computed from the per-unit difference
                                                                                                                                                                                                    // times quantity, which equals pPrice − pPriceOff.
                                                                                                                                                                                                    int pSavings = cartItem.getQuantity() * (AppUtil.parseInt(cartItem.getPrice()) - AppUtil.parseInt(cartItem.getPriceOff()));
                                                                                                                                                                                                    cartItemBinding.productPrice.setText(AppUtil.formatPrice(appConfig, pPriceOff));
                                                                                                                                                                                                    cartItemBinding.productOldPrice.setText(AppUtil.formatPrice(appConfig, pPrice));
                                                                                                                                                                                                    // The three totals grow together here. With the
                                                                                                                                                                                                    // example above they increase by 800, 1000 and 200.
                                                                                                                                                                                                    totalPriceOff = totalPriceOff + pPriceOff;
                                                                                                                                                                                                    totalPrice = totalPrice + pPrice;
                                                                                                                                                                                                    totalSavings = totalSavings + pSavings;
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    // With no discount, the item adds its full price to
                                                                                                                                                                                                    // both totals and nothing to savings. For example,
                                                                                                                                                                                                    // quantity 1 at "300" adds 300 to each of
                                                                                                                                                                                                    // totalPriceOff and totalPrice.
                                                                                                                                                                                                    int pPrice = cartItem.getQuantity() * AppUtil.parseInt(cartItem.getPrice());
                                                                                                                                                                                                    cartItemBinding.productPrice.setText(AppUtil.formatPrice(appConfig, pPrice));
                                                                                                                                                                                                    // The struck-through old price is hidden because
                                                                                                                                                                                                    // there is no second price to compare against.
                                                                                                                                                                                                    cartItemBinding.productOldPrice.setVisibility(View.GONE);
                                                                                                                                                                                                    totalPriceOff = totalPriceOff + pPrice;
                                                                                                                                                                                                    totalPrice = totalPrice + pPrice;
                                                                                                                                                                                                }

                                                                                                                                                                                                // The currency glyph comes from a resource chosen by
                                                                                                                                                                                                // the configured currency symbol and is tinted to
                                                                                                                                                                                                // match the price text colour.
                                                                                                                                                                                                cartItemBinding.currencyIcon.setImageResource(AppUtil.getCurrencyIconRes(appConfig.getCurrencySymbol()));
                                                                                                                                                                                                cartItemBinding.currencyIcon.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isRightToLeft, 4), PorterDuff.Mode.SRC_IN);

                                                                                                                                                                                                // The row's container is appended to the binding's
                                                                                                                                                                                                // body layout. Rows are never removed in this
                                                                                                                                                                                                // method.
                                                                                                                                                                                                binding.bodyLayout.addView(cartItemBinding.rowContainer);

                                                                                                                                                                                            }
                                                                                                                                                                                        }


                                                                                                                                                                                        // Cart-total row: a mini icon, the label, and the
                                                                                                                                                                                        // amount from totalPrice, which is the pre-discount
                                                                                                                                                                                        // sum.
                                                                                                                                                                                        binding.infoIcon.setIcon(AppUtil.getIcon(appConfig.getCartTotalPriceMiniIcon()));
                                                                                                                                                                                        binding.infoIcon.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isRightToLeft, 3), PorterDuff.Mode.SRC_IN);
                                                                                                                                                                                        binding.footerTextTwo.setText(appText.getCartTotal());
                                                                                                                                                                                        account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 5, binding.footerTextTwo);
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, false, binding.footerTextTwo);

                                                                                                                                                                                        // The amount text is styled before its value is set
                                                                                                                                                                                        // further down, once the currency icon is prepared.
                                                                                                                                                                                        account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 4, binding.infoText);
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, false, binding.infoText);

                                                                                                                                                                                        // Every amount row gets its currency image from the
                                                                                                                                                                                        // same helper and is then tinted. This one and the
                                                                                                                                                                                        // discount and shipping rows use the environment
                                                                                                                                                                                        // text colour.
                                                                                                                                                                                        PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.thumbnailImage);
                                                                                                                                                                                        binding.thumbnailImage.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isRightToLeft, 4), PorterDuff.Mode.SRC_IN);
                                                                                                                                                                                        // Continuing the two-item example (800 for the
                                                                                                                                                                                        // discounted item, 300 for the other), totalPrice is
                                                                                                                                                                                        // 1000 + 300 = 1300 and is shown here.
                                                                                                                                                                                        binding.infoText.setText(AppUtil.formatPrice(appConfig, totalPrice));

                                                                                                                                                                                        // Total-discount row: icon, label and the savings
                                                                                                                                                                                        // amount.
                                                                                                                                                                                        binding.shareIcon.setIcon(AppUtil.getIcon(appConfig.getCartTotalDiscountMiniIcon()));
                                                                                                                                                                                        binding.shareIcon.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isRightToLeft, 3), PorterDuff.Mode.SRC_IN);
                                                                                                                                                                                        binding.ratingText.setText(appText.getTotalCartDiscount());
                                                                                                                                                                                        account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 5, binding.ratingText);
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, false, binding.ratingText);

                                                                                                                                                                                        account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 4, binding.oldPriceText);
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, false, binding.oldPriceText);

                                                                                                                                                                                        PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.productImage);
                                                                                                                                                                                        binding.productImage.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isRightToLeft, 4), PorterDuff.Mode.SRC_IN);
                                                                                                                                                                                        // The savings amount is written even when the row is
                                                                                                                                                                                        // about to be hidden.
                                                                                                                                                                                        binding.oldPriceText.setText(AppUtil.formatPrice(appConfig, totalSavings));
                                                                                                                                                                                        // Savings are 0 when no item is discounted. They are
                                                                                                                                                                                        // negative if an item's priceOff is larger than its
                                                                                                                                                                                        // price. In both cases the whole discount row is
                                                                                                                                                                                        // hidden. In the example, 200 keeps it visible.
                                                                                                                                                                                        if (totalSavings <= 0) {
                                                                                                                                                                                            binding.ratingLayout.setVisibility(View.GONE);
                                                                                                                                                                                        }

                                                                                                                                                                                        // Shipping row: icon and label first, then the
                                                                                                                                                                                        // amount text, which depends on the shipping branch
                                                                                                                                                                                        // below.
                                                                                                                                                                                        binding.menuIcon.setIcon(AppUtil.getIcon(appConfig.getCartShippingMiniIcon()));
                                                                                                                                                                                        binding.menuIcon.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isRightToLeft, 3), PorterDuff.Mode.SRC_IN);
                                                                                                                                                                                        binding.chipText.setText(appText.getShippingCost());
                                                                                                                                                                                        account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 5, binding.chipText);
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, false, binding.chipText);

                                                                                                                                                                                        // The amount is styled here, but its text is set
                                                                                                                                                                                        // only when a shipping cost object exists.
                                                                                                                                                                                        account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 4, binding.menuText);
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, false, binding.menuText);

                                                                                                                                                                                        // The shipping currency icon may be hidden below
                                                                                                                                                                                        // when the cost is exactly "0".
                                                                                                                                                                                        PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.avatarImage);
                                                                                                                                                                                        binding.avatarImage.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isRightToLeft, 4), PorterDuff.Mode.SRC_IN);

                                                                                                                                                                                        // The combine mode is read from the host activity
                                                                                                                                                                                        // and used for both shipping decisions in this
                                                                                                                                                                                        // method, the shipping row and the delivery block.
                                                                                                                                                                                        String combineMode = cartActivity.combineMode;
                                                                                                                                                                                        // When AppUtil decides shipping is skipped for this
                                                                                                                                                                                        // config and combine mode, the shipping row is
                                                                                                                                                                                        // hidden and shippingCost stays 0.
                                                                                                                                                                                        if (AppUtil.shouldSkipShipping(appConfig, combineMode)) {
                                                                                                                                                                                            binding.chipLayout.setVisibility(View.GONE);
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // The cost object prepared by the host activity. A
                                                                                                                                                                                            // null object also hides the row and leaves
                                                                                                                                                                                            // shippingCost at 0, while the delivery block
                                                                                                                                                                                            // further down is still shown.
                                                                                                                                                                                            ShippingCostObject shippingCostObject = cartActivity.shippingCost;
                                                                                                                                                                                            if (shippingCostObject == null) {
                                                                                                                                                                                                binding.chipLayout.setVisibility(View.GONE);
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // The parsed amount feeds the final payable total.
                                                                                                                                                                                                // The displayed text is chosen separately from the
                                                                                                                                                                                                // raw string below.
                                                                                                                                                                                                shippingCost = AppUtil.parseInt(shippingCostObject.getShippingFinalCostAmount());
                                                                                                                                                                                                // Only the exact text "0" takes this branch. It
                                                                                                                                                                                                // shows the cost object's label instead of a price
                                                                                                                                                                                                // and hides the currency icon.
                                                                                                                                                                                                if (cartActivity.shippingCost.getShippingFinalCostAmount().equals("0")) {
                                                                                                                                                                                                    binding.menuText.setText(cartActivity.shippingCost.getShippingFinalCostLabel());
                                                                                                                                                                                                    binding.avatarImage.setVisibility(View.GONE);
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    // A non-zero amount is formatted from its original
                                                                                                                                                                                                    // string through the string overload of formatPrice.
                                                                                                                                                                                                    binding.menuText.setText(AppUtil.formatPrice(appConfig, cartActivity.shippingCost.getShippingFinalCostAmount()));
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }

                                                                                                                                                                                        // Payable-amount section: icon, header, the amount
                                                                                                                                                                                        // in the configured price colour, and its currency
                                                                                                                                                                                        // icon.
                                                                                                                                                                                        binding.favoriteIcon.setIcon(AppUtil.getIcon(appConfig.getCartTotalPaymentMiniIcon()));
                                                                                                                                                                                        binding.favoriteIcon.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isRightToLeft, 3), PorterDuff.Mode.SRC_IN);

                                                                                                                                                                                        // The same billing-amount text is used again, with a
                                                                                                                                                                                        // colon, as the label next to the second copy of the
                                                                                                                                                                                        // amount near the submit card.
                                                                                                                                                                                        binding.detailTextThree.setText(appText.getBillingAmount());
                                                                                                                                                                                        account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 5, binding.detailTextThree);
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, true, binding.detailTextThree);

                                                                                                                                                                                        // Both payable amounts and their currency icons use
                                                                                                                                                                                        // the price text colour rather than the environment
                                                                                                                                                                                        // text colour used by the other rows.
                                                                                                                                                                                        binding.detailTextOne.setTextColor(AppUtil.getThemedColor(activity, appConfig.getPriceTextColor(), isRightToLeft, 5));
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, true, binding.detailTextOne);

                                                                                                                                                                                        PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.badgeImage);
                                                                                                                                                                                        binding.badgeImage.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getPriceTextColor(), isRightToLeft, 5), PorterDuff.Mode.SRC_IN);

                                                                                                                                                                                        // Continuing the example: totalPriceOff 800 + 300 =
                                                                                                                                                                                        // 1100, and with a shipping cost of 150 the final
                                                                                                                                                                                        // amount is 1250. When shipping is skipped or
                                                                                                                                                                                        // missing, the final amount is 1100.
                                                                                                                                                                                        int finalPrice = totalPriceOff + shippingCost;
                                                                                                                                                                                        // The same final amount is written to two places,
                                                                                                                                                                                        // this header row and the line near the submit card.
                                                                                                                                                                                        binding.detailTextOne.setText(AppUtil.formatPrice(appConfig, finalPrice));
                                                                                                                                                                                        binding.detailTextTwo.setText(AppUtil.formatPrice(appConfig, finalPrice));

                                                                                                                                                                                        // Uses the same test as the shipping row, so the
                                                                                                                                                                                        // delivery block disappears exactly when shipping is
                                                                                                                                                                                        // skipped.
                                                                                                                                                                                        if (AppUtil.shouldSkipShipping(appConfig, combineMode)) {
                                                                                                                                                                                            binding.footerLayout.setVisibility(View.GONE);
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // Made visible explicitly, so the layout's own
                                                                                                                                                                                            // default visibility does not matter in this branch.
                                                                                                                                                                                            binding.footerLayout.setVisibility(View.VISIBLE);

                                                                                                                                                                                            // The delivery header uses its own icon and colour
                                                                                                                                                                                            // keys from appConfig, like the summary and
                                                                                                                                                                                            // order-note headers.
                                                                                                                                                                                            binding.primaryIcon.setIcon(AppUtil.getIcon(appConfig.getCartDeliverHeaderIcon()));
                                                                                                                                                                                            binding.primaryIcon.setColorFilter(AppUtil.parseColor(appConfig.getCartDeliverHeaderIconColor()), PorterDuff.Mode.SRC_IN);

                                                                                                                                                                                            // Header text, then a caption line in a lighter
                                                                                                                                                                                            // themed colour above the address details.
                                                                                                                                                                                            binding.footerText.setText(appText.getAddressAndReceiver());
                                                                                                                                                                                            account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 5, binding.footerText);
                                                                                                                                                                                            styling.TextStyler.applyFont(appConfig, fontHelper, true, binding.footerText);

                                                                                                                                                                                            binding.captionText.setText(appText.getThisOrderWillDeliverTo());
                                                                                                                                                                                            binding.captionText.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isRightToLeft, 2));
                                                                                                                                                                                            styling.TextStyler.applyFont(appConfig, fontHelper, false, binding.captionText);

                                                                                                                                                                                            // The address comes from the session store, not from
                                                                                                                                                                                            // the host activity's fields.
                                                                                                                                                                                            ShippingDataObject shippingDataObject = appData.getShippingData();
                                                                                                                                                                                            // Builds two lines: "province - city - address", a
                                                                                                                                                                                            // newline, then "name ( phone )" with the phone
                                                                                                                                                                                            // digits passed through localizeNumbers.
                                                                                                                                                                                            String cursorSearchIcons = shippingDataObject.getShippingProvince()
                                                                                                                                                                                                    + " - " + shippingDataObject.getShippingCity()
                                                                                                                                                                                                    + " - " + shippingDataObject.getShippingAddress() + "\n"
                                                                                                                                                                                                    + shippingDataObject.getShippingName() + " ( " + AppUtil.localizeNumbers(appConfig, shippingDataObject.getShippingPhone()) + " )";

                                                                                                                                                                                            // The combined address and receiver text goes into
                                                                                                                                                                                            // one text view, so the newline in it splits the two
                                                                                                                                                                                            // lines on screen.
                                                                                                                                                                                            binding.subtitleText.setText(cursorSearchIcons);
                                                                                                                                                                                            account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 4, binding.subtitleText);
                                                                                                                                                                                            styling.TextStyler.applyFont(appConfig, fontHelper, false, binding.subtitleText);

                                                                                                                                                                                        }


                                                                                                                                                                                        // Order-note section header, styled like the other
                                                                                                                                                                                        // section headers.
                                                                                                                                                                                        binding.actionIcon.setIcon(AppUtil.getIcon(appConfig.getCartOrderNoteHeaderIcon()));
                                                                                                                                                                                        binding.actionIcon.setColorFilter(AppUtil.parseColor(appConfig.getCartOrderNoteHeaderIconColor()), PorterDuff.Mode.SRC_IN);

                                                                                                                                                                                        // The note header text is set whether or not the
                                                                                                                                                                                        // note section is shown.
                                                                                                                                                                                        binding.actionText.setText(appText.getOrderNote());
                                                                                                                                                                                        account.LoadingStyler.applyTextColor(appConfig, activity, isRightToLeft, 5, binding.actionText);
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, true, binding.actionText);

                                                                                                                                                                                        // The coupon note is hidden only when the switch is
                                                                                                                                                                                        // exactly "0". Any other value, including an empty
                                                                                                                                                                                        // string, leaves it visible.
                                                                                                                                                                                        if (appConfig.getIsCouponActive().equals("0")) {
                                                                                                                                                                                            binding.titleText.setVisibility(View.GONE);
                                                                                                                                                                                        }
                                                                                                                                                                                        // The text and styling are applied even when the
                                                                                                                                                                                        // view was just hidden.
                                                                                                                                                                                        binding.titleText.setText(appText.getCouponCanSubmitInNextStep());
                                                                                                                                                                                        binding.titleText.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isRightToLeft, 1));
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, false, binding.titleText);

                                                                                                                                                                                        // The note section is shown only when the switch is
                                                                                                                                                                                        // exactly "1". Every other value hides it.
                                                                                                                                                                                        if (appConfig.getCartIsOrderNoteActive().equals("1"))
                                                                                                                                                                                            binding.actionLayout.setVisibility(View.VISIBLE);
                                                                                                                                                                                        else
                                                                                                                                                                                            binding.actionLayout.setVisibility(View.GONE);

                                                                                                                                                                                        // A fresh drawable is made for the note field: a
                                                                                                                                                                                        // border with rounded corners and no fill colour
                                                                                                                                                                                        // set.
                                                                                                                                                                                        GradientDrawable shape = new GradientDrawable();
                                                                                                                                                                                        // Same radius source as the submit card, so their
                                                                                                                                                                                        // corners match.
                                                                                                                                                                                        shape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                                                                                                                                                        // Border width is 2 dp converted to pixels. Its
                                                                                                                                                                                        // colour is themed from the edit-profile field
                                                                                                                                                                                        // background key in appConfig.
                                                                                                                                                                                        shape.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(appConfig, activity, isRightToLeft, appConfig.getEditProfileFieldsBgColor(), 3));
                                                                                                                                                                                        // The note field's font is applied through
                                                                                                                                                                                        // RatingBundleFactory rather than the TextStyler
                                                                                                                                                                                        // used everywhere else here.
                                                                                                                                                                                        RatingBundleFactory.applyFont(appConfig, fontHelper, false, binding.inputField);
                                                                                                                                                                                        binding.inputField.setTextColor(AppUtil.getThemedColor(cartActivity, appConfig.getAppEnvironmentTextColor(), isRightToLeft, 5));
                                                                                                                                                                                        // Replacing the background drops the EditText's
                                                                                                                                                                                        // default background, so the drawable above is the
                                                                                                                                                                                        // only border.
                                                                                                                                                                                        binding.inputField.setBackground(shape);
                                                                                                                                                                                        // The hint text and its lighter colour come from
                                                                                                                                                                                        // appText and appConfig, and its colours are themed
                                                                                                                                                                                        // with cartActivity rather than the activity field.
                                                                                                                                                                                        binding.inputField.setHint(appText.getEnterOrderNotesHere());
                                                                                                                                                                                        binding.inputField.setHintTextColor(AppUtil.getThemedColor(cartActivity, appConfig.getAppEnvironmentTransparentTextColor(), isRightToLeft, 1));

                                                                                                                                                                                        // Label next to the second payable amount, set to
                                                                                                                                                                                        // the billing-amount text followed by ":".
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, false, binding.statusText);
                                                                                                                                                                                        binding.statusText.setTextColor(AppUtil.getThemedColor(cartActivity, appConfig.getAppEnvironmentTransparentTextColor(), isRightToLeft, 2));
                                                                                                                                                                                        // The colon is added here in code, so the appText
                                                                                                                                                                                        // value itself has none.
                                                                                                                                                                                        binding.statusText.setText(appText.getBillingAmount() + ":");

                                                                                                                                                                                        // The second copy of the final amount gets the same
                                                                                                                                                                                        // bold-style font flag and price colour as the
                                                                                                                                                                                        // first.
                                                                                                                                                                                        styling.TextStyler.applyFont(appConfig, fontHelper, true, binding.detailTextTwo);
                                                                                                                                                                                        binding.detailTextTwo.setTextColor(AppUtil.getThemedColor(cartActivity, appConfig.getPriceTextColor(), isRightToLeft, 5));

                                                                                                                                                                                        // Currency icon beside the second amount, tinted
                                                                                                                                                                                        // with the price colour to match it.
                                                                                                                                                                                        PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.logoImage);
                                                                                                                                                                                        binding.logoImage.setColorFilter(AppUtil.getThemedColor(cartActivity, appConfig.getPriceTextColor(), isRightToLeft, 5), PorterDuff.Mode.SRC_IN);

                                                                                                                                                                                        // Taps on the submit card go to a
                                                                                                                                                                                        // GotoNextClickListener that receives this fragment.
                                                                                                                                                                                        // The fields it can reach through that reference,
                                                                                                                                                                                        // such as binding and the totals, are public.
                                                                                                                                                                                        binding.cardView.setOnClickListener(new GotoNextClickListener(this));

                                                                                                                                                                                        // The DAO is built with the app text, config,
                                                                                                                                                                                        // activity and a callback. When the callback runs is
                                                                                                                                                                                        // decided by OnlineDAO, not by this method.
                                                                                                                                                                                        onlineDAO = new OnlineDAO(appText, appConfig, activity, new OnlineDAO.CompletionCallback() {
                                                                                                                                                                                            @Override
                                                                                                                                                                                            public final void onError(String message) {
                                                                                                                                                                                                AppUtil.showToast(activity, "Error: " + message);
                                                                                                                                                                                            }

                                                                                                                                                                                            // On completion a NativeStringParser is constructed
                                                                                                                                                                                            // with the host activity and the DAO from the field.
                                                                                                                                                                                            // The instance is not stored here.
                                                                                                                                                                                            @Override
                                                                                                                                                                                            public final void onComplete() {
                                                                                                                                                                                                new NativeStringParser(cartActivity, onlineDAO);
                                                                                                                                                                                            }
                                                                                                                                                                                        });
                                                                                                                                                                                        // The fragment's view is the binding's headerLayout.
                                                                                                                                                                                        // The fragment manager attaches it to the container.
                                                                                                                                                                                        return binding.headerLayout;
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
        // Reached only when one of the required lookups returned null. getResourceName turns i,
        // the id of that failed lookup, into its "package:type/name" form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
