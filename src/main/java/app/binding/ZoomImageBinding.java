/*
 * Holds a frame root and an ImageViewTouch image view from the imagezoom library; the caller
 * passes both views in, since there is no inflate method here.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ZoomImageBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageViewTouch image;

  public ZoomImageBinding(@NonNull FrameLayout rootLayout, @NonNull ImageViewTouch image) {
    this.rootLayout = rootLayout;
    this.image = image;
  }

}
