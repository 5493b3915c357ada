package ir.almelix.mpapp.activities;

import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;

import ir.almelix.mpapp.libraries.VoicePlayer;

/**
 * Reacts to playback events of one player in the main list, identified by its index.
 */
public final class PlayerListener implements com.google.android.exoplayer2.w_2.c_2
{
    public final MainActivity mainActivity;
    public final int index;
    public final VoicePlayer voicePlayer;


    /**
     * The index is this player's position in the main activity's player list.
     */
    public PlayerListener(MainActivity mainActivity, int index, VoicePlayer voicePlayer)
    {
        this.mainActivity = mainActivity;
        this.index = index;
        this.voicePlayer = voicePlayer;
    }

    @Override
    public final void H(int playbackState)
    {
        // 4 is the ended playback state
        if(playbackState==4)
        {
            MainActivity.pauseOtherPlayers(mainActivity,index,true);
            // After a track ends the flag is set; the track's next play/pause restarts it from
            // the start, as its playback state is ended.
            mainActivity.initialized = true;
        }
    }

    @Override
    public final void A(ExoPlaybackException error)
    {
        ((TextView) voicePlayer.viewHolder.warn).setVisibility(View.VISIBLE);
        ((TextView) voicePlayer.viewHolder.warn).setText(error+" ("+mainActivity.appText.getErrorNoInternet()+")");
    }

    @Override
    public final void G(int value, boolean flag)
    {

    }
}
