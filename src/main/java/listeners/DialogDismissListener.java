/*
 * Cancel side of the players' exit dialogs: it closes the dialog for indexes 1 and 4 and leaves
 * the player running.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/** A dialog's cancel button: case 1 the audio player's exit dialog, case 4 the video player's. */
public final class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    /**
     * Numbered apart from DialogFinishListener, where the video player is 2, not 4; any other
     * value leaves the dialog open.
     */
    private final int index;

    public DialogDismissListener(Dialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 1:
            case 4:
                dialog.dismiss();
                break;
        }
    }
}
