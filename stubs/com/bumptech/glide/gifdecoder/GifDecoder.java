// Stand-in for Glide's GifDecoder: only the type, a model that a request can load.
package com.bumptech.glide.gifdecoder;

public interface GifDecoder {
}
