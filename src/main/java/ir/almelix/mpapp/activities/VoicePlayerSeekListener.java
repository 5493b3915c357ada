/*
 * Forwards a seek change to the held player, passing 5 and the seconds value times 1000, so 12
 * seconds becomes 12000.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.VoicePlayer;

public final class VoicePlayerSeekListener implements VoicePlayer.SeekChangeCallBack {

    public final com.google.android.exoplayer2.c0_2 player;
    public VoicePlayerSeekListener(com.google.android.exoplayer2.c0_2 player) {
        this.player = player;
    }

    @Override
    public void onSeekChanged(int value, int seconds) {
        player.d0(5, seconds * 1000);
    }
}
