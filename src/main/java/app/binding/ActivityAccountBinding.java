/*
 * Stores five views in final fields for direct access; the constructor requires a FrameLayout as
 * its first argument, ahead of rootLayout, although the class keeps nothing of it.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holds the views of the activity_account layout.
 */
public final class ActivityAccountBinding {
  /**
   * rootLayout, accountRoot and actionbar are all LinearLayouts, passed second to fourth, so the
   * compiler cannot tell them apart if they are swapped.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout accountRoot;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  // the views no caller reads are accepted but not stored
  public ActivityAccountBinding(@NonNull FrameLayout accountFragment,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout accountRoot,
      @NonNull LinearLayout actionbar, @NonNull TextView actionbarTitle,
      @NonNull IconicsImageView backIcon) {
    this.rootLayout = rootLayout;
    this.accountRoot = accountRoot;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
  }

}
