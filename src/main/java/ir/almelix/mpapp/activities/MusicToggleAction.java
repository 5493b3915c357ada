/*
 * Toggles the post's audio through the bound music service. It pauses playback if audio is
 * playing, and otherwise pauses the other audio on the page and resumes. With no bound service or
 * no player, it only shows a snackbar.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;
import ir.almelix.mpapp.libraries.AppUtil;

public final class MusicToggleAction extends ClickAction
{
    public final PostActivity activity;

    public MusicToggleAction(PostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        if(activity.serviceBound && activity.musicService.player!=null)
        {
            if(activity.musicService.isPlaying())
            {
                activity.musicService.pausePlayback();
            }
            else
            {
                // The other audio is paused first, so the service's track does not play over
                // another player on the page.
                activity.pauseAllAudio();
                activity.musicService.resumePlayback();
            }
        }
        else
        {
            AppUtil.showSnackbar(activity.appConfig,activity.activity,activity.binding.coordinatorRoot, "Current Playing VoicePlayer is NULL");
        }
    }
}
