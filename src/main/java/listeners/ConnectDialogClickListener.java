/*
 * Handles the two buttons of the connection dialog. Index 0 disconnects the globally stored
 * device, clears the shared connection state in AppConstant and, when the dialog sits on the
 * dashboard, refreshes its labels. Both indexes then close the dialog.
 */
package listeners;

import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.DashboardActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.dialogs.ConnectDialog;

/** ConnectDialog's buttons: 0 disconnects from the TV, 1 keeps the connection. */
public final class ConnectDialogClickListener implements View.OnClickListener {
    private final ConnectDialog dialog;
    private final int index;

    public ConnectDialogClickListener(ConnectDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            ConnectableDevice device = AppConstant.connectedDevice;
            // The null check covers the case where no device was ever stored.
            if (device != null) {
                device.disconnect();
            }
            // The globals are cleared even when there was no device, so both flags always end up
            // reset.
            AppConstant.connectedDevice = null;
            AppConstant.isConnected = false;
            // Only the dashboard is told to refresh; other host activities are not notified here.
            if (dialog.getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) dialog.getActivity()).updateConnectionLabels();
            }
        }
        // Runs for every index, so index 1 only dismisses.
        dialog.dismiss();
    }
}
