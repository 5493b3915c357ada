/*
 * Passes a click on the voice player to its play/pause callback along with the player's position,
 * and does nothing when no callback is set.
 */
package ir.almelix.mpapp.libraries;

import android.view.View;

public final class VoicePlayerClickListener implements View.OnClickListener {

    public final VoicePlayer player;

    public VoicePlayerClickListener(VoicePlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (player.playPauseCallBack != null) {
            player.playPauseCallBack.onPlayPause(player.position);
        }
    }
}
