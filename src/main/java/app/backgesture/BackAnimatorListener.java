package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the container has slid out, puts it back in place at no gesture progress.
 */
public final class BackAnimatorListener extends AnimatorListenerAdapter {
    public final SideContainerBackAnimator animator;
    public final boolean isSwipeEdgeLeft;
    public final int gravity;

    public BackAnimatorListener(SideContainerBackAnimator animator, boolean isSwipeEdgeLeft, int gravity) {
        this.animator = animator;
        this.isSwipeEdgeLeft = isSwipeEdgeLeft;
        this.gravity = gravity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The translation is cleared first, then progress 0 is applied with the same gravity and
        // edge, so the container is back at rest for the next gesture.
        animator.view.setTranslationX(0f);
        animator.applyProgress(0f, gravity, isSwipeEdgeLeft);
    }
}
