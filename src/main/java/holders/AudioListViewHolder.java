/*
 * Looks up a row's views once, when the holder is built, so binding a recycled row only sets text
 * and images.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

/** A row of audio_list_design, for both audio adapters. */
public final class AudioListViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeView;
    public final TextView nameView;
    public final TextView pathView;
    public final TextView dateView;
    public final TextView sizeView;
    public final ImageView thumbnailView;

    /**
     * Each field is found by id in the given row view; a row without one of these ids leaves that
     * field null.
     */
    public AudioListViewHolder(View view) {
        super(view);
        timeView = view.findViewById(R.id.tvTime);
        nameView = view.findViewById(R.id.tvName);
        pathView = view.findViewById(R.id.tvPath);
        dateView = view.findViewById(R.id.tvDate);
        sizeView = view.findViewById(R.id.tvSize);
        thumbnailView = view.findViewById(R.id.ivThumb);
    }
}
