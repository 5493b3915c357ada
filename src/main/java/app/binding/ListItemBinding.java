/*
 * Holds four views of a list item row; with no inflate method here, the caller finds them and the
 * constructor only stores them.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;

public final class ListItemBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout footerLayout;

    // the extra views are accepted but not stored
    public ListItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView titleText, @NonNull TextView extraTextOne,
            @NonNull TextView subtitleText, @NonNull IconicsImageView extraIcon,
            @NonNull TextView extraTextTwo, @NonNull LinearLayout footerLayout) {
        // Parameters are positional and several are TextViews in a row, so swapping titleText,
        // extraTextOne and subtitleText at a call site still compiles and binds the wrong text
        // views.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

}
