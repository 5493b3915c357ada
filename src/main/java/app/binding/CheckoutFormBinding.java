/*
 * Groups the views of a large form screen into one object of final fields so screen code can reach
 * text, icons, inputs, loaders and rows by name. Every constructor argument is stored unchanged,
 * in the same order as the parameter list, and nothing is looked up or validated here, so the
 * caller must already hold each view. No root view is kept and the class has no inflate method, so
 * it cannot create its own view tree.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

public final class CheckoutFormBinding {
  /**
   * Fields follow constructor parameter order throughout, which makes it easier to match each
   * argument at a call site with the field it fills.
   */
  public final LinearLayout headerRow;

  public final LinearLayout footerRow;

  public final TextView titleText;

  public final ImageView titleIcon;

  public final TextView subtitleText;

  public final LinearLayout contentRow;

  public final TextView contentText;

  public final ImageView contentIcon;

  public final TextView contentLabel;

  public final LinearLayout actionRow;

  public final TextView actionText;

  public final ImageView actionIcon;

  public final TextView actionLabel;

  public final LinearLayout optionRow;

  public final TextView optionText;

  /**
   * Typed as IconicsImageView, unlike contentIcon and actionIcon above which are plain ImageView,
   * so the Iconics-specific API is available on this field without a cast but not on those.
   */
  public final IconicsImageView optionIcon;

  public final LinearLayout extraRow;

  public final TextView extraText;

  public final IconicsImageView extraIcon;

  public final TextView extraLabel;

  public final LinearLayout detailRow;

  public final TextView detailText;

  public final IconicsImageView detailIcon;

  public final TextView detailLabel;

  public final TextView priceText;

  public final TextView totalText;

  public final TextView discountText;

  public final LinearLayout couponRow;

  /**
   * couponInput is the only EditText held here, and termsSwitch further down is the only
   * SwitchCompat.
   */
  public final EditText couponInput;

  public final LinearLayout shippingRow;

  public final IconicsImageView shippingIcon;

  /**
   * One of four AVLoadingIndicatorView fields, together with summaryLoader, pendingLoader and
   * retryLoader.
   */
  public final AVLoadingIndicatorView shippingLoader;

  public final LinearLayout taxRow;

  public final IconicsImageView taxIcon;

  public final TextView taxText;

  public final TextView taxLabel;

  public final TextView taxAmountText;

  public final SwitchCompat termsSwitch;

  public final LinearLayout paymentRow;

  public final ImageView paymentIcon;

  public final TextView paymentText;

  public final LinearLayout addressRow;

  public final TextView addressText;

  public final IconicsImageView addressIcon;

  public final LinearLayout giftRow;

  public final LinearLayout notesRow;

  public final LinearLayout deliveryRow;

  public final TextView deliveryText;

  /**
   * summaryCard is the only CardView held by this binding.
   */
  public final CardView summaryCard;

  public final IconicsImageView summaryIcon;

  public final AVLoadingIndicatorView summaryLoader;

  public final TextView summaryText;

  public final LinearLayout summaryRow;

  public final IconicsImageView summaryArrowIcon;

  public final TextView summaryLabel;

  public final ImageView badgeIcon;

  public final ImageView logoIcon;

  public final ImageView bannerIcon;

  public final ImageView flagIcon;

  public final AVLoadingIndicatorView pendingLoader;

  public final TextView pendingText;

  public final TextView pendingLabel;

  /**
   * Typed as plain View, so only View methods are available on dividerView without a cast.
   */
  public final View dividerView;

  public final IconicsImageView cancelIcon;

  public final TextView cancelText;

  public final TextView cancelLabel;

  public final LinearLayout cancelRow;

  public final TextView retryText;

  public final IconicsImageView retryIcon;

  public final TextView retryLabel;

  public final AVLoadingIndicatorView retryLoader;

  public final TextView confirmText;

  public final TextView confirmLabel;

  public final IconicsImageView confirmIcon;

  public final TextView helpText;

  public final TextView helpLabel;

  public final IconicsImageView helpIcon;

  public final TextView helpHintText;

  /**
   * Many neighbouring parameters share a type, such as the run of TextView covering priceText,
   * totalText and discountText, so swapping two arguments still compiles and quietly binds the
   * wrong view to a field; keep call sites in parameter order.
   */
  public CheckoutFormBinding(LinearLayout headerRow, LinearLayout footerRow,
      TextView titleText, ImageView titleIcon, TextView subtitleText,
      LinearLayout contentRow, TextView contentText,
      ImageView contentIcon, TextView contentLabel,
      LinearLayout actionRow, TextView actionText, ImageView actionIcon,
      TextView actionLabel, LinearLayout optionRow, TextView optionText,
      IconicsImageView optionIcon, LinearLayout extraRow,
      TextView extraText, IconicsImageView extraIcon, TextView extraLabel,
      LinearLayout detailRow, TextView detailText,
      IconicsImageView detailIcon, TextView detailLabel,
      TextView priceText, TextView totalText, TextView discountText,
      LinearLayout couponRow, EditText couponInput,
      LinearLayout shippingRow, IconicsImageView shippingIcon,
      AVLoadingIndicatorView shippingLoader, LinearLayout taxRow,
      IconicsImageView taxIcon, TextView taxText, TextView taxLabel,
      TextView taxAmountText, SwitchCompat termsSwitch,
      LinearLayout paymentRow, ImageView paymentIcon,
      TextView paymentText, LinearLayout addressRow,
      TextView addressText, IconicsImageView addressIcon,
      LinearLayout giftRow, LinearLayout notesRow,
      LinearLayout deliveryRow, TextView deliveryText,
      CardView summaryCard, IconicsImageView summaryIcon,
      AVLoadingIndicatorView summaryLoader, TextView summaryText,
      LinearLayout summaryRow, IconicsImageView summaryArrowIcon,
      TextView summaryLabel, ImageView badgeIcon, ImageView logoIcon,
      ImageView bannerIcon, ImageView flagIcon,
      AVLoadingIndicatorView pendingLoader, TextView pendingText,
      TextView pendingLabel, View dividerView,
      IconicsImageView cancelIcon, TextView cancelText,
      TextView cancelLabel, LinearLayout cancelRow,
      TextView retryText, IconicsImageView retryIcon,
      TextView retryLabel, AVLoadingIndicatorView retryLoader,
      TextView confirmText, TextView confirmLabel,
      IconicsImageView confirmIcon, TextView helpText,
      TextView helpLabel, IconicsImageView helpIcon,
      TextView helpHintText) {
    // Plain assignments with no null checks: a null argument becomes a null field and only fails
    // when that field is used.
    this.headerRow = headerRow;
    this.footerRow = footerRow;
    this.titleText = titleText;
    this.titleIcon = titleIcon;
    this.subtitleText = subtitleText;
    this.contentRow = contentRow;
    this.contentText = contentText;
    this.contentIcon = contentIcon;
    this.contentLabel = contentLabel;
    this.actionRow = actionRow;
    this.actionText = actionText;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.optionRow = optionRow;
    this.optionText = optionText;
    this.optionIcon = optionIcon;
    this.extraRow = extraRow;
    this.extraText = extraText;
    this.extraIcon = extraIcon;
    this.extraLabel = extraLabel;
    this.detailRow = detailRow;
    this.detailText = detailText;
    this.detailIcon = detailIcon;
    this.detailLabel = detailLabel;
    this.priceText = priceText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.couponRow = couponRow;
    this.couponInput = couponInput;
    this.shippingRow = shippingRow;
    this.shippingIcon = shippingIcon;
    this.shippingLoader = shippingLoader;
    this.taxRow = taxRow;
    this.taxIcon = taxIcon;
    this.taxText = taxText;
    this.taxLabel = taxLabel;
    this.taxAmountText = taxAmountText;
    this.termsSwitch = termsSwitch;
    this.paymentRow = paymentRow;
    this.paymentIcon = paymentIcon;
    this.paymentText = paymentText;
    this.addressRow = addressRow;
    this.addressText = addressText;
    this.addressIcon = addressIcon;
    this.giftRow = giftRow;
    this.notesRow = notesRow;
    this.deliveryRow = deliveryRow;
    this.deliveryText = deliveryText;
    this.summaryCard = summaryCard;
    this.summaryIcon = summaryIcon;
    this.summaryLoader = summaryLoader;
    this.summaryText = summaryText;
    this.summaryRow = summaryRow;
    this.summaryArrowIcon = summaryArrowIcon;
    this.summaryLabel = summaryLabel;
    this.badgeIcon = badgeIcon;
    this.logoIcon = logoIcon;
    this.bannerIcon = bannerIcon;
    this.flagIcon = flagIcon;
    this.pendingLoader = pendingLoader;
    this.pendingText = pendingText;
    this.pendingLabel = pendingLabel;
    this.dividerView = dividerView;
    this.cancelIcon = cancelIcon;
    this.cancelText = cancelText;
    this.cancelLabel = cancelLabel;
    this.cancelRow = cancelRow;
    this.retryText = retryText;
    this.retryIcon = retryIcon;
    this.retryLabel = retryLabel;
    this.retryLoader = retryLoader;
    this.confirmText = confirmText;
    this.confirmLabel = confirmLabel;
    this.confirmIcon = confirmIcon;
    this.helpText = helpText;
    this.helpLabel = helpLabel;
    this.helpIcon = helpIcon;
    this.helpHintText = helpHintText;
  }

}
