/*
 * Wraps a view that already exists, treating it as the root and finding four children inside it by
 * ID. bind looks up color_ic, variable_item_id, variable_item_root and variable_item_text in that
 * order. It stops at the first null and throws a NullPointerException naming that ID. Otherwise it
 * returns a binding that keeps the given root and the four children, and getRoot hands back that
 * same root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ir.almelix.mpapp.R;
import views.ViewFinder;

/**
 * Holds the views of the pp_variable_item layout.
 */
public final class PpVariableItemBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View colorIc;

  @NonNull
  public final TextView variableItemId;

  @NonNull
  public final View variableItemRoot;

  @NonNull
  public final TextView variableItemText;

  public PpVariableItemBinding(@NonNull View rootView, @NonNull View colorIc,
      @NonNull TextView variableItemId, @NonNull View variableItemRoot,
      @NonNull TextView variableItemText) {
    this.rootView = rootView;
    this.colorIc = colorIc;
    this.variableItemId = variableItemId;
    this.variableItemRoot = variableItemRoot;
    this.variableItemText = variableItemText;
  }

  /**
   * Inflates nothing, so root must already contain the four children. Passing a view from another
   * layout fails on its first missing ID.
   */
  @NonNull
  public static PpVariableItemBinding bind(@NonNull View root) {
    // Assigned before each lookup, so the error path below knows which ID was not found.
    int id;
    missingId: {
      id = R.id.color_ic;
      View colorIc = ViewFinder.findChildViewById(id, root);
      if (colorIc == null) {
        break missingId;
      }
      id = R.id.variable_item_id;
      TextView variableItemId = (TextView) ViewFinder.findChildViewById(id, root);
      if (variableItemId == null) {
        break missingId;
      }
      id = R.id.variable_item_root;
      View variableItemRoot = ViewFinder.findChildViewById(id, root);
      if (variableItemRoot == null) {
        break missingId;
      }
      id = R.id.variable_item_text;
      TextView variableItemText = (TextView) ViewFinder.findChildViewById(id, root);
      if (variableItemText == null) {
        break missingId;
      }
      // The root passed in is stored unchanged as rootView, so the binding refers to the caller's
      // view rather than a new one.
      return new PpVariableItemBinding(root, colorIc, variableItemId, variableItemRoot,
          variableItemText);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

}
