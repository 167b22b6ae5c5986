/*
 * Clicks through the home and settings fragments and the share dialog inside a bare host activity,
 * then checks the intent or navigation each click produces. NavHostActivity places a
 * NavHostFragment for the app's nav graph over its content. Each test reads the shown fragment
 * through current after draining the main looper, and reads launches from the application shadow's
 * started-activity list. After checkActivities(true), a launch that no activity resolves fails,
 * which drives each screen's error toast.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.fragment

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import com.zalnolia.castto.screenmirror.appfor.miracast.dialog.ShareDialog
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.CastActivity
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.help.CastHelpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class NavHostActivity : AppCompatActivity() {
    lateinit var host: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so AppCompat and the fragments inflate with the
        // app's styles.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        host = NavHostFragment.create(R.xml.nav_graph)
        // commitNow runs the transaction at once, so host's navController is ready when onCreate
        // returns; marking host as primary navigation fragment routes back presses to it.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
    }
}

@RunWith(RobolectricTestRunner::class)
class FragmentScreensTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Built in a field initializer, so JUnit's new instance per test gives each test its own
     * activity on the start destination.
     */
    private val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
    private val nav get() = activity.host.navController

    /**
     * Idling first lets pending fragment transactions from a click or navigate finish; the shown
     * destination is the child manager's primary navigation fragment, and the unchecked cast fails
     * at the caller if T is wrong.
     */
    private fun <T> current(): T {
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return activity.host.childFragmentManager.primaryNavigationFragment as T
    }

    /**
     * Each call removes an intent from the shadow's list, so reading it right after each click
     * keeps every check on that click's launch.
     */
    private fun started(): Intent = app.nextStartedActivity

    @Test
    fun homeRowsReachTheirScreens() {
        val home = current<HomeFragment>().binding!!
        home.icPower.performClick()
        assertEquals(CastActivity::class.java.name, started().component!!.className)
        home.cvShareCenter.performClick()
        assertEquals(CastHelpActivity::class.java.name, started().component!!.className)
        home.cvRateUs.performClick()
        // Only the end of the data is checked: id= followed by this app's package name.
        assertTrue(started().dataString!!.endsWith("id=" + activity.packageName))
        home.leftView.performClick()
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, started().action)
        home.rightView.performClick()
        // The right view navigates within the graph rather than starting an activity.
        assertEquals(R.id.settingFragment, nav.currentDestination!!.id)
    }

    @Test
    fun settingRowsDoWhatTheySay() {
        nav.navigate(HomeFragmentDirections.actionHomeFragmentToSettingFragment())
        val setting = current<SettingFragment>().binding!!
        setting.cvConnect.performClick()
        // The expected action comes from the same string resource the row uses.
        assertEquals(activity.getString(R.string.cast_setting), started().action)
        setting.cvMoreApps.performClick()
        assertEquals(activity.getString(R.string.more_apps_link), started().dataString)
        setting.cvShareApp.performClick()
        assertEquals(Intent.ACTION_CHOOSER, started().action)
        setting.cvPrivacy.performClick()
        assertEquals(activity.getString(R.string.privacy_link), started().dataString)
        setting.cvUse.performClick()
        assertEquals(CastHelpActivity::class.java.name, started().component!!.className)
        // From here on an intent that nothing resolves fails, so the same connect row now shows
        // the device_not_support toast.
        app.checkActivities(true)
        setting.cvConnect.performClick()
        assertEquals(activity.getString(R.string.device_not_support), ShadowToast.getTextOfLatestToast())
        setting.icBack.performClick()
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun shareDialogRowsShareOrTellTheAppIsMissing() {
        val home = current<HomeFragment>()
        // open clicks the share card and idles so the dialog fragment, added under the tag share,
        // exists before its binding is read; it is reopened before every row click.
        fun open(): ShareDialog {
            home.binding!!.cvShare.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return home.childFragmentManager.findFragmentByTag("share") as ShareDialog
        }
        open().binding!!.cvWhatsApp.performClick()
        val whatsApp = started()
        // The direct share intents set a target package, and the text extra is invite_text
        // followed by this app's package name.
        assertEquals("com.whatsapp", whatsApp.`package`)
        assertEquals(
            activity.getString(R.string.invite_text) + activity.packageName,
            whatsApp.getStringExtra(Intent.EXTRA_TEXT)
        )
        open().binding!!.cvFacebook.performClick()
        assertEquals("com.facebook.katana", started().`package`)
        open().binding!!.cvOther.performClick()
        assertEquals(Intent.ACTION_CHOOSER, started().action)
        // Idling lets the dismissal's fragment removal finish before the tag is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(home.childFragmentManager.findFragmentByTag("share"))

        // With unresolved launches now failing, the cvWhatsApp and cvFacebook rows each show their
        // own error toast.
        app.checkActivities(true)
        open().binding!!.cvWhatsApp.performClick()
        assertEquals(activity.getString(R.string.whatsapp_error), ShadowToast.getTextOfLatestToast())
        open().binding!!.cvFacebook.performClick()
        assertEquals(activity.getString(R.string.fb_error), ShadowToast.getTextOfLatestToast())
    }
}
