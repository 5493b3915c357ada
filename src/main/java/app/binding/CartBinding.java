/*
 * Keeps four views in final fields; the constructor still requires a FrameLayout and a
 * LinearLayout as its first two arguments, and the class keeps neither of them.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holds the views of the activity_cart layout.
 */
public final class CartBinding {
  /**
   * actionbar and contentLayout directly follow the unstored LinearLayout parameter, which gives
   * three LinearLayout arguments in a row that only position distinguishes.
   */
  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  // the views no caller reads are accepted but not stored
  public CartBinding(@NonNull FrameLayout fragmentRoot, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout actionbar, @NonNull LinearLayout contentLayout,
      @NonNull TextView actionbarTitle, @NonNull IconicsImageView backIcon) {
    this.actionbar = actionbar;
    this.contentLayout = contentLayout;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
  }

}
