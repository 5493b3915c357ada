// Stand-in for ExoPlayer 2's MediaItem (obfuscated name) as the player takes it: the media's URI.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class q_2 {
    public final Uri uri;

    public q_2(Uri uri) {
        this.uri = uri;
    }

    public static q_2 a(Uri uri) {
        return new q_2(uri);
    }

    public static q_2 b(String uri) {
        return new q_2(Uri.parse(uri));
    }
}
