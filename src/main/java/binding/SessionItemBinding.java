package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holds the views of the item_session layout.
 */
public final class SessionItemBinding {
  @NonNull
  public final CardView card;

  // the views no caller reads are accepted but not stored
  public SessionItemBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull CardView deleteSession, @NonNull TextView deleteSessionText,
      @NonNull TextView deviceId, @NonNull IconicsImageView icon, @NonNull TextView title) {
    // Only card is kept. rootView and the five other views are dropped, so this binding cannot
    // reach them after construction.
    this.card = card;
  }

}
