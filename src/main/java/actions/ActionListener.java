/*
 * Turns a tap on a row of the connected-device list into a connection attempt: the tapped position
 * picks an entry in the activity's deviceList, the activity's deviceListener is attached to that
 * entry's device, and then connect is called.
 */
package actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ConnectedActivity;

import support.TouchHelper;

/** Row clicks: 20 ConnectedActivity's device list, connects to that TV. */
public final class ActionListener implements TouchHelper.OnItemClickListener {
    private final int index;
    private final Object target;

    public ActionListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view) {
        // Any other index makes a tap do nothing.
        if (index == 20) {
            ConnectedActivity activity = (ConnectedActivity) target;
            ConnectableDevice device = activity.deviceList.get(position).device;
            // The listener is added before connect so it is already in place when connecting
            // begins.
            device.addListener(activity.deviceListener);
            device.connect();
        }
    }
}
