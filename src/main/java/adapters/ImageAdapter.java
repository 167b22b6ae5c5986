/*
 * Shows tiles of pictures whose paths come either from ImageItems or from plain path strings in
 * the same list. Each tile loads its picture and gets the file name as caption, hidden when the
 * type is 1. A tap passes the row's current position to the ItemCallback, which decides what to
 * open.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppExtKt;

import java.io.File;
import java.util.ArrayList;

import callbacks.ItemCallback;
import media.ImageItem;

/** Tiles of ImageItems or file paths; type 1 shows the picture only, other types add the file name. */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    private final Context context;
    private final ArrayList list;
    private final ItemCallback callback;
    private final int type;

    public ImageAdapter(Context context, ArrayList list, ItemCallback callback, int type) {
        this.context = context;
        this.list = list;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = list.get(position);
        // Anything that is not an ImageItem is cast to a String path, so a list holding other
        // element types fails here.
        String path = item instanceof ImageItem ? ((ImageItem) item).path : (String) item;
        AppExtKt.loadImage(holder.image, path);
        // The caption is the last path segment, e.g. "/sdcard/DCIM/a.jpg" shows "a.jpg".
        holder.name.setText(new File(path).getName());
        // Visibility is set on every bind, both ways, because a recycled holder may still carry
        // the other state.
        holder.name.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> callback.invoke(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ivImage);
            name = view.findViewById(R.id.tvName);
        }
    }
}
