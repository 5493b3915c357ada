/*
 * Holds a root view with one icon and one text view as final fields set straight from the
 * constructor; there is no inflate, so callers find each view themselves.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;

public final class IconTextBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final IconicsImageView iconicsImageView;

  @NonNull
  public final TextView textView;

  public IconTextBinding(@NonNull View rootView, @NonNull IconicsImageView iconicsImageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconicsImageView = iconicsImageView;
    this.textView = textView;
  }
}
