// Stand-in for ExoPlayer 2's VideoSize (renamed): the video's width and height.
package media;

/**
 * Lacks VideoSize's rotation and pixel aspect ratio fields.
 */
public final class VideoDimensions {
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
