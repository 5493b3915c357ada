/*
 * Reports seek bar moves for the voice player only when the user lets go of the thumb. The
 * position and final progress go to seekChangeCallBack if it is set, and progress changes during a
 * drag are ignored.
 */
package ir.almelix.mpapp.libraries;

import android.widget.SeekBar;

public final class VoiceSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final VoicePlayer player;

    public VoiceSeekBarListener(VoicePlayer player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar,
                                  int progress,
                                  boolean fromUser) {
        // no-op
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // This runs once per drag, so a drag from 10 to 80 gives one call with 80 rather than one
        // call for each step.
        if (player.seekChangeCallBack != null) {
            player.seekChangeCallBack.onSeekChanged(
                    player.position,
                    seekBar.getProgress()
            );
        }
    }
}
