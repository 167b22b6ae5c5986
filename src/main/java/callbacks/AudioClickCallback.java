/*
 * Moves the player to the tapped track by setting its currentIndex and calling playCurrentMedia,
 * and only then closes the dialog.
 */
package callbacks;

import android.app.Dialog;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PlayerAudioActivity;

/** A track tapped in the player's playlist dialog: plays it and closes the dialog. */
public final class AudioClickCallback {
    private final PlayerAudioActivity activity;
    private final Dialog dialog;

    public AudioClickCallback(PlayerAudioActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onItemClick(int position) {
        // Written first, as playCurrentMedia takes no argument saying which track to play.
        activity.currentIndex = position;
        activity.playCurrentMedia();
        dialog.dismiss();
    }
}
