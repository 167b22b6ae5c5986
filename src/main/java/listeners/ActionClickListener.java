/*
 * Turns each remote-screen button into one action chosen by its index. The action is one of three:
 * switching between the three input pads, launching an app on the TV by a fixed id string, or
 * sending one key through RemoteKeyCodes. The digit buttons' indexes run in reverse order, so
 * their key is computed from the index.
 */
package listeners;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.RemoteActivity;

import databinding.ActivityRemoteBinding;
import keys.RemoteKeyCodes;

/**
 * Remote buttons: 0 key pad, 1 touch pad, 2 number pad; apps 3 Apple TV, 14 Spotify, 25 YouTube,
 * 29 Prime Video; keys 4 channel list, 5 info, 6/7 volume, 8 mute, 9 search, 10/11 channel,
 * 12 OK, 13 and 15 to 23 the digits 9 down to 0, 24 and 26 to 28 up, down, left, right.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final RemoteActivity activity;
    private final int index;

    public ActionClickListener(RemoteActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // No index here sends POWER, SOURCE, HOME or BACK.
        switch (index) {
            case 0:
            case 1:
            case 2:
                // Each of these three indexes shows its own pad and hides the other two, so
                // exactly one pad is visible afterwards.
                ActivityRemoteBinding binding = activity.getBinding();
                binding.remoteKeysLayout.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                binding.trackpadLayout.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
                binding.numpadLayout.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
                break;
            case 3:
                // The id strings are passed to launchApp as they are.
                activity.launchApp("3201807016597");
                break;
            case 14:
                activity.launchApp("3201606009684");
                break;
            case 25:
                activity.launchApp("111299001912");
                break;
            case 29:
                activity.launchApp("3201910019365");
                break;
            case 13:
                // Index 13 sends DIGIT_0 + 9, which RemoteKeyCodes turns into KEY_9.
                activity.sendRemoteKey(RemoteKeyCodes.DIGIT_0 + 9);
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                // Index 15 gives digit 8 and index 23 gives digit 0; for example, index 20 sends
                // DIGIT_0 + 3, which becomes KEY_3.
                activity.sendRemoteKey(RemoteKeyCodes.DIGIT_0 + 23 - index);
                break;
            case 24:
                activity.sendRemoteKey(RemoteKeyCodes.UP);
                break;
            case 26:
                activity.sendRemoteKey(RemoteKeyCodes.DOWN);
                break;
            case 27:
                activity.sendRemoteKey(RemoteKeyCodes.LEFT);
                break;
            case 28:
                activity.sendRemoteKey(RemoteKeyCodes.RIGHT);
                break;
            case 4:
                activity.sendRemoteKey(RemoteKeyCodes.CHANNEL_LIST);
                break;
            case 5:
                activity.sendRemoteKey(RemoteKeyCodes.INFO);
                break;
            case 6:
                activity.sendRemoteKey(RemoteKeyCodes.VOLUME_UP);
                break;
            case 7:
                activity.sendRemoteKey(RemoteKeyCodes.VOLUME_DOWN);
                break;
            case 8:
                activity.sendRemoteKey(RemoteKeyCodes.MUTE);
                break;
            case 9:
                activity.sendRemoteKey(RemoteKeyCodes.SEARCH);
                break;
            case 10:
                activity.sendRemoteKey(RemoteKeyCodes.CHANNEL_UP);
                break;
            case 11:
                activity.sendRemoteKey(RemoteKeyCodes.CHANNEL_DOWN);
                break;
            case 12:
                activity.sendRemoteKey(RemoteKeyCodes.OK);
                break;
            // Unlisted indexes, such as 30, do nothing.
            default:
                break;
        }
    }
}
