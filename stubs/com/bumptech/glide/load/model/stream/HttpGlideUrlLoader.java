// Stand-in for Glide's HttpGlideUrlLoader: only its TIMEOUT option (ms for connect and read).
package com.bumptech.glide.load.model.stream;

import com.bumptech.glide.load.Option;

public final class HttpGlideUrlLoader {
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
}
