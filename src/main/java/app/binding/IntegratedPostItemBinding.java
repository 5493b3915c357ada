/*
 * Inflates a post list item layout and collects its many views into one binding, so callers reach
 * them by field instead of by id lookups. inflate looks up each required id one at a time and
 * stops at the first that is not found, reporting it through a NullPointerException with that
 * view's resource name. The constructor stores the views it is given and also looks up the two
 * comment views by id itself, so those two are the only fields inflate never checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikepenz.iconics.view.IconicsImageView;

import ir.almelix.mpapp.R;
import views.ViewFinder;

public final class IntegratedPostItemBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * IconicsImageView comes from the Iconics library; arrowIcon, likesIcon, proTagIcon, viewsIcon
   * and commentsIcon use the same type.
   */
  @NonNull
  public final IconicsImageView amazingDiscountIcon;

  @NonNull
  public final LinearLayout amazingDiscountLabel;

  @NonNull
  public final TextView amazingDiscountText;

  @NonNull
  public final TextView amazingDiscountTime;

  @NonNull
  public final LinearLayout amazingDiscountTimerRoot;

  @NonNull
  public final IconicsImageView arrowIcon;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ImageView currencySymbol;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final ImageView imageAlterForFirstItem;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imgConstraint;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout labelRow;

  @NonNull
  public final IconicsImageView likesIcon;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final TextView outOfStock;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceOld;

  @NonNull
  public final LinearLayout pricesRow;

  @NonNull
  public final LinearLayout proTagBackground;

  @NonNull
  public final IconicsImageView proTagIcon;

  /**
   * inflate passes rootLayout for this parameter too, so contentRoot and rootLayout hold the same
   * object.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final IconicsImageView viewsIcon;

  @NonNull
  public final LinearLayout viewsLikesDateRow;

  @NonNull
  public final TextView viewsText;

  @NonNull
  public final IconicsImageView commentsIcon;

  @NonNull
  public final TextView commentsText;

  /**
   * Arguments are positional and many share a type, so a swap between two TextViews or two
   * LinearLayouts still compiles and binds the wrong views; inflate passes them in exactly this
   * order. Every field except commentsIcon and commentsText comes straight from a parameter.
   */
  public IntegratedPostItemBinding(
      @NonNull LinearLayout rootLayout, @NonNull IconicsImageView amazingDiscountIcon,
      @NonNull LinearLayout amazingDiscountLabel, @NonNull TextView amazingDiscountText,
      @NonNull TextView amazingDiscountTime, @NonNull LinearLayout amazingDiscountTimerRoot,
      @NonNull IconicsImageView arrowIcon, @NonNull CardView card, @NonNull CardView cardImg,
      @NonNull ImageView currencySymbol, @NonNull TextView dateText, @NonNull TextView description,
      @NonNull TextView discount, @NonNull View dividerHorizontal, @NonNull View dividerVertical,
      @NonNull ImageView imageAlterForFirstItem, @NonNull ImageView image,
      @NonNull ConstraintLayout imgConstraint, @NonNull TextView label,
      @NonNull LinearLayout labelRow, @NonNull IconicsImageView likesIcon,
      @NonNull TextView likesText, @NonNull LinearLayout linearRoot, @NonNull TextView outOfStock,
      @NonNull TextView price, @NonNull TextView priceOld, @NonNull LinearLayout pricesRow,
      @NonNull LinearLayout proTagBackground, @NonNull IconicsImageView proTagIcon,
      @NonNull LinearLayout contentRoot, @NonNull TextView title,
      @NonNull IconicsImageView viewsIcon, @NonNull LinearLayout viewsLikesDateRow,
      @NonNull TextView viewsText) {
    this.rootLayout = rootLayout;
    this.amazingDiscountIcon = amazingDiscountIcon;
    this.amazingDiscountLabel = amazingDiscountLabel;
    this.amazingDiscountText = amazingDiscountText;
    this.amazingDiscountTime = amazingDiscountTime;
    this.amazingDiscountTimerRoot = amazingDiscountTimerRoot;
    this.arrowIcon = arrowIcon;
    this.card = card;
    this.cardImg = cardImg;
    this.currencySymbol = currencySymbol;
    this.dateText = dateText;
    this.description = description;
    this.discount = discount;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.imageAlterForFirstItem = imageAlterForFirstItem;
    this.image = image;
    this.imgConstraint = imgConstraint;
    this.label = label;
    this.labelRow = labelRow;
    this.likesIcon = likesIcon;
    this.likesText = likesText;
    this.linearRoot = linearRoot;
    this.outOfStock = outOfStock;
    this.price = price;
    this.priceOld = priceOld;
    this.pricesRow = pricesRow;
    this.proTagBackground = proTagBackground;
    this.proTagIcon = proTagIcon;
    this.contentRoot = contentRoot;
    this.title = title;
    this.viewsIcon = viewsIcon;
    this.viewsLikesDateRow = viewsLikesDateRow;
    this.viewsText = viewsText;
    // Unlike the other views, these two are found here under rootLayout rather than checked in
    // inflate, so a binding built by calling the constructor directly still gets them from its
    // root.
    this.commentsIcon = ViewFinder.findChildViewById(R.id.comments_icon, rootLayout);
    this.commentsText = ViewFinder.findChildViewById(R.id.comments_text, rootLayout);
  }

  @NonNull
  public static IntegratedPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToParent is false, so parent only supplies layout parameters and the caller must add
    // rootLayout to a container.
    View root = inflater.inflate(R.layout.integrated_post_item, parent, false);
    // id is reassigned before each lookup, so when the block is left by break it still holds the
    // id that was not found. For example, if every lookup through outOfStock succeeds but price is
    // missing, id is R.id.price and the message names it.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below;
    // the return inside the block is the only success path.
    missingId: {
      // Lookups stop at the first missing id, so only that one id is reported even when several
      // are absent.
      id = R.id.amazing_discount_icon;
      // Each cast assumes the found view has the declared class; a view of another class under the
      // id throws ClassCastException instead of the missing-view error.
      IconicsImageView amazingDiscountIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (amazingDiscountIcon == null) {
        break missingId;
      }

      id = R.id.amazing_discount_label;
      LinearLayout amazingDiscountLabel = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (amazingDiscountLabel == null) {
        break missingId;
      }

      id = R.id.amazing_discount_text;
      TextView amazingDiscountText = (TextView) ViewFinder.findChildViewById(id, root);
      if (amazingDiscountText == null) {
        break missingId;
      }

      id = R.id.amazing_discount_time;
      TextView amazingDiscountTime = (TextView) ViewFinder.findChildViewById(id, root);
      if (amazingDiscountTime == null) {
        break missingId;
      }

      id = R.id.amazing_discount_timer_root;
      LinearLayout amazingDiscountTimerRoot = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (amazingDiscountTimerRoot == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      IconicsImageView arrowIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (arrowIcon == null) {
        break missingId;
      }

      // card and card_img are both cast to CardView, so swapping their ids would still compile and
      // run, binding each field to the other card.
      id = R.id.card;
      CardView card = (CardView) ViewFinder.findChildViewById(id, root);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_img;
      CardView cardImg = (CardView) ViewFinder.findChildViewById(id, root);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.currency_symbol;
      ImageView currencySymbol = (ImageView) ViewFinder.findChildViewById(id, root);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewFinder.findChildViewById(id, root);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewFinder.findChildViewById(id, root);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = (TextView) ViewFinder.findChildViewById(id, root);
      if (discount == null) {
        break missingId;
      }

      // The dividers are kept as plain View with no cast, so this step can fail only on a missing
      // id, never on the view's class.
      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewFinder.findChildViewById(id, root);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewFinder.findChildViewById(id, root);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.image_alter_for_first_item;
      ImageView imageAlterForFirstItem = (ImageView) ViewFinder.findChildViewById(id, root);
      if (imageAlterForFirstItem == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = (ImageView) ViewFinder.findChildViewById(id, root);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_constraint;
      ConstraintLayout imgConstraint = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
      if (imgConstraint == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewFinder.findChildViewById(id, root);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_row;
      LinearLayout labelRow = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (labelRow == null) {
        break missingId;
      }

      id = R.id.likes_icon;
      IconicsImageView likesIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (likesIcon == null) {
        break missingId;
      }

      id = R.id.likes_text;
      TextView likesText = (TextView) ViewFinder.findChildViewById(id, root);
      if (likesText == null) {
        break missingId;
      }

      id = R.id.linear_root;
      LinearLayout linearRoot = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (linearRoot == null) {
        break missingId;
      }

      id = R.id.out_of_stock;
      TextView outOfStock = (TextView) ViewFinder.findChildViewById(id, root);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewFinder.findChildViewById(id, root);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_old;
      TextView priceOld = (TextView) ViewFinder.findChildViewById(id, root);
      if (priceOld == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake_case ids around it, so a rename in the
      // layout must match it exactly here.
      id = R.id.pricesRow;
      LinearLayout pricesRow = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (pricesRow == null) {
        break missingId;
      }

      id = R.id.pro_tag_background;
      LinearLayout proTagBackground = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (proTagBackground == null) {
        break missingId;
      }

      id = R.id.pro_tag_icon;
      IconicsImageView proTagIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (proTagIcon == null) {
        break missingId;
      }

      // The root cast sits after every lookup before title, so it runs only if those succeeded,
      // and it throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) root;

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, root);
      if (title == null) {
        break missingId;
      }

      id = R.id.views_icon;
      IconicsImageView viewsIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (viewsIcon == null) {
        break missingId;
      }

      id = R.id.views_likes_date_row;
      LinearLayout viewsLikesDateRow = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (viewsLikesDateRow == null) {
        break missingId;
      }

      id = R.id.views_text;
      TextView viewsText = (TextView) ViewFinder.findChildViewById(id, root);
      if (viewsText == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both rootLayout and contentRoot; commentsIcon and
      // commentsText are then found inside the constructor.
      return new IntegratedPostItemBinding(rootLayout, amazingDiscountIcon,
          amazingDiscountLabel, amazingDiscountText, amazingDiscountTime,
          amazingDiscountTimerRoot, arrowIcon, card, cardImg, currencySymbol, dateText, description,
          discount, dividerHorizontal, dividerVertical, imageAlterForFirstItem, image,
          imgConstraint, label, labelRow, likesIcon, likesText, linearRoot, outOfStock, price,
          priceOld, pricesRow, proTagBackground, proTagIcon, rootLayout, title, viewsIcon,
          viewsLikesDateRow, viewsText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // price_old gives a message ending in id/price_old.
    String missingId = root.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and it propagates out of
    // inflate unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
