// Stand-in for androidx.transition's Transition (obfuscated member names): captures view values and makes an animator.
package androidx.transition;

import android.animation.Animator;
import android.view.ViewGroup;

import transition.TransitionValues;

public abstract class Transition {
    // captureEndValues
    public abstract void d(TransitionValues transitionValues);

    // captureStartValues
    public abstract void g(TransitionValues transitionValues);

    // createAnimator
    public Animator k(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }
}
