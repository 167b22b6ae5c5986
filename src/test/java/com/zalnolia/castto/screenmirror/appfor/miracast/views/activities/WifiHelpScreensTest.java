/*
 * Checks that the Wi-Fi help card opens the system Wi-Fi settings, and that the Wi-Fi screen and
 * both help pages finish when their close button is pressed.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.help.CastHelpActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.help.MirrorHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiHelpScreensTest {

    @Test
    public void wifiHelpCardOpensWifiSettingsAndCloseLeaves() {
        WifiActivity activity = Robolectric.buildActivity(WifiActivity.class).setup().get();
        activity.findViewById(R.id.cvHelp).performClick();
        // The help card starts the system Wi-Fi settings action and no particular component.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpPagesCloseWithTheirButton() {
        // Both help pages share the ivClose id, so one loop applies the same close check to each.
        // The raw Class array is an unchecked conversion to the declared element type.
        for (Class<? extends Activity> screen : new Class[]{CastHelpActivity.class, MirrorHelpActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.ivClose).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
