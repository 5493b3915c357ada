/*
 * Stores the views of one purchase row: a card with title, date, status, price amount, factorId
 * and tracking code texts, as passed by the caller.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Holds the views of the item_purchase layout.
 */
public final class PurchaseItemBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView factorId;

  @NonNull
  public final TextView priceAmount;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trackingCode;

  /**
   * Six TextView arguments follow the card in a fixed order (date, factorId, priceAmount, status,
   * title, trackingCode) and bind only by position.
   */
  public PurchaseItemBinding(@NonNull LinearLayout rootLayout, @NonNull CardView card,
      @NonNull TextView date, @NonNull TextView factorId, @NonNull TextView priceAmount,
      @NonNull TextView status, @NonNull TextView title, @NonNull TextView trackingCode) {
    this.rootLayout = rootLayout;
    this.card = card;
    this.date = date;
    this.factorId = factorId;
    this.priceAmount = priceAmount;
    this.status = status;
    this.title = title;
    this.trackingCode = trackingCode;
  }

}
