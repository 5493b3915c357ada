/*
 * Inflates a dialog layout and ties its root and seven child views to final public fields. inflate
 * builds the tree without a parent, then fetches close, description, edit_text, header_tv,
 * submit_card, submit_text and title by ID, in that order. The first null ends the search and
 * raises a NullPointerException naming that ID. Otherwise the constructor receives the root and
 * all seven views, and getRoot returns that same root object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import ir.almelix.mpapp.R;
import views.ViewFinder;

/**
 * Holds the views of the dialog_change_phone_email_request layout.
 */
public final class DialogChangePhoneEmailRequestBinding {
  @NonNull
  public final View root;

  @NonNull
  public final IconicsImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView title;

  public DialogChangePhoneEmailRequestBinding(@NonNull View root, @NonNull IconicsImageView close,
      @NonNull TextView description, @NonNull EditText editText, @NonNull TextView headerTv,
      @NonNull CardView submitCard, @NonNull TextView submitText, @NonNull TextView title) {
    this.root = root;
    this.close = close;
    this.description = description;
    this.editText = editText;
    this.headerTv = headerTv;
    this.submitCard = submitCard;
    this.submitText = submitText;
    this.title = title;
  }

  @NonNull
  public static DialogChangePhoneEmailRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is created detached, so the caller has to add getRoot() to a container or dialog
    // before anything is shown.
    View root = inflater.inflate(R.layout.dialog_change_phone_email_request, null, false);
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id still set to the ID
    // that was missing. On success, the return inside the block means the code after it never
    // runs.
    missingId: {
      id = R.id.close;
      // A view of the wrong class under this ID fails at the cast with ClassCastException, before
      // the null check can send it to the missing-view path.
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
      id = R.id.header_tv;
      TextView headerTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (headerTv == null) {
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
      // Checked last, so a layout missing both title and an earlier view reports only the earlier
      // one.
      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, root);
      if (title == null) {
        break missingId;
      }
      return new DialogChangePhoneEmailRequestBinding(root, close, description, editText, headerTv,
          submitCard, submitText, title);
    }
    // Converts the stored numeric ID into a readable resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the view passed as the constructor's first argument; when built by inflate, that is
   * the whole inflated layout.
   */
  @NonNull
  public View getRoot() {
    return root;
  }

}
