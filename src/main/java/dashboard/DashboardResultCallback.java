/*
 * Handles the answer to the media permission request that openMedia made; the route to open was
 * stored earlier by setPendingRoute.
 */
package dashboard;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.DashboardActivity;

import java.util.Map;

/** The media permissions' answer: granted opens the screen that asked, denied the app's settings; a cancelled request (no answer) nothing. */
public final class DashboardResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    private final DashboardActivity activity;

    public DashboardResultCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // One denial is enough: an answer of {A: true, B: false} opens this package's settings
        // screen, and this check comes before the empty case.
        if (result.containsValue(false)) {
            activity.getSettingsLauncher().launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        } else if (!result.isEmpty()) {
            activity.navigateTo(activity.getPendingRoute());
        }
    }
}
