/*
 * Stores the views of one order row in a form list: date, status, a title with a smaller title, a
 * card and an arrow icon, as passed by the caller.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holds the views of the item_form_order layout.
 */
public final class ItemFormOrderBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleMini;

  @NonNull
  public final CardView card;

  @NonNull
  public final IconicsImageView arrow;

  /**
   * Four arguments are TextViews in a fixed order: date, status, title, titleMini. A swapped pair
   * still compiles but fills the wrong text.
   */
  public ItemFormOrderBinding(@NonNull LinearLayout rootLayout, @NonNull TextView date,
      @NonNull TextView status, @NonNull TextView title, @NonNull TextView titleMini,
      @NonNull CardView card, @NonNull IconicsImageView arrow) {
    this.rootLayout = rootLayout;
    this.date = date;
    this.status = status;
    this.title = title;
    this.titleMini = titleMini;
    this.card = card;
    this.arrow = arrow;
  }

}
