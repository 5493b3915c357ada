/*
 * Holds eleven views of the favorites screen as public final fields, set once in the constructor
 * and never changed. Nothing here inflates or finds views, so whoever builds it must look each one
 * up and pass it in the parameter order shown. Swapping two arguments of the same type would
 * compile and bind the wrong view.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_favorite layout.
 */
public final class FavoriteViews {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final IconicsImageView nothingFoundIcon;

  @NonNull
  public final TextView nothingFoundText;

  @NonNull
  public final LinearLayout nothingFoundView;

  /**
   * Stored as given, without an adapter or layout manager; setting those is left to the code using
   * this holder.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  public FavoriteViews(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull IconicsImageView backIcon,
      @NonNull AVLoadingIndicatorView loading, @NonNull IconicsImageView nothingFoundIcon,
      @NonNull TextView nothingFoundText, @NonNull LinearLayout nothingFoundView,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout mainLayout,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.loading = loading;
    this.nothingFoundIcon = nothingFoundIcon;
    this.nothingFoundText = nothingFoundText;
    this.nothingFoundView = nothingFoundView;
    this.recyclerview = recyclerview;
    this.mainLayout = mainLayout;
    this.swipeLayout = swipeLayout;
  }

}
