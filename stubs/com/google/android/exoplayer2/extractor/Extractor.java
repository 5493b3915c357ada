// Stand-in for ExoPlayer 2's Extractor: the type that extension extractors are loaded as.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
