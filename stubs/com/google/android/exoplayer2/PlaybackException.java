// Stand-in for ExoPlayer 2's PlaybackException: an error code and message, rebuilt from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public class PlaybackException extends Exception implements Bundleable {
    public final int errorCode;

    public PlaybackException(Bundle bundle) {
        super(bundle.getString("1"));
        errorCode = bundle.getInt("0", 1000);
    }
}
