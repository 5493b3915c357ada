// Stand-in for androidx.transition's TransitionManager: animates a scene root's next layout change with the
// framework's default transition (callers pass no transition of their own).
package androidx.transition;

import android.view.ViewGroup;

public class TransitionManager {
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot);
    }
}
