package tasks;

import ir.almelix.mpapp.activities.QuizResultsActivity;

import java.util.ArrayList;

/**
 * An R8-merged lambda class: the int picks which lambda runs. The only one used here, 2, starts
 * the results screen's confetti in the given colours.
 */
public final class SwitchingRunnable implements Runnable {
    public final int which;
    public final QuizResultsActivity activity;
    public final ArrayList<Integer> colors;

    /**
     * The activity is referenced until the runnable is released.
     */
    public SwitchingRunnable(int which, QuizResultsActivity activity, ArrayList<Integer> colors) {
        this.which = which;
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public final void run() {
        // Any other value does nothing. activity.viewHolder must be set by the time this runs.
        if (which == 2) {
            // The view keeps its running particle systems; onDestroy clears them.
            activity.viewHolder.konfetti.a.add(colors);
        }
    }
}
