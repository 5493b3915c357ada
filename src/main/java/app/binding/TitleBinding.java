/*
 * Keeps only the TextView from the five views its constructor receives; the root, card, layout and
 * icon are accepted but not stored.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

public final class TitleBinding {
  @NonNull
  public final TextView textView;

  public TitleBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout linearLayout, @NonNull IconicsImageView iconicsImageView,
      @NonNull TextView textView) {
    this.textView = textView;
  }
}
