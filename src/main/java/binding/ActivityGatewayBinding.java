/*
 * Groups the gateway screen's views as public final fields, so code can reach each one directly
 * once the layout is inflated and this object is built. The constructor takes seventy-eight views
 * and stores each in the field of the same name. Nothing else runs, and the field references never
 * change afterwards. The views fall into groups that share a name prefix, such as the four amount
 * sets, the coupon controls, the gotoNext button parts and the fields prefixed checking and
 * savingRootconfig.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_gateway layout.
 */
public final class ActivityGatewayBinding {
  /**
   * rootLayout is passed first and is a separate field from root further down. Both are
   * LinearLayout, so the compiler can't tell them apart if their arguments are swapped.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * amountCurrencySymbol, amountPrice, amountRow and amountText form one set of symbol image,
   * price text, row layout and label. The coupon, discount and final amount sets repeat the same
   * four-view shape.
   */
  @NonNull
  public final ImageView amountCurrencySymbol;

  @NonNull
  public final TextView amountPrice;

  @NonNull
  public final LinearLayout amountRow;

  @NonNull
  public final TextView amountText;

  /**
   * This is the second amount set. Its price and text are both TextView, as in every set, so an
   * exchanged pair still compiles.
   */
  @NonNull
  public final ImageView amountWithCouponCurrencySymbol;

  @NonNull
  public final TextView amountWithCouponPrice;

  @NonNull
  public final LinearLayout amountWithCouponRow;

  @NonNull
  public final TextView amountWithCouponText;

  /**
   * Third amount set, with the same shape as the two above.
   */
  @NonNull
  public final ImageView amountWithDiscountCurrencySymbol;

  @NonNull
  public final TextView amountWithDiscountPrice;

  @NonNull
  public final LinearLayout amountWithDiscountRow;

  @NonNull
  public final TextView amountWithDiscountText;

  /**
   * backIcon is one of twelve IconicsImageView fields, along with billingHeaderIcon,
   * checkingFailedIcon, couponIcon, couponStatusIcon, gatewayIcon, gotoNextIcon, infoGatewayIcon,
   * paymentStatusIcon, the two savingRootconfig icons and trustIcon.
   */
  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final LinearLayout billingAmountsItemsHolder;

  @NonNull
  public final TextView billingHeader;

  @NonNull
  public final IconicsImageView billingHeaderIcon;

  @NonNull
  public final TextView billingName;

  @NonNull
  public final LinearLayout bottomLayoutBackground;

  /**
   * The four checking fields (explain text, failed icon, failed text and retry) are grouped by
   * prefix only. The binding sets no visibility or link between them.
   */
  @NonNull
  public final TextView checkingFailedExplain;

  @NonNull
  public final IconicsImageView checkingFailedIcon;

  @NonNull
  public final TextView checkingFailedText;

  @NonNull
  public final TextView checkingRetry;

  @NonNull
  public final TextView couponChange;

  @NonNull
  public final TextView couponDiscountValue;

  @NonNull
  public final LinearLayout couponEnterLayout;

  /**
   * couponEt is the only EditText in the binding, so it is the only editable text field reachable
   * here.
   */
  @NonNull
  public final EditText couponEt;

  @NonNull
  public final LinearLayout couponFullDataLayout;

  @NonNull
  public final IconicsImageView couponIcon;

  /**
   * couponLoading is one of four AVLoadingIndicatorView fields, with gotoNextLoading, loading and
   * savingRootconfigLoading. Because they share a type, only argument order keeps them apart in
   * the constructor.
   */
  @NonNull
  public final AVLoadingIndicatorView couponLoading;

  @NonNull
  public final LinearLayout couponRow;

  @NonNull
  public final IconicsImageView couponStatusIcon;

  @NonNull
  public final TextView couponStatusText;

  @NonNull
  public final TextView couponSubmit;

  @NonNull
  public final TextView couponTitle;

  /**
   * couponToggle is the only SwitchCompat, and its checked state lives in the view, not in this
   * object.
   */
  @NonNull
  public final SwitchCompat couponToggle;

  @NonNull
  public final LinearLayout doneCouponLayout;

  /**
   * The final amount set uses finalAmountRoot where the other three sets use a Row field, so code
   * that treats all four sets alike must handle this name separately.
   */
  @NonNull
  public final ImageView finalAmountCurrencySymbol;

  @NonNull
  public final TextView finalAmountPrice;

  @NonNull
  public final LinearLayout finalAmountRoot;

  @NonNull
  public final TextView finalAmountText;

  @NonNull
  public final IconicsImageView gatewayIcon;

  @NonNull
  public final LinearLayout gatewayInfoLayout;

  @NonNull
  public final LinearLayout gatewayPrePayLayout;

  @NonNull
  public final LinearLayout gatewayRoot;

  @NonNull
  public final TextView gatewayTitle;

  /**
   * gotoNextCard is the only CardView field; gotoNextIcon, gotoNextLoading and gotoNextText sit
   * beside it by prefix.
   */
  @NonNull
  public final CardView gotoNextCard;

