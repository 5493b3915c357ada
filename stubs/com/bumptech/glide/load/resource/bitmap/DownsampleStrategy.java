// Stand-in for Glide's DownsampleStrategy: how far a decoded image may be scaled down to its target size.
package com.bumptech.glide.load.resource.bitmap;

/**
 * Decoding here never reads these, unlike Glide, which scales differently for each.
 */
public final class DownsampleStrategy {
    public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy(true);
    public static final DownsampleStrategy AT_MOST = new DownsampleStrategy(true);
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy(true);
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(true);
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy(true);
    public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;
    public static final DownsampleStrategy NONE = new DownsampleStrategy(false);

    public final boolean scale;

    private DownsampleStrategy(boolean scale) {
        this.scale = scale;
    }
}
