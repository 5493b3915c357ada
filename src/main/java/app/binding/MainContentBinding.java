/*
 * Groups the views of a larger screen into one object, so other code can reach them by field
 * instead of by id lookups. There is no inflate method: the caller finds every view and passes it
 * to a long positional constructor, which stores each one unchanged. Three extra fields,
 * submitText, blockingOverlay and root, are not separate views but second names for badgeText,
 * divider and headerLayout, so a change made through either name affects the same view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

public final class MainContentBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final IconicsImageView actionIcon;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final IconicsImageView menuIcon;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout chipLayout;

  @NonNull
  public final TextView chipText;

  @NonNull
  public final IconicsImageView chipIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final IconicsImageView shareIcon;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  /**
   * divider is typed as plain View, so any kind of view can be passed; blockingOverlay refers to
   * this same object.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final IconicsImageView favoriteIcon;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView detailTextOne;

  @NonNull
  public final TextView detailTextTwo;

  @NonNull
  public final TextView detailTextThree;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final IconicsImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final IconicsImageView primaryIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerTextTwo;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  // The same views under the names the order submit reads them by.
  public final TextView submitText;
  /**
   * This is the same object as divider, so showing or hiding it also changes divider.
   */
  public final View blockingOverlay;
  /**
   * This is the same object as headerLayout, the first constructor argument.
   */
  public final LinearLayout root;

  /**
   * Parameter order follows neither the field order nor any grouping, and many parameters share a
   * type such as TextView, ImageView, LinearLayout or IconicsImageView. A call site that swaps two
   * of the same type compiles and silently binds the wrong views, so match each argument to its
   * name when editing.
   */
  public MainContentBinding(@NonNull LinearLayout headerLayout, @NonNull LinearLayout bodyLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull IconicsImageView primaryIcon, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerText, @NonNull CardView cardView,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull TextView badgeText,
      @NonNull EditText inputField, @NonNull IconicsImageView actionIcon,
      @NonNull LinearLayout actionLayout, @NonNull TextView actionText, @NonNull View divider,
      @NonNull LinearLayout contentLayout, @NonNull ImageView avatarImage,
      @NonNull IconicsImageView menuIcon, @NonNull TextView menuText,
      @NonNull LinearLayout chipLayout, @NonNull TextView chipText,
      @NonNull IconicsImageView chipIcon, @NonNull TextView priceText,
      @NonNull ImageView productImage, @NonNull IconicsImageView shareIcon,
      @NonNull TextView oldPriceText, @NonNull LinearLayout ratingLayout,
      @NonNull TextView ratingText, @NonNull LinearLayout timerLayout,
      @NonNull ImageView badgeImage, @NonNull ImageView logoImage, @NonNull TextView statusText,
      @NonNull IconicsImageView favoriteIcon, @NonNull TextView detailTextOne,
      @NonNull TextView detailTextTwo, @NonNull TextView detailTextThree,
      @NonNull ImageView thumbnailImage, @NonNull IconicsImageView infoIcon,
      @NonNull TextView infoText, @NonNull TextView footerTextTwo) {
    // Assignments follow parameter order, not field declaration order; every field other than the
    // three aliases is set from the parameter with the same name.
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.primaryIcon = primaryIcon;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.cardView = cardView;
    this.loadingIndicator = loadingIndicator;
    this.badgeText = badgeText;
    this.inputField = inputField;
    this.actionIcon = actionIcon;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
    this.chipLayout = chipLayout;
    this.chipText = chipText;
    this.chipIcon = chipIcon;
    this.priceText = priceText;
    this.productImage = productImage;
    this.shareIcon = shareIcon;
    this.oldPriceText = oldPriceText;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.timerLayout = timerLayout;
    this.badgeImage = badgeImage;
    this.logoImage = logoImage;
    this.statusText = statusText;
    this.favoriteIcon = favoriteIcon;
    this.detailTextOne = detailTextOne;
    this.detailTextTwo = detailTextTwo;
    this.detailTextThree = detailTextThree;
    this.thumbnailImage = thumbnailImage;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.footerTextTwo = footerTextTwo;
    // Each alias copies the same parameter reference as its source field, and all fields are
    // final, so each alias stays identical to its source for the life of the binding.
    this.submitText = badgeText;
    this.blockingOverlay = divider;
    // root points at headerLayout, not at a separately passed root view, so code that adds root to
    // or removes it from a parent moves the header layout.
    this.root = headerLayout;
  }
}
