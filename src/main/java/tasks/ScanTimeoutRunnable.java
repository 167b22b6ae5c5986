/*
 * When the scan time runs out, checks whether CastActivity has found any TV and shows a long toast
 * if not.
 */
package tasks;

import android.widget.Toast;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.CastActivity;

/** 0: the 20 s scan timeout; says so when no TV was found by then. */
public final class ScanTimeoutRunnable implements Runnable {
    private final CastActivity activity;
    private final int index;

    public ScanTimeoutRunnable(CastActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        // The list is read at run time, so a single device added before then keeps the message
        // away.
        if (index == 0 && activity.deviceItems.isEmpty()) {
            Toast.makeText(activity, R.string.no_tv_found, Toast.LENGTH_LONG).show();
        }
    }
}
