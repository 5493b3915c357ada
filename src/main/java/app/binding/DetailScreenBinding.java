package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds direct references to the views of the detail screen layout. The references stay valid only
 * while that view hierarchy is in use.
 */
public final class DetailScreenBinding {
  /**
   * This is the top of the hierarchy and the view to attach to a window or fragment.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final IconicsImageView iconicsImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final IconicsImageView iconicsImageView2;

  @NonNull
  public final View view;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final IconicsImageView iconicsImageView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconicsImageView iconicsImageView4;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IconicsImageView iconicsImageView5;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final IconicsImageView iconicsImageView6;

  @NonNull
  public final IconicsImageView iconicsImageView7;

  @NonNull
  public final View view2;

  @NonNull
  public final IconicsImageView iconicsImageView8;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final IconicsImageView iconicsImageView9;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final IconicsImageView iconicsImageView10;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final IconicsImageView iconicsImageView11;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator2;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final IconicsImageView iconicsImageView12;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final IconicsImageView iconicsImageView13;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final EditText editText2;

  /**
   * An AppCompatCheckBox is a CompoundButton, so its checked state is read through isChecked
   * rather than through the text fields around it.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  /**
   * The scrolling content sits inside this view, so code that scrolls the screen or restores its
   * position should go through this reference.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final IconicsImageView iconicsImageView14;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final TextView textView24;

  /**
   * This is a separate field from rootView and may refer to a nested coordinator.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final IconicsImageView iconicsImageView15;

  @NonNull
  public final View view3;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator3;

  @NonNull
  public final IconicsImageView iconicsImageView16;

  @NonNull
  public final IconicsImageView iconicsImageView17;

  @NonNull
  public final IconicsImageView iconicsImageView18;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final IconicsImageView iconicsImageView19;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final IconicsImageView iconicsImageView20;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final IconicsImageView iconicsImageView21;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final IconicsImageView iconicsImageView22;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final TextView textView38;

  /**
   * The arguments must be given in exactly the order of the fields. Many neighbouring parameters
   * share a type, such as TextView, IconicsImageView or LinearLayout, so a swap still compiles and
   * binds the wrong view without any error. Null is not checked at runtime.
   */
  public DetailScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull IconicsImageView iconicsImageView, @NonNull TextView textView,
      @NonNull RelativeLayout relativeLayout, @NonNull IconicsImageView iconicsImageView2,
      @NonNull View view, @NonNull CardView cardView, @NonNull IconicsImageView iconicsImageView3,
      @NonNull TextView textView2, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconicsImageView iconicsImageView4, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView,
      @NonNull IconicsImageView iconicsImageView5, @NonNull LinearLayout linearLayout3,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull LinearLayout linearLayout4,
      @NonNull IconicsImageView iconicsImageView6, @NonNull IconicsImageView iconicsImageView7,
      @NonNull View view2, @NonNull IconicsImageView iconicsImageView8, @NonNull EditText editText,
      @NonNull LinearLayout linearLayout5, @NonNull AVLoadingIndicatorView avLoadingIndicator,
      @NonNull TextView textView7, @NonNull IconicsImageView iconicsImageView9,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull IconicsImageView iconicsImageView10, @NonNull LinearLayout linearLayout8,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull IconicsImageView iconicsImageView11, @NonNull LinearLayout linearLayout9,
      @NonNull TextView textView10, @NonNull AVLoadingIndicatorView avLoadingIndicator2,
      @NonNull LinearLayout linearLayout10, @NonNull IconicsImageView iconicsImageView12,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull CardView cardView2,
      @NonNull IconicsImageView iconicsImageView13, @NonNull TextView textView13,
      @NonNull LinearLayout linearLayout11, @NonNull EditText editText2,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView textView14,
      @NonNull CardView cardView3, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull LinearLayout linearLayout12, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull LinearLayout linearLayout13,
      @NonNull LinearLayout linearLayout14, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView imageView2, @NonNull IconicsImageView iconicsImageView14,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull CardView cardView4,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull CardView cardView5,
      @NonNull TextView textView23, @NonNull LinearLayout linearLayout15,
      @NonNull TextView textView24, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView textView25, @NonNull IconicsImageView iconicsImageView15,
      @NonNull View view3, @NonNull LinearLayout linearLayout16,
      @NonNull AVLoadingIndicatorView avLoadingIndicator3,
      @NonNull IconicsImageView iconicsImageView16, @NonNull IconicsImageView iconicsImageView17,
      @NonNull IconicsImageView iconicsImageView18, @NonNull TextView textView26,
      @NonNull IconicsImageView iconicsImageView19, @NonNull LinearLayout linearLayout17,
      @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView textView30, @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull LinearLayout linearLayout18, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView35,
      @NonNull LinearLayout linearLayout19, @NonNull IconicsImageView iconicsImageView20,
      @NonNull TextView textView36, @NonNull IconicsImageView iconicsImageView21,
      @NonNull TextView textView37, @NonNull LinearLayout linearLayout20,
      @NonNull IconicsImageView iconicsImageView22, @NonNull LinearLayout linearLayout21,
      @NonNull TextView textView38) {
    // Every field is final and is set only here, so each one refers to the same view for the life
    // of the binding.
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.iconicsImageView = iconicsImageView;
    this.textView = textView;
    this.relativeLayout = relativeLayout;
    this.iconicsImageView2 = iconicsImageView2;
    this.view = view;
    this.cardView = cardView;
    this.iconicsImageView3 = iconicsImageView3;
    this.textView2 = textView2;
    this.collapsingToolbar = collapsingToolbar;
    this.iconicsImageView4 = iconicsImageView4;
    this.linearLayout2 = linearLayout2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView = imageView;
    this.iconicsImageView5 = iconicsImageView5;
    this.linearLayout3 = linearLayout3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.linearLayout4 = linearLayout4;
    this.iconicsImageView6 = iconicsImageView6;
    this.iconicsImageView7 = iconicsImageView7;
    this.view2 = view2;
    this.iconicsImageView8 = iconicsImageView8;
    this.editText = editText;
    this.linearLayout5 = linearLayout5;
    this.avLoadingIndicator = avLoadingIndicator;
    this.textView7 = textView7;
    this.iconicsImageView9 = iconicsImageView9;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.iconicsImageView10 = iconicsImageView10;
    this.linearLayout8 = linearLayout8;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.iconicsImageView11 = iconicsImageView11;
    this.linearLayout9 = linearLayout9;
    this.textView10 = textView10;
    this.avLoadingIndicator2 = avLoadingIndicator2;
    this.linearLayout10 = linearLayout10;
    this.iconicsImageView12 = iconicsImageView12;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.cardView2 = cardView2;
    this.iconicsImageView13 = iconicsImageView13;
    this.textView13 = textView13;
    this.linearLayout11 = linearLayout11;
    this.editText2 = editText2;
    this.checkBox = checkBox;
    this.textView14 = textView14;
    this.cardView3 = cardView3;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.linearLayout12 = linearLayout12;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.nestedScrollView = nestedScrollView;
    this.imageView2 = imageView2;
    this.iconicsImageView14 = iconicsImageView14;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.cardView4 = cardView4;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.cardView5 = cardView5;
    this.textView23 = textView23;
    this.linearLayout15 = linearLayout15;
    this.textView24 = textView24;
    this.coordinatorLayout = coordinatorLayout;
    this.textView25 = textView25;
    this.iconicsImageView15 = iconicsImageView15;
    this.view3 = view3;
    this.linearLayout16 = linearLayout16;
    this.avLoadingIndicator3 = avLoadingIndicator3;
    this.iconicsImageView16 = iconicsImageView16;
    this.iconicsImageView17 = iconicsImageView17;
    this.iconicsImageView18 = iconicsImageView18;
    this.textView26 = textView26;
    this.iconicsImageView19 = iconicsImageView19;
    this.linearLayout17 = linearLayout17;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.linearLayout18 = linearLayout18;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.linearLayout19 = linearLayout19;
    this.iconicsImageView20 = iconicsImageView20;
    this.textView36 = textView36;
    this.iconicsImageView21 = iconicsImageView21;
    this.textView37 = textView37;
    this.linearLayout20 = linearLayout20;
    this.iconicsImageView22 = iconicsImageView22;
    this.linearLayout21 = linearLayout21;
    this.textView38 = textView38;
  }
}
