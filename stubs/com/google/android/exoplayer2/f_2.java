// Stand-in for ExoPlayer 2's Bundleable (obfuscated name) and its Creator a_2 (fromBundle is c).
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface f_2 {
    interface a_2 {
        f_2 c(Bundle bundle);
    }
}
