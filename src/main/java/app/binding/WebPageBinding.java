/*
 * Holds the views of a web page screen, a root frame, an inner frame, an icon and a WebView, all
 * found by the caller and stored as given.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;

public final class WebPageBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final IconicsImageView icon;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final WebView webView;

    public WebPageBinding(@NonNull FrameLayout rootLayout,
            @NonNull IconicsImageView icon, @NonNull FrameLayout container,
            @NonNull WebView webView) {
        // rootLayout and container are both FrameLayouts, so swapping them at a call site still
        // compiles.
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.container = container;
        this.webView = webView;
    }

}
