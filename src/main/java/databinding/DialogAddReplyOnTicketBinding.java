/*
 * Keeps twenty views of a dialog as final public fields. They cover a reply text field, a captcha
 * field, a file attachment area with its own loading indicator and status icons, and a submit
 * card. Values enter only through the constructor, which assigns each argument to the field of the
 * same name. The class offers no inflate, bind or getRoot, so whoever builds it must already hold
 * every view.
 */
package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the dialog_add_reply_on_ticket layout.
 */
public final class DialogAddReplyOnTicketBinding {
  /**
   * Taken from the first argument. The parameter named root near the end is a separate
   * LinearLayout, and since both share a type, the compiler will not flag them if swapped.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView attachmentTv;

  @NonNull
  public final EditText captchaEt;

  @NonNull
  public final TextView captchaTv;

  @NonNull
  public final IconicsImageView close;

  @NonNull
  public final IconicsImageView fileDelete;

  @NonNull
  public final IconicsImageView fileIc;

  @NonNull
  public final TextView fileLimits;

  /**
   * Kept apart from the loading field further down. Both are AVLoadingIndicatorView, so the
   * caller's argument order alone decides which indicator lands in which field.
   */
  @NonNull
  public final AVLoadingIndicatorView fileLoading;

  @NonNull
  public final TextView fileText;

  @NonNull
  public final LinearLayout fileTextWrapper;

  @NonNull
  public final IconicsImageView fileUploadCheck;

  @NonNull
  public final TextView fileVal;

  @NonNull
  public final LinearLayout fileWrapper;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final EditText replyEt;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView submitText;

  // the views no caller reads are accepted but not stored
  public DialogAddReplyOnTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentTv, @NonNull EditText captchaEt, @NonNull TextView captchaTv,
      @NonNull IconicsImageView close, @NonNull IconicsImageView fileDelete,
      @NonNull IconicsImageView fileIc, @NonNull TextView fileLimits,
      @NonNull AVLoadingIndicatorView fileLoading, @NonNull TextView fileText,
      @NonNull LinearLayout fileTextWrapper, @NonNull IconicsImageView fileUploadCheck,
      @NonNull TextView fileVal, @NonNull LinearLayout fileWrapper, @NonNull TextView headerTv,
      @NonNull AVLoadingIndicatorView loading, @NonNull EditText replyEt, @NonNull TextView replyTv,
      @NonNull LinearLayout root, @NonNull CardView submitCard, @NonNull TextView submitText) {
    // Assignments follow the parameter order, except that the root argument between replyTv and
    // submitCard is skipped.
    this.rootView = rootView;
    this.attachmentTv = attachmentTv;
    this.captchaEt = captchaEt;
    this.captchaTv = captchaTv;
    this.close = close;
    this.fileDelete = fileDelete;
    this.fileIc = fileIc;
    this.fileLimits = fileLimits;
    this.fileLoading = fileLoading;
    this.fileText = fileText;
    this.fileTextWrapper = fileTextWrapper;
    this.fileUploadCheck = fileUploadCheck;
    this.fileVal = fileVal;
    this.fileWrapper = fileWrapper;
    this.headerTv = headerTv;
    this.loading = loading;
    this.replyEt = replyEt;
    this.replyTv = replyTv;
    this.submitCard = submitCard;
    this.submitText = submitText;
  }

}
