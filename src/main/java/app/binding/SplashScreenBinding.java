package app.binding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Views of the launcher screen (activity_splash): the loader while the config loads, and the
 * error text with its retry button when it fails.
 */
public final class SplashScreenBinding {
  @NonNull
  public final ViewGroup rootLayout;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView retry;

  /**
   * Only assigns the four views. Nothing here shows or hides the loader or the error text and
   * retry button; the caller switches between them.
   */
  public SplashScreenBinding(@NonNull ViewGroup rootLayout, @NonNull AVLoadingIndicatorView loading,
      @NonNull TextView errorText, @NonNull TextView retry) {
    this.rootLayout = rootLayout;
    this.loading = loading;
    this.errorText = errorText;
    this.retry = retry;
  }
}
