/*
 * Hides the given view with GONE when the attached Animation ends, so it stops taking layout
 * space. Start and repeat events are ignored.
 */
package ir.almelix.mpapp.libraries;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public final class HideViewAnimationListener implements Animation.AnimationListener {
    public final View layout;

    /**
     * The LinearLayout is stored as a plain View because only its visibility is changed.
     */
    public HideViewAnimationListener(LinearLayout scrollImage) {
        this.layout = scrollImage;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        layout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
