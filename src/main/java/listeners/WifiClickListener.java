/*
 * Routes the clicks of the Wi-Fi screen by index; unknown indices are ignored.
 */
package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.WifiActivity;

/** The Wi-Fi screen's clicks: 0 the help card opens the Wi-Fi settings, 1 closes the screen. */
public final class WifiClickListener implements View.OnClickListener {
    private final WifiActivity activity;
    private final int index;

    public WifiClickListener(WifiActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                // The system Wi-Fi settings open on top of this screen, so returning from them
                // comes back here rather than leaving the app.
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case 1:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
