// Stand-in for ExoPlayer 2's PercentageRating: whether it is rated and its value, rebuilt from a Bundle.
package com.google.android.exoplayer2;

public final class PercentageRating extends Rating {
    public static final Bundleable.Creator<PercentageRating> CREATOR = bundle -> new PercentageRating(bundle.containsKey("1"), bundle.getFloat("1"));

    public final boolean isRated;
    public final float value;

    public PercentageRating(boolean isRated, float value) {
        this.isRated = isRated;
        this.value = value;
    }
}
