/*
 * Forwards insets to WindowInsets.Builder.setSystemWindowInsets. The NewApi lint warning is
 * suppressed, so callers must guard the API level.
 */
package app.insets;

import android.annotation.SuppressLint;
import android.graphics.Insets;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

public final class SystemInsetsSetter {
  @SuppressLint("NewApi")
  public static void setSystemWindowInsets(WindowInsets.Builder instance, @NonNull Insets insets) {
    instance.setSystemWindowInsets(insets);
  }
}
