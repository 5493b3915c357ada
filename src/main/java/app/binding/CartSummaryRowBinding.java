/*
 * Inflates the plain cart summary row layout and gathers its views into final fields, following
 * the same lookup-then-throw pattern as the row binding with change boxes but with fewer children.
 * The root is stored twice, as rootView and as rowContainer. The six child views are resolved by
 * ID in order before the constructor runs, and a missing child aborts inflation with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;
import ir.almelix.mpapp.R;

public final class CartSummaryRowBinding {
  public final LinearLayout rootView;

  public final LinearLayout rowContainer;

  public final ImageView productImage;

  public final TextView productName;

  public final TextView productOldPrice;

  public final TextView productPrice;

  public final ImageView currencyIcon;

  public final TextView productVariation;

  public CartSummaryRowBinding(LinearLayout rootView,
      LinearLayout rowContainer, ImageView productImage,
      TextView productName, TextView productOldPrice,
      TextView productPrice, ImageView currencyIcon,
      TextView productVariation) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
    this.productImage = productImage;
    this.productName = productName;
    this.productOldPrice = productOldPrice;
    this.productPrice = productPrice;
    this.currencyIcon = currencyIcon;
    this.productVariation = productVariation;
  }

  public static CartSummaryRowBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_cart_item_summery_row, null, false);
    // id is set before the first lookup so that the failure message carries the ID of whichever
    // lookup failed, including the first.
    int id = R.id.product_image;
    // rowContainer is the root itself, not a looked-up child, so rootView and rowContainer always
    // refer to the same LinearLayout; this cast throws ClassCastException before any lookup if the
    // root has another type.
    LinearLayout rowContainer = (LinearLayout) root;
    ImageView productImage = (ImageView) ViewFinder.findChildViewById(id, root);
    if (productImage != null) {
      id = R.id.product_name;
      TextView productName = (TextView) ViewFinder.findChildViewById(id, root);
      if (productName != null) {
        id = R.id.product_oldprice;
        TextView productOldPrice = (TextView) ViewFinder.findChildViewById(id, root);
        if (productOldPrice != null) {
          id = R.id.product_price;
          TextView productPrice = (TextView) ViewFinder.findChildViewById(id, root);
          if (productPrice != null) {
            id = R.id.product_price_currency_symbol;
            ImageView currencyIcon = (ImageView) ViewFinder.findChildViewById(id, root);
            if (currencyIcon != null) {
              id = R.id.product_variation;
              TextView productVariation = (TextView) ViewFinder.findChildViewById(id, root);
              if (productVariation != null) {
                return new CartSummaryRowBinding((LinearLayout) root, rowContainer, productImage,
                    productName, productOldPrice, productPrice, currencyIcon, productVariation);
              }
            }
          }
        }
      }
    }
    // Example: if every lookup up to product_price succeeds but product_price_currency_symbol
    // returns null, id still holds that symbol's ID and the message ends with its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
