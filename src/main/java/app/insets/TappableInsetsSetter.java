/*
 * Forwards insets to WindowInsets.Builder.setTappableElementInsets. The NewApi lint warning is
 * suppressed, so any API-level guard must come from callers.
 */
package app.insets;

import android.annotation.SuppressLint;
import android.graphics.Insets;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

public final class TappableInsetsSetter {
  @SuppressLint("NewApi")
  public static void setTappableElementInsets(WindowInsets.Builder instance, @NonNull Insets insets) {
    instance.setTappableElementInsets(insets);
  }
}
