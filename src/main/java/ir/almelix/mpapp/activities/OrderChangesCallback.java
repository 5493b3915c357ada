/*
 * Handles the server's reply to an order check, either sending the user straight to payment or
 * first showing what changed in the order. When the server's cart data equals the locally held
 * order's, it opens GatewayActivity with the local total. Otherwise it builds a dialog that
 * compares the server's cart items with the local ones. The dialog shows a row for each item still
 * present, with quantity, variation and unit-price changes marked. It adds faded rows for items
 * the server dropped and shows the new amount to pay. Both callbacks first check that the hosting
 * activity is not destroyed and restore the loading and action views before doing anything else.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.iconics.view.IconicsImageView;

import ir.almelix.mpapp.App;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.BottomSheetShowListener;
import ir.almelix.mpapp.libraries.CancelClickListener;
import ir.almelix.mpapp.libraries.CloseClickListener;
import ir.almelix.mpapp.libraries.ConfirmClickListener;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.CartItem;
import ir.almelix.mpapp.models.Order;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;

import java.util.ArrayList;
import java.util.List;

import app.binding.CartSummaryChangeRowBinding;
import styling.FontStyler;
import views.ViewFinder;

/**
 * Callback for an order request, tied to one OrderActivity and to the order as it stood locally
 * when the request was made; the local order is the baseline every server reply is compared
 * against.
 */
public final class OrderChangesCallback implements OnlineDAO.OrderCallback {

  /**
   * Screen whose binding, configs, order id and launcher are used by both callbacks; the callbacks
   * only read it and change views.
   */
  public final OrderActivity orderActivity;
  /**
   * Snapshot of the order before the request, used as the "old" side of every comparison and as
   * the price source when nothing changed.
   */
  public final Order localOrder;

  /**
   * Both references are stored as given; nothing is copied, so later changes to the passed order
   * are seen by the comparison.
   */
  public OrderChangesCallback(OrderActivity orderActivity, Order order) {
    this.orderActivity = orderActivity;
    this.localOrder = order;
  }

  /**
   * Runs when the request fails. If the activity is still alive, it hides the progress view,
   * brings the action view back so the user can retry, and shows the error's message in a snackbar
   * on the root layout. If the activity is already destroyed, nothing is touched, because its
   * views may no longer be valid.
   */
  @Override
  public final void onFailure(SimpleError simpleError) {
    OrderActivity orderActivity = this.orderActivity;
    if (!orderActivity.activity.isDestroyed()) {
      orderActivity.binding.loading.setVisibility(View.GONE);
      orderActivity.binding.actionView.setVisibility(View.VISIBLE);
      AppUtil.showSnackbar(0, orderActivity.appConfig, orderActivity.activity, orderActivity.binding.rootLayout, simpleError.getErrorMessage());
    }
  }

