// Stand-in for ExoPlayer 2's ColorInfo (obfuscated name): colour space, range, transfer and HDR info, keys g..j.
package o5;

import com.google.android.exoplayer2.Bundleable;

/**
 * Compared by identity; ExoPlayer's ColorInfo compares values.
 */
public final class b_2 implements Bundleable {
    public static final String g = "0";
    public static final String h = "1";
    public static final String i = "2";
    public static final String j = "3";

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public b_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
