/*
 * Animates a side-attached container during a back gesture, using the view, interpolator and
 * durations it inherits from BackAnimator. applyProgress runs as the gesture moves: it stretches
 * or squeezes the container horizontally, shrinks it vertically and counter-scales each child.
 * animateFinish then slides the container off toward its own edge. restoreScale animates the
 * scales back to 1, but only while a back event is held. The three distances read from dimension
 * resources limit how far the scaling may go.
 */
package app.backgesture;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.window.BackEvent;

import com.google.android.material.R$dimen;

public final class SideContainerBackAnimator extends BackAnimator<View> {

    /**
     * These three distances are pixel values read once in the constructor, so later resource
     * changes are not picked up; applyProgress divides them by the container's width or height.
     */
    public final float growDistanceX;
    public final float shrinkDistanceX;

    public final float distanceY;

    public SideContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        shrinkDistanceX =
                resources.getDimension(R$dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        growDistanceX =
                resources.getDimension(R$dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        distanceY =
                resources.getDimension(R$dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void restoreScale() {
        // With no back event recorded there is no gesture scale to undo, so nothing is animated.
        if (getBackEvent() == null) {
            return;
        }
        ObjectAnimator scaleXAnimator =
                ObjectAnimator.ofFloat(
                        view, View.SCALE_X, 1f);
        ObjectAnimator scaleYAnimator =
                ObjectAnimator.ofFloat(
                        view, View.SCALE_Y, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ObjectAnimator animator =
                        ObjectAnimator.ofFloat(group.getChildAt(i), View.SCALE_Y, 1f);
                animatorSet.playTogether(animator);
            }
        }
        animatorSet.setDuration(resetDuration);
        animatorSet.start();
    }

    public final void animateFinish(
            androidx.activity.b_2 backEvent,
            int gravity,
            AnimatorListenerAdapter animatorListenerAdapter,
            ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        // The result goes to BackAnimatorListener together with the gravity.
        boolean isSwipeEdgeLeft = backEvent.d == BackEvent.EDGE_LEFT;
        // Gravity is resolved against the layout direction, so START counts as left in
        // left-to-right layouts and as right in right-to-left ones.
        boolean expandFromLeft =
                (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT)
                        == Gravity.LEFT;
        int translationXSign = expandFromLeft ? -1 : 1;
        // Slide out past the margin on the side the container is attached to
        int margin = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            margin = expandFromLeft ? marginParams.leftMargin : marginParams.rightMargin;
        }
        // The slide covers the scaled width plus the margin on the attached side: width 300,
        // scaleX 0.95 and left margin 16 give 285 + 16 = 301, so a left-attached container ends at
        // translationX -301.
        float end = (view.getWidth() * view.getScaleX()) + margin;
        ObjectAnimator xAnimator =
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationXSign * end);
        if (animatorUpdateListener != null) {
            xAnimator.addUpdateListener(animatorUpdateListener);
        }
        xAnimator.setInterpolator(new z0.b_2());
        xAnimator.setDuration(
                r5.b_2.c(
                        startDuration, endDuration, backEvent.c));
        xAnimator.addListener(new BackAnimatorListener(this, isSwipeEdgeLeft, gravity));
        xAnimator.addListener(animatorListenerAdapter);
        xAnimator.start();
    }

    public final void applyProgress(float linearProgress, int swipeEdge, boolean isSwipeEdgeLeft) {
        float progress = interpolator.getInterpolation(linearProgress);
        boolean expandFromLeft =
                (Gravity.getAbsoluteGravity(swipeEdge, view.getLayoutDirection()) & Gravity.LEFT)
                        == Gravity.LEFT;
        // The container grows when the swipe comes from the side it is attached to, and shrinks
        // otherwise.
        boolean shouldScaleContainerToRight = isSwipeEdgeLeft == expandFromLeft;
        int containerWidth = view.getWidth();
        int containerHeight = view.getHeight();
        // A zero size would also make the ratios below infinite.
        if (containerWidth <= 0 || containerHeight <= 0) {
            // Skip since the container is measuring or it's invisible.
            return;
        }
        float maxScaleXDistanceRatio = shrinkDistanceX / containerWidth;
        float maxScaleYDistanceRatio = distanceY / containerHeight;
        // The pivot sits on the attached edge, so scaling keeps that edge in place.
        float containerPivotX = expandFromLeft ? 0f : containerWidth;
        view.setPivotX(containerPivotX);
        // Growing uses the grow distance as a positive ratio, while shrinking uses the shrink
        // distance negated, so scaleX drops below 1.
        float maxScaleXDistance = shouldScaleContainerToRight ? growDistanceX / containerWidth : -maxScaleXDistanceRatio;
        float scaleX = 1 + r5.b_2.a(0, maxScaleXDistance, progress);
        view.setScaleX(scaleX);
        float scaleY = 1 - r5.b_2.a(0, maxScaleYDistanceRatio, progress);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Child pivots are set in each child's own coordinates from its position in the
                // container, with Y pinned to the container's top.
                child.setPivotX(
                        expandFromLeft
                                ? containerWidth - child.getRight() + child.getWidth()
                                : -child.getLeft());
                child.setPivotY(-child.getTop());
                // When growing, childScaleX = 2 - scaleX cancels the stretch and childScaleY =
                // scaleX / scaleY * childScaleX, so scaleX 1.05 and scaleY 0.98 give the child
                // 0.95 and about 1.018; when shrinking, childScaleX stays 1, and a zero scaleY
                // falls back to 1.
                float childScaleX = shouldScaleContainerToRight ? 1 - scaleX + 1 : 1f;
                float childScaleY = scaleY != 0f ? scaleX / scaleY * childScaleX : 1;
                child.setScaleX(childScaleX);
                child.setScaleY(childScaleY);
            }
        }
    }
}
