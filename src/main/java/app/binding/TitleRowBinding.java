/*
 * Holds a title row's root layout and its divider view; with no inflate method here, the caller
 * finds both views and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class TitleRowBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View divider;

    // rootView is accepted but not stored
    public TitleRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.divider = divider;
    }

}
