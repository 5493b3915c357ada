/*
 * Holds the views of one message row: a card with an icon, title, body text, date, a new tag and a
 * call-to-action text. All are passed in and kept as final references.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holds the views of the item_message layout.
 */
public final class MessageItemBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final CardView card;

  @NonNull
  public final IconicsImageView icon;

  /**
   * Five TextView arguments in a row (callToAction, date, messageText, messageTitle, newTag) bind
   * by position only. Swapped ones compile and show text in the wrong place.
   */
  public MessageItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView callToAction,
      @NonNull TextView date, @NonNull TextView messageText, @NonNull TextView messageTitle,
      @NonNull TextView newTag, @NonNull CardView card, @NonNull IconicsImageView icon) {
    this.rootLayout = rootLayout;
    this.callToAction = callToAction;
    this.date = date;
    this.messageText = messageText;
    this.messageTitle = messageTitle;
    this.newTag = newTag;
    this.card = card;
    this.icon = icon;
  }

}
