/*
 * Holds a row's root layout and its image view; with no inflate method here, the caller finds both
 * views and passes them in.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ImageRowBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView image;

  public ImageRowBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView image) {
    this.rootLayout = rootLayout;
    this.image = image;
  }

}
