/*
 * Groups nine view references of one screen into final fields, which the constructor assigns once
 * from its same-named parameters; the class does no lookup or checking of its own.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_active_subscribes layout.
 */
public final class ActiveSubscribesViews {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final IconicsImageView noSubscribeIcon;

  @NonNull
  public final TextView noSubscribeText;

  /**
   * container is one of four LinearLayout fields, along with rootLayout, actionbar and
   * yourSubscribesRoot, so only parameter position, not type, decides which layout lands in which
   * field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AVLoadingIndicatorView subscribeLoading;

  @NonNull
  public final LinearLayout yourSubscribesRoot;

  /**
   * Arguments must arrive in field order; for example, of the two IconicsImageView arguments,
   * backIcon is fourth and noSubscribeIcon fifth.
   */
  public ActiveSubscribesViews(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull IconicsImageView backIcon,
      @NonNull IconicsImageView noSubscribeIcon, @NonNull TextView noSubscribeText,
      @NonNull LinearLayout container, @NonNull AVLoadingIndicatorView subscribeLoading,
      @NonNull LinearLayout yourSubscribesRoot) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.noSubscribeIcon = noSubscribeIcon;
    this.noSubscribeText = noSubscribeText;
    this.container = container;
    this.subscribeLoading = subscribeLoading;
    this.yourSubscribesRoot = yourSubscribesRoot;
  }

}
