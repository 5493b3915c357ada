/*
 * Inflates a post list screen and exposes its root and ten child views as final public fields,
 * including an action bar, a loading view, a nothing-found view and a RecyclerView. inflate
 * creates the tree with no parent, looks up each child by ID in declaration order through
 * ViewFinder, and builds the binding only after every lookup returns non-null. A null lookup ends
 * the search at once and throws a NullPointerException naming that ID. getRoot returns the
 * inflated root, which the caller must attach itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;
import ir.almelix.mpapp.R;
import views.ViewFinder;

/**
 * Holds the views of the post_list layout.
 */
public final class PostListBinding {
  /**
   * Receives the inflated layout's top view from inflate; getRoot returns this field.
   */
  @NonNull
  public final View rootLayout;

  /**
   * Held as plain View, so only the null check guards it and no class is enforced for this ID.
   * backIcon, loadingView and nothingFoundView are typed the same way.
   */
  @NonNull
  public final View actionbar;

  @NonNull
  public final ImageView actionbarIcon;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final View backIcon;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final View loadingView;

  @NonNull
  public final IconicsImageView nothingFoundIcon;

  @NonNull
  public final TextView nothingFoundText;

  @NonNull
  public final View nothingFoundView;

  @NonNull
  public final RecyclerView recyclerview;

  public PostListBinding(@NonNull View rootLayout, @NonNull View actionbar,
      @NonNull ImageView actionbarIcon, @NonNull TextView actionbarTitle, @NonNull View backIcon,
      @NonNull AVLoadingIndicatorView loading, @NonNull View loadingView,
      @NonNull IconicsImageView nothingFoundIcon, @NonNull TextView nothingFoundText,
      @NonNull View nothingFoundView, @NonNull RecyclerView recyclerview) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarIcon = actionbarIcon;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.loading = loading;
    this.loadingView = loadingView;
    this.nothingFoundIcon = nothingFoundIcon;
    this.nothingFoundText = nothingFoundText;
    this.nothingFoundView = nothingFoundView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static PostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with a null parent and attachToRoot false, so the root's layout_
    // attributes get no LayoutParams until the caller adds it to a parent.
    View root = inflater.inflate(R.layout.post_list, null, false);
    // Set before each lookup, so after a break it names the ID whose search failed.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below. The return inside
    // is the only normal exit.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewFinder.findChildViewById(id, root);
      if (actionbar == null) {
        break missingId;
      }
      id = R.id.actionbar_icon;
      ImageView actionbarIcon = (ImageView) ViewFinder.findChildViewById(id, root);
      if (actionbarIcon == null) {
        break missingId;
      }
      id = R.id.actionbar_title;
      TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (actionbarTitle == null) {
        break missingId;
      }
      id = R.id.back_icon;
      View backIcon = ViewFinder.findChildViewById(id, root);
      if (backIcon == null) {
        break missingId;
      }
      // The view with this ID must be an AVLoadingIndicatorView. A different view class throws
      // ClassCastException here, before the null check runs.
      id = R.id.loading;
      AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (loading == null) {
        break missingId;
      }
      id = R.id.loading_view;
      View loadingView = ViewFinder.findChildViewById(id, root);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.nothing_found_icon;
      IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (nothingFoundIcon == null) {
        break missingId;
      }
      id = R.id.nothing_found_text;
      TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(id, root);
      if (nothingFoundText == null) {
        break missingId;
      }
      id = R.id.nothing_found_view;
      View nothingFoundView = ViewFinder.findChildViewById(id, root);
      if (nothingFoundView == null) {
        break missingId;
      }
      // Last lookup, so its absence is reported only when all nine earlier IDs were found.
      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewFinder.findChildViewById(id, root);
      if (recyclerview == null) {
        break missingId;
      }
      // The root from inflate becomes rootLayout, the field getRoot returns.
      return new PostListBinding(root, actionbar, actionbarIcon, actionbarTitle, backIcon, loading,
          loadingView, nothingFoundIcon, nothingFoundText, nothingFoundView, recyclerview);
    }
    // The ID is turned into its full resource name, such as the app package followed by
    // :id/recyclerview, for the message.
    String missingId = root.getResources().getResourceName(id);
    // Only one ID is ever named. If actionbar and recyclerview were both absent, the message would
    // cite actionbar alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
