// Stand-in for ExoPlayer 2's PlaybackParameters: speed and pitch, with their bundle keys e and f.
package com.google.android.exoplayer2;

public final class PlaybackParameters implements Bundleable {
    public static final String e = "0";
    public static final String f = "1";

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
