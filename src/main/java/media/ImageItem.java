/*
 * Holds the media store file path of one image, nothing else.
 */
package media;

/** One phone image. */
public final class ImageItem {
    public final String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
