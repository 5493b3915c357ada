/*
 * Keeps nineteen views of one dialog layout in final fields, which the constructor fills once from
 * its same-named parameters; the class does no lookup or checking itself.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the dialog_add_reply_on_form_order layout.
 */
public final class AttachmentViews {
  /**
   * rootLayout and root are distinct LinearLayout fields, the first and seventeenth constructor
   * arguments, so a swap between them is not caught at compile time.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView attachmentTv;

  @NonNull
  public final IconicsImageView close;

  @NonNull
  public final IconicsImageView fileDelete;

  @NonNull
  public final IconicsImageView fileIc;

  @NonNull
  public final TextView fileLimits;

  /**
   * fileLoading and loading are the two AVLoadingIndicatorView fields, the seventh and fourteenth
   * parameters; their types alone do not keep them apart.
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

  /**
   * replyEt is the single EditText, so it is the one field here through which edited text can be
   * read.
   */
  @NonNull
  public final EditText replyEt;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView submitText;

  /**
   * Seven TextView and four IconicsImageView parameters are interleaved, so each argument must
   * match the field order exactly.
   */
  public AttachmentViews(@NonNull LinearLayout rootLayout, @NonNull TextView attachmentTv,
      @NonNull IconicsImageView close, @NonNull IconicsImageView fileDelete,
      @NonNull IconicsImageView fileIc, @NonNull TextView fileLimits,
      @NonNull AVLoadingIndicatorView fileLoading, @NonNull TextView fileText,
      @NonNull LinearLayout fileTextWrapper, @NonNull IconicsImageView fileUploadCheck,
      @NonNull TextView fileVal, @NonNull LinearLayout fileWrapper, @NonNull TextView headerTv,
      @NonNull AVLoadingIndicatorView loading, @NonNull EditText replyEt, @NonNull TextView replyTv,
      @NonNull LinearLayout root, @NonNull CardView submitCard, @NonNull TextView submitText) {
    this.rootLayout = rootLayout;
    this.attachmentTv = attachmentTv;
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
    this.root = root;
    this.submitCard = submitCard;
    this.submitText = submitText;
  }

}
