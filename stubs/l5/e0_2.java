// Stand-in for ExoPlayer 2's MediaLoadData (obfuscated name): what a media load carried.
package l5;

public final class e0_2 {
    public final int dataType;

    public e0_2(int dataType) {
        this.dataType = dataType;
    }
}
