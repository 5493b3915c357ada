// Stand-in for ExoPlayer 2's HeartRating: whether it is rated and its value, rebuilt from a Bundle.
package com.google.android.exoplayer2;

public final class HeartRating extends Rating {
    public static final Bundleable.Creator<HeartRating> CREATOR = bundle -> new HeartRating(bundle.containsKey("1"), bundle.getBoolean("1"));

    public final boolean isRated;
    public final boolean value;

    public HeartRating(boolean isRated, boolean value) {
        this.isRated = isRated;
        this.value = value;
    }
}
