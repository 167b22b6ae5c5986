/*
 * Confirm side of the players' exit dialogs. Each handled index dismisses the dialog, stops the
 * player's periodic timer and finishes the activity, in that order. The activity is held as an
 * Object and cast by index, so it must be the matching player type or the cast throws.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PlayerAudioActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.VideoDetailActivity;

/** A dialog's confirm button leaves its player: case 1 the audio player, case 2 the video player. */
public final class DialogFinishListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Object activity;
    private final int index;

    public DialogFinishListener(Dialog dialog, Object activity, int index) {
        this.dialog = dialog;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 1:
                // Dismissed first so the dialog is not left attached to the window of an activity
                // that is finishing.
                dialog.dismiss();
                ((PlayerAudioActivity) activity).stopProgressTimer();
                ((PlayerAudioActivity) activity).finish();
                break;
            case 2:
                dialog.dismiss();
                ((VideoDetailActivity) activity).stopPositionTimer();
                ((VideoDetailActivity) activity).finish();
                break;
        }
    }
}
