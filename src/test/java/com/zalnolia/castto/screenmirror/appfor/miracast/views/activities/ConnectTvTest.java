/*
 * Runs a TvStandIn server on local ports and points SSDP discovery at it through a system
 * property. It then drives CastActivity and ConnectedActivity as they find, list, connect to and
 * lose that TV. Discovery works on real threads while its results reach the UI through the
 * Robolectric main looper, so until sleeps in real time and advances the looper in step. The
 * connection ends up in static AppConstant fields, which setUp clears so one test's device can't
 * leak into the next. tearDown stops the server unless a test already did so and nulled the field.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import tv.TvStandIn;

/** Finding the TV stand-in on the network and connecting to it, through both device list screens. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTvTest {
    /**
     * Set to null by tests that stop the server themselves, which tells tearDown to skip a second
     * stop.
     */
    private TvStandIn tv;

    @Before
    public void setUp() throws Exception {
        tv = new TvStandIn("Test TV", "Stand-in", TvStandIn.CAPABILITIES);
        tv.start(0, 0);
        // The SSDP port is read back from the server after start rather than fixed. It is set
        // before any activity is built, so discovery aims at the local server from its first
        // search.
        System.setProperty(SSDPDiscoveryProvider.ADDRESS_PROPERTY, "127.0.0.1:" + tv.ssdpPort());
        AppConstant.connectedDevice = null;
        AppConstant.isConnected = false;
    }

    @After
    public void tearDown() {
        if (tv != null) {
            tv.stop();
        }
    }

    /** Runs the main looper in step with real time until done, for at most 10 s. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms give the 10 s limit. Each round first sleeps so background
        // threads can post, then runs what was posted for the same 20 ms of looper time. The final
        // assert fails the test when the limit runs out.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static View row(RecyclerView list) {
        // Same layout pass as in the bookmark tests: without measure and layout, the list has no
        // view holder at position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void castActivityListsTheTvConnectsOnTapAndTheDashboardShowsIt() throws Exception {
        CastActivity activity = Robolectric.buildActivity(CastActivity.class).setup().get();
        // The row only exists once discovery has found the server, so the test waits for exactly
        // one device first.
        until(() -> activity.deviceItems.size() == 1);
        RecyclerView list = activity.findViewById(R.id.screencastRv);
        assertEquals(View.VISIBLE, list.getVisibility());
        View row = row(list);
        assertEquals("Test TV", ((TextView) row.findViewById(R.id.tvDeviceName)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) row.findViewById(R.id.tvDeviceIp)).getText().toString());

        // A tap connects to the TV. The test waits for the static device to be set, and the
        // activity is then expected to finish.
        row.performClick();
        until(() -> AppConstant.connectedDevice != null);
        assertEquals("Test TV", AppConstant.connectedDevice.getFriendlyName());
        assertTrue(AppConstant.isConnected);
        assertTrue(activity.isFinishing());

        // A new dashboard built afterwards reads the static connected device, so the name shows
        // without anything passed between the screens.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TextView name = dashboard.findViewById(R.id.tvConnectedName);
        assertEquals("Test TV", name.getText().toString());
        // While connected, the connect button opens a confirm dialog. Idling lets the dialog show
        // before its primary button is clicked, which clears both static fields and resets the
        // name label.
        dashboard.findViewById(R.id.btnConnect2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.primaryButton).performClick();
        assertNull(AppConstant.connectedDevice);
        assertFalse(AppConstant.isConnected);
        assertEquals(dashboard.getString(R.string.no_device_connected), name.getText().toString());
    }

    @Test
    public void connectedActivityConnectsOnTapAndDropsATvThatGoesAway() throws Exception {
        ConnectedActivity activity = Robolectric.buildActivity(ConnectedActivity.class).setup().get();
        until(() -> activity.deviceList.size() == 1);
        RecyclerView list = activity.findViewById(R.id.screencastRv);
        row(list).performClick();
        until(() -> AppConstant.connectedDevice != null);
        assertEquals("Stand-in", AppConstant.connectedDevice.getModelName());

        // Stopping the server makes discovery lose the device. The emptied list is then hidden.
        tv.stop();
        tv = null;
        until(() -> activity.deviceList.isEmpty());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aClosedListHearsNoMoreOfDiscovery() throws Exception {
        ActivityController<CastActivity> cast = Robolectric.buildActivity(CastActivity.class).setup();
        // Sleeping in real time without idling lets the discovery result queue on the main looper
        // while keeping it from being delivered before destroy.
        Thread.sleep(1500); // the TV is found; the news waits on the main looper
        cast.destroy();
        // the new list hears of the TV found before and adds it a second later
        ActivityController<ConnectedActivity> connected = Robolectric.buildActivity(ConnectedActivity.class).setup();
        connected.destroy();
        // Two seconds of looper time cover the one-second delay of the second list. Both lists
        // staying empty shows that destroyed screens ignore discovery news that arrives late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(cast.get().deviceItems.isEmpty());
        assertTrue(connected.get().deviceList.isEmpty());
    }

    @Test
    public void withNoTvTheListIsHiddenAndTheScanTimesOutAfter20s() throws Exception {
        tv.stop();
        tv = null;
        CastActivity activity = Robolectric.buildActivity(CastActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.screencastRv).getVisibility());
        // Idling 19 s and then 1 more brackets the 20 s scan limit: there is no toast at 19 s, and
        // the no_tv_found toast appears at 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.no_tv_found), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.deviceItems.isEmpty());
    }
}
