package app.ui;

import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/**
 * The overlay of a content root: what is added to it draws above the root's views.
 */
public final class ContentRootWrapper {
    public final ViewGroupOverlay overlay;

    public ContentRootWrapper(ViewGroup contentRoot) {
        // What is added here draws over the root's children and takes no part in layout.
        this.overlay = contentRoot.getOverlay();
    }
}
