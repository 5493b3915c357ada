/*
 * Inflates the home slider item layout and gathers its card, image and text views into one
 * binding. It throws a NullPointerException naming the first required id it cannot find; the
 * constructor itself only stores references.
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

import ir.almelix.mpapp.R;
import views.ViewFinder;

public final class HomeSliderItemBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public HomeSliderItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull CardView card, @NonNull ImageView image, @NonNull TextView text) {
    this.rootLayout = rootLayout;
    this.card = card;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static HomeSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToParent is false, so parent only supplies layout parameters and the caller must add
    // rootLayout to a container itself.
    View root = inflater.inflate(R.layout.home_item_slider_item, parent, false);
    // id is reassigned before each lookup, so after a break it names the missing view: if card is
    // found but img is not, the message reports img.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = (CardView) ViewFinder.findChildViewById(id, root);
      if (card == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = (ImageView) ViewFinder.findChildViewById(id, root);
      if (image == null) {
        break missingId;
      }

      // This cast runs only after card and img were found, and throws ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) root;

      id = R.id.text;
      TextView text = (TextView) ViewFinder.findChildViewById(id, root);
      if (text == null) {
        break missingId;
      }

      return new HomeSliderItemBinding(rootLayout, card, image, text);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
