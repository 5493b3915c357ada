/*
 * Holds a root layout, an image and an AVLoadingIndicatorView loader; with no inflate method here,
 * the caller finds these views and the constructor only stores them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingItemBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AVLoadingIndicatorView loader;

    public LoadingItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView image, @NonNull AVLoadingIndicatorView loader) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.loader = loader;
    }


}
