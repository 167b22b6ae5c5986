package bd;

public final class AudioFragment extends PhotosFragment {
    public AudioFragment() {
        super(2);
    }
}
