/*
 * The bookmarks tab for videos: PhotosFragment run with kind 1.
 */
package fragments;

public final class VideosFragment extends PhotosFragment {
    public VideosFragment() {
        super(1);
    }
}