  /**
   * Runs when the server returns its copy of the order; the same destroyed check and
   * loading-to-action swap happen first. The method then takes one of three paths. Matching cart
   * data goes to payment. Cart data that parses to nothing shows a snackbar saying all items were
   * removed. Any other cart data builds and shows the changes dialog.
   */
  @Override
  public final void onSuccess(Order order) {
    OrderActivity orderActivity = this.orderActivity;
    if (!orderActivity.activity.isDestroyed()) {
      orderActivity.binding.loading.setVisibility(View.GONE);
      orderActivity.binding.actionView.setVisibility(View.VISIBLE);
      // The check is done with equals on the two cart payloads, so any difference at all, however
      // small, sends the flow to the changes dialog rather than to payment.
      if (order.getCartData().equals(this.localOrder.getCartData())) {
        // Nothing changed, so payment starts at once with the order type, the activity's order id
        // and a zero discount as string extras.
        Intent intent = new Intent(orderActivity.activity, GatewayActivity.class);
        intent.putExtra("purchase_type", "order");
        intent.putExtra("type_id", String.valueOf(orderActivity.orderId));
        Order order2 = this.localOrder;
        // Amount to pay is the local order's items total plus its shipping cost parsed to an int;
        // for example items 20000 and shipping "5000" give "25000".
        intent.putExtra("order_price", String.valueOf(AppUtil.getOrderItemsTotal(order2) + AppUtil.parseInt(order2.getShippingMethodCost())));
        intent.putExtra("order_price_off", "0");
        int state = App.DEFAULT_FLAG;
        // The gateway's result comes back to the activity's onActivityResult under request code
        // 2611; the return skips all dialog code below.
        orderActivity.startActivityForResult(intent, 2611);
        return;
      }
      // Server cart parsed once here only to decide between the dialog and the all-removed
      // snackbar; it is parsed again below for the rows.
      List<CartItem> fromJsonArray = CartItem.fromJsonArray(order.getCartData());
      // A null or empty list means the server kept none of the items, which leads to the snackbar
      // at the end of the method.
      if (fromJsonArray != null && fromJsonArray.size() != 0) {
        RootConfig rootConfig = orderActivity.rootConfig;
        LinearLayout linearLayout = orderActivity.binding.rootLayout;
        // The activity's own activity reference serves as the context for preferences, fonts,
        // inflation and image loading below.
        OrderActivity orderActivity2 = orderActivity.activity;
        new ArrayList();
        new ArrayList();
        // Dark mode is read from the "DarkTheme" shared preference: a missing key yields "" and so
        // light mode. Any value other than "" or "0", such as "1", turns dark styling on for every
        // themed colour below.
        String string = PreferenceManager.getDefaultSharedPreferences(orderActivity2).getString("DarkTheme", "");
        boolean isDarkTheme = !string.equals("") && !string.equals("0");
        FontProvider fontLoader = new FontProvider(orderActivity2);
        // Listener built around the server's order, handed to both dialog buttons so confirming or
        // cancelling acts on the fresh order.
        OrderPurchaseListener orderPurchaseListener = new OrderPurchaseListener(orderActivity, order);
        AppConfig appConfig = rootConfig.getAppConfig();
        AppText appText = rootConfig.getAppText();
        String dialogType = appConfig.getDialogType();
        // Dialog style string from config picks both the theme here and, below, whether a bottom
        // sheet or a plain dialog is made.
        int dialogTheme = AppUtil.getDialogTheme(dialogType, isDarkTheme);
        // Dialog layout inflated without a parent; each required child is then looked up in turn.
        View inflate = orderActivity2.getLayoutInflater().inflate(R.layout.dialog_order_changes_notifier, null, false);
        // missingId is updated just before each lookup, so if a lookup returns null the exception
        // at the end names the first view that was absent.
        int missingId = R.id.bottom_bar;
        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.bottom_bar, inflate);
        if (linearLayout2 != null) {
          missingId = R.id.cancel_btn;
          CardView cardView = (CardView) ViewFinder.findChildViewById(R.id.cancel_btn, inflate);
          if (cardView != null) {
            missingId = R.id.cancel_btn_text;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.cancel_btn_text, inflate);
            if (textView != null) {
              missingId = R.id.cart_compare_items_root;
              LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(R.id.cart_compare_items_root, inflate);
              if (linearLayout3 != null) {
                missingId = R.id.close;
                IconicsImageView iconicsImageView = (IconicsImageView) ViewFinder.findChildViewById(R.id.close, inflate);
                if (iconicsImageView != null) {
                  missingId = R.id.desc;
                  TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.desc, inflate);
                  if (textView2 != null) {
                    // The inflated root itself is the dialog's LinearLayout; it is cast here and
                    // used as content view and background holder.
                    LinearLayout linearLayout4 = (LinearLayout) inflate;
                    missingId = R.id.final_amount_currency_symbol;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.final_amount_currency_symbol, inflate);
                    if (imageView != null) {
                      missingId = R.id.final_amount_price;
                      TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.final_amount_price, inflate);
                      if (textView3 != null) {
                        missingId = R.id.final_amount_root;
                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(R.id.final_amount_root, inflate);
                        if (linearLayout5 != null) {
                          missingId = R.id.final_amount_text;
                          TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.final_amount_text, inflate);
                          if (textView4 != null) {
                            missingId = R.id.header_box;
                            LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(R.id.header_box, inflate);
                            if (linearLayout6 != null) {
                              missingId = R.id.ok_btn;
                              CardView cardView2 = (CardView) ViewFinder.findChildViewById(R.id.ok_btn, inflate);
                              if (cardView2 != null) {
                                missingId = R.id.ok_btn_text;
                                TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.ok_btn_text, inflate);
                                if (textView5 != null) {
                                  missingId = R.id.title;
                                  TextView textView6 = (TextView) ViewFinder.findChildViewById(R.id.title, inflate);
                                  if (textView6 != null) {
                                    // "bottom" yields a BottomSheetDialog; any other value yields
                                    // a plain Dialog using the same theme.
                                    Dialog dialog = dialogType.equals("bottom") ? new BottomSheetDialog(orderActivity2, dialogTheme) : new Dialog(orderActivity2, dialogTheme);
                                    dialog.setContentView(linearLayout4);
                                    dialog.setCancelable(true);
                                    // The soft keyboard stays hidden when the dialog opens.
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                    if (!dialogType.equals("bottom")) {
                                      // Plain dialogs are stretched to full width and sized to
                                      // their content height; bottom sheets keep their own sizing.
                                      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    }
                                    if (dialogType.equals("bottom")) {
                                      // Bottom sheets get a show listener that runs when the sheet
                                      // appears.
                                      dialog.setOnShowListener(new BottomSheetShowListener());
                                    }
                                    // Background is computed from config and dark mode so the
                                    // dialog matches the app's dialog styling.
                                    linearLayout4.setBackground(AppUtil.getDialogBackground(orderActivity2, appConfig, isDarkTheme));
                                    textView6.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), true));
                                    textView6.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentHeaderTextsColor(), isDarkTheme, 5));
                                    textView6.setText(appText.getConfirmOrderChanges());
                                    // The cancel text's typeface is looked up from the value
                                    // FontStyler.styleText returns after being given the font
                                    // name, the confirm text view and the config.
                                    textView.setTypeface(fontLoader.getTypeface(FontStyler.styleText(fontLoader, appConfig.getFontOfAppEnvironment(), true, textView5, appConfig), false));
                                    cardView2.setCardBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
                                    cardView.setCardBackgroundColor(AppUtil.parseColor(appConfig.getDialogNeutralBtnColor()));
                                    // Both buttons share the app's card corner radius, converted
                                    // from dp to pixels; a value of "8" becomes 8 dp on either
                                    // button.
                                    cardView2.setRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getAppEnvironmentCardRadius())));
                                    cardView.setRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getAppEnvironmentCardRadius())));
                                    textView4.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                    textView4.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2));
                                    textView4.setText(appText.getNewAmountToPay());
                                    textView3.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), true));
                                    textView3.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getPriceTextColor(), isDarkTheme, 5));
                                    // Currency icon beside the new total is tinted with the price
                                    // colour so it matches the amount text.
                                    imageView.setImageResource(AppUtil.getCurrencyIconRes(appConfig.getCurrencySymbol()));
                                    imageView.setColorFilter(AppUtil.getThemedColor(orderActivity2, appConfig.getPriceTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
                                    textView5.setText(appText.getConfirmAndContinue());
                                    textView5.setTextColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
                                    textView.setText(appText.getCancel());
                                    textView.setTextColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
                                    // A blank close-icon code hides the close button; the icon,
                                    // tint and listener are still set below in either case.
                                    if (appConfig.getDialogCloseIconCode().trim().equals("")) {
                                      iconicsImageView.setVisibility(View.GONE);
                                    }
                                    iconicsImageView.setIcon(AppUtil.getIcon(appConfig.getDialogCloseIconCode()));
                                    iconicsImageView.setColorFilter(AppUtil.parseColor(appConfig.getDialogCloseIconColor()), PorterDuff.Mode.SRC_IN);
                                    // Tapping close dismisses the dialog through
                                    // CloseClickListener without calling the purchase listener.
                                    iconicsImageView.setOnClickListener(new CloseClickListener(dialog));
                                    textView2.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                    textView2.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                                    textView2.setText(appText.getOrderHasChangedDesc());
                                    // Server items (new state) and local items (old state) are
                                    // parsed fresh here for the row-by-row comparison.
                                    List<CartItem> fromJsonArray2 = CartItem.fromJsonArray(order.getCartData());
                                    List<CartItem> fromJsonArray3 = CartItem.fromJsonArray(this.localOrder.getCartData());
                                    // One row per item that is in both orders, with its changes marked
                                    for (int serverIndex = 0; serverIndex < fromJsonArray2.size(); serverIndex++) {
                                      CartItem cartItem = fromJsonArray2.get(serverIndex);
                                      String productId = cartItem.getProductId();
                                      String variableId = cartItem.getVariableId();
                                      CartItem oldItem = null;
                                      // Items are matched on product id plus variation id, and the
                                      // first local match wins; server items with no local match
                                      // get no row.
                                      for (int j = 0; j < fromJsonArray3.size(); j++) {
                                        CartItem candidate = fromJsonArray3.get(j);
                                        if (candidate.getProductId().equals(productId) && candidate.getVariableId().equals(variableId)) {
                                          oldItem = candidate;
                                          break;
                                        }
                                      }
                                      if (oldItem != null) {
                                        // Each row gets its own binding so its views and badges
                                        // are independent of the other rows.
                                        CartSummaryChangeRowBinding inflate2 = CartSummaryChangeRowBinding.inflate(orderActivity2.getLayoutInflater());
                                        AppUtil.loadImage(orderActivity2, cartItem.getProductImage(), inflate2.productImage, appConfig, isDarkTheme);
                                        // Name shows the new quantity in brackets, for example
                                        // "Shirt (2)".
                                        inflate2.productName.setText(cartItem.getProductName() + " (" + String.valueOf(cartItem.getQuantity()) + ")");
                                        // Variation line hidden when the item has no variation
                                        // name; its text is still set.
                                        if (cartItem.getVariableName().equals("")) {
                                          inflate2.productVariation.setVisibility(View.GONE);
                                        }
                                        inflate2.productVariation.setText(cartItem.getVariableName());
                                        inflate2.productName.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                                        inflate2.productName.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                        inflate2.productVariation.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
                                        inflate2.productVariation.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                        inflate2.productPrice.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                                        inflate2.productPrice.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                        inflate2.productOldPrice.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2));
                                        inflate2.productOldPrice.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                        // Strike-through marks the
                                        // full price as crossed out beside the discounted one.
                                        inflate2.productOldPrice.setPaintFlags(inflate2.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        // Line totals use the new quantity. With no discount
                                        // (priceOff "" or "0"), only price times quantity is shown
                                        // and the struck-out line is hidden. With price "1000",
                                        // priceOff "800" and quantity 3, the row shows 2400 with
                                        // 3000 struck through.
                                        if (cartItem.getPriceOff().equals("") || cartItem.getPriceOff().equals("0")) {
                                          int quantity = cartItem.getQuantity();
                                          inflate2.productPrice.setText(AppUtil.formatPrice(appConfig, AppUtil.parseInt(cartItem.getPrice()) * quantity));
                                          inflate2.productOldPrice.setVisibility(View.GONE);
                                        } else {
                                          int quantity = cartItem.getQuantity();
                                          int fullPrice = AppUtil.parseInt(cartItem.getPrice()) * quantity;
                                          int quantity2 = cartItem.getQuantity();
                                          int offPrice = quantity2 * AppUtil.parseInt(cartItem.getPriceOff());
                                          AppUtil.parseInt(cartItem.getPrice());
                                          AppUtil.parseInt(cartItem.getPriceOff());
                                          cartItem.getQuantity();
                                          inflate2.productPrice.setText(AppUtil.formatPrice(appConfig, offPrice));
                                          inflate2.productOldPrice.setText(AppUtil.formatPrice(appConfig, fullPrice));
                                        }
                                        inflate2.currencyIcon.setImageResource(AppUtil.getCurrencyIconRes(appConfig.getCurrencySymbol()));
                                        inflate2.currencyIcon.setColorFilter(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4), PorterDuff.Mode.SRC_IN);
                                        // All three change badges start hidden, and only the
                                        // checks below that find a difference make one visible.
                                        inflate2.quantityChangedBox.setVisibility(View.GONE);
                                        inflate2.varsChangedBox.setVisibility(View.GONE);
                                        inflate2.priceChangedBox.setVisibility(View.GONE);
                                        // The base typeface is passed through
                                        // FontBindingCallbacks.applyFont for the quantity badge,
                                        // then the variation badge, and the value returned last is
                                        // set on the price badge.
                                        inflate2.priceChangedBox.setTypeface(FontBindingCallbacks.applyFont(inflate2.varsChangedBox, FontBindingCallbacks.applyFont(inflate2.quantityChangedBox, fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false), appConfig, fontLoader, false), appConfig, fontLoader, false));
                                        inflate2.quantityChangedBox.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                                        inflate2.varsChangedBox.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                                        inflate2.priceChangedBox.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                                        // Three badge backgrounds: the first marks quantity and
                                        // variation changes, the second price increases, the third
                                        // price reductions.
                                        GradientDrawable gradientDrawable = new GradientDrawable();
                                        GradientDrawable gradientDrawable2 = new GradientDrawable();
                                        GradientDrawable gradientDrawable3 = new GradientDrawable();
                                        gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                        gradientDrawable.setColor(AppUtil.parseColor("#E6BE0042"));
                                        gradientDrawable2.setCornerRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getAppEnvironmentCardRadius())));
                                        gradientDrawable2.setColor(AppUtil.parseColor("#CC00002B"));
                                        gradientDrawable3.setCornerRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getAppEnvironmentCardRadius())));
                                        gradientDrawable3.setColor(AppUtil.parseColor("#0AB7002B"));
                                        // Quantity badge shows when old and new quantities differ,
                                        // filling the template with both numbers in localized
                                        // digits, old first.
                                        if (oldItem.getQuantity() != cartItem.getQuantity()) {
                                          inflate2.quantityChangedBox.setVisibility(View.VISIBLE);
                                          inflate2.quantityChangedBox.setText(String.format(appText.getItemQuantityIsDecreasedFromXToY(), AppUtil.localizeNumbers(appConfig, oldItem.getQuantity()), AppUtil.localizeNumbers(appConfig, cartItem.getQuantity())));
                                          inflate2.quantityChangedBox.setBackground(gradientDrawable);
                                        }
                                        // Effective unit price is the discounted price when
                                        // priceOff is set and not "0", otherwise the regular
                                        // price; the same rule is applied to old and new items.
                                        int oldUnitPrice = (oldItem.getPriceOff().equals("0") || oldItem.getPriceOff().equals("")) ? AppUtil.parseInt(oldItem.getPrice()) : AppUtil.parseInt(oldItem.getPriceOff());
                                        int newUnitPrice = (cartItem.getPriceOff().equals("0") || cartItem.getPriceOff().equals("")) ? AppUtil.parseInt(cartItem.getPrice()) : AppUtil.parseInt(cartItem.getPriceOff());
                                        if (oldUnitPrice != newUnitPrice) {
                                          inflate2.priceChangedBox.setVisibility(View.VISIBLE);
                                          // Difference is old minus new. Old 800 and new 900 give
                                          // -100, shown as an increase of 100 on the second
                                          // background. Old 900 and new 800 give 100, shown as a
                                          // reduction on the third background.
                                          int priceDifference = oldUnitPrice - newUnitPrice;
                                          if (priceDifference >= 0) {
                                            inflate2.priceChangedBox.setText(String.format(appText.getItemPriceIsReducedByX(), AppUtil.formatPrice(appConfig, priceDifference)));
                                            inflate2.priceChangedBox.setBackground(gradientDrawable3);
                                          } else {
                                            inflate2.priceChangedBox.setText(String.format(appText.getItemPriceIsIncreasedByX(), AppUtil.formatPrice(appConfig, Math.abs(priceDifference))));
                                            inflate2.priceChangedBox.setBackground(gradientDrawable2);
                                          }
                                        }
                                        // Variation badge appears when the old and new variation
                                        // names differ.
                                        if (!oldItem.getVariableName().equals(cartItem.getVariableName())) {
                                          inflate2.varsChangedBox.setVisibility(View.VISIBLE);
                                          inflate2.varsChangedBox.setText("");
                                          inflate2.varsChangedBox.setBackground(gradientDrawable);
                                        }
                                        // Finished row is appended to the comparison list in the
                                        // order of the server's cart.
                                        linearLayout3.addView(inflate2.rootView);
                                      }
                                    }
                                    // The pass for dropped items runs only when the two lists
                                    // differ in length. With equal counts, a dropped local item
                                    // therefore gets no row even if the server also holds an item
                                    // the local order did not.
                                    if (fromJsonArray2.size() != fromJsonArray3.size()) {
                                      // Items of the local order that are missing from the server's copy
                                      for (int localIndex = 0; localIndex < fromJsonArray3.size(); localIndex++) {
                                        CartItem cartItem2 = fromJsonArray3.get(localIndex);
                                        String productId2 = cartItem2.getProductId();
                                        String variableId2 = cartItem2.getVariableId();
                                        boolean stillInOrder = false;
                                        // A local item counts as kept if any server item has the
                                        // same product id and variation id.
                                        for (int j = 0; j < fromJsonArray2.size(); j++) {
                                          CartItem next = fromJsonArray2.get(j);
                                          if (next.getProductId().equals(productId2) && next.getVariableId().equals(variableId2)) {
                                            stillInOrder = true;
                                            break;
                                          }
                                        }
                                        if (!stillInOrder) {
                                          // Rows for dropped items reuse the same row layout and
                                          // price display, based on the local item's quantity and
                                          // prices.
                                          CartSummaryChangeRowBinding inflate3 = CartSummaryChangeRowBinding.inflate(orderActivity2.getLayoutInflater());
                                          AppUtil.loadImage(orderActivity2, cartItem2.getProductImage(), inflate3.productImage, appConfig, isDarkTheme);
                                          inflate3.productName.setText(cartItem2.getProductName() + " (" + String.valueOf(cartItem2.getQuantity()) + ")");
                                          if (cartItem2.getVariableName().equals("")) {
                                            inflate3.productVariation.setVisibility(View.GONE);
                                          }
                                          inflate3.productVariation.setText(cartItem2.getVariableName());
                                          inflate3.productName.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                                          inflate3.productName.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                          inflate3.productVariation.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
                                          inflate3.productVariation.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                          inflate3.productPrice.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                                          inflate3.productPrice.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                          inflate3.productOldPrice.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2));
                                          inflate3.productOldPrice.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                          inflate3.productOldPrice.setPaintFlags(inflate3.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                          if (cartItem2.getPriceOff().equals("") || cartItem2.getPriceOff().equals("0")) {
                                            int quantity3 = cartItem2.getQuantity();
                                            inflate3.productPrice.setText(AppUtil.formatPrice(appConfig, AppUtil.parseInt(cartItem2.getPrice()) * quantity3));
                                            inflate3.productOldPrice.setVisibility(View.GONE);
                                          } else {
                                            int quantity3 = cartItem2.getQuantity();
                                            int fullPrice2 = AppUtil.parseInt(cartItem2.getPrice()) * quantity3;
                                            int quantity4 = cartItem2.getQuantity();
                                            int offPrice2 = quantity4 * AppUtil.parseInt(cartItem2.getPriceOff());
                                            AppUtil.parseInt(cartItem2.getPrice());
                                            AppUtil.parseInt(cartItem2.getPriceOff());
                                            cartItem2.getQuantity();
                                            inflate3.productPrice.setText(AppUtil.formatPrice(appConfig, offPrice2));
                                            inflate3.productOldPrice.setText(AppUtil.formatPrice(appConfig, fullPrice2));
                                          }
                                          inflate3.currencyIcon.setImageResource(AppUtil.getCurrencyIconRes(appConfig.getCurrencySymbol()));
                                          inflate3.currencyIcon.setColorFilter(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4), PorterDuff.Mode.SRC_IN);
                                          // For a dropped item only the quantity badge is shown,
                                          // and it carries the "removed due to unavailability"
                                          // text instead of a quantity change.
                                          inflate3.quantityChangedBox.setVisibility(View.VISIBLE);
                                          inflate3.varsChangedBox.setVisibility(View.GONE);
                                          inflate3.priceChangedBox.setVisibility(View.GONE);
                                          inflate3.quantityChangedBox.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                          inflate3.quantityChangedBox.setTextColor(AppUtil.getThemedColor(orderActivity2, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                                          // Main info is faded to 40% opacity to set dropped items
                                          // apart from items that remain.
                                          inflate3.mainInfoRoot.setAlpha(0.4f);
                                          GradientDrawable gradientDrawable4 = new GradientDrawable();
                                          gradientDrawable4.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                          gradientDrawable4.setColor(AppUtil.parseColor("#CC00002B"));
                                          inflate3.quantityChangedBox.setText(appText.getItemIsRemovedDueToUnavailability());
                                          inflate3.quantityChangedBox.setBackground(gradientDrawable4);
                                          linearLayout3.addView(inflate3.rootView);
                                        }
                                      }
                                    }
                                    // New amount to pay comes from the server's order, as its
                                    // shipping cost plus its items total; for example shipping
                                    // "5000" and items 20000 show 25000.
                                    textView3.setText(AppUtil.formatPrice(appConfig, AppUtil.parseInt(order.getShippingMethodCost()) + AppUtil.getOrderItemsTotal(order)));
                                    // Confirm and cancel each get the dialog and the purchase
                                    // listener built for the server's order; what each does is
                                    // left to those listener classes.
                                    textView5.setOnClickListener(new ConfirmClickListener(dialog, orderPurchaseListener));
                                    textView.setOnClickListener(new CancelClickListener(dialog, orderPurchaseListener));
                                    // Layout direction is right-to-left when the config says
                                    // "rtl", otherwise left-to-right, and is applied only when the
                                    // dialog has a window.
                                    if (dialog.getWindow() != null) {
                                      if (appConfig.getAppLayoutsDirection().equals("rtl")) {
                                        DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
                                      } else {
                                        DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
                                      }
                                    }
                                    // Shown only after every row and the new total are in place;
                                    // the return skips both the missing-view exception and the
                                    // snackbar.
                                    dialog.show();
                                    return;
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
        // Reached only when a required view lookup returned null; the message carries the resource
        // name of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
      }
      // Server cart parsed to null or empty, so instead of a dialog the user sees a snackbar
      // saying all items were removed because they were unavailable.
      AppUtil.showSnackbar(0, orderActivity.appConfig, orderActivity.activity, orderActivity.binding.rootLayout, orderActivity.appText.getAllOrderItemsAreRemovedDueToUnavailability());
    }
  }
}
