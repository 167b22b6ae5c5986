/*
 * Screens built on view binding start here. Before the context is attached, the saved language is
 * applied. In onCreate the activity takes a SessionManager from the application object, shows the
 * subclass binding, runs the subclass setup hooks and then offers an ad through ApplicationClass.
 * Helper methods start other screens, open this app's settings page and show toasts. The
 * companion's static checks for network and media permission can be called from any context, Java
 * included, without an activity instance.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SharedPreference
import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass
import com.zalnolia.castto.screenmirror.appfor.miracast.utils.helper.general.MyContextWrapper

/**
 * Subclasses make their binding in createBinding; onCreate shows it, then calls initView before
 * setListeners.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Holds whatever createBinding returned, typed as T; onCreate is the only place that assigns
     * it.
     */
    private var viewBinding: T? = null
    /**
     * Shares the application's SessionManager when the application is an ApplicationClass;
     * otherwise each activity builds its own, so state held in that object is not shared between
     * screens.
     */
    @JvmField
    var sessionManager: SessionManager? = null

    /**
     * The !! throws NullPointerException on any read before onCreate assigns viewBinding.
     */
    val binding: T
        get() = viewBinding!!

    /**
     * Returns plain ViewBinding, and the cast in onCreate is unchecked because T is erased. A
     * binding of the wrong type therefore fails only where the subclass uses it as its own type.
     */
    abstract fun createBinding(): ViewBinding

    /** Every screen is created in the saved language. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MyContextWrapper.setLocale(newBase, SharedPreference.getLanguage(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = (application as? ApplicationClass)?.sessionManager ?: SessionManager(this)
        // viewBinding stays null until here, so subclasses must not read it earlier.
        @Suppress("UNCHECKED_CAST")
        viewBinding = createBinding() as T
        // The content view is set before initView, so subclasses can find attached views and the
        // window there.
        setContentView(binding.root)
        initView()
        setListeners()
        (application as? ApplicationClass)?.showAdIfAvailable(
            this,
            object : ApplicationClass.OnShowAdCompleteListener {
                // No step runs after the ad closes, because the screen is fully set up before the
                // ad is offered.
                override fun onShowAdComplete() {

                }
            }
        )
    }

    abstract fun initView()
    abstract fun setListeners()

    /** Starts the screen and closes this one. */
    fun launchActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
        finish()
    }

    /** Starts the screen and keeps this one below it. */
    fun startActivityFor(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    /**
     * Behaves exactly like startActivityFor: the current screen stays on the back stack.
     */
    fun navigateTo(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    /** Opens this app's system settings, where the storage permission can be granted. */
    fun goTo() {
        Toast.makeText(this, R.string.permission_required, Toast.LENGTH_SHORT).show()
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
        // Because this screen finishes, returning from settings lands on the screen below it, not
        // here.
        finish()
    }

    fun showNoNetwork() {
        Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show()
    }

    /**
     * Checks the context it is given, not necessarily this activity.
     */
    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

    companion object {
        // Returns null when there is no active network, since activeNetwork is then null and
        // getNetworkCapabilities(null) yields null.
        private fun capabilities(context: Context): NetworkCapabilities? {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.getNetworkCapabilities(manager.activeNetwork)
        }

        // True for any active network with capabilities, even one without working internet access.
        @JvmStatic
        fun isConnected(context: Context): Boolean = capabilities(context) != null

        // The == true turns a null capabilities result into false, so both "no network" and
        // "non-Wi-Fi network" give false.
        @JvmStatic
        fun isWifiConnected(context: Context): Boolean =
            capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

        /** Whether the app may read the phone's media (READ_MEDIA_* from Android 13 on). */
        @JvmStatic
        fun isPermissionGiven(activity: Activity): Boolean {
            // From Android 13 only image access is checked, so an app granted only video or audio
            // access still gets false.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
