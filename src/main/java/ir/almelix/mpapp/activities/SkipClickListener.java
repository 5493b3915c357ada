package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Skips the intro: closes it, showing the home screen under it.
 */
public final class SkipClickListener extends ClickAction {
    public final IntroActivity activity;

    public SkipClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Finishing is enough: home was started before the intro opened over it.
        activity.finish();
    }
}
