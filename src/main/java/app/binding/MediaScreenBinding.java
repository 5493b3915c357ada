/*
 * Holds the views of a media screen as final fields, one per constructor argument and in the same
 * order. There is no inflate method, no named alias and no getRoot, so whoever builds it must find
 * each view and pass it in the right slot. The constructor stores the references without checking
 * them. The root is a FrameLayout; a CoordinatorLayout appears only as the nested
 * coordinatorLayout field.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.piasy.biv.view.BigImageView;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

public final class MediaScreenBinding {
  /**
   * Root of the bound tree. Unlike the detail and main screen bindings there is no getRoot, so
   * callers read this field directly.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  /**
   * One of five FrameLayout fields besides the root, frameLayout to frameLayout5. They are told
   * apart only by their position among the constructor arguments.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconicsImageView iconicsImageView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * First of four CardView fields, cardView to cardView4. A swap between them compiles without
   * complaint.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView2;

  /**
   * The only field of the BigImageView type, so the compiler keeps it from being confused with the
   * plain ImageView fields imageView and imageView2.
   */
  @NonNull
  public final BigImageView bigImageView;

  @NonNull
  public final IconicsImageView iconicsImageView2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * One of two loading indicators; avLoadingIndicator2 is the other, and only argument order
   * distinguishes them.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final IconicsImageView iconicsImageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final IconicsImageView iconicsImageView4;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView textView5;

  /**
   * The only RelativeLayout in the binding; its argument sits between textView5 and frameLayout2.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * A CoordinatorLayout nested inside the FrameLayout root, not the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final IconicsImageView iconicsImageView5;

  /**
   * Starts a run of five consecutive TextView parameters, textView6 to textView10. Reordering any
   * two of them compiles and binds the wrong text.
   */
  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final IconicsImageView iconicsImageView6;

  @NonNull
  public final ImageView imageView2;

  /**
   * Starts the longest run of same-typed parameters, six TextViews from textView11 to textView16,
   * where position is the only safeguard.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final IconicsImageView iconicsImageView7;

  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator2;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final IconicsImageView iconicsImageView8;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView textView21;

  /**
   * Copies each argument into the field of the same name and does nothing else. It performs no
   * lookup, cast or null check, so the correctness of every field rests on the caller's argument
   * order.
   */
  public MediaScreenBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView, @NonNull FrameLayout frameLayout,
      @NonNull IconicsImageView iconicsImageView, @NonNull LinearLayout linearLayout2,
      @NonNull CardView cardView, @NonNull TextView textView2, @NonNull BigImageView bigImageView,
      @NonNull IconicsImageView iconicsImageView2, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout3, @NonNull AVLoadingIndicatorView avLoadingIndicator,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull IconicsImageView iconicsImageView3, @NonNull TextView textView3,
      @NonNull CardView cardView2, @NonNull LinearLayout linearLayout6,
      @NonNull IconicsImageView iconicsImageView4, @NonNull TextView textView4,
      @NonNull CardView cardView3, @NonNull TextView textView5,
      @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout2,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout linearLayout7,
      @NonNull IconicsImageView iconicsImageView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull IconicsImageView iconicsImageView6,
      @NonNull ImageView imageView2, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull LinearLayout linearLayout8,
      @NonNull TextView textView17, @NonNull FrameLayout frameLayout3,
      @NonNull TextView textView18, @NonNull FrameLayout frameLayout4,
      @NonNull IconicsImageView iconicsImageView7,
      @NonNull AVLoadingIndicatorView avLoadingIndicator2, @NonNull LinearLayout linearLayout9,
      @NonNull TextView textView19, @NonNull LinearLayout linearLayout10,
      @NonNull TextView textView20, @NonNull FrameLayout frameLayout5,
      @NonNull IconicsImageView iconicsImageView8, @NonNull LinearLayout linearLayout11,
      @NonNull CardView cardView4, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.frameLayout = frameLayout;
    this.iconicsImageView = iconicsImageView;
    this.linearLayout2 = linearLayout2;
    this.cardView = cardView;
    this.textView2 = textView2;
    this.bigImageView = bigImageView;
    this.iconicsImageView2 = iconicsImageView2;
    this.imageView = imageView;
    this.linearLayout3 = linearLayout3;
    this.avLoadingIndicator = avLoadingIndicator;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.iconicsImageView3 = iconicsImageView3;
    this.textView3 = textView3;
    this.cardView2 = cardView2;
    this.linearLayout6 = linearLayout6;
    this.iconicsImageView4 = iconicsImageView4;
    this.textView4 = textView4;
    this.cardView3 = cardView3;
    this.textView5 = textView5;
    this.relativeLayout = relativeLayout;
    this.frameLayout2 = frameLayout2;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayout7 = linearLayout7;
    this.iconicsImageView5 = iconicsImageView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.iconicsImageView6 = iconicsImageView6;
    this.imageView2 = imageView2;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.linearLayout8 = linearLayout8;
    this.textView17 = textView17;
    this.frameLayout3 = frameLayout3;
    this.textView18 = textView18;
    this.frameLayout4 = frameLayout4;
    this.iconicsImageView7 = iconicsImageView7;
    this.avLoadingIndicator2 = avLoadingIndicator2;
    this.linearLayout9 = linearLayout9;
    this.textView19 = textView19;
    this.linearLayout10 = linearLayout10;
    this.textView20 = textView20;
    this.frameLayout5 = frameLayout5;
    this.iconicsImageView8 = iconicsImageView8;
    this.linearLayout11 = linearLayout11;
    this.cardView4 = cardView4;
    this.textView21 = textView21;
  }
}
