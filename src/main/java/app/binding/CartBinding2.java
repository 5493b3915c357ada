/*
 * Holds sixteen views in final fields, which the constructor sets once from its same-named
 * parameters and never reassigns; the class has no lookup or logic of its own.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the fragment_cart_list layout.
 */
public final class CartBinding2 {
  /**
   * rootLayout and rootView are separate LinearLayout fields, the first and twelfth constructor
   * arguments, so swapping them still compiles.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout cartItemsRoot;

  /**
   * Typed as a plain ImageView, not an IconicsImageView like emptyCartIcon, so the two icon fields
   * do not share an API.
   */
  @NonNull
  public final ImageView currencySymbol;

  @NonNull
  public final TextView emptyCartButton;

  @NonNull
  public final IconicsImageView emptyCartIcon;

  @NonNull
  public final TextView emptyCartNotes;

  @NonNull
  public final TextView emptyCartText;

  @NonNull
  public final LinearLayout emptyCartView;

  @NonNull
  public final CardView gotoNextCard;

  @NonNull
  public final TextView gotoNextText;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final LinearLayout totalLayoutBackground;

  /**
   * totalPrice and totalPriceHeader are adjacent TextView parameters, the last two in the list, so
   * swapping them compiles.
   */
  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceHeader;

  /**
   * Six TextView parameters (emptyCartButton, emptyCartNotes, emptyCartText, gotoNextText,
   * totalPrice, totalPriceHeader) and five LinearLayouts share types, so the argument order must
   * follow the field order exactly.
   */
  public CartBinding2(@NonNull LinearLayout rootLayout, @NonNull LinearLayout cartItemsRoot,
      @NonNull ImageView currencySymbol, @NonNull TextView emptyCartButton,
      @NonNull IconicsImageView emptyCartIcon, @NonNull TextView emptyCartNotes,
      @NonNull TextView emptyCartText, @NonNull LinearLayout emptyCartView,
      @NonNull CardView gotoNextCard, @NonNull TextView gotoNextText,
      @NonNull AVLoadingIndicatorView loading, @NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull LinearLayout totalLayoutBackground,
      @NonNull TextView totalPrice, @NonNull TextView totalPriceHeader) {
    this.rootLayout = rootLayout;
    this.cartItemsRoot = cartItemsRoot;
    this.currencySymbol = currencySymbol;
    this.emptyCartButton = emptyCartButton;
    this.emptyCartIcon = emptyCartIcon;
    this.emptyCartNotes = emptyCartNotes;
    this.emptyCartText = emptyCartText;
    this.emptyCartView = emptyCartView;
    this.gotoNextCard = gotoNextCard;
    this.gotoNextText = gotoNextText;
    this.loading = loading;
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.totalLayoutBackground = totalLayoutBackground;
    this.totalPrice = totalPrice;
    this.totalPriceHeader = totalPriceHeader;
  }

}
