/*
 * Inflates an order details layout and binds its views. These cover the action bar; the status,
 * date, deliver-to, note and tracking-code rows; the shipping method and cost; the order total and
 * final amount, each with a currency image; the item and note containers; a next-step card; cancel
 * and return texts; and loading and empty-state views. inflate finds each of the fifty-one
 * children by resource id through ViewFinder, in the same order as the fields, and breaks out at
 * the first null to throw with that id's name. Otherwise it casts the inflated root to
 * LinearLayout and passes everything to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;
import ir.almelix.mpapp.R;
import views.ViewFinder;

/**
 * Holds the views of the activity_order layout.
 */
public final class ActivityOrderBinding {
  /**
   * The inflated view itself, not a child found by id; getRoot hands it out.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * actionView and the other fields typed plain View stay at that type. Callers can set visibility
   * or click listeners on them, but need a cast for anything more specific.
   */
  @NonNull
  public final View actionView;

  @NonNull
  public final View actionbar;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final View backIcon;

  @NonNull
  public final View bottomLayoutBackground;

  @NonNull
  public final TextView cancelOrderText;

  @NonNull
  public final TextView dateData;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final View dateUpdateRow;

  @NonNull
  public final TextView deliverToData;

  @NonNull
  public final View deliverToRow;

  @NonNull
  public final TextView deliverToTitle;

  /**
   * Each money amount (final amount, order total and shipping cost) is paired with an ImageView
   * for its currency symbol. The symbol is therefore set apart from the number in the matching
   * TextView.
   */
  @NonNull
  public final ImageView finalAmountCurrencySymbol;

  @NonNull
  public final TextView finalAmountData;

  @NonNull
  public final TextView finalAmountTitle;

  @NonNull
  public final CardView gotoNextCard;

  /**
   * The goto-next card, icon, loading view and text are four independent fields. The binding ties
   * none of their states together, so a caller that shows one must hide the others itself.
   */
  @NonNull
  public final View gotoNextIcon;

  @NonNull
  public final View gotoNextLoading;

  @NonNull
  public final TextView gotoNextText;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final IconicsImageView nothingFoundIcon;

  @NonNull
  public final TextView nothingFoundText;

  @NonNull
  public final View nothingFoundView;

  /**
   * orderItemsRoot and orderNotesRoot are typed ViewGroup rather than a concrete layout. Children
   * can be added to them whichever layout class the XML uses.
   */
  @NonNull
  public final ViewGroup orderItemsRoot;

  @NonNull
  public final TextView orderItemsTitle;

  @NonNull
  public final TextView orderNoteData;

  @NonNull
  public final View orderNoteRow;

  @NonNull
  public final TextView orderNoteTitle;

  @NonNull
  public final ViewGroup orderNotesRoot;

  @NonNull
  public final TextView orderNotesTitle;

  @NonNull
  public final View orderRoot;

  @NonNull
  public final ImageView orderTotalCurrencySymbol;

  @NonNull
  public final TextView orderTotalData;

  @NonNull
  public final TextView orderTotalTitle;

  @NonNull
  public final View progressView;

  @NonNull
  public final TextView returnReqOrderText;

  @NonNull
  public final TextView shippingCost;

  @NonNull
  public final ImageView shippingCostCurrencySymbol;

  @NonNull
  public final TextView shippingMethod;

  @NonNull
  public final View shippingMethodAndCostRow;

  @NonNull
  public final TextView statusData;

  @NonNull
  public final TextView statusDesc;

  @NonNull
  public final TextView statusTitle;

  /**
   * trackingCodeCopyIcon, trackingCodeIcon and nothingFoundIcon share the IconicsImageView type,
   * so swapping them in a positional call compiles without error.
   */
  @NonNull
  public final IconicsImageView trackingCodeCopyIcon;

  @NonNull
  public final TextView trackingCodeData;

  @NonNull
  public final IconicsImageView trackingCodeIcon;

  @NonNull
  public final View trackingCodeRow;

  @NonNull
  public final TextView trackingCodeTitle;

  @NonNull
  public final View trackingInWebBtn;

  @NonNull
  public final TextView trackingInWebBtnText;

