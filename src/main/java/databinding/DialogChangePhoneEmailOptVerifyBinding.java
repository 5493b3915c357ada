/*
 * Inflates a dialog layout and gathers eleven views into final public fields: the root plus ten
 * children found by ID. inflate builds the view tree with no parent and looks up each child
 * through ViewFinder in a fixed order. It calls the constructor only when all ten are found. The
 * first ID that comes back null stops the search and is reported in a NullPointerException.
 * getRoot hands back the inflated tree for the caller to attach, since inflate never does.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;
import ir.almelix.mpapp.R;
import views.ViewFinder;

/**
 * Holds the views of the dialog_change_phone_email_opt_verify layout.
 */
public final class DialogChangePhoneEmailOptVerifyBinding {
  @NonNull
  public final View root;

  @NonNull
  public final IconicsImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText editText;

  /**
   * Typed as plain View, so any widget class under this ID passes without a cast check.
   * loadingRoot is looked up the same way.
   */
  @NonNull
  public final View enterDataRoot;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final AVLoadingIndicatorView loadingIcon;

  @NonNull
  public final View loadingRoot;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView submitText;

  public DialogChangePhoneEmailOptVerifyBinding(@NonNull View root, @NonNull IconicsImageView close,
      @NonNull TextView description, @NonNull EditText editText, @NonNull View enterDataRoot,
      @NonNull TextView headerTv, @NonNull AVLoadingIndicatorView loadingIcon,
      @NonNull View loadingRoot, @NonNull TextView loadingText, @NonNull CardView submitCard,
      @NonNull TextView submitText) {
    this.root = root;
    this.close = close;
    this.description = description;
    this.editText = editText;
    this.enterDataRoot = enterDataRoot;
    this.headerTv = headerTv;
    this.loadingIcon = loadingIcon;
    this.loadingRoot = loadingRoot;
    this.loadingText = loadingText;
    this.submitCard = submitCard;
    this.submitText = submitText;
  }

  @NonNull
  public static DialogChangePhoneEmailOptVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached. The root's layout_
    // attributes get no LayoutParams until a caller adds it to a container.
    View root = inflater.inflate(R.layout.dialog_change_phone_email_opt_verify, null, false);
    // Holds the ID being checked. After a break it still names the view that was missing, which is
    // what the error message reports.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, past the
    // return. Control leaves the block without returning only through a break.
    missingId: {
      id = R.id.close;
      // The cast runs before the null check. A null passes the cast, but a view of another class
      // under this ID throws ClassCastException instead of the missing-view error.
      IconicsImageView close = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (close == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = (TextView) ViewFinder.findChildViewById(id, root);
      if (description == null) {
        break missingId;
      }
      id = R.id.edit_text;
      EditText editText = (EditText) ViewFinder.findChildViewById(id, root);
      if (editText == null) {
        break missingId;
      }
      id = R.id.enter_data_root;
      View enterDataRoot = ViewFinder.findChildViewById(id, root);
      if (enterDataRoot == null) {
        break missingId;
      }
      id = R.id.header_tv;
      TextView headerTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (headerTv == null) {
        break missingId;
      }
      id = R.id.loading_icon;
      AVLoadingIndicatorView loadingIcon = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (loadingIcon == null) {
        break missingId;
      }
      id = R.id.loading_root;
      View loadingRoot = ViewFinder.findChildViewById(id, root);
      if (loadingRoot == null) {
        break missingId;
      }
      id = R.id.loading_text;
      TextView loadingText = (TextView) ViewFinder.findChildViewById(id, root);
      if (loadingText == null) {
        break missingId;
      }
      id = R.id.submit_card;
      CardView submitCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (submitCard == null) {
        break missingId;
      }
      id = R.id.submit_text;
      TextView submitText = (TextView) ViewFinder.findChildViewById(id, root);
      if (submitText == null) {
        break missingId;
      }
      // Reached only when all ten lookups were non-null. The inflated root goes in first and
      // becomes both the root field and what getRoot returns.
      return new DialogChangePhoneEmailOptVerifyBinding(root, close, description, editText,
          enterDataRoot, headerTv, loadingIcon, loadingRoot, loadingText, submitCard, submitText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the close ID
    // reads as the app package followed by :id/close.
    String missingId = root.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is named, even if several are absent, because the
    // search stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return root;
  }

}
