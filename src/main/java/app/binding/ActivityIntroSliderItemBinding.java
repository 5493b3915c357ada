/*
 * Holds eight views of one slider item in final fields that the constructor sets once. The class
 * has no inflate or bind method, so the views reach it only through that constructor, in parameter
 * order.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_intro_slider_item layout.
 */
public final class ActivityIntroSliderItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView enterBtn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * Same-typed arguments are told apart by position only: img and imgFull are both ImageViews, and
   * desc, enterBtn and title are all TextViews spread across the list.
   */
  public ActivityIntroSliderItemBinding(@NonNull LinearLayout root, @NonNull TextView desc,
      @NonNull TextView enterBtn, @NonNull ImageView img, @NonNull ImageView imgFull,
      @NonNull AVLoadingIndicatorView loading, @NonNull LinearLayout container,
      @NonNull TextView title) {
    this.root = root;
    this.desc = desc;
    this.enterBtn = enterBtn;
    this.img = img;
    this.imgFull = imgFull;
    this.loading = loading;
    this.container = container;
    this.title = title;
  }

}
