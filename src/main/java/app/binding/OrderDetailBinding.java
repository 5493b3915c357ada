/*
 * Collects the views of an order detail layout into final fields: header, item, seller, status,
 * action, payment, shipping, tracking, invoice, total and note groups, plus two cards. The
 * constructor takes the root layout first but does not keep it, storing each later argument
 * unchanged in order, so this object gives access to child views only. Nothing is looked up or
 * checked here, so callers must supply every view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

public final class OrderDetailBinding {
  public final LinearLayout headerRow;

  public final TextView headerText;

  public final IconicsImageView headerIcon;

  public final LinearLayout itemRow;

  public final TextView itemTitle;

  public final TextView itemSubtitle;

  public final TextView itemPrice;

  public final LinearLayout itemFooter;

  public final TextView itemFooterText;

  public final LinearLayout sellerRow;

  public final TextView sellerText;

  public final ImageView sellerImage;

  public final TextView sellerName;

  public final TextView sellerRating;

  /**
   * detailCard and footerCard are the only CardView fields.
   */
  public final CardView detailCard;

  public final IconicsImageView detailIcon;

  /**
   * detailLoader and statusLoader share the AVLoadingIndicatorView type, so their constructor
   * order decides which field gets which indicator.
   */
  public final AVLoadingIndicatorView detailLoader;

  public final TextView detailText;

  public final AVLoadingIndicatorView statusLoader;

  public final IconicsImageView statusIcon;

  public final TextView statusText;

  public final LinearLayout statusRow;

  public final LinearLayout actionRow;

  public final TextView actionTitle;

  public final TextView actionSubtitle;

  public final LinearLayout paymentRow;

  public final TextView paymentText;

  public final LinearLayout shippingRow;

  public final TextView shippingText;

  /**
   * The tracking group has an image and three TextView fields whose constructor positions are
   * adjacent, so their order at call sites matters.
   */
  public final LinearLayout trackingRow;

  public final ImageView trackingImage;

  public final TextView trackingText;

  public final TextView trackingLabel;

  public final TextView trackingStatus;

  public final LinearLayout invoiceRow;

  public final TextView invoiceText;

  public final ImageView invoiceImage;

  public final TextView invoiceLabel;

  /**
   * The total group is the largest: a row, four TextView fields and an IconicsImageView.
   */
  public final LinearLayout totalRow;

  public final TextView totalText;

  public final TextView totalAmount;

  public final TextView totalLabel;

  public final IconicsImageView totalIcon;

  public final TextView totalHint;

  public final IconicsImageView noteIcon;

  public final LinearLayout noteRow;

  public final TextView noteLabel;

  public final CardView footerCard;

  public final TextView footerText;

  /**
   * orderDetailRoot is accepted as the first parameter but has no field, so code that needs the
   * root must keep its own reference to it.
   */
  public OrderDetailBinding(LinearLayout orderDetailRoot,
      LinearLayout headerRow, TextView headerText,
      IconicsImageView headerIcon, LinearLayout itemRow,
      TextView itemTitle, TextView itemSubtitle, TextView itemPrice,
      LinearLayout itemFooter, TextView itemFooterText,
      LinearLayout sellerRow, TextView sellerText,
      ImageView sellerImage, TextView sellerName,
      TextView sellerRating, CardView detailCard,
      IconicsImageView detailIcon, AVLoadingIndicatorView detailLoader,
      TextView detailText, AVLoadingIndicatorView statusLoader,
      IconicsImageView statusIcon, TextView statusText,
      LinearLayout statusRow, LinearLayout actionRow,
      TextView actionTitle, TextView actionSubtitle,
      LinearLayout paymentRow, TextView paymentText,
      LinearLayout shippingRow, TextView shippingText,
      LinearLayout trackingRow, ImageView trackingImage,
      TextView trackingText, TextView trackingLabel,
      TextView trackingStatus, LinearLayout invoiceRow,
      TextView invoiceText, ImageView invoiceImage,
      TextView invoiceLabel, LinearLayout totalRow,
      TextView totalText, TextView totalAmount,
      TextView totalLabel, IconicsImageView totalIcon,
      TextView totalHint, IconicsImageView noteIcon,
      LinearLayout noteRow, TextView noteLabel,
      CardView footerCard, TextView footerText) {
    // Plain assignments in parameter order with no null checks, so a null argument becomes a null
    // field.
    this.headerRow = headerRow;
    this.headerText = headerText;
    this.headerIcon = headerIcon;
    this.itemRow = itemRow;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.itemPrice = itemPrice;
    this.itemFooter = itemFooter;
    this.itemFooterText = itemFooterText;
    this.sellerRow = sellerRow;
    this.sellerText = sellerText;
    this.sellerImage = sellerImage;
    this.sellerName = sellerName;
    this.sellerRating = sellerRating;
    this.detailCard = detailCard;
    this.detailIcon = detailIcon;
    this.detailLoader = detailLoader;
    this.detailText = detailText;
    this.statusLoader = statusLoader;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.statusRow = statusRow;
    this.actionRow = actionRow;
    this.actionTitle = actionTitle;
    this.actionSubtitle = actionSubtitle;
    this.paymentRow = paymentRow;
    this.paymentText = paymentText;
    this.shippingRow = shippingRow;
    this.shippingText = shippingText;
    this.trackingRow = trackingRow;
    this.trackingImage = trackingImage;
    this.trackingText = trackingText;
    this.trackingLabel = trackingLabel;
    this.trackingStatus = trackingStatus;
    this.invoiceRow = invoiceRow;
    this.invoiceText = invoiceText;
    this.invoiceImage = invoiceImage;
    this.invoiceLabel = invoiceLabel;
    this.totalRow = totalRow;
    this.totalText = totalText;
    this.totalAmount = totalAmount;
    this.totalLabel = totalLabel;
    this.totalIcon = totalIcon;
    this.totalHint = totalHint;
    this.noteIcon = noteIcon;
    this.noteRow = noteRow;
    this.noteLabel = noteLabel;
    this.footerCard = footerCard;
    this.footerText = footerText;
  }

}
