/*
 * Wraps four views of a loading overlay layout, two FrameLayouts, a message TextView and a loading
 * indicator, storing each constructor argument unchanged.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingOverlayBinding {
  public final FrameLayout rootFrame;

  public final TextView messageText;

  public final AVLoadingIndicatorView loadingIndicator;

  public final FrameLayout overlayFrame;

  /**
   * rootFrame and overlayFrame share a type, so argument order alone decides which field gets
   * which frame.
   */
  public LoadingOverlayBinding(FrameLayout rootFrame, TextView messageText,
      AVLoadingIndicatorView loadingIndicator, FrameLayout overlayFrame) {
    this.rootFrame = rootFrame;
    this.messageText = messageText;
    this.loadingIndicator = loadingIndicator;
    this.overlayFrame = overlayFrame;
  }

}
