/*
 * Turns each battery-changed broadcast into the battery screen's state and views. One receiver
 * class can serve several registrations, told apart by index, but only index 12 is handled, and
 * then target must be the BatteryActivity. Each call reads every extra into the activity's fields
 * and shows the percentage on the text and the circular bar. It then rebuilds the item list from
 * scratch and sets a fresh adapter on the recycler view.
 */
package listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BatteryManager;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.model.general.BatteryModel;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.BatteryActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters.BatteryAdapter;

import databinding.BatteryActivityBinding;

/** Broadcast receivers, one case per index: 12 the battery screen's BATTERY_CHANGED receiver. */
public final class BatteryReceiver extends BroadcastReceiver {
    /**
     * Selects the case in onReceive; any value other than 12 makes the receiver do nothing.
     */
    private final int index;
    /**
     * Held as a plain Object so the class can carry different owners; for index 12 it is cast to
     * BatteryActivity, and any other type would throw ClassCastException.
     */
    private final Object target;

    public BatteryReceiver(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (index != 12) {
            return;
        }
        BatteryActivity activity = (BatteryActivity) target;
        Resources res = activity.getResources();
        // Level and scale default to 0 and 100 when absent, so a missing level reads as 0%.
        activity.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        activity.batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        activity.batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // The EXTRA_HEALTH value is used directly as an index into the battery_health array, so
        // the array's order must follow the BatteryManager health constants.
        activity.batteryHealth = res.getStringArray(R.array.battery_health)[
                intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)];
        activity.plugType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        activity.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        activity.batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // FULL counts as charging, so a full battery that is still on the charger shows yes.
        activity.isCharging = activity.batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING
                || activity.batteryStatus == BatteryManager.BATTERY_STATUS_FULL;

        // Integer arithmetic that multiplies before dividing so the fraction is not lost first:
        // level 45 of scale 50 gives 4500 / 50 = 90, and level 1 of scale 3 truncates to 33.
        int percent = activity.batteryLevel * 100 / activity.batteryScale;
        BatteryActivityBinding binding = activity.getBinding();
        binding.tvPercentage.setText(percent + "%");
        binding.circularProgressBar.setProgress(percent);

        // A plug type of 0, or any value not matched below, falls to the unplugged text.
        String plug;
        switch (activity.plugType) {
            case BatteryManager.BATTERY_PLUGGED_AC: plug = "AC"; break;
            case BatteryManager.BATTERY_PLUGGED_USB: plug = "USB"; break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS: plug = res.getString(R.string.battery_wireless); break;
            default: plug = res.getString(R.string.battery_unplugged); break;
        }
        // The shared list is cleared first, so repeated broadcasts replace the rows instead of
        // appending to them.
        activity.batteryItems.clear();
        activity.batteryItems.add(new BatteryModel(res.getString(R.string.battery_level), R.drawable.ic_battery_level, percent + "%"));
        // Temperature arrives in tenths of a degree, so dividing by 10f turns 325 into 32.5 °C.
        activity.batteryItems.add(new BatteryModel(res.getString(R.string.battery_temperature), R.drawable.ic_battery_temperature,
                activity.batteryTemperature / 10f + " °C"));
        activity.batteryItems.add(new BatteryModel(res.getString(R.string.battery_health_title), R.drawable.ic_battery_health,
                activity.batteryHealth));
        activity.batteryItems.add(new BatteryModel(res.getString(R.string.battery_plug), R.drawable.ic_battery_plug, plug));
        activity.batteryItems.add(new BatteryModel(res.getString(R.string.battery_voltage), R.drawable.ic_battery_voltage,
                activity.voltage + " mV"));
        activity.batteryItems.add(new BatteryModel(res.getString(R.string.battery_charging), R.drawable.ic_battery_charging,
                res.getString(activity.isCharging ? R.string.yes : R.string.no)));
        // EXTRA_STATUS indexes the battery_status array the same way, so that array must follow
        // the status constants' values.
        activity.batteryItems.add(new BatteryModel(res.getString(R.string.battery_status_title), R.drawable.ic_battery_status,
                res.getStringArray(R.array.battery_status)[activity.batteryStatus]));
        // A new adapter over the same list is set on every broadcast, instead of notifying the old
        // adapter.
        binding.recyclerView.setAdapter(new BatteryAdapter(activity.batteryItems, activity));
    }
}
