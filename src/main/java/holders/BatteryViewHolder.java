/*
 * Keeps one battery-detail row's three views, found once when the holder is built, so binding a
 * recycled row only sets text and an image.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

/** One rv_battery row: the detail's name, its value and its icon. */
public final class BatteryViewHolder extends RecyclerView.ViewHolder {
    public final TextView typeView;
    public final TextView valueView;
    public final ImageView logoView;

    /**
     * A row layout missing one of these ids leaves that field null.
     */
    public BatteryViewHolder(View view) {
        super(view);
        typeView = view.findViewById(R.id.tvType);
        valueView = view.findViewById(R.id.tvValue);
        logoView = view.findViewById(R.id.ivLogo);
    }
}
