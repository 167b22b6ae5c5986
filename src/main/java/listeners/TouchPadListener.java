/*
 * Turns a swipe on the remote's touch pad into one direction key. The press position is stored on
 * the activity at touch-down and compared with the lift-off position at touch-up. Only index 3
 * does anything; other indices return false and leave the touch to the view.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.RemoteActivity;

import keys.RemoteKeyCodes;

/** Touch listeners, one case per index: 3 the remote's touch pad, where a swipe sends its direction key. */
public final class TouchPadListener implements View.OnTouchListener {
    private final int index;
    private final Object target;

    public TouchPadListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (index != 3) {
            return false;
        }
        RemoteActivity activity = (RemoteActivity) target;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.lastTouchX = event.getX();
            activity.lastTouchY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - activity.lastTouchX;
            float dy = event.getY() - activity.lastTouchY;
            activity.touchDistance = (float) Math.hypot(dx, dy);
            // Moves no longer than the system touch slop count as taps and send nothing. With a
            // slop of 24 px, dx 120 and dy -30 give a distance of about 123.7, and the larger
            // horizontal part sends RIGHT; equal parts send a vertical key.
            if (activity.touchDistance > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                if (Math.abs(dx) > Math.abs(dy)) {
                    activity.sendRemoteKey(dx > 0 ? RemoteKeyCodes.RIGHT : RemoteKeyCodes.LEFT);
                } else {
                    activity.sendRemoteKey(dy > 0 ? RemoteKeyCodes.DOWN : RemoteKeyCodes.UP);
                }
            }
        }
        // Consuming the down event is what makes the view deliver the later up event to this
        // listener.
        return true;
    }
}
