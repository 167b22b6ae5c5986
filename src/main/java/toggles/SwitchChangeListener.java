/*
 * Applies the dark-mode switch at once and keeps the choice for later starts.
 */
package toggles;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.DashboardActivity;

/** Case 1: the drawer's dark-mode switch; saves the choice under "theme", which the splash reads. */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final DashboardActivity activity;
    private final int index;

    public SwitchChangeListener(DashboardActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (index == 1) {
            // Saving comes first because setDefaultNightMode can recreate running activities.
            // apply writes in the background without blocking the switch.
            activity.sessionManager.preferences.edit().putBoolean("theme", checked).apply();
            // The static flag gives the rest of the app the current choice without reading
            // preferences.
            AppConstant.isDarkTheme = checked;
            AppCompatDelegate.setDefaultNightMode(checked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
