/*
 * Dismisses the dialog, then asks the dashboard to open BoardActivity. No background is passed
 * here; BoardOptionListener has already stored it in AppConstant.selectedImageUri.
 */
package dashboard;

import android.app.Dialog;
import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.BoardActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.DashboardActivity;

/** The board dialog's apply button: opens the board on the chosen background. */
public final class ApplyClickListener implements View.OnClickListener {
    private final DashboardActivity activity;
    private final Dialog dialog;

    public ApplyClickListener(int index, DashboardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startActivityFor(BoardActivity.class);
    }
}
