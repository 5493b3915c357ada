// Stand-in for ExoPlayer 2's Rating: the base of the four rating kinds.
package com.google.android.exoplayer2;

public abstract class Rating implements Bundleable {
}
