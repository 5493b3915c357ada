/*
 * Keeps the views of one question list row: a number inside a card, a title, an answered icon and
 * a divider, held in nested LinearLayouts passed by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holds the views of the question_list_item layout.
 */
public final class QuestionListItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IconicsImageView answeredIcon;

  /**
   * divider is typed as plain View, so only View methods such as visibility apply to it without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView num;

  @NonNull
  public final CardView numCard;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  public QuestionListItemBinding(@NonNull LinearLayout root, @NonNull IconicsImageView answeredIcon,
      @NonNull View divider, @NonNull TextView num, @NonNull CardView numCard,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.root = root;
    this.answeredIcon = answeredIcon;
    this.divider = divider;
    this.num = num;
    this.numCard = numCard;
    this.container = container;
    this.title = title;
  }

}
