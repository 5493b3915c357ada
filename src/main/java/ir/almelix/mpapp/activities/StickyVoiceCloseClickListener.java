package ir.almelix.mpapp.activities;

import android.view.View;

import listeners.ClickAction;

/**
 * Closes the sticky audio bar; the playing audio is paused with it.
 */
public final class StickyVoiceCloseClickListener extends ClickAction {
    public final PostActivity activity;

    public StickyVoiceCloseClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // The service may be unbound or gone; then only the bar is hidden, since there is nothing
        // to pause.
        if (activity.serviceBound && activity.musicService != null) {
            activity.musicService.pausePlayback();
        }
        activity.binding.stickyVoiceLayout.setVisibility(View.GONE);
    }
}
