// Stand-in for ExoPlayer 2's Id3Decoder (renamed): only its FramePredicate, which picks the ID3 frames to decode.
package metadata;

public final class FrameDecoder {
    public interface FramePredicate {
        boolean accepts(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
