/*
 * Inflates the download dialog layout and binds its nineteen child views. These are the cancel,
 * pause, retry, open-file and open-folder cards with their labels; a close image and an icon; a
 * SeekBar for progress; and percent, size, status, title, URL and error texts. inflate looks up
 * each child by resource id through ViewFinder in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Only when every lookup succeeds does it
 * build the binding, whose root is the inflated view itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import ir.almelix.mpapp.R;
import views.ViewFinder;

/**
 * Holds the views of the activity_download_dialog layout.
 */
public final class ActivityDownloadDialogBinding {
  /**
   * Typed as View, so it accepts whatever the layout's top element is; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView close;

  /**
   * A SeekBar accepts drag input by default, unlike a plain ProgressBar, unless the caller
   * disables it.
   */
  @NonNull
  public final SeekBar downloadProgress;

  @NonNull
  public final TextView errorDetails;

  @NonNull
  public final IconicsImageView icon;

  @NonNull
  public final CardView openFileCard;

  @NonNull
  public final TextView openFileTv;

  @NonNull
  public final CardView openFolderCard;

  @NonNull
  public final TextView openFolderTv;

  @NonNull
  public final CardView pauseCard;

  @NonNull
  public final TextView pauseTv;

  @NonNull
  public final TextView percent;

  @NonNull
  public final CardView retryCard;

  @NonNull
  public final TextView retryTv;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView urlTv;

  public ActivityDownloadDialogBinding(@NonNull View rootLayout, @NonNull CardView cancelCard,
      @NonNull TextView cancelTv, @NonNull ImageView close, @NonNull SeekBar downloadProgress,
      @NonNull TextView errorDetails, @NonNull IconicsImageView icon,
      @NonNull CardView openFileCard, @NonNull TextView openFileTv,
      @NonNull CardView openFolderCard, @NonNull TextView openFolderTv, @NonNull CardView pauseCard,
      @NonNull TextView pauseTv, @NonNull TextView percent, @NonNull CardView retryCard,
      @NonNull TextView retryTv, @NonNull TextView size, @NonNull TextView status,
      @NonNull TextView title, @NonNull TextView urlTv) {
    this.rootLayout = rootLayout;
    this.cancelCard = cancelCard;
    this.cancelTv = cancelTv;
    this.close = close;
    this.downloadProgress = downloadProgress;
    this.errorDetails = errorDetails;
    this.icon = icon;
    this.openFileCard = openFileCard;
    this.openFileTv = openFileTv;
    this.openFolderCard = openFolderCard;
    this.openFolderTv = openFolderTv;
    this.pauseCard = pauseCard;
    this.pauseTv = pauseTv;
    this.percent = percent;
    this.retryCard = retryCard;
    this.retryTv = retryTv;
    this.size = size;
    this.status = status;
    this.title = title;
    this.urlTv = urlTv;
  }

  @NonNull
  public static ActivityDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's top view detached. Layout params
    // on the XML root are not applied against any parent, so whoever shows the view must place it.
    View root = inflater.inflate(R.layout.activity_download_dialog, null, false);
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // The labelled block is a single failure exit: each missing view breaks out to the code after
    // it, skipping the constructor call.
    missingId: {
      id = R.id.cancel_card;
      // The cast runs right after the lookup. A view with the right id but another class throws
      // ClassCastException here rather than the missing-view error, because only null counts as
      // missing.
      CardView cancelCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (cancelCard == null) {
        break missingId;
      }
      id = R.id.cancel_tv;
      TextView cancelTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (cancelTv == null) {
        break missingId;
      }
      id = R.id.close;
      ImageView close = (ImageView) ViewFinder.findChildViewById(id, root);
      if (close == null) {
        break missingId;
      }
      id = R.id.download_progress;
      SeekBar downloadProgress = (SeekBar) ViewFinder.findChildViewById(id, root);
      if (downloadProgress == null) {
        break missingId;
      }
      id = R.id.error_details;
      TextView errorDetails = (TextView) ViewFinder.findChildViewById(id, root);
      if (errorDetails == null) {
        break missingId;
      }
      // Cast to IconicsImageView, not to ImageView like close, so the layout must declare that
      // library class for this id.
      id = R.id.icon;
      IconicsImageView icon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (icon == null) {
        break missingId;
      }
      id = R.id.open_file_card;
      CardView openFileCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (openFileCard == null) {
        break missingId;
      }
      id = R.id.open_file_tv;
      TextView openFileTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (openFileTv == null) {
        break missingId;
      }
      id = R.id.open_folder_card;
      CardView openFolderCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (openFolderCard == null) {
        break missingId;
      }
      id = R.id.open_folder_tv;
      TextView openFolderTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (openFolderTv == null) {
        break missingId;
      }
      id = R.id.pause_card;
      CardView pauseCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (pauseCard == null) {
        break missingId;
      }
      id = R.id.pause_tv;
      TextView pauseTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (pauseTv == null) {
        break missingId;
      }
      id = R.id.percent;
      TextView percent = (TextView) ViewFinder.findChildViewById(id, root);
      if (percent == null) {
        break missingId;
      }
      id = R.id.retry_card;
      CardView retryCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (retryCard == null) {
        break missingId;
      }
      id = R.id.retry_tv;
      TextView retryTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (retryTv == null) {
        break missingId;
      }
      id = R.id.size;
      TextView size = (TextView) ViewFinder.findChildViewById(id, root);
      if (size == null) {
        break missingId;
      }
      id = R.id.status;
      TextView status = (TextView) ViewFinder.findChildViewById(id, root);
      if (status == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, root);
      if (title == null) {
        break missingId;
      }
      id = R.id.url_tv;
      TextView urlTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (urlTv == null) {
        break missingId;
      }
      // Reached only when all nineteen lookups returned non-null. root is passed uncast because
      // rootLayout is typed View.
      return new ActivityDownloadDialogBinding(root, cancelCard, cancelTv, close, downloadProgress,
          errorDetails, icon, openFileCard, openFileTv, openFolderCard, openFolderTv, pauseCard,
          pauseTv, percent, retryCard, retryTv, size, status, title, urlTv);
    }
    // getResourceName turns the stored id into its full resource name, so the message names the
    // first missing view in lookup order. For example, a layout lacking both pause_tv and percent
    // reports pause_tv. The String local may share its name with the block label because Java
    // keeps labels and variables apart.
    String missingId = root.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block. inflate either returns a
    // complete binding or throws, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    // Returns the inflated top view, the one to attach wherever this dialog is shown.
    return rootLayout;
  }

}
