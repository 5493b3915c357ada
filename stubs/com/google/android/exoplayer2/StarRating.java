// Stand-in for ExoPlayer 2's StarRating: whether it is rated and its value, rebuilt from a Bundle.
package com.google.android.exoplayer2;

public final class StarRating extends Rating {
    public static final Bundleable.Creator<StarRating> CREATOR = bundle -> new StarRating(bundle.containsKey("1"), bundle.getFloat("1"));

    public final boolean isRated;
    public final float value;

    public StarRating(boolean isRated, float value) {
        this.isRated = isRated;
        this.value = value;
    }
}
