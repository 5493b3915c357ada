package app.ui;

import android.view.View;

import viewcompat.ViewCompat;

/**
 * Asks for the window insets once the view is attached, then stops listening.
 */
public final class TextUtil implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        // Removed before the request, so the request runs on the first attach only and not on
        // reattaches.
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.c_2.c(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
