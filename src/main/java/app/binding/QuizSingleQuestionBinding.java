/*
 * Bundles fifteen view references for a single quiz question screen into one holder whose fields
 * are final, so callers reach each view through a field instead of repeated lookups. It does no
 * inflation or lookup of its own: whoever calls the constructor must already have found every view
 * and must pass each one in the right slot.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the fragment_quiz_single_question layout.
 */
public final class QuizSingleQuestionBinding {
  /**
   * rootLayout and rootView are separate parameters of the same type, and nothing here requires
   * them to be the same view or different views.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView audioBoxCard;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final TextView pagerCurrent;

  @NonNull
  public final TextView pagerDivider;

  @NonNull
  public final TextView pagerTotal;

  @NonNull
  public final LinearLayout pagerView;

  @NonNull
  public final IconicsImageView playpause;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView totaltime;

  @NonNull
  public final SeekBar voiceseek;

  @NonNull
  public final TextView warn;

  public QuizSingleQuestionBinding(@NonNull LinearLayout rootLayout, @NonNull CardView audioBoxCard,
      @NonNull AVLoadingIndicatorView loading, @NonNull LinearLayout optionContainer,
      @NonNull TextView pagerCurrent, @NonNull TextView pagerDivider, @NonNull TextView pagerTotal,
      @NonNull LinearLayout pagerView, @NonNull IconicsImageView playpause,
      @NonNull ImageView questionImage, @NonNull TextView questionTitle,
      @NonNull LinearLayout rootView, @NonNull TextView totaltime, @NonNull SeekBar voiceseek,
      @NonNull TextView warn) {
    this.rootLayout = rootLayout;
    this.audioBoxCard = audioBoxCard;
    this.loading = loading;
    this.optionContainer = optionContainer;
    this.pagerCurrent = pagerCurrent;
    this.pagerDivider = pagerDivider;
    this.pagerTotal = pagerTotal;
    this.pagerView = pagerView;
    this.playpause = playpause;
    this.questionImage = questionImage;
    this.questionTitle = questionTitle;
    this.rootView = rootView;
    this.totaltime = totaltime;
    this.voiceseek = voiceseek;
    this.warn = warn;
  }

}
