/*
 * Keeps the messages screen's views: an action bar with title and back icon, a RecyclerView for
 * the list, and a nothing-found view with its own icon and text for the empty case.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holds the views of the activity_messages layout.
 */
public final class MessagesActivityBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  /**
   * The binding does not link the nothing-found icon, text and view, so showing or hiding them as
   * a group is left to the caller.
   */
  @NonNull
  public final IconicsImageView nothingFoundIcon;

  @NonNull
  public final TextView nothingFoundText;

  @NonNull
  public final LinearLayout nothingFoundView;

  /**
   * The binding sets no adapter or layout manager, so the caller must attach both before items
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerview;

  // the views no caller reads are accepted but not stored
  public MessagesActivityBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull IconicsImageView backIcon,
      @NonNull IconicsImageView nothingFoundIcon, @NonNull TextView nothingFoundText,
      @NonNull LinearLayout nothingFoundView, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout root) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.nothingFoundIcon = nothingFoundIcon;
    this.nothingFoundText = nothingFoundText;
    this.nothingFoundView = nothingFoundView;
    this.recyclerview = recyclerview;
  }

}
