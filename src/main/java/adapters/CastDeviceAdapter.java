/*
 * Binds one RecyclerView list in one of two shapes fixed by the type given to the constructor:
 * device rows with a name and IP address, or picture tiles filled through loadImage. Every row
 * reports that same type, so all rows share one layout, and onBindViewHolder casts the items by
 * it. Taps go to the optional callback with the row's current position.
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

import java.util.List;

import devices.CastDeviceItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.VideoItem;
import types.DeviceItemType;

/**
 * The list of the device screens (rows of type DeviceItemType.DEVICE: a TV's name and address) and
 * of the video screens (type 0 a VideoItem, 3 a recent video's path: the video's picture). A tap on
 * a row hands its position to the callback, when there is one.
 */
public final class CastDeviceAdapter extends RecyclerView.Adapter<CastDeviceAdapter.RowHolder> {
    private final Context context;
    private final List<?> items;
    /**
     * Null when built by the constructor without a callback, and then rows get no click listener.
     */
    private final Function1<Integer, Unit> callback;
    private final int type;

    public CastDeviceAdapter(Context context, List<?> items, Function1<Integer, Unit> callback, int type) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.type = type;
    }

    public CastDeviceAdapter(Context context, List<?> items, Function1<Integer, Unit> callback) {
        this(context, items, callback, DeviceItemType.DEVICE);
    }

    public CastDeviceAdapter(Context context, List<?> items, int type) {
        this(context, items, null, type);
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share the adapter's type, so a list never mixes device rows and video tiles.
        return type;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than DEVICE, 0 and 3 included, gets the video layout, whose root
        // onBindViewHolder treats as the ImageView itself.
        return new RowHolder(LayoutInflater.from(context).inflate(viewType == DeviceItemType.DEVICE ? R.layout.item_cast_device : R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        if (type != DeviceItemType.DEVICE) {
            Object video = items.get(position);
            // Type 0 items are VideoItems and load from their path; for any other non-device type
            // the item itself goes to loadImage, e.g. a recent video's path string.
            AppExtKt.loadImage((ImageView) holder.itemView, type == 0 ? ((VideoItem) video).path : video);
        } else {
            CastDeviceItem item = (CastDeviceItem) items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvDeviceName)).setText(item.name);
            ((TextView) holder.itemView.findViewById(R.id.tvDeviceIp)).setText(item.device.getIpAddress());
        }
        if (callback != null) {
            // getAdapterPosition is read when the tap happens, so the callback gets the row's
            // position at that moment even if rows moved after binding.
            holder.itemView.setOnClickListener(view -> callback.invoke(holder.getAdapterPosition()));
        }
    }
}
