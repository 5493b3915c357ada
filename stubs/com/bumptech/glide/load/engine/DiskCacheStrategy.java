// Stand-in for Glide's DiskCacheStrategy: whether loaded images are kept (the stand-in keeps them in memory).
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false);
    /**
     * DATA, RESOURCE and AUTOMATIC all just turn on the memory cache here.
     */
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy(true);

    public final boolean cache;

    private DiskCacheStrategy(boolean cache) {
        this.cache = cache;
    }
}
