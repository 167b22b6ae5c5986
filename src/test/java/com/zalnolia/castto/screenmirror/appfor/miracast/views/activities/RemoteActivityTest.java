/*
 * Drives RemoteActivity against a RemoteChannel server on port 8002, which records each command it
 * receives as text. It checks that key presses, app launches and a trackpad swipe arrive in order.
 * Two more tests cover the screen with no TV connected and with no network. The connection,
 * including the token the server hands out, lives in static AppConstant fields, so disconnect
 * resets them after each test.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.RemoteChannel;

@RunWith(RobolectricTestRunner.class)
public class RemoteActivityTest {

    @After
    public void disconnect() {
        AppConstant.isConnected = false;
        AppConstant.connectedDevice = null;
        AppConstant.remoteToken = "";
    }

    @Test
    public void keysAppsAndSwipesReachTheTv() throws Exception {
        RemoteChannel tv = new RemoteChannel("Test TV", "7654321");
        tv.start(8002);
        try {
            AppConstant.connectedDevice = new ConnectableDevice("127.0.0.1", "Test TV", "StandIn", new ArrayList<>(), null);
            AppConstant.isConnected = true;
            ActivityController<RemoteActivity> controller = Robolectric.buildActivity(RemoteActivity.class).setup();
            RemoteActivity remote = controller.get();
            // The socket is ready once the server's token "7654321" appears in
            // AppConstant.remoteToken, so keys are tapped only after that.
            waitFor(() -> "7654321".equals(AppConstant.remoteToken));
            assertEquals(1, remote.getBinding().adView.getChildCount());

            // numKeys, remoteKeys and remoteTouch only switch pads and send nothing; ivYouTube
            // sends two launches. That is why eight taps yield the first six expected commands,
            // and the swipe adds the seventh.
            for (int id : new int[]{R.id.volUp, R.id.numKeys, R.id.oneBtn, R.id.remoteKeys, R.id.upBtn, R.id.okBtn,
                    R.id.ivYouTube, R.id.remoteTouch}) {
                remote.findViewById(id).performClick();
            }
            assertEquals(View.VISIBLE, remote.getBinding().trackpadLayout.getVisibility());
            assertEquals(View.GONE, remote.getBinding().remoteKeysLayout.getVisibility());
            long now = SystemClock.uptimeMillis();
            View pad = remote.getBinding().trackpadLayout;
            // Down at (100, 100) and up at (400, 130) 100 ms later: 300 px across against 30 down
            // reads as a swipe right, giving KEY_RIGHT.
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 400, 130, 0));

            List<String> expected = Arrays.asList("key KEY_VOLUP", "key KEY_1", "key KEY_UP", "key KEY_ENTER",
                    "launch 111299001912 NATIVE_LAUNCH", "launch 111299001912 DEEP_LINK", "key KEY_RIGHT");
            // Commands arrive on the server's thread, so the test waits for at least seven before
            // comparing. The full list comparison also checks order and that no extra command
            // came.
            waitFor(() -> tv.commands.size() >= expected.size());
            assertEquals(expected, tv.commands);
            controller.pause();
        } finally {
            tv.stop();
        }
    }

    @Test
    public void withoutATvAKeyOpensTheDeviceList() {
        RemoteActivity remote = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        // With no device set, a key opens ConnectedActivity so the user can pick a TV.
        remote.findViewById(R.id.volUp).performClick();
        assertEquals(ConnectedActivity.class.getName(),
                shadowOf(remote).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutANetworkTheRemoteSaysSo() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // A null active network makes the screen treat the phone as offline. It says so in a toast
        // at start, even though isConnected is true.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppConstant.isConnected = true;
        RemoteActivity remote = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        assertEquals(remote.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        remote.findViewById(R.id.homeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Home opens no socket and no screen; it only shows a second toast, making two in all.
        assertNull(remote.webSocket);
        assertNull(shadowOf(remote).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 100 waits of 50 ms give a 5 s limit. Unlike ConnectTvTest's until, the main looper
        // is not advanced, so the condition must be met by background threads.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
