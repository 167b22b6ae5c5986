/*
 * Closes the white board exit dialog on either button. Index 0 also finishes the activity that
 * hosts the dialog, which takes the board screen away with it.
 */
package listeners;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.dialogs.WhiteBoardExitDialog;

/** WhiteBoardExitDialog's buttons: 0 leaves the board, 1 stays on it. */
public final class WhiteBoardExitClickListener implements View.OnClickListener {
    private final WhiteBoardExitDialog dialog;
    private final int index;

    public WhiteBoardExitClickListener(WhiteBoardExitDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (index == 0) {
            dialog.requireActivity().finish();
        }
    }
}
