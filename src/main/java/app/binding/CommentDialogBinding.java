/*
 * Binds an already created view tree to an immutable holder of thirteen views. bind takes the root
 * and looks up twelve child ids under it through ViewFinder in a fixed order. At the first null
 * result it throws a NullPointerException naming that resource; otherwise it passes the root and
 * the twelve children to the constructor. It creates no views, so the caller must supply a root
 * already inflated from the matching layout, and getRoot returns that same root.
 */
package app.binding;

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
 * Holds the views of the dialog_send_new_comment layout.
 */
public final class CommentDialogBinding {
  @NonNull
  public final View rootLayout;

  @NonNull
  public final EditText captchaEt;

  @NonNull
  public final TextView captchaTv;

  @NonNull
  public final IconicsImageView close;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  /**
   * rootdialog comes from an id lookup under the root, while rootLayout is the root itself as
   * passed to bind.
   */
  @NonNull
  public final View rootdialog;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView submitText;

  public CommentDialogBinding(@NonNull View rootLayout, @NonNull EditText captchaEt,
      @NonNull TextView captchaTv, @NonNull IconicsImageView close, @NonNull EditText commentEt,
      @NonNull TextView commentTv, @NonNull TextView headerTv,
      @NonNull AVLoadingIndicatorView loading, @NonNull EditText nameEt, @NonNull TextView nameTv,
      @NonNull View rootdialog, @NonNull CardView submitCard, @NonNull TextView submitText) {
    this.rootLayout = rootLayout;
    this.captchaEt = captchaEt;
    this.captchaTv = captchaTv;
    this.close = close;
    this.commentEt = commentEt;
    this.commentTv = commentTv;
    this.headerTv = headerTv;
    this.loading = loading;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.rootdialog = rootdialog;
    this.submitCard = submitCard;
    this.submitText = submitText;
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View root) {
    // Declared before the labeled block so that the id being looked up when a break occurs
    // survives into the error path.
    int id;
    // Each step assigns id before its lookup, so a break reports the id that failed; for example,
    // if name_et is missing, the seven earlier lookups succeed, the eighth breaks, and the message
    // names R.id.name_et.
    missingId: {
      id = R.id.captcha_et;
      // A found view of another class fails this cast with ClassCastException instead of reaching
      // the missing-view exception.
      EditText captchaEt = (EditText) ViewFinder.findChildViewById(id, root);
      if (captchaEt == null) {
        break missingId;
      }
      id = R.id.captcha_tv;
      TextView captchaTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (captchaTv == null) {
        break missingId;
      }
      id = R.id.close;
      IconicsImageView close = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (close == null) {
        break missingId;
      }
      id = R.id.comment_et;
      EditText commentEt = (EditText) ViewFinder.findChildViewById(id, root);
      if (commentEt == null) {
        break missingId;
      }
      id = R.id.comment_tv;
      TextView commentTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (commentTv == null) {
        break missingId;
      }
      id = R.id.header_tv;
      TextView headerTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (headerTv == null) {
        break missingId;
      }
      id = R.id.loading;
      AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (loading == null) {
        break missingId;
      }
      id = R.id.name_et;
      EditText nameEt = (EditText) ViewFinder.findChildViewById(id, root);
      if (nameEt == null) {
        break missingId;
      }
      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (nameTv == null) {
        break missingId;
      }
      id = R.id.rootdialog;
      View rootdialog = ViewFinder.findChildViewById(id, root);
      if (rootdialog == null) {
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
      // root is stored as given, with no cast, so bind accepts a root of any View class.
      return new CommentDialogBinding(root, captchaEt, captchaTv, close, commentEt, commentTv,
          headerTv, loading, nameEt, nameTv, rootdialog, submitCard, submitText);
    }
    // This line is reached only through a break; getResourceName expands the failing id to its
    // package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns rootLayout, the same View that was passed to bind.
   */
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
