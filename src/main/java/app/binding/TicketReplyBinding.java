/*
 * Holds six views of one reply row as public final fields. The constructor fills each field once,
 * so callers reach each view directly.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Holds the views of the item_ticket_reply layout.
 */
public final class TicketReplyBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final TextView attachmentDl;

  @NonNull
  public final TextView replyDate;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final CardView card;

  public TicketReplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout replyContainer,
      @NonNull TextView attachmentDl, @NonNull TextView replyDate, @NonNull TextView replyText,
      @NonNull CardView card) {
    this.rootView = rootView;
    this.replyContainer = replyContainer;
    this.attachmentDl = attachmentDl;
    this.replyDate = replyDate;
    this.replyText = replyText;
    this.card = card;
  }

}
