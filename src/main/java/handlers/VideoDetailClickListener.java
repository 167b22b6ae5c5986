/*
 * Handles every button of the casting video player in one class, chosen by a code. It reads and
 * writes the player screen's shared fields: the list position, the media control and launch
 * session set once playback starts, the last reported position and the mute flag. The current item
 * is worked out once per click and reused by the bookmark and info cases. The playback buttons
 * that need the media control do nothing until it is set.
 */
package handlers;

import android.view.View;
import android.widget.Toast;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.VolumeControl;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.VideoDetailActivity;

import java.util.ArrayList;

import model.VideoItem;

/**
 * The video player's buttons: 0 stop casting, 1 back 5 min, 2 close, 3 bookmark, 4 next video,
 * 5 previous video, 6 mute, 7 info, 8 list, 9 pause, 10 play, 11 forward 5 min.
 */
public final class VideoDetailClickListener implements View.OnClickListener {
    /**
     * The jump size in milliseconds: 5 × 60 × 1000.
     */
    private static final long FIVE_MINUTES = 300_000L;
    private final VideoDetailActivity activity;
    private final int code;

    public VideoDetailClickListener(VideoDetailActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        MediaControl control = activity.mediaControl;
        Integer position = activity.startPosition;
        // Null when no position is set or when it lies past the end of the list, for example
        // position 4 in a 4-item list.
        VideoItem item = position != null && position < activity.videoList.size() ? (VideoItem) activity.videoList.get(position) : null;
        switch (code) {
            case 0:
                if (activity.launchSession != null) {
                    // Closed before finishing so that the TV's media session ends too; with no
                    // session the screen just closes.
                    activity.launchSession.close(null);
                }
                activity.stopPositionTimer();
                activity.finish();
                break;
            case 2:
            case 8:
                activity.stopPositionTimer();
                activity.finish();
                break;
            case 3:
                SessionManager sessionManager = activity.sessionManager;
                if (item != null && sessionManager != null) {
                    ArrayList<String> bookmarks = sessionManager.getBookmarkVideos();
                    // Toggles the bookmark. remove returns true when the path was already
                    // bookmarked, so it is dropped; otherwise it is appended. The whole list is
                    // then saved back and the icon refreshed.
                    if (!bookmarks.remove(item.path)) {
                        bookmarks.add(item.path);
                    }
                    sessionManager.setBookmarkVideos(bookmarks);
                    activity.updateBookmarkState();
                }
                break;
            case 4:
            case 5:
                // A null position gives -1, which the bounds check rejects. With 3 items, next
                // from 2 gives 3 and previous from 0 gives -1, and both are ignored.
                int next = position == null ? -1 : position + (code == 4 ? 1 : -1);
                if (next >= 0 && next < activity.videoList.size()) {
                    activity.startPosition = next;
                    activity.playCurrentVideo();
                }
                break;
            case 6:
                VolumeControl volume = AppConstant.connectedDevice == null ? null : AppConstant.connectedDevice.getCapability(VolumeControl.class);
                if (volume != null) {
                    // The flag flips only when a volume control exists, so it stays in step with
                    // what was sent to the TV.
                    activity.isMuted = !activity.isMuted;
                    volume.setMute(activity.isMuted, null);
                    activity.getBinding().ivMute.setSelected(activity.isMuted);
                }
                break;
            case 7:
                if (item != null) {
                    Toast.makeText(activity, item.path, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                // Codes 1, 9, 10 and 11 land here, and all of them need the media control.
                if (control == null) {
                    break;
                }
                if (code == 9) {
                    control.pause(null);
                } else if (code == 10) {
                    control.play(null);
                } else {
                    // From 200000 ms, back gives max(0, -100000) = 0 and forward gives 500000. The
                    // seek uses the last polled position, not a fresh one.
                    control.seek(Math.max(0, activity.lastPositionMs + (code == 11 ? FIVE_MINUTES : -FIVE_MINUTES)), null);
                }
                break;
        }
    }
}
