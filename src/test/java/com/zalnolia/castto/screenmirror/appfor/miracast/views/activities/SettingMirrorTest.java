/*
 * Drives the settings and mirror-selection screens under Robolectric by clicking their views and
 * checking the intent each click starts. Every getNextStartedActivity call removes the oldest
 * recorded intent, so each click is checked right away, before the next click. The mirror tests
 * turn on activity checking, so the mirror button behaves differently depending on whether a cast
 * settings handler is registered: with one it starts an intent, without one it shows a toast.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.help.MirrorHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingMirrorTest {

    @Test
    public void settingRowsOpenTheirLinks() {
        // setup() runs create, start and resume, so the click listeners are bound before any
        // performClick.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String pkg = activity.getPackageName();
        activity.findViewById(R.id.llMoreApps).performClick();
        // Each click is paired with exactly one getNextStartedActivity read. If clicks and reads
        // were reordered, a row would be compared with another row's link.
        assertEquals(activity.getString(R.string.more_apps_link), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.llPrivacyPolicy).performClick();
        assertEquals(activity.getString(R.string.privacy_link), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.llRateUs).performClick();
        // The rate link is built from the running package name, so this check holds under any
        // application id.
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg,
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.llShareApp).performClick();
        // Sharing starts a chooser, so the shared text is read from the intent wrapped in its
        // EXTRA_INTENT, not from the started intent itself.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mirrorOpensCastSettingsHelpAndCloses() {
        MirrorSelectionActivity activity = Robolectric.buildActivity(MirrorSelectionActivity.class).setup().get();
        // Registering a resolve entry for the action named by the cast_setting string makes the
        // package manager report a handler for it.
        ResolveInfo castSettings = new ResolveInfo();
        castSettings.activityInfo = new ActivityInfo();
        castSettings.activityInfo.packageName = "com.android.settings";
        castSettings.activityInfo.name = "CastSettings";
        Intent cast = new Intent(activity.getString(R.string.cast_setting));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(cast, castSettings);
        // With activity checking on, an intent that resolves to no activity is not recorded as
        // started. That is the condition the third test depends on.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btnMirror).performClick();
        // Comparing against the literal action also checks that the cast_setting string holds
        // exactly this action.
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.btnHelp).performClick();
        assertEquals(MirrorHelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mirrorWithoutCastSettingsSaysDeviceNotSupported() {
        MirrorSelectionActivity activity = Robolectric.buildActivity(MirrorSelectionActivity.class).setup().get();
        // No resolve entry is registered here, so the cast settings intent has no handler.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btnMirror).performClick();
        // Idling the main looper runs any posted work, so the toast exists before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.device_not_support), ShadowToast.getTextOfLatestToast());
    }
}
