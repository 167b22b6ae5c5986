/*
 * Handles every button on the audio player, chosen by the code given at construction. Each click
 * first takes the media control, the current index and the matching playlist item. It then stops
 * or closes, toggles the bookmark in SessionManager, moves through the playlist, mutes, shows the
 * file path, or opens a playlist dialog. Play, pause and the 5-minute skips go through the TV's
 * MediaControl and do nothing while none is set yet.
 */
package listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.VolumeControl;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.model.requestModel.AudioModel;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PlayerAudioActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters.AudioDialogListAdapter;

import java.util.ArrayList;

import callbacks.AudioClickCallback;
import dialogs.AppDialog;

/**
 * The audio player's buttons: 0 stop casting, 1 back 5 min, 2 close, 3 bookmark, 4 next track,
 * 5 previous track, 6 mute, 7 info, 8 playlist, 9 pause, 10 play, 11 forward 5 min.
 */
public final class PlayerAudioClickListener implements View.OnClickListener {
    /**
     * Five minutes in milliseconds, the step of the skip buttons.
     */
    private static final long FIVE_MINUTES = 300_000L;
    private final PlayerAudioActivity activity;
    private final int code;

    public PlayerAudioClickListener(PlayerAudioActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        MediaControl control = activity.mediaControl;
        Integer position = activity.currentIndex;
        // item is null when no index is set or the index is past the end of the list, and the
        // bookmark and info cases then do nothing.
        AudioModel item = position != null && position < activity.playlist.size() ? activity.playlist.get(position) : null;
        switch (code) {
            case 0:
                // Code 0 also closes the session on the TV, while code 2 leaves the screen with
                // the session left open.
                if (activity.launchSession != null) {
                    activity.launchSession.close(null);
                }
                activity.stopProgressTimer();
                activity.finish();
                break;
            case 2:
                activity.stopProgressTimer();
                activity.finish();
                break;
            case 3:
                SessionManager sessionManager = activity.sessionManager;
                if (item != null && sessionManager != null) {
                    ArrayList<String> bookmarks = sessionManager.getBookmarkAudios();
                    // remove returns true when the path was present, so one call both detects and
                    // removes it: a bookmarked track is unbookmarked, otherwise its path is
                    // appended. If a path was stored twice, only its first copy is removed.
                    if (!bookmarks.remove(item.filePath)) {
                        bookmarks.add(item.filePath);
                    }
                    // The whole list is written back before updateBookmarkIcon runs.
                    sessionManager.setBookmarkAudios(bookmarks);
                    activity.updateBookmarkIcon();
                }
                break;
            case 4:
            case 5:
                // Code 4 steps forward and 5 steps back, and a null index gives -1 so the range
                // check rejects it. At index 0, previous gives -1, and at the last index, next
                // gives the list size, so at both ends the click does nothing.
                int next = position == null ? -1 : position + (code == 4 ? 1 : -1);
                if (next >= 0 && next < activity.playlist.size()) {
                    activity.currentIndex = next;
                    // playCurrentMedia takes no argument, so the new index must be stored before
                    // it runs.
                    activity.playCurrentMedia();
                }
                break;
            case 6:
                // The volume capability comes from the globally connected device, not from the
                // player's own control; with no device or no capability, the click is ignored.
                VolumeControl volume = AppConstant.connectedDevice == null ? null : AppConstant.connectedDevice.getCapability(VolumeControl.class);
                if (volume != null) {
                    // The button's selected state stands for the mute state: unselected means
                    // sound on, so a click asks for mute and marks the button selected. The view
                    // changes without waiting for the TV's reply.
                    boolean mute = !view.isSelected();
                    volume.setMute(mute, null);
                    view.setSelected(mute);
                }
                break;
            case 7:
                if (item != null) {
                    Toast.makeText(activity, item.filePath, Toast.LENGTH_LONG).show();
                }
                break;
            case 8:
                // A new dialog and list are built on every click, and the dialog is passed into
                // AudioClickCallback along with the activity.
                AppDialog dialog = new AppDialog(activity);
                RecyclerView list = new RecyclerView(activity);
                list.setBackgroundColor(Color.WHITE);
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(new AudioDialogListAdapter(activity, activity.playlist, new AudioClickCallback(activity, dialog)));
                dialog.setContentView(list);
                dialog.show();
                break;
            default:
                // Reached by codes 1, 9, 10 and 11 and by any unknown code; until the TV has
                // answered playMedia, mediaControl is null and the click does nothing.
                if (control == null) {
                    break;
                }
                if (code == 9) {
                    control.pause(null);
                } else if (code == 10) {
                    control.play(null);
                } else {
                    // Any code other than 9, 10 and 11 that reaches this branch seeks back. From a
                    // last position of 120000, code 11 seeks to 420000, and code 1 gives -180000,
                    // which is clamped to 0.
                    control.seek(Math.max(0, activity.lastPosition + (code == 11 ? FIVE_MINUTES : -FIVE_MINUTES)), null);
                }
                break;
        }
    }
}
