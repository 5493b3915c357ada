/*
 * Holds the views of a tickets list screen: an action bar with back icon, a loading indicator, a
 * swipe-to-refresh layout, a RecyclerView, an empty-state group with an icon and two texts, and a
 * write-new icon. Callers supply every view to the constructor, which stores each one in a final
 * field. No lookup or inflation happens here.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_tickets layout.
 */
public final class TicketsBinding {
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
  public final TextView nothingFoundText2;

  @NonNull
  public final LinearLayout nothingFoundView;

  /**
   * recyclerview and swipeLayout are stored separately. The binding adds no link between the list
   * content and the refresh gesture, so the caller wires them together.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final IconicsImageView writeNew;

  public TicketsBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull IconicsImageView backIcon,
      @NonNull AVLoadingIndicatorView loading, @NonNull IconicsImageView nothingFoundIcon,
      @NonNull TextView nothingFoundText, @NonNull TextView nothingFoundText2,
      @NonNull LinearLayout nothingFoundView, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout mainLayout, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull IconicsImageView writeNew) {
    // Many parameters share a type (TextView, LinearLayout, IconicsImageView). A caller that swaps
    // two of them still compiles and silently binds the wrong view.
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.loading = loading;
    this.nothingFoundIcon = nothingFoundIcon;
    this.nothingFoundText = nothingFoundText;
    this.nothingFoundText2 = nothingFoundText2;
    this.nothingFoundView = nothingFoundView;
    this.recyclerview = recyclerview;
    this.mainLayout = mainLayout;
    this.swipeLayout = swipeLayout;
    this.writeNew = writeNew;
  }

}
