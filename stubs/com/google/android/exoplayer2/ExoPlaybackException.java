// Stand-in for ExoPlayer 2's ExoPlaybackException: the error a player reports to its listeners.
package com.google.android.exoplayer2;

import android.os.Bundle;

public final class ExoPlaybackException extends PlaybackException {
    public ExoPlaybackException(Bundle bundle) {
        super(bundle);
    }
}
