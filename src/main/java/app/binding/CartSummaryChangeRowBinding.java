/*
 * Inflates the cart summary row layout that carries change boxes and collects its eleven views
 * into final fields. inflate builds a detached view tree and looks up each required child by ID in
 * a fixed order. It constructs the binding only when every lookup returned non-null; the first
 * failed lookup ends the chain and becomes a NullPointerException naming that ID. The constructor
 * does no checking of its own, so inflate is the path that guarantees non-null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;
import ir.almelix.mpapp.R;

public final class CartSummaryChangeRowBinding {
  /**
   * Root of the inflated tree; inflate passes the very object it inflated, cast to LinearLayout.
   */
  public final LinearLayout rootView;

  public final LinearLayout mainInfoRoot;

  public final TextView priceChangedBox;

  public final ImageView productImage;

  public final TextView productName;

  public final TextView productOldPrice;

  public final TextView productPrice;

  public final ImageView currencyIcon;

  public final TextView productVariation;

  public final TextView quantityChangedBox;

  public final TextView varsChangedBox;

  /**
   * Stores each argument as given with no null checks, so code that calls it directly instead of
   * inflate can end up with null fields.
   */
  public CartSummaryChangeRowBinding(LinearLayout rootView,
      LinearLayout mainInfoRoot, TextView priceChangedBox,
      ImageView productImage, TextView productName,
      TextView productOldPrice, TextView productPrice,
      ImageView currencyIcon, TextView productVariation,
      TextView quantityChangedBox, TextView varsChangedBox) {
    this.rootView = rootView;
    this.mainInfoRoot = mainInfoRoot;
    this.priceChangedBox = priceChangedBox;
    this.productImage = productImage;
    this.productName = productName;
    this.productOldPrice = productOldPrice;
    this.productPrice = productPrice;
    this.currencyIcon = currencyIcon;
    this.productVariation = productVariation;
    this.quantityChangedBox = quantityChangedBox;
    this.varsChangedBox = varsChangedBox;
  }

  public static CartSummaryChangeRowBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns an unattached root, so the caller must add
    // rootView to a container itself.
    View root = inflater.inflate(R.layout.item_cart_item_summery_row_with_change_box, null, false);
    // id always holds the ID of the most recent lookup, so when the chain stops it names the view
    // that came back null.
    int id = R.id.main_info_root;
    LinearLayout mainInfoRoot = (LinearLayout) ViewFinder.findChildViewById(id, root);
    // Each check guards the next lookup; a null at any level skips every later lookup and falls
    // through to the throw below. For example, if main_info_root is found but price_changed_box is
    // not, id is price_changed_box when control reaches the throw.
    if (mainInfoRoot != null) {
      id = R.id.price_changed_box;
      TextView priceChangedBox = (TextView) ViewFinder.findChildViewById(id, root);
      if (priceChangedBox != null) {
        id = R.id.product_image;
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
                    id = R.id.quantity_or_availability_changed_box;
                    TextView quantityChangedBox = (TextView) ViewFinder.findChildViewById(id, root);
                    if (quantityChangedBox != null) {
                      id = R.id.vars_or_title_or_image_changed_box;
                      TextView varsChangedBox = (TextView) ViewFinder.findChildViewById(id, root);
                      if (varsChangedBox != null) {
                        // Reached only when all ten child lookups returned non-null; the root cast
                        // succeeds only if the layout's root is a LinearLayout, otherwise a
                        // ClassCastException is thrown here instead.
                        return new CartSummaryChangeRowBinding((LinearLayout) root, mainInfoRoot,
                            priceChangedBox, productImage, productName, productOldPrice,
                            productPrice, currencyIcon, productVariation, quantityChangedBox,
                            varsChangedBox);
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
    // Turns the failing numeric ID back into its resource name for the message; a missing
    // product_variation, for example, gives a message ending in that view's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
