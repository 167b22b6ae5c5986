/*
 * Shows a list of bookmarked paths as a three-column grid, read fresh from SessionManager each
 * time the view is created. An empty-state label appears when there is nothing to show. The kind
 * picks which stored list is read and is also handed on to the item callback.
 */
package fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;

import java.util.ArrayList;

import adapters.ImageAdapter;
import callbacks.ItemCallback;

/** A bookmarks tab: the bookmarked photos (kind 0), videos (1) or audios (2). */
public class PhotosFragment extends Fragment {
    private final int kind;
    public ArrayList<String> paths;

    /**
     * The public no-argument constructor lets the platform recreate the tab; it defaults to
     * photos.
     */
    public PhotosFragment() {
        this(0);
    }

    /**
     * Package-private, so only the subclasses here choose another kind. The layout id passed to
     * Fragment makes it inflate fragment_bookmark before onViewCreated runs.
     */
    PhotosFragment(int kind) {
        super(R.layout.fragment_bookmark);
        this.kind = kind;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SessionManager session = new SessionManager(requireContext());
        // Any kind other than 0 or 1 falls through to the audio list; kind 2 and kind 5 both read
        // audios.
        paths = kind == 0 ? session.getBookmarkPhotos() : kind == 1 ? session.getBookmarkVideos() : session.getBookmarkAudios();
        RecyclerView list = view.findViewById(R.id.rvBookmark);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        list.setAdapter(new ImageAdapter(requireContext(), paths, new ItemCallback(kind, this), 0));
        // Shown only when the list is empty; with one or more paths the label is removed from the
        // layout.
        view.findViewById(R.id.tvEmpty).setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
