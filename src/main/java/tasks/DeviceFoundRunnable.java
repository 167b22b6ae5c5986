/*
 * Adds a found TV to CastActivity's list and refreshes its adapter and empty state; because it
 * touches views, it has to run on the main thread. Any index other than 25 does nothing.
 */
package tasks;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.CastActivity;

import devices.CastDeviceItem;

/** Posted runnables: 25 lists a TV found on CastActivity. */
public final class DeviceFoundRunnable implements Runnable {
    private final Object target;
    private final int index;
    private final Object item;

    public DeviceFoundRunnable(Object target, int index, Object item) {
        this.target = target;
        this.index = index;
        this.item = item;
    }

    @Override
    public void run() {
        if (index == 25) {
            CastActivity activity = (CastActivity) target;
            activity.deviceItems.add((CastDeviceItem) item);
            // castDeviceAdapter is used without a null check, so it must exist before this runs.
            activity.castDeviceAdapter.notifyDataSetChanged();
            activity.updateEmptyState();
        }
    }
}
