/*
 * Keeps the views of one home grid cell: a card holding an image and a text inside nested layouts,
 * passed in by the caller and stored as final references.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Holds the views of the home_item_grid_item layout.
 */
public final class GridItemBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  /**
   * innerRoot and itemRoot are both LinearLayouts taken in that order, so callers must not swap
   * them when passing arguments.
   */
  @NonNull
  public final LinearLayout innerRoot;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView text;

  public GridItemBinding(@NonNull LinearLayout rootLayout, @NonNull CardView card,
      @NonNull ImageView img, @NonNull LinearLayout innerRoot, @NonNull LinearLayout itemRoot,
      @NonNull TextView text) {
    this.rootLayout = rootLayout;
    this.card = card;
    this.img = img;
    this.innerRoot = innerRoot;
    this.itemRoot = itemRoot;
    this.text = text;
  }

}
