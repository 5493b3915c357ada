/*
 * Holds ten view references for the subscriptions screen in final fields, assigned once by the
 * constructor; the class does no lookup or inflation, so the caller supplies every view.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_subscribes layout.
 */
public final class SubscribesViews {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final LinearLayout nothingFoundView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout subscribesRoot;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView nothingFoundText;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final IconicsImageView nothingFoundIcon;

  @NonNull
  public final AVLoadingIndicatorView loading;

  /**
   * rootLayout, actionbar, nothingFoundView, root and subscribesRoot are all LinearLayout
   * parameters. The compiler cannot catch two of them being swapped, and nothing checks whether
   * root and rootLayout are the same view. Arguments are stored without null checks despite the
   * annotations.
   */
  public SubscribesViews(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull LinearLayout nothingFoundView, @NonNull LinearLayout root,
      @NonNull LinearLayout subscribesRoot, @NonNull TextView actionbarTitle,
      @NonNull TextView nothingFoundText, @NonNull IconicsImageView backIcon,
      @NonNull IconicsImageView nothingFoundIcon, @NonNull AVLoadingIndicatorView loading) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.nothingFoundView = nothingFoundView;
    this.root = root;
    this.subscribesRoot = subscribesRoot;
    this.actionbarTitle = actionbarTitle;
    this.nothingFoundText = nothingFoundText;
    this.backIcon = backIcon;
    this.nothingFoundIcon = nothingFoundIcon;
    this.loading = loading;
  }

}
