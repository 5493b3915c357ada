package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds direct references to the views of the main screen layout, so callers avoid repeated
 * lookups. The binding does not own the views; they live as long as the hierarchy under rootView.
 */
public final class MainScreenBinding {
  /**
   * This is the top of the hierarchy that the other fields belong to, and it is the view to attach
   * to a window or fragment.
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
  public final IconicsImageView iconicsImageView2;

  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final IconicsImageView iconicsImageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final IconicsImageView iconicsImageView4;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final IconicsImageView iconicsImageView5;

  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator2;

  @NonNull
  public final TextView textView5;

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
  public final TextView textView11;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconicsImageView iconicsImageView6;

  @NonNull
  public final IconicsImageView iconicsImageView7;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final IconicsImageView iconicsImageView8;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final IconicsImageView iconicsImageView9;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final IconicsImageView iconicsImageView10;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final IconicsImageView iconicsImageView11;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator3;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final IconicsImageView iconicsImageView12;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final IconicsImageView iconicsImageView13;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final IconicsImageView iconicsImageView14;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final IconicsImageView iconicsImageView15;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final IconicsImageView iconicsImageView16;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final IconicsImageView iconicsImageView17;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final IconicsImageView iconicsImageView18;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final IconicsImageView iconicsImageView19;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final View view3;

  @NonNull
  public final IconicsImageView iconicsImageView20;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView textView34;

  /**
   * This is a separate field from rootView and may refer to a different coordinator within the
   * same hierarchy.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final IconicsImageView iconicsImageView21;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final IconicsImageView iconicsImageView22;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final IconicsImageView iconicsImageView23;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final IconicsImageView iconicsImageView24;

  @NonNull
  public final TextView textView40;

  public MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull IconicsImageView iconicsImageView, @NonNull TextView textView,
      @NonNull IconicsImageView iconicsImageView2, @NonNull AVLoadingIndicatorView avLoadingIndicator,
      @NonNull TextView textView2, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull IconicsImageView iconicsImageView3,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull IconicsImageView iconicsImageView4, @NonNull CardView cardView,
      @NonNull IconicsImageView iconicsImageView5, @NonNull AVLoadingIndicatorView avLoadingIndicator2,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconicsImageView iconicsImageView6, @NonNull IconicsImageView iconicsImageView7,
      @NonNull LinearLayout linearLayout4, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull ImageView imageView,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull View view,
      @NonNull View view2, @NonNull LinearLayout linearLayout5,
      @NonNull IconicsImageView iconicsImageView8, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull IconicsImageView iconicsImageView9,
      @NonNull TextView textView19, @NonNull IconicsImageView iconicsImageView10,
      @NonNull TextView textView20, @NonNull LinearLayout linearLayout6,
      @NonNull IconicsImageView iconicsImageView11, @NonNull TextView textView21,
      @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull AVLoadingIndicatorView avLoadingIndicator3, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull IconicsImageView iconicsImageView12,
      @NonNull TextView textView22, @NonNull LinearLayout linearLayout9,
      @NonNull IconicsImageView iconicsImageView13, @NonNull TextView textView23,
      @NonNull LinearLayout linearLayout10, @NonNull IconicsImageView iconicsImageView14,
      @NonNull TextView textView24, @NonNull LinearLayout linearLayout11,
      @NonNull IconicsImageView iconicsImageView15, @NonNull TextView textView25,
      @NonNull LinearLayout linearLayout12, @NonNull IconicsImageView iconicsImageView16,
      @NonNull TextView textView26, @NonNull LinearLayout linearLayout13,
      @NonNull IconicsImageView iconicsImageView17, @NonNull TextView textView27,
      @NonNull IconicsImageView iconicsImageView18, @NonNull LinearLayout linearLayout14,
      @NonNull TextView textView28, @NonNull ViewPager2 viewPager2, @NonNull TextView textView29,
      @NonNull LinearLayout linearLayout15, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull IconicsImageView iconicsImageView19, @NonNull TextView textView33,
      @NonNull View view3, @NonNull IconicsImageView iconicsImageView20,
      @NonNull LinearLayout linearLayout16, @NonNull TextView textView34,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView textView35,
      @NonNull IconicsImageView iconicsImageView21, @NonNull LinearLayout linearLayout17,
      @NonNull TextView textView36, @NonNull IconicsImageView iconicsImageView22,
      @NonNull TextView textView37, @NonNull IconicsImageView iconicsImageView23,
      @NonNull TextView textView38, @NonNull LinearLayout linearLayout18,
      @NonNull TextView textView39, @NonNull LinearLayout linearLayout19,
      @NonNull CardView cardView2, @NonNull IconicsImageView iconicsImageView24,
      @NonNull TextView textView40) {
    // Every field is final and is assigned only here, so a binding never points at another view
    // later.
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.iconicsImageView = iconicsImageView;
    this.textView = textView;
    this.iconicsImageView2 = iconicsImageView2;
    this.avLoadingIndicator = avLoadingIndicator;
    this.textView2 = textView2;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.iconicsImageView3 = iconicsImageView3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.iconicsImageView4 = iconicsImageView4;
    this.cardView = cardView;
    this.iconicsImageView5 = iconicsImageView5;
    this.avLoadingIndicator2 = avLoadingIndicator2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.collapsingToolbar = collapsingToolbar;
    this.iconicsImageView6 = iconicsImageView6;
    this.iconicsImageView7 = iconicsImageView7;
    this.linearLayout4 = linearLayout4;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.imageView = imageView;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.view = view;
    this.view2 = view2;
    this.linearLayout5 = linearLayout5;
    this.iconicsImageView8 = iconicsImageView8;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.iconicsImageView9 = iconicsImageView9;
    this.textView19 = textView19;
    this.iconicsImageView10 = iconicsImageView10;
    this.textView20 = textView20;
    this.linearLayout6 = linearLayout6;
    this.iconicsImageView11 = iconicsImageView11;
    this.textView21 = textView21;
    this.springDotsIndicator = springDotsIndicator;
    this.avLoadingIndicator3 = avLoadingIndicator3;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.iconicsImageView12 = iconicsImageView12;
    this.textView22 = textView22;
    this.linearLayout9 = linearLayout9;
    this.iconicsImageView13 = iconicsImageView13;
    this.textView23 = textView23;
    this.linearLayout10 = linearLayout10;
    this.iconicsImageView14 = iconicsImageView14;
    this.textView24 = textView24;
    this.linearLayout11 = linearLayout11;
    this.iconicsImageView15 = iconicsImageView15;
    this.textView25 = textView25;
    this.linearLayout12 = linearLayout12;
    this.iconicsImageView16 = iconicsImageView16;
    this.textView26 = textView26;
    this.linearLayout13 = linearLayout13;
    this.iconicsImageView17 = iconicsImageView17;
    this.textView27 = textView27;
    this.iconicsImageView18 = iconicsImageView18;
    this.linearLayout14 = linearLayout14;
    this.textView28 = textView28;
    this.viewPager2 = viewPager2;
    this.textView29 = textView29;
    this.linearLayout15 = linearLayout15;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.iconicsImageView19 = iconicsImageView19;
    this.textView33 = textView33;
    this.view3 = view3;
    this.iconicsImageView20 = iconicsImageView20;
    this.linearLayout16 = linearLayout16;
    this.textView34 = textView34;
    this.coordinatorLayout = coordinatorLayout;
    this.textView35 = textView35;
    this.iconicsImageView21 = iconicsImageView21;
    this.linearLayout17 = linearLayout17;
    this.textView36 = textView36;
    this.iconicsImageView22 = iconicsImageView22;
    this.textView37 = textView37;
    this.iconicsImageView23 = iconicsImageView23;
    this.textView38 = textView38;
    this.linearLayout18 = linearLayout18;
    this.textView39 = textView39;
    this.linearLayout19 = linearLayout19;
    this.cardView2 = cardView2;
    this.iconicsImageView24 = iconicsImageView24;
    this.textView40 = textView40;
  }
}
