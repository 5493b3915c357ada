/*
 * Keeps the quiz screen's views: an action bar, a hosting FrameLayout for question content, a
 * bottom navigation with next and previous buttons, and an image zoom overlay. The caller passes
 * each view in, and the class stores them without doing any lookups or layout work.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.github.piasy.biv.view.BigImageView;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holds the views of the  layout.
 */
public final class QuizActivityViews {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  /**
   * The zoom overlay has two image views, a BigImageView and a plain ImageView, plus a close icon
   * and a root layout. The binding does not choose which image view shows.
   */
  @NonNull
  public final BigImageView imageZoomBigimageview;

  @NonNull
  public final IconicsImageView imageZoomClose;

  @NonNull
  public final ImageView imageZoomImageview;

  @NonNull
  public final LinearLayout imageZoomRoot;

  /**
   * Next and previous each come as a button layout, an icon, a text and a card, listed in matching
   * order.
   */
  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final IconicsImageView nextButtonIcon;

  @NonNull
  public final TextView nextButtonText;

  @NonNull
  public final CardView nextCard;

  @NonNull
  public final LinearLayout previousButton;

  @NonNull
  public final IconicsImageView previousButtonIcon;

  @NonNull
  public final TextView previousButtonText;

  @NonNull
  public final CardView prevoiusCard;

  /**
   * The bottom navigation is a RelativeLayout, unlike the other container layouts here.
   */
  @NonNull
  public final RelativeLayout quizBottomNavigation;

  @NonNull
  public final FrameLayout quizHostingFragment;

  // the views no caller reads are accepted but not stored
  public QuizActivityViews(@NonNull FrameLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull IconicsImageView backIcon,
      @NonNull BigImageView imageZoomBigimageview, @NonNull IconicsImageView imageZoomClose,
      @NonNull ImageView imageZoomImageview, @NonNull LinearLayout imageZoomRoot,
      @NonNull LinearLayout nextButton, @NonNull IconicsImageView nextButtonIcon,
      @NonNull TextView nextButtonText, @NonNull CardView nextCard,
      @NonNull LinearLayout previousButton, @NonNull IconicsImageView previousButtonIcon,
      @NonNull TextView previousButtonText, @NonNull CardView prevoiusCard,
      @NonNull RelativeLayout quizBottomNavigation, @NonNull FrameLayout quizHostingFragment,
      @NonNull FrameLayout root) {
    // The constructor takes nineteen arguments and keeps eighteen. Many share a type, such as the
    // FrameLayouts and LinearLayouts, so arguments swapped within a type compile and bind the
    // wrong view.
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.imageZoomBigimageview = imageZoomBigimageview;
    this.imageZoomClose = imageZoomClose;
    this.imageZoomImageview = imageZoomImageview;
    this.imageZoomRoot = imageZoomRoot;
    this.nextButton = nextButton;
    this.nextButtonIcon = nextButtonIcon;
    this.nextButtonText = nextButtonText;
    this.nextCard = nextCard;
    this.previousButton = previousButton;
    this.previousButtonIcon = previousButtonIcon;
    this.previousButtonText = previousButtonText;
    this.prevoiusCard = prevoiusCard;
    this.quizBottomNavigation = quizBottomNavigation;
    this.quizHostingFragment = quizHostingFragment;
  }

}
