// Stand-in for ExoPlayer 2's ThumbRating: whether it is rated and its value, rebuilt from a Bundle.
package com.google.android.exoplayer2;

public final class ThumbRating extends Rating {
    public static final Bundleable.Creator<ThumbRating> CREATOR = bundle -> new ThumbRating(bundle.containsKey("1"), bundle.getBoolean("1"));

    public final boolean isRated;
    public final boolean value;

    public ThumbRating(boolean isRated, boolean value) {
        this.isRated = isRated;
        this.value = value;
    }
}
