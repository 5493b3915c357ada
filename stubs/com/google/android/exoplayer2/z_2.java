// Stand-in for ExoPlayer 2's Rating (obfuscated name): the rating type, rebuilt by b from a Bundle.
package com.google.android.exoplayer2;

public final class z_2 implements f_2 {
    public static final f_2.a_2 b = bundle -> new z_2(bundle.getInt("0", -1));

    public final int type;

    public z_2(int type) {
        this.type = type;
    }
}
