/*
 * Invoked with a row position from CastActivity's device list. It looks up that row's
 * ConnectableDevice, attaches the activity's shared device listener, and starts the connection,
 * whose outcome arrives through that listener.
 */
package listeners;

import com.connectsdk.device.ConnectableDevice;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.CastActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tap on CastActivity's row: connects to that TV. */
public final class CastDeviceCallback implements Function1<Integer, Unit> {
    private final CastActivity activity;

    public CastDeviceCallback(CastActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer position) {
        ConnectableDevice device = activity.deviceItems.get(position).device;
        // The listener is added before connect, so no connection event comes before it is in
        // place.
        device.addListener(activity.deviceListener);
        device.connect();
        return Unit.INSTANCE;
    }
}
