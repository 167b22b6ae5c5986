/*
 * Runs as a delayed check on the connection screen: with index 0 and the activity's deviceList
 * still empty, it shows a long toast with the no_tv_found text, and otherwise it does nothing.
 */
package ui;

import android.widget.Toast;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ConnectedActivity;

/** 0: the 20 s scan timeout; says so when no TV was found by then. */
public final class TimeoutRunnable implements Runnable {
    private final ConnectedActivity activity;
    private final int index;

    public TimeoutRunnable(ConnectedActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 0 && activity.deviceList.isEmpty()) {
            Toast.makeText(activity, R.string.no_tv_found, Toast.LENGTH_LONG).show();
        }
    }
}
