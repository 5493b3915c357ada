// Stand-in for ExoPlayer 2's Player (obfuscated name) and its Listener c_2, whose callbacks do nothing by default.
package com.google.android.exoplayer2;

import media.VideoDimensions;

public interface w_2 {
    void play();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    // setPlayWhenReady
    void z(boolean playWhenReady);

    // addListener
    void C(c_2 listener);

    interface c_2 {
        // onPlayerError
        default void A(ExoPlaybackException error) {
        }

        // onPlaybackStateChanged
        default void H(int playbackState) {
        }

        // onPlayWhenReadyChanged: reason, playWhenReady
        default void G(int reason, boolean playWhenReady) {
        }

        // onPlayerStateChanged: playbackState, playWhenReady
        default void a0(int playbackState, boolean playWhenReady) {
        }

        // onVideoSizeChanged
        default void b(VideoDimensions size) {
        }
    }
}
