/*
 * Bundles twelve views of a PDF viewer screen into final public fields, so callers reach them
 * without repeated lookups. The constructor is the only entry point and copies each argument into
 * the field of the same name. There is no inflate, bind or getRoot here, so the caller must find
 * every view and pass it in.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;
import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

/**
 * Holds the views of the activity_pdf_view layout.
 */
public final class ActivityPdfViewBinding {
  /**
   * Set from the first argument, not from the later parameter named root. Both are FrameLayouts,
   * so swapping them at a call site still compiles without error.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final IconicsImageView downArrow;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView pageNumText;

  @NonNull
  public final VerticalPdfViewPager pdfViewPager;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final IconicsImageView upArrow;

  // the views no caller reads are accepted but not stored
  public ActivityPdfViewBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout controlBar,
      @NonNull IconicsImageView downArrow, @NonNull ProgressBar downloadProgress,
      @NonNull TextView errorText, @NonNull AVLoadingIndicatorView loading,
      @NonNull LinearLayout loadingLayout, @NonNull TextView pageNumText,
      @NonNull VerticalPdfViewPager pdfViewPager, @NonNull TextView retry,
      @NonNull FrameLayout root, @NonNull TextView sizeText, @NonNull IconicsImageView upArrow) {
    // The fields are final and set only here, so a binding keeps the same view objects for its
    // whole life. A caller that needs other views must build a new binding.
    this.rootLayout = rootLayout;
    this.controlBar = controlBar;
    this.downArrow = downArrow;
    this.downloadProgress = downloadProgress;
    this.errorText = errorText;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.pageNumText = pageNumText;
    this.pdfViewPager = pdfViewPager;
    this.retry = retry;
    this.sizeText = sizeText;
    this.upArrow = upArrow;
  }

}