  @NonNull
  public final IconicsImageView gotoNextIcon;

  @NonNull
  public final AVLoadingIndicatorView gotoNextLoading;

  @NonNull
  public final TextView gotoNextText;

  @NonNull
  public final LinearLayout infoGateway;

  @NonNull
  public final IconicsImageView infoGatewayIcon;

  @NonNull
  public final TextView infoGatewayText;

  /**
   * licence1 to licence4 are four ImageView fields told apart only by number. Passing them out of
   * order compiles and silently changes which view each field refers to.
   */
  @NonNull
  public final ImageView licence1;

  @NonNull
  public final ImageView licence2;

  @NonNull
  public final ImageView licence3;

  @NonNull
  public final ImageView licence4;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final TextView loadingSecondText;

  @NonNull
  public final TextView loadingText;

  /**
   * overlay is the only field typed as plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View overlay;

  /**
   * There are three paymentStatus fields: one icon and two TextView. The two texts are told apart
   * only by Second in the name.
   */
  @NonNull
  public final IconicsImageView paymentStatusIcon;

  @NonNull
  public final TextView paymentStatusSecondText;

  @NonNull
  public final TextView paymentStatusText;

  /**
   * root is a LinearLayout distinct from rootLayout, and each holds whatever view the caller
   * passed in its slot.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The nine savingRootconfig fields cover explain, please-wait, plain text, retry, loading, and a
   * failed and a success icon and text.
   */
  @NonNull
  public final TextView savingRootconfigExplain;

  @NonNull
  public final IconicsImageView savingRootconfigFailedIcon;

  @NonNull
  public final TextView savingRootconfigFailedText;

  @NonNull
  public final AVLoadingIndicatorView savingRootconfigLoading;

  @NonNull
  public final TextView savingRootconfigPleaseWait;

  @NonNull
  public final TextView savingRootconfigRetry;

  @NonNull
  public final IconicsImageView savingRootconfigSuccessIcon;

  @NonNull
  public final TextView savingRootconfigSuccessText;

  @NonNull
  public final TextView savingRootconfigText;

  @NonNull
  public final IconicsImageView trustIcon;

  @NonNull
  public final TextView trustText;

