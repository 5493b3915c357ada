// Stand-in for Glide's RequestListener: a is onLoadFailed, d onResourceReady; true means "handled, leave the target alone".
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener<R> {
    boolean a(GlideException e);

    boolean d(R resource);
}
