/*
 * Sends remote-control commands to the TV from RemoteActivity's buttons, chosen by index. Indexes
 * 0 and 1 ask the activity to launch a TV app by a fixed id string, and 2 to 5 send one
 * RemoteKeyCodes value through sendRemoteKey. Unknown indexes do nothing.
 */
package listeners;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.RemoteActivity;

import keys.RemoteKeyCodes;

/** Remote buttons: 0 Netflix, 1 HBO Max (launch the app), 2 home, 3 power, 4 source, 5 back. */
public final class KeyClickListener implements View.OnClickListener {
    private final RemoteActivity activity;
    private final int index;

    public KeyClickListener(RemoteActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                // The id string goes to launchApp unchanged; nothing here checks whether the TV
                // has that app.
                activity.launchApp("3201907018807");
                break;
            case 1:
                activity.launchApp("3201601007230");
                break;
            case 2:
                // One key is sent per click, with no repeat or long-press handling.
                activity.sendRemoteKey(RemoteKeyCodes.HOME);
                break;
            case 3:
                activity.sendRemoteKey(RemoteKeyCodes.POWER);
                break;
            case 4:
                activity.sendRemoteKey(RemoteKeyCodes.SOURCE);
                break;
            case 5:
                activity.sendRemoteKey(RemoteKeyCodes.BACK);
                break;
            default:
                break;
        }
    }
}
