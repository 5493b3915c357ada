package app.backgesture;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.PathInterpolator;

/**
 * Base of the back-gesture animators: the animated view, the progress curve, the durations (ms)
 * and the back event being followed.
 */
public abstract class BackAnimator<V extends View> {
    public final V view;
    /**
     * Control points (0,0) and (0,1) make a sharp ease-out: progress rises fast at first, then
     * settles.
     */
    public final TimeInterpolator interpolator = new PathInterpolator(0f, 0f, 0f, 1f);
    // The finish animation runs from startDuration at no progress to endDuration at full progress.
    public final int startDuration = 300;
    public final int endDuration = 150;
    public final int resetDuration = 100;
    /**
     * Stays null until a gesture is followed.
     */
    public androidx.activity.b_2 backEvent;

    public BackAnimator(V view) {
        this.view = view;
    }

    public androidx.activity.b_2 getBackEvent() {
        return backEvent;
    }
}
