/*
 * Pages through a list of ImageItems, one per page, loading each page's root ImageView from the
 * item's path. The list is read on every call, so its size when getItemCount runs is the page
 * count.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppExtKt;

import java.util.ArrayList;

import media.ImageItem;

/** One full-screen page per ImageItem. */
public final class ImageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList images;

    public ImageDetailAdapter(Context context, ArrayList images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass serves as the holder because RecyclerView.ViewHolder is
        // abstract and nothing beyond itemView is needed.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_detail, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppExtKt.loadImage((ImageView) holder.itemView, ((ImageItem) images.get(position)).path);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
