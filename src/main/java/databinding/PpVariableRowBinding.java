/*
 * Binds an existing row view to six child views found under it by ID, exposing them with the root
 * as final public fields. bind searches in a fixed order, from row_current_selected_var_id through
 * variable_items_box. It constructs the binding only once all six lookups are non-null. The first
 * null stops it and throws a NullPointerException with that ID's resource name. getRoot returns
 * the same view that was passed to bind.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;
import ir.almelix.mpapp.R;
import views.ViewFinder;

/**
 * Holds the views of the pp_variable_row layout.
 */
public final class PpVariableRowBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView rowCurrentSelectedVarId;

  @NonNull
  public final TextView variableCode;

  @NonNull
  public final TextView variableHeaderData;

  @NonNull
  public final IconicsImageView variableHeaderIcon;

  @NonNull
  public final TextView variableHeaderName;

  /**
   * Typed as ViewGroup, so the view under variable_items_box must be a container; any ViewGroup
   * subclass is accepted.
   */
  @NonNull
  public final ViewGroup variableItemsBox;

  public PpVariableRowBinding(@NonNull View rootView, @NonNull TextView rowCurrentSelectedVarId,
      @NonNull TextView variableCode, @NonNull TextView variableHeaderData,
      @NonNull IconicsImageView variableHeaderIcon, @NonNull TextView variableHeaderName,
      @NonNull ViewGroup variableItemsBox) {
    this.rootView = rootView;
    this.rowCurrentSelectedVarId = rowCurrentSelectedVarId;
    this.variableCode = variableCode;
    this.variableHeaderData = variableHeaderData;
    this.variableHeaderIcon = variableHeaderIcon;
    this.variableHeaderName = variableHeaderName;
    this.variableItemsBox = variableItemsBox;
  }

  /**
   * Nothing is inflated here. root must be a view whose tree holds all six IDs, or bind throws on
   * the first absent one.
   */
  @NonNull
  public static PpVariableRowBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.row_current_selected_var_id;
      // Casting happens before the null check. A missing view yields null and reaches the break,
      // while a view of the wrong class throws ClassCastException right here.
      TextView rowCurrentSelectedVarId = (TextView) ViewFinder.findChildViewById(id, root);
      if (rowCurrentSelectedVarId == null) {
        break missingId;
      }
      id = R.id.variable_code;
      TextView variableCode = (TextView) ViewFinder.findChildViewById(id, root);
      if (variableCode == null) {
        break missingId;
      }
      id = R.id.variable_header_data;
      TextView variableHeaderData = (TextView) ViewFinder.findChildViewById(id, root);
      if (variableHeaderData == null) {
        break missingId;
      }
      id = R.id.variable_header_icon;
      IconicsImageView variableHeaderIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (variableHeaderIcon == null) {
        break missingId;
      }
      id = R.id.variable_header_name;
      TextView variableHeaderName = (TextView) ViewFinder.findChildViewById(id, root);
      if (variableHeaderName == null) {
        break missingId;
      }
      // Checked last. If its cast to ViewGroup fails, the exception is a ClassCastException rather
      // than the missing-view error.
      id = R.id.variable_items_box;
      ViewGroup variableItemsBox = (ViewGroup) ViewFinder.findChildViewById(id, root);
      if (variableItemsBox == null) {
        break missingId;
      }
      // The caller's root is kept as rootView, so getRoot returns exactly the view given to bind.
      return new PpVariableRowBinding(root, rowCurrentSelectedVarId, variableCode,
          variableHeaderData, variableHeaderIcon, variableHeaderName, variableItemsBox);
    }
    // getResourceName maps the numeric ID to its full resource name. id still holds the failing ID
    // because it is set before each lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

}
