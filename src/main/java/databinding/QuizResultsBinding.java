/*
 * Keeps final references to the views of a quiz result screen, so code reaches each view as a
 * field instead of looking it up. The constructor receives every view already created and assigns
 * each to its field once. Nothing here inflates a layout, finds views or changes them, so the code
 * that builds the binding decides which view ends up in each field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import lecho.lib.hellocharts.view.LineChartView;
import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Holds the views of the activity_quiz_result layout.
 */
public final class QuizResultsBinding {
  /**
   * All fields are public and final: callers read and change the views directly, but no field can
   * be pointed at another view after construction.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  /**
   * A hellocharts line chart view, stored as passed in; nothing here sets its data or axes.
   */
  @NonNull
  public final LineChartView chart;

  @NonNull
  public final CardView confirmBtnCard;

  @NonNull
  public final TextView confirmBtnText;

  @NonNull
  public final TextView greatResultCongratulations;

  @NonNull
  public final TextView greatResultExplain;

  @NonNull
  public final IconicsImageView greatResultIcon;

  @NonNull
  public final ImageView greatResultImg;

  @NonNull
  public final LinearLayout greatResultLayout;

  /**
   * A Konfetti view, stored as is; whatever plays the confetti calls it through this field.
   */
  @NonNull
  public final KonfettiView konfetti;

  @NonNull
  public final TextView quizTitle;

  /**
   * The six resultTable fields pair a Data view with a Text view per row, and the constructor
   * takes each pair Data first, then Text, so keep that order when adding a row.
   */
  @NonNull
  public final TextView resultTableBestResultData;

  @NonNull
  public final TextView resultTableBestResultText;

  @NonNull
  public final TextView resultTableMinPercentData;

  @NonNull
  public final TextView resultTableMinPercentText;

  @NonNull
  public final TextView resultTableYourStatusData;

  @NonNull
  public final TextView resultTableYourStatusText;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView thereIsNoResultYet;

  @NonNull
  public final TextView yourResultsChart;

  @NonNull
  public final TextView yourScore;

  // the views no caller reads are accepted but not stored
  public QuizResultsBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull IconicsImageView backIcon,
      @NonNull LineChartView chart, @NonNull CardView confirmBtnCard,
      @NonNull TextView confirmBtnText, @NonNull TextView greatResultCongratulations,
      @NonNull TextView greatResultExplain, @NonNull IconicsImageView greatResultIcon,
      @NonNull ImageView greatResultImg, @NonNull LinearLayout greatResultLayout,
      @NonNull KonfettiView konfetti, @NonNull TextView quizTitle,
      @NonNull TextView resultTableBestResultData, @NonNull TextView resultTableBestResultText,
      @NonNull TextView resultTableMinPercentData, @NonNull TextView resultTableMinPercentText,
      @NonNull TextView resultTableYourStatusData, @NonNull TextView resultTableYourStatusText,
      @NonNull LinearLayout root, @NonNull TextView score, @NonNull TextView thereIsNoResultYet,
      @NonNull TextView yourResultsChart, @NonNull TextView yourScore) {
    // Arguments are matched by position, and most parameters are TextViews in a row, so swapping
    // two compiles without complaint and binds the wrong view; each assignment must name the
    // parameter of the same name.
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.chart = chart;
    this.confirmBtnCard = confirmBtnCard;
    this.confirmBtnText = confirmBtnText;
    this.greatResultCongratulations = greatResultCongratulations;
    this.greatResultExplain = greatResultExplain;
    this.greatResultIcon = greatResultIcon;
    this.greatResultImg = greatResultImg;
    this.greatResultLayout = greatResultLayout;
    this.konfetti = konfetti;
    this.quizTitle = quizTitle;
    this.resultTableBestResultData = resultTableBestResultData;
    this.resultTableBestResultText = resultTableBestResultText;
    this.resultTableMinPercentData = resultTableMinPercentData;
    this.resultTableMinPercentText = resultTableMinPercentText;
    this.resultTableYourStatusData = resultTableYourStatusData;
    this.resultTableYourStatusText = resultTableYourStatusText;
    this.score = score;
    this.thereIsNoResultYet = thereIsNoResultYet;
    this.yourResultsChart = yourResultsChart;
    this.yourScore = yourScore;
  }

}
