/*
 * Answers the exit question by index; any index other than 0 acts as no.
 */
package ui;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ExitDialog;

/** The exit dialog's buttons: case 0 (yes) leaves the app, case 1 (no) closes the dialog. */
public final class ExitClickListener implements View.OnClickListener {
    private final ExitDialog dialog;
    private final int index;

    public ExitClickListener(ExitDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            // finishAffinity closes this activity and those under it in the task that share its
            // affinity.
            dialog.requireActivity().finishAffinity();
        } else {
            dialog.dismiss();
        }
    }
}
