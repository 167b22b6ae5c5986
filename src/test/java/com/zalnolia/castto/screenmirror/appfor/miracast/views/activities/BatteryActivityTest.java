/*
 * Sends the battery screen a battery-changed broadcast, then checks the percentage label, the
 * circular progress, the battery rows built from the broadcast, and the back button. The broadcast
 * arrives by idling the main looper after sendBroadcast, and the list is measured and laid out by
 * hand so its rows exist as children before they are read.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest {

    @Test
    public void batteryBroadcastFillsTheScreen() {
        ActivityController<BatteryActivity> controller = Robolectric.buildActivity(BatteryActivity.class).setup();
        BatteryActivity activity = controller.get();
        // Temperature 305 is tenths of a degree, shown as 30.5 °C; level 42 on scale 100 gives
        // 42%, and voltage 4100 shows in mV.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        activity.sendBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("42%", ((TextView) activity.findViewById(R.id.tvPercentage)).getText().toString());
        assertEquals(42f, activity.getBinding().circularProgressBar.getProgress(), 0f);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A 1080 by 1920 layout gives the RecyclerView room to bind all seven rows, so
        // getChildCount covers every one.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(R.id.tvType)).getText()).append('=')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tvValue)).getText()).append(';');
        }
        assertEquals("Level=42%;Temperature=30.5 °C;Health=Good;Power source=USB;Voltage=4100 mV;Charging=Yes;"
                + "Status=Charging;", rows.toString());

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        // Runs the rest of the lifecycle so the activity's teardown also executes in the test.
        controller.pause().stop().destroy();
    }
}
