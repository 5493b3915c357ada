// Stand-in for ExoPlayer 2's Bundleable: an object that is rebuilt from a Bundle by its Creator.
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface Bundleable {
    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
