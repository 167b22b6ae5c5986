/*
 * The bookmarks tab for audio: PhotosFragment run with kind 2.
 */
package fragments;

public final class AudioFragment extends PhotosFragment {
    public AudioFragment() {
        super(2);
    }
}
