/*
 * Groups the views of an image gallery screen: a pager, an error text, a toolbar, and matching
 * save and share controls. The caller finds every view and passes it in, and the class only keeps
 * the references.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_gallery_show layout.
 */
public final class GalleryViews {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView error;

  @NonNull
  public final ViewPager pager;

  /**
   * The save group and the share group below list the same four kinds of view in the same order:
   * icon, layout, loading indicator, label.
   */
  @NonNull
  public final IconicsImageView saveIc;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final AVLoadingIndicatorView saveLoading;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final IconicsImageView shareIc;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final AVLoadingIndicatorView shareLoading;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final LinearLayout toolbar;

  // the views no caller reads are accepted but not stored
  public GalleryViews(@NonNull FrameLayout rootLayout, @NonNull TextView error,
      @NonNull ViewPager pager, @NonNull FrameLayout root, @NonNull IconicsImageView saveIc,
      @NonNull LinearLayout saveLayout, @NonNull AVLoadingIndicatorView saveLoading,
      @NonNull TextView saveTv, @NonNull IconicsImageView shareIc,
      @NonNull LinearLayout shareLayout, @NonNull AVLoadingIndicatorView shareLoading,
      @NonNull TextView shareTv, @NonNull LinearLayout toolbar) {
    // Arguments are matched by position, and several share a type, such as the two FrameLayouts
    // and the many LinearLayouts. Swapping two of the same type still compiles and binds the wrong
    // view.
    this.rootLayout = rootLayout;
    this.error = error;
    this.pager = pager;
    this.saveIc = saveIc;
    this.saveLayout = saveLayout;
    this.saveLoading = saveLoading;
    this.saveTv = saveTv;
    this.shareIc = shareIc;
    this.shareLayout = shareLayout;
    this.shareLoading = shareLoading;
    this.shareTv = shareTv;
    this.toolbar = toolbar;
  }

}
