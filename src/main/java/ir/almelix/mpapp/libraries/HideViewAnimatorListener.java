/*
 * When the Animator ends, hides the layout view with GONE and sets the coordinator layout's
 * elevation to AppUtil.dpToPx(0), removing its raised shadow.
 */
package ir.almelix.mpapp.libraries;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    public final View layout;
    public final View coordinatorLayout;

    public HideViewAnimatorListener(LinearLayout scrollImage, CoordinatorLayout appBarLayout) {
        this.layout = scrollImage;
        this.coordinatorLayout = appBarLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        layout.setVisibility(View.GONE);
        // Elevation is set in pixels, so the dp value goes through dpToPx first.
        float elevation = AppUtil.dpToPx(0);
        coordinatorLayout.setElevation(elevation);
    }
}
