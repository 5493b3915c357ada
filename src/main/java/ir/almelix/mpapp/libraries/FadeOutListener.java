/*
 * Animation listener that sets the given layout to GONE when its animation ends.
 */
package ir.almelix.mpapp.libraries;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

public final class FadeOutListener extends AnimatorListenerAdapter {
    public final FormScreen screen;
    public final View view;

    public FadeOutListener(FormScreen formScreen, LinearLayout linearLayout) {
        this.screen = formScreen;
        this.view = linearLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The end callback can arrive after the activity has been destroyed. In that case the view
        // is left untouched.
        if (!this.screen.activity.isDestroyed()) {
            // GONE also frees the view's layout space.
            this.view.setVisibility(View.GONE);
        }
    }
}