  /**
   * The only child typed LinearLayout, so its orientation and gravity are reachable without a
   * cast.
   */
  @NonNull
  public final LinearLayout trackingLayout;

  public ActivityOrderBinding(@NonNull LinearLayout rootLayout, @NonNull View actionView,
      @NonNull View actionbar, @NonNull TextView actionbarTitle, @NonNull View backIcon,
      @NonNull View bottomLayoutBackground, @NonNull TextView cancelOrderText,
      @NonNull TextView dateData, @NonNull TextView dateTitle, @NonNull View dateUpdateRow,
      @NonNull TextView deliverToData, @NonNull View deliverToRow, @NonNull TextView deliverToTitle,
      @NonNull ImageView finalAmountCurrencySymbol, @NonNull TextView finalAmountData,
      @NonNull TextView finalAmountTitle, @NonNull CardView gotoNextCard,
      @NonNull View gotoNextIcon, @NonNull View gotoNextLoading, @NonNull TextView gotoNextText,
      @NonNull AVLoadingIndicatorView loading, @NonNull IconicsImageView nothingFoundIcon,
      @NonNull TextView nothingFoundText, @NonNull View nothingFoundView,
      @NonNull ViewGroup orderItemsRoot, @NonNull TextView orderItemsTitle,
      @NonNull TextView orderNoteData, @NonNull View orderNoteRow, @NonNull TextView orderNoteTitle,
      @NonNull ViewGroup orderNotesRoot, @NonNull TextView orderNotesTitle, @NonNull View orderRoot,
      @NonNull ImageView orderTotalCurrencySymbol, @NonNull TextView orderTotalData,
      @NonNull TextView orderTotalTitle, @NonNull View progressView,
      @NonNull TextView returnReqOrderText, @NonNull TextView shippingCost,
      @NonNull ImageView shippingCostCurrencySymbol, @NonNull TextView shippingMethod,
      @NonNull View shippingMethodAndCostRow, @NonNull TextView statusData,
      @NonNull TextView statusDesc, @NonNull TextView statusTitle,
      @NonNull IconicsImageView trackingCodeCopyIcon, @NonNull TextView trackingCodeData,
      @NonNull IconicsImageView trackingCodeIcon, @NonNull View trackingCodeRow,
      @NonNull TextView trackingCodeTitle, @NonNull View trackingInWebBtn,
      @NonNull TextView trackingInWebBtnText, @NonNull LinearLayout trackingLayout) {
    // Each parameter goes to the same-named field. With fifty-two parameters, many sharing
    // TextView or View, the names are the only guard against a misplaced argument.
    this.rootLayout = rootLayout;
    this.actionView = actionView;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.bottomLayoutBackground = bottomLayoutBackground;
    this.cancelOrderText = cancelOrderText;
    this.dateData = dateData;
    this.dateTitle = dateTitle;
    this.dateUpdateRow = dateUpdateRow;
    this.deliverToData = deliverToData;
    this.deliverToRow = deliverToRow;
    this.deliverToTitle = deliverToTitle;
    this.finalAmountCurrencySymbol = finalAmountCurrencySymbol;
    this.finalAmountData = finalAmountData;
    this.finalAmountTitle = finalAmountTitle;
    this.gotoNextCard = gotoNextCard;
    this.gotoNextIcon = gotoNextIcon;
    this.gotoNextLoading = gotoNextLoading;
    this.gotoNextText = gotoNextText;
    this.loading = loading;
    this.nothingFoundIcon = nothingFoundIcon;
    this.nothingFoundText = nothingFoundText;
    this.nothingFoundView = nothingFoundView;
    this.orderItemsRoot = orderItemsRoot;
    this.orderItemsTitle = orderItemsTitle;
    this.orderNoteData = orderNoteData;
    this.orderNoteRow = orderNoteRow;
    this.orderNoteTitle = orderNoteTitle;
    this.orderNotesRoot = orderNotesRoot;
    this.orderNotesTitle = orderNotesTitle;
    this.orderRoot = orderRoot;
    this.orderTotalCurrencySymbol = orderTotalCurrencySymbol;
    this.orderTotalData = orderTotalData;
    this.orderTotalTitle = orderTotalTitle;
    this.progressView = progressView;
    this.returnReqOrderText = returnReqOrderText;
    this.shippingCost = shippingCost;
    this.shippingCostCurrencySymbol = shippingCostCurrencySymbol;
    this.shippingMethod = shippingMethod;
    this.shippingMethodAndCostRow = shippingMethodAndCostRow;
    this.statusData = statusData;
    this.statusDesc = statusDesc;
    this.statusTitle = statusTitle;
    this.trackingCodeCopyIcon = trackingCodeCopyIcon;
    this.trackingCodeData = trackingCodeData;
    this.trackingCodeIcon = trackingCodeIcon;
    this.trackingCodeRow = trackingCodeRow;
    this.trackingCodeTitle = trackingCodeTitle;
    this.trackingInWebBtn = trackingInWebBtn;
    this.trackingInWebBtnText = trackingInWebBtnText;
    this.trackingLayout = trackingLayout;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent keeps the inflated view detached and leaves layout params on the XML root
    // unapplied. Whoever installs it must supply a parent.
    View root = inflater.inflate(R.layout.activity_order, null, false);
    // Lives outside the block so the failure path below can read which lookup broke out.
    int id;
    // The block gives every lookup one shared exit: a null result jumps past the constructor call
    // to the throw.
    missingId: {
      id = R.id.action_view;
      // Views bound at type View need no cast, so any view class under action_view passes this
      // step; only a null result fails it.
      View actionView = ViewFinder.findChildViewById(id, root);
      if (actionView == null) {
        break missingId;
      }
      id = R.id.actionbar;
      View actionbar = ViewFinder.findChildViewById(id, root);
      if (actionbar == null) {
        break missingId;
      }
      id = R.id.actionbar_title;
      // Typed lookups cast right after finding the view. A view of the wrong class under
      // actionbar_title throws ClassCastException here, before the null check runs.
      TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (actionbarTitle == null) {
        break missingId;
      }
      id = R.id.back_icon;
      View backIcon = ViewFinder.findChildViewById(id, root);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.bottom_layout_background;
      View bottomLayoutBackground = ViewFinder.findChildViewById(id, root);
      if (bottomLayoutBackground == null) {
        break missingId;
      }
      id = R.id.cancel_order_text;
      TextView cancelOrderText = (TextView) ViewFinder.findChildViewById(id, root);
      if (cancelOrderText == null) {
        break missingId;
      }
      id = R.id.date_data;
      TextView dateData = (TextView) ViewFinder.findChildViewById(id, root);
      if (dateData == null) {
        break missingId;
      }
      id = R.id.date_title;
      TextView dateTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (dateTitle == null) {
        break missingId;
      }
      id = R.id.date_update_row;
      View dateUpdateRow = ViewFinder.findChildViewById(id, root);
      if (dateUpdateRow == null) {
        break missingId;
      }
      id = R.id.deliver_to_data;
      TextView deliverToData = (TextView) ViewFinder.findChildViewById(id, root);
      if (deliverToData == null) {
        break missingId;
      }
      id = R.id.deliver_to_row;
      View deliverToRow = ViewFinder.findChildViewById(id, root);
      if (deliverToRow == null) {
        break missingId;
      }
      id = R.id.deliver_to_title;
      TextView deliverToTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (deliverToTitle == null) {
        break missingId;
      }
      id = R.id.final_amount_currency_symbol;
      // The three currency symbols are cast to ImageView, so any ImageView subclass in the layout
      // is accepted.
      ImageView finalAmountCurrencySymbol = (ImageView) ViewFinder.findChildViewById(id, root);
      if (finalAmountCurrencySymbol == null) {
        break missingId;
      }
      id = R.id.final_amount_data;
      TextView finalAmountData = (TextView) ViewFinder.findChildViewById(id, root);
      if (finalAmountData == null) {
        break missingId;
      }
      id = R.id.final_amount_title;
      TextView finalAmountTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (finalAmountTitle == null) {
        break missingId;
      }
      id = R.id.goto_next_card;
      // Cast to the androidx CardView, so goto_next_card must be that class or a subclass.
      CardView gotoNextCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (gotoNextCard == null) {
        break missingId;
      }
      id = R.id.goto_next_icon;
      View gotoNextIcon = ViewFinder.findChildViewById(id, root);
      if (gotoNextIcon == null) {
        break missingId;
      }
      id = R.id.goto_next_loading;
      View gotoNextLoading = ViewFinder.findChildViewById(id, root);
      if (gotoNextLoading == null) {
        break missingId;
      }
      id = R.id.goto_next_text;
      TextView gotoNextText = (TextView) ViewFinder.findChildViewById(id, root);
      if (gotoNextText == null) {
        break missingId;
      }
      id = R.id.loading;
      // Must be an AVLoadingIndicatorView; a plain progress bar under this id would fail the cast.
      AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (loading == null) {
        break missingId;
      }
      id = R.id.nothing_found_icon;
      IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (nothingFoundIcon == null) {
        break missingId;
      }
      id = R.id.nothing_found_text;
      TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(id, root);
      if (nothingFoundText == null) {
        break missingId;
      }
      id = R.id.nothing_found_view;
      View nothingFoundView = ViewFinder.findChildViewById(id, root);
      if (nothingFoundView == null) {
        break missingId;
      }
      id = R.id.order_items_root;
      // The ViewGroup cast lets any layout class serve as order_items_root, but a leaf view such
      // as a TextView under that id throws ClassCastException.
      ViewGroup orderItemsRoot = (ViewGroup) ViewFinder.findChildViewById(id, root);
      if (orderItemsRoot == null) {
        break missingId;
      }
      id = R.id.order_items_title;
      TextView orderItemsTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (orderItemsTitle == null) {
        break missingId;
      }
      id = R.id.order_note_data;
      TextView orderNoteData = (TextView) ViewFinder.findChildViewById(id, root);
      if (orderNoteData == null) {
        break missingId;
      }
      id = R.id.order_note_row;
      View orderNoteRow = ViewFinder.findChildViewById(id, root);
      if (orderNoteRow == null) {
        break missingId;
      }
      id = R.id.order_note_title;
      TextView orderNoteTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (orderNoteTitle == null) {
        break missingId;
      }
      id = R.id.order_notes_root;
      // Gets the same ViewGroup cast as orderItemsRoot, so the same rule on its layout class
      // applies.
      ViewGroup orderNotesRoot = (ViewGroup) ViewFinder.findChildViewById(id, root);
      if (orderNotesRoot == null) {
        break missingId;
      }
      id = R.id.order_notes_title;
      TextView orderNotesTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (orderNotesTitle == null) {
        break missingId;
      }
      id = R.id.order_root;
      View orderRoot = ViewFinder.findChildViewById(id, root);
      if (orderRoot == null) {
        break missingId;
      }
      id = R.id.order_total_currency_symbol;
      ImageView orderTotalCurrencySymbol = (ImageView) ViewFinder.findChildViewById(id, root);
      if (orderTotalCurrencySymbol == null) {
        break missingId;
      }
      id = R.id.order_total_data;
      TextView orderTotalData = (TextView) ViewFinder.findChildViewById(id, root);
      if (orderTotalData == null) {
        break missingId;
      }
      id = R.id.order_total_title;
      TextView orderTotalTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (orderTotalTitle == null) {
        break missingId;
      }
      id = R.id.progress_view;
      // Lookups run in field order, so when several ids are missing the error names the earliest.
      // For example, with progress_view and status_data both absent it reports progress_view.
      View progressView = ViewFinder.findChildViewById(id, root);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.return_req_order_text;
      TextView returnReqOrderText = (TextView) ViewFinder.findChildViewById(id, root);
      if (returnReqOrderText == null) {
        break missingId;
      }
      id = R.id.shipping_cost;
      TextView shippingCost = (TextView) ViewFinder.findChildViewById(id, root);
      if (shippingCost == null) {
        break missingId;
      }
      id = R.id.shipping_cost_currency_symbol;
      // shippingCostCurrencySymbol precedes shippingMethod in both lookup and parameter order, and
      // the constructor call keeps that order.
      ImageView shippingCostCurrencySymbol = (ImageView) ViewFinder.findChildViewById(id, root);
      if (shippingCostCurrencySymbol == null) {
        break missingId;
      }
      id = R.id.shipping_method;
      TextView shippingMethod = (TextView) ViewFinder.findChildViewById(id, root);
      if (shippingMethod == null) {
        break missingId;
      }
      id = R.id.shipping_method_and_cost_row;
      View shippingMethodAndCostRow = ViewFinder.findChildViewById(id, root);
      if (shippingMethodAndCostRow == null) {
        break missingId;
      }
      id = R.id.status_data;
      TextView statusData = (TextView) ViewFinder.findChildViewById(id, root);
      if (statusData == null) {
        break missingId;
      }
      id = R.id.status_desc;
      TextView statusDesc = (TextView) ViewFinder.findChildViewById(id, root);
      if (statusDesc == null) {
        break missingId;
      }
      id = R.id.status_title;
      TextView statusTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (statusTitle == null) {
        break missingId;
      }
      id = R.id.tracking_code_copy_icon;
      IconicsImageView trackingCodeCopyIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (trackingCodeCopyIcon == null) {
        break missingId;
      }
      id = R.id.tracking_code_data;
      TextView trackingCodeData = (TextView) ViewFinder.findChildViewById(id, root);
      if (trackingCodeData == null) {
        break missingId;
      }
      id = R.id.tracking_code_icon;
      // Both tracking icons must be IconicsImageView; a plain ImageView under either id fails its
      // cast.
      IconicsImageView trackingCodeIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (trackingCodeIcon == null) {
        break missingId;
      }
      id = R.id.tracking_code_row;
      View trackingCodeRow = ViewFinder.findChildViewById(id, root);
      if (trackingCodeRow == null) {
        break missingId;
      }
      id = R.id.tracking_code_title;
      TextView trackingCodeTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (trackingCodeTitle == null) {
        break missingId;
      }
      id = R.id.tracking_in_web_btn;
      View trackingInWebBtn = ViewFinder.findChildViewById(id, root);
      if (trackingInWebBtn == null) {
        break missingId;
      }
      id = R.id.tracking_in_web_btn_text;
      TextView trackingInWebBtnText = (TextView) ViewFinder.findChildViewById(id, root);
      if (trackingInWebBtnText == null) {
        break missingId;
      }
      id = R.id.tracking_layout;
      // The last lookup. Its LinearLayout cast means a different layout class under
      // tracking_layout fails here rather than being accepted as a general ViewGroup.
      LinearLayout trackingLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (trackingLayout == null) {
        break missingId;
      }
      // Reached only after all fifty-one lookups succeed. root is cast to LinearLayout here, so
      // the layout's top element must be a LinearLayout or subclass. Otherwise this line throws
      // ClassCastException instead of the missing-view error.
      return new ActivityOrderBinding((LinearLayout) root, actionView, actionbar, actionbarTitle,
          backIcon, bottomLayoutBackground, cancelOrderText, dateData, dateTitle, dateUpdateRow,
          deliverToData, deliverToRow, deliverToTitle, finalAmountCurrencySymbol, finalAmountData,
          finalAmountTitle, gotoNextCard, gotoNextIcon, gotoNextLoading, gotoNextText, loading,
          nothingFoundIcon, nothingFoundText, nothingFoundView, orderItemsRoot, orderItemsTitle,
          orderNoteData, orderNoteRow, orderNoteTitle, orderNotesRoot, orderNotesTitle, orderRoot,
          orderTotalCurrencySymbol, orderTotalData, orderTotalTitle, progressView,
          returnReqOrderText, shippingCost, shippingCostCurrencySymbol, shippingMethod,
          shippingMethodAndCostRow, statusData, statusDesc, statusTitle, trackingCodeCopyIcon,
          trackingCodeData, trackingCodeIcon, trackingCodeRow, trackingCodeTitle, trackingInWebBtn,
          trackingInWebBtnText, trackingLayout);
    }
    // id still holds the value set just before the failed lookup, so the name is that view's. For
    // example, the message names order_note_row when it is the first missing id.
    String missingId = root.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, so inflate returns a complete binding or
    // throws, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed as rootLayout, typed narrowly so callers can use
    // LinearLayout methods without a cast.
    return rootLayout;
  }

}
