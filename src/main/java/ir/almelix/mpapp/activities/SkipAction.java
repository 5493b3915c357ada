/*
 * Skips to the next audio on a post that has more than one voice player. It then resets the player
 * views to the service's new current index and, when the config option is "1", scrolls to that
 * audio.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class SkipAction extends ClickAction
{
    public final PostActivity activity;

    public SkipAction(PostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        // With one or zero voice players, the tap does nothing.
        if (activity.voicePlayers.size()  > 1) {
            // Next Audio Item
            if (activity.serviceBound && activity.musicService.player != null)
            {
                activity.musicService.playNext();
                PostActivity.resetAudioPlayers(activity, activity.musicService.currentIndex, true);
            }

            // The scroll sits outside the service check, so it runs even when no service is bound.
            if (activity.appConfig.getAudioPlayerSkipsOptionJumpToPos().trim().equals("1"))
                PostActivity.scrollToCurrentAudio(activity);
        }
    }
}
