// Stand-in for ExoPlayer 2's SimpleExoPlayer (obfuscated name): the same state-keeping player, built from a Builder.
package com.google.android.exoplayer2;

public final class c0_2 extends k_2 {
    public c0_2(j_2.b_2 builder) {
        super(builder);
    }
}
