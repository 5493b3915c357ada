/*
 * Groups nine already-found views of the activity_donates layout into public final fields so
 * screen code can reach them by name. Nothing here inflates or looks up views. The constructor
 * only copies its arguments, so the caller must supply every view in parameter order and keep the
 * @NonNull promise, since nothing checks it.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_donates layout.
 */
public final class DonateBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final LinearLayout donatesRoot;

  @NonNull
  public final LinearLayout nothingFoundView;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView nothingFoundText;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final IconicsImageView nothingFoundIcon;

  /**
   * The indicator is stored as given and is not started, stopped or hidden here.
   */
  @NonNull
  public final AVLoadingIndicatorView loading;

  // the views no caller reads are accepted but not stored
  public DonateBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull LinearLayout donatesRoot, @NonNull LinearLayout nothingFoundView,
      @NonNull LinearLayout root, @NonNull TextView actionbarTitle,
      @NonNull TextView nothingFoundText, @NonNull IconicsImageView backIcon,
      @NonNull IconicsImageView nothingFoundIcon, @NonNull AVLoadingIndicatorView loading) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.donatesRoot = donatesRoot;
    this.nothingFoundView = nothingFoundView;
    this.actionbarTitle = actionbarTitle;
    this.nothingFoundText = nothingFoundText;
    this.backIcon = backIcon;
    this.nothingFoundIcon = nothingFoundIcon;
    this.loading = loading;
  }

}
