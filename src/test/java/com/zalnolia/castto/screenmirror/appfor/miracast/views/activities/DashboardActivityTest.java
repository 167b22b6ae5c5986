/*
 * Drives DashboardActivity through its cards, drawer rows, permission flow, exit dialog,
 * connected-TV header, premium state and dark mode switch. Each test builds a fresh activity with
 * start, then reads outcomes from Robolectric's record of started activities, dialogs and
 * fragments. Static AppConstant fields and the global night mode are reset after each test, since
 * a later activity would otherwise pick up a device or theme set here. Permission answers are fed
 * back through answerPermissionRequest, which returns the result the system permission screen
 * would deliver.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.connectsdk.device.ConnectableDevice;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.help.CastHelpActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.ImageActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.AllVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    /**
     * The three media read permissions that a media card asks for together in one request.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};

    @After
    public void forgetDevice() {
        AppConstant.connectedDevice = null;
        AppConstant.isDarkTheme = false;
        // Night mode is process-wide state in AppCompatDelegate. Leaving it as the dark mode test
        // set it would change the theme of activities built in later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private DashboardActivity start() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private void assertOpens(DashboardActivity activity, int viewId, Class<?> screen) {
        activity.findViewById(viewId).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The view's resource entry name is the assertion message, so a failed route names the
        // card or row that led to the wrong screen.
        assertEquals(activity.getResources().getResourceEntryName(viewId), screen.getName(), next.getComponent().getClassName());
    }

    /** Answers the activity's last permission request as the system would. */
    private void answerPermissionRequest(DashboardActivity activity, int answer) {
        // A permission request shows up as a started activity. Answering takes that intent off the
        // queue and returns the same names with one answer per name, for example three media names
        // get three copies of the answer. Idling then runs the callback this triggers.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        Arrays.fill(answers, answer);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answers));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mediaCardAsksForPermissionThenOpensOrSendsToSettings() {
        DashboardActivity activity = start();
        // With media permissions denied at app level, the card has to request them instead of
        // opening its screen directly.
        shadowOf(activity.getApplication()).denyPermissions(MEDIA);
        // Answering the start's notification request first takes it and its intent off the queue,
        // so the next request and intent belong to the card tap.
        answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED); // the notification request of the start
        activity.findViewById(R.id.cvPhotos).performClick();
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        // A denied answer sends the user to the app's details page in system settings instead of
        // opening the screen.
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The drawer's photos row asks again, and a grant this time opens ImageActivity.
        activity.findViewById(R.id.llPhotos).performClick();
        answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(ImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyCardAndDrawerRowReachesItsScreen() {
        DashboardActivity activity = start();
        // Granting media permissions up front lets the media routes open their screens without a
        // request in between.
        shadowOf(activity.getApplication()).grantPermissions(MEDIA);
        // Pairs of view id and expected screen, with the card and drawer row of one feature
        // sharing a screen. For this non-premium user the web card opens the paywall; the premium
        // test below shows it opening web casting instead.
        Object[][] routes = {
                {R.id.cvRemote, RemoteActivity.class}, {R.id.llRemote, RemoteActivity.class},
                {R.id.cvScreenMirror, MirrorSelectionActivity.class}, {R.id.llMirror, MirrorSelectionActivity.class},
                {R.id.cvPhotos, ImageActivity.class}, {R.id.llPhotos, ImageActivity.class},
                {R.id.cvVideos, AllVideoActivity.class}, {R.id.llVideos, AllVideoActivity.class},
                {R.id.cvAudios, AudioActivity.class}, {R.id.llAudios, AudioActivity.class},
                {R.id.llBookmark, BookmarkActivity.class}, {R.id.llRecentVideos, RecentVideosActivity.class},
                {R.id.llBattery, BatteryActivity.class}, {R.id.llLanguage, LanguageActivity.class},
                {R.id.llSetting, SettingActivity.class}, {R.id.llHelp, CastHelpActivity.class},
                {R.id.llWifi, WifiActivity.class}, {R.id.btnConnect2, CastActivity.class},
                {R.id.cvWeb, PremiumActivity.class}, {R.id.ivPro, PremiumActivity.class},
                {R.id.llPro, PremiumActivity.class}, {R.id.callToAction, PremiumActivity.class},
        };
        // Each click's intent is taken off the queue by its own check, so no route sees an earlier
        // click.
        for (Object[] route : routes) {
            assertOpens(activity, (Integer) route[0], (Class<?>) route[1]);
        }

        // Rate and share hand off to outside apps, so only the intent action is checked.
        activity.findViewById(R.id.llRate).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.llShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.ivMenu).performClick();
        DrawerLayout drawer = activity.getBinding().drawerLayout;
        // The drawer opens by animation. Sixty frames of 16 ms, about one second, each followed by
        // computeScroll, carry it to fully open.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        activity.findViewById(R.id.cvWhiteBoard).performClick();
        // The whiteboard card shows a bottom sheet, which is dismissed before the exit row is
        // tried.
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board instanceof BottomSheetDialog && board.isShowing());
        board.dismiss();

        activity.findViewById(R.id.llExit).performClick();
        // The exit dialog is a fragment added by a transaction, so idling commits it before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ExitDialog") != null);
    }

    @Test
    public void backShowsExitDialogWhoseNoClosesAndYesLeaves() {
        DashboardActivity activity = start();
        // Back shows the exit dialog instead of leaving. No removes the dialog and keeps the
        // activity; a second back and Yes then finishes it.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ExitDialog");
        exit.requireDialog().findViewById(R.id.btnNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ExitDialog"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ExitDialog");
        exit.requireDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void connectedTvNameShowsAndConnectButtonOffersDisconnect() {
        // The device is set before start, so the header shows its name and the disconnect labels
        // as soon as setup ends.
        AppConstant.connectedDevice = new ConnectableDevice("127.0.0.1", "Living Room TV", "TV", Collections.emptyList(), null);
        DashboardActivity activity = start();
        TextView name = activity.findViewById(R.id.tvConnectedName);
        TextView button = activity.findViewById(R.id.btnConnect2);
        assertEquals("Living Room TV", name.getText().toString());
        assertEquals(activity.getString(R.string.tap_to_disconnect), ((TextView) activity.findViewById(R.id.tvConnectTap)).getText().toString());
        assertEquals(activity.getString(R.string.disconnect), button.getText().toString());

        // With a device connected, the button asks for confirmation. Confirming clears the device
        // and puts back the no-device name and the connect label.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.primaryButton).performClick();
        assertNull(AppConstant.connectedDevice);
        assertEquals(activity.getString(R.string.no_device_connected), name.getText().toString());
        assertEquals(activity.getString(R.string.connect), button.getText().toString());
    }

    @Test
    public void premiumUserSeesNoAdCardOrProIconAndWebCastOpens() {
        // The premium flag is saved before start, so the ad card and pro icon are hidden from the
        // first layout.
        new SessionManager(RuntimeEnvironment.getApplication()).setPremium(true);
        DashboardActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.cvAd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivPro).getVisibility());
        assertOpens(activity, R.id.cvWeb, WebCastingActivity.class);
    }

    @Test
    public void darkModeSwitchIsRememberedForTheSplash() {
        DashboardActivity activity = start();
        activity.findViewById(R.id.lldarkModeSwitch).performClick();
        // The switch saves its state under "theme" in SessionManager's preferences and also sets
        // AppConstant.isDarkTheme for the running app.
        assertTrue(new SessionManager(activity).preferences.getBoolean("theme", false));
        assertTrue(AppConstant.isDarkTheme);
    }
}
