package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * A tap on the sticky audio bar scrolls the post to the audio that is playing.
 */
public final class StickyVoiceLayoutClickListener extends ClickAction {
    public final PostActivity activity;

    public StickyVoiceLayoutClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // scrollToCurrentAudio is static and takes the screen, so this listener only holds the
        // activity.
        PostActivity.scrollToCurrentAudio(activity);
    }
}
