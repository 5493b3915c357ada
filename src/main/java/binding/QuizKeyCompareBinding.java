/*
 * Holds the views of a quiz answer-key comparison screen: an action bar with back icon and title,
 * ten option texts, the quiz title, question numbers, a summary, an explanation text and a confirm
 * card. A caller builds it with every view already found. The constructor copies the references
 * into final fields, so the set of views stays fixed for the binding's life.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holds the views of the activity_quiz_key_compare layout.
 */
public final class QuizKeyCompareBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final LinearLayout compareContainer;

  @NonNull
  public final CardView confirmBtnCard;

  @NonNull
  public final TextView confirmBtnText;

  @NonNull
  public final TextView keyComparedWithYourLastAnswers;

  @NonNull
  public final TextView negativeMarksExplain;

  /**
   * The constructor lists option10 right after option1, so a caller passing arguments by position
   * must follow that order, not the numeric one.
   */
  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option10;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final TextView option4;

  @NonNull
  public final TextView option5;

  @NonNull
  public final TextView option6;

  @NonNull
  public final TextView option7;

  @NonNull
  public final TextView option8;

  @NonNull
  public final TextView option9;

  @NonNull
  public final TextView questionNumbers;

  @NonNull
  public final TextView quizTitle;

  @NonNull
  public final TextView summery;

  // the views no caller reads are accepted but not stored
  public QuizKeyCompareBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull IconicsImageView backIcon,
      @NonNull LinearLayout compareContainer, @NonNull CardView confirmBtnCard,
      @NonNull TextView confirmBtnText, @NonNull TextView keyComparedWithYourLastAnswers,
      @NonNull TextView negativeMarksExplain, @NonNull TextView option1, @NonNull TextView option10,
      @NonNull TextView option2, @NonNull TextView option3, @NonNull TextView option4,
      @NonNull TextView option5, @NonNull TextView option6, @NonNull TextView option7,
      @NonNull TextView option8, @NonNull TextView option9, @NonNull TextView questionNumbers,
      @NonNull TextView quizTitle, @NonNull LinearLayout root, @NonNull TextView summery) {
    // The first parameter becomes rootLayout. The later parameter named root is a separate
    // argument and has no field here.
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.compareContainer = compareContainer;
    this.confirmBtnCard = confirmBtnCard;
    this.confirmBtnText = confirmBtnText;
    this.keyComparedWithYourLastAnswers = keyComparedWithYourLastAnswers;
    this.negativeMarksExplain = negativeMarksExplain;
    this.option1 = option1;
    // Fields follow parameter names, not positions, so option10 receives the eleventh argument.
    this.option10 = option10;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
    this.option9 = option9;
    this.questionNumbers = questionNumbers;
    this.quizTitle = quizTitle;
    this.summery = summery;
  }

}
