/*
 * Animates the horizontal scale of a TextView between two transition states. Both capture methods
 * store getScaleX under the key android:textscale:scale. k reads the two stored values and builds
 * a float ValueAnimator from start to end, with a TextScaleUpdateListener for the end-state
 * TextView attached.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;

import transition.TransitionValues;

public final class TextScaleTransition extends Transition {
    @Override
    public final void d(TransitionValues transitionValues) {
        // Only TextViews get a value recorded, and k returns null unless both sides are TextViews.
        View view = transitionValues.b;
        if (view instanceof TextView) {
            view = (TextView) view;
            transitionValues.a.put("android:textscale:scale", view.getScaleX());
        }
    }

    @Override
    public final void g(TransitionValues transitionValues) {
        View view = transitionValues.b;
        if (view instanceof TextView) {
            view = (TextView) view;
            transitionValues.a.put("android:textscale:scale", view.getScaleX());
        }
    }

    @Override
    public final Animator k(ViewGroup viewGroup, TransitionValues startValues, TransitionValues endValues) {
        if (startValues != null) {
            if (endValues != null) {
                View view = startValues.b;
                if (view instanceof TextView) {
                    view = endValues.b;
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        float f = 1.0f;
                        // A missing entry counts as scale 1.0 on either side, e.g. no start value
                        // and an end of 1.5 animates 1.0 to 1.5.
                        float floatValue = startValues.a.get("android:textscale:scale") != null ? ((Float) startValues.a.get("android:textscale:scale")).floatValue() : 1.0f;
                        if (endValues.a.get("android:textscale:scale") != null) {
                            f = ((Float) endValues.a.get("android:textscale:scale")).floatValue();
                        }
                        // Equal scales need no animation, so no Animator is returned and the
                        // transition skips this view.
                        if (floatValue == f) {
                            return null;
                        }
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{floatValue, f});
                        ofFloat.addUpdateListener(new TextScaleUpdateListener(textView));
                        return ofFloat;
                    }
                }
            }
        }
        return null;
    }
}
