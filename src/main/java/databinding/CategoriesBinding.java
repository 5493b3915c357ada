/*
 * Gathers ten views of a categories screen into final public fields, among them an action bar, a
 * breadcrumb bar with its app bar, a background image and a loading indicator. Callers find the
 * views themselves and hand them to the constructor, which stores each one by name. The class has
 * no inflate or bind method and no getRoot.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_categories layout.
 */
public final class CategoriesBinding {
  /**
   * Set from the first argument, not from the later parameter named root. Both are LinearLayouts,
   * so swapping them at a call site compiles without complaint.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final IconicsImageView actionbarIcon;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final LinearLayout breadcrumb;

  @NonNull
  public final AppBarLayout breadcrumbRootAppbar;

  @NonNull
  public final ImageView categoriesBackgroundImage;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final LinearLayout loadingView;

  // the views no caller reads are accepted but not stored
  public CategoriesBinding(@NonNull LinearLayout container, @NonNull LinearLayout actionbar,
      @NonNull IconicsImageView actionbarIcon, @NonNull TextView actionbarTitle,
      @NonNull IconicsImageView backIcon, @NonNull LinearLayout breadcrumb,
      @NonNull AppBarLayout breadcrumbRootAppbar, @NonNull FrameLayout catFragment,
      @NonNull ImageView categoriesBackgroundImage, @NonNull AVLoadingIndicatorView loading,
      @NonNull LinearLayout loadingView, @NonNull LinearLayout root) {
    // Assignments follow the parameter order but skip the catFragment and root arguments, so each
    // field lines up with the parameter of the same name.
    this.container = container;
    this.actionbar = actionbar;
    this.actionbarIcon = actionbarIcon;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.breadcrumb = breadcrumb;
    this.breadcrumbRootAppbar = breadcrumbRootAppbar;
    this.categoriesBackgroundImage = categoriesBackgroundImage;
    this.loading = loading;
    this.loadingView = loadingView;
  }

}
