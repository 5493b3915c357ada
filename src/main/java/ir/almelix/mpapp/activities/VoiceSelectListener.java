/*
 * Handles a play/pause press on one audio item of the main screen. It marks the item as the
 * playing audio, pauses every video and calls z(false) on every other audio player. It then
 * restarts an ended track or toggles this item's player, telling pauseOtherPlayers about the
 * change each time.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.VoicePlayer;

public final class VoiceSelectListener implements VoicePlayer.PlayPauseCallBack
{
    public final MainActivity mainActivity;
    public final int index;
    public final com.google.android.exoplayer2.c0_2 player;


    public VoiceSelectListener(MainActivity mainActivity, int index, com.google.android.exoplayer2.c0_2 player)
    {
        this.mainActivity = mainActivity;
        this.index = index;
        this.player = player;
    }

    @Override
    public final void onPlayPause(int j)
    {
        mainActivity.playingAudioIndex = index;
        for (int i = 0; i < mainActivity.videoPlayers.size(); i++) {
            mainActivity.videoPlayers.get(i).pause();
        }
        // -1 marks no video as playing, now that every video has been paused.
        mainActivity.playingVideoIndex = -1;
        // k holds the index just stored, so the loop skips only this item's own player.
        int k = mainActivity.playingAudioIndex;
        for (int i = 0; i < mainActivity.audioPlayers.size(); i++) {
            if (i != k)
                mainActivity.audioPlayers.get(i).z(false);
        }

        // Once this track has ended (playback state 4), a press seeks back and plays from the
        // start instead of toggling.
        if (player.getPlaybackState() == 4)
        {
            MainActivity.pauseOtherPlayers(mainActivity,j,false);
            player.d0(5,0L);
            player.z(true);
        }
        else
        {
            // The flag passed to pauseOtherPlayers is true when this player was playing at the
            // press and false otherwise. The position passed is j, not index.
            if (player.isPlaying())
            {
                MainActivity.pauseOtherPlayers(mainActivity,j,true);
                player.z(false);
            }
            else
            {
                MainActivity.pauseOtherPlayers(mainActivity,j,false);
                player.z(true);
            }
        }
    }
}
