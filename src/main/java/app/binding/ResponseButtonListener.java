/*
 * Holds nine view references for one comment row. They are set once in the constructor and exposed
 * as final fields, and the class has no behavior of its own.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holds the views of the item_comment layout; the root LinearLayout is also the container.
 */
public final class ResponseButtonListener {
    @NonNull
    public final LinearLayout root;

    /**
     * The class comment says the root is also the container, but the constructor takes them as two
     * parameters and never checks that they match. Whether both fields point to one view is up to
     * the caller.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView arthur;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView reply;

    @NonNull
    public final TextView replyOf;

    @NonNull
    public final CardView card;

    @NonNull
    public final IconicsImageView icon;

    /**
     * Stores each argument unchecked. The annotations do not reject null at runtime, so a null is
     * only noticed when that field is first used.
     */
    public ResponseButtonListener(@NonNull LinearLayout root, @NonNull LinearLayout container,
            @NonNull TextView arthur, @NonNull TextView commentText, @NonNull TextView date,
            @NonNull TextView reply, @NonNull TextView replyOf, @NonNull CardView card,
            @NonNull IconicsImageView icon) {
        this.root = root;
        this.container = container;
        this.arthur = arthur;
        this.commentText = commentText;
        this.date = date;
        this.reply = reply;
        this.replyOf = replyOf;
        this.card = card;
        this.icon = icon;
    }
}