  public ActivityGatewayBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull ImageView amountCurrencySymbol,
      @NonNull TextView amountPrice, @NonNull LinearLayout amountRow, @NonNull TextView amountText,
      @NonNull ImageView amountWithCouponCurrencySymbol, @NonNull TextView amountWithCouponPrice,
      @NonNull LinearLayout amountWithCouponRow, @NonNull TextView amountWithCouponText,
      @NonNull ImageView amountWithDiscountCurrencySymbol,
      @NonNull TextView amountWithDiscountPrice, @NonNull LinearLayout amountWithDiscountRow,
      @NonNull TextView amountWithDiscountText, @NonNull IconicsImageView backIcon,
      @NonNull LinearLayout billingAmountsItemsHolder, @NonNull TextView billingHeader,
      @NonNull IconicsImageView billingHeaderIcon, @NonNull TextView billingName,
      @NonNull LinearLayout bottomLayoutBackground, @NonNull TextView checkingFailedExplain,
      @NonNull IconicsImageView checkingFailedIcon, @NonNull TextView checkingFailedText,
      @NonNull TextView checkingRetry, @NonNull TextView couponChange,
      @NonNull TextView couponDiscountValue, @NonNull LinearLayout couponEnterLayout,
      @NonNull EditText couponEt, @NonNull LinearLayout couponFullDataLayout,
      @NonNull IconicsImageView couponIcon, @NonNull AVLoadingIndicatorView couponLoading,
      @NonNull LinearLayout couponRow, @NonNull IconicsImageView couponStatusIcon,
      @NonNull TextView couponStatusText, @NonNull TextView couponSubmit,
      @NonNull TextView couponTitle, @NonNull SwitchCompat couponToggle,
      @NonNull LinearLayout doneCouponLayout, @NonNull ImageView finalAmountCurrencySymbol,
      @NonNull TextView finalAmountPrice, @NonNull LinearLayout finalAmountRoot,
      @NonNull TextView finalAmountText, @NonNull IconicsImageView gatewayIcon,
      @NonNull LinearLayout gatewayInfoLayout, @NonNull LinearLayout gatewayPrePayLayout,
      @NonNull LinearLayout gatewayRoot, @NonNull TextView gatewayTitle,
      @NonNull CardView gotoNextCard, @NonNull IconicsImageView gotoNextIcon,
      @NonNull AVLoadingIndicatorView gotoNextLoading, @NonNull TextView gotoNextText,
      @NonNull LinearLayout infoGateway, @NonNull IconicsImageView infoGatewayIcon,
      @NonNull TextView infoGatewayText, @NonNull ImageView licence1, @NonNull ImageView licence2,
      @NonNull ImageView licence3, @NonNull ImageView licence4,
      @NonNull AVLoadingIndicatorView loading, @NonNull TextView loadingSecondText,
      @NonNull TextView loadingText, @NonNull View overlay,
      @NonNull IconicsImageView paymentStatusIcon, @NonNull TextView paymentStatusSecondText,
      @NonNull TextView paymentStatusText, @NonNull LinearLayout root,
      @NonNull TextView savingRootconfigExplain,
      @NonNull IconicsImageView savingRootconfigFailedIcon,
      @NonNull TextView savingRootconfigFailedText,
      @NonNull AVLoadingIndicatorView savingRootconfigLoading,
      @NonNull TextView savingRootconfigPleaseWait, @NonNull TextView savingRootconfigRetry,
      @NonNull IconicsImageView savingRootconfigSuccessIcon,
      @NonNull TextView savingRootconfigSuccessText, @NonNull TextView savingRootconfigText,
      @NonNull IconicsImageView trustIcon, @NonNull TextView trustText) {
    // Each assignment copies one argument into the field of the same name. The object keeps
    // references only, so changes made through a field show on the inflated views themselves.
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.amountCurrencySymbol = amountCurrencySymbol;
    this.amountPrice = amountPrice;
    this.amountRow = amountRow;
    this.amountText = amountText;
    this.amountWithCouponCurrencySymbol = amountWithCouponCurrencySymbol;
    this.amountWithCouponPrice = amountWithCouponPrice;
    this.amountWithCouponRow = amountWithCouponRow;
    this.amountWithCouponText = amountWithCouponText;
    this.amountWithDiscountCurrencySymbol = amountWithDiscountCurrencySymbol;
    this.amountWithDiscountPrice = amountWithDiscountPrice;
    this.amountWithDiscountRow = amountWithDiscountRow;
    this.amountWithDiscountText = amountWithDiscountText;
    this.backIcon = backIcon;
    this.billingAmountsItemsHolder = billingAmountsItemsHolder;
    this.billingHeader = billingHeader;
    this.billingHeaderIcon = billingHeaderIcon;
    this.billingName = billingName;
    this.bottomLayoutBackground = bottomLayoutBackground;
    this.checkingFailedExplain = checkingFailedExplain;
    this.checkingFailedIcon = checkingFailedIcon;
    this.checkingFailedText = checkingFailedText;
    this.checkingRetry = checkingRetry;
    this.couponChange = couponChange;
    this.couponDiscountValue = couponDiscountValue;
    this.couponEnterLayout = couponEnterLayout;
    this.couponEt = couponEt;
    this.couponFullDataLayout = couponFullDataLayout;
    this.couponIcon = couponIcon;
    this.couponLoading = couponLoading;
    this.couponRow = couponRow;
    this.couponStatusIcon = couponStatusIcon;
    this.couponStatusText = couponStatusText;
    this.couponSubmit = couponSubmit;
    this.couponTitle = couponTitle;
    this.couponToggle = couponToggle;
    this.doneCouponLayout = doneCouponLayout;
    this.finalAmountCurrencySymbol = finalAmountCurrencySymbol;
    this.finalAmountPrice = finalAmountPrice;
    this.finalAmountRoot = finalAmountRoot;
    this.finalAmountText = finalAmountText;
    this.gatewayIcon = gatewayIcon;
    this.gatewayInfoLayout = gatewayInfoLayout;
    this.gatewayPrePayLayout = gatewayPrePayLayout;
    this.gatewayRoot = gatewayRoot;
    this.gatewayTitle = gatewayTitle;
    this.gotoNextCard = gotoNextCard;
    this.gotoNextIcon = gotoNextIcon;
    this.gotoNextLoading = gotoNextLoading;
    this.gotoNextText = gotoNextText;
    this.infoGateway = infoGateway;
    this.infoGatewayIcon = infoGatewayIcon;
    this.infoGatewayText = infoGatewayText;
    this.licence1 = licence1;
    this.licence2 = licence2;
    this.licence3 = licence3;
    this.licence4 = licence4;
    this.loading = loading;
    this.loadingSecondText = loadingSecondText;
    this.loadingText = loadingText;
    this.overlay = overlay;
    this.paymentStatusIcon = paymentStatusIcon;
    this.paymentStatusSecondText = paymentStatusSecondText;
    this.paymentStatusText = paymentStatusText;
    this.root = root;
    this.savingRootconfigExplain = savingRootconfigExplain;
    this.savingRootconfigFailedIcon = savingRootconfigFailedIcon;
    this.savingRootconfigFailedText = savingRootconfigFailedText;
    this.savingRootconfigLoading = savingRootconfigLoading;
    this.savingRootconfigPleaseWait = savingRootconfigPleaseWait;
    this.savingRootconfigRetry = savingRootconfigRetry;
    this.savingRootconfigSuccessIcon = savingRootconfigSuccessIcon;
    this.savingRootconfigSuccessText = savingRootconfigSuccessText;
    this.savingRootconfigText = savingRootconfigText;
    this.trustIcon = trustIcon;
    // This is the last of seventy-eight assignments. A final field left unassigned in the
    // constructor stops compilation, so a new field needs an assignment here.
    this.trustText = trustText;
  }

}
