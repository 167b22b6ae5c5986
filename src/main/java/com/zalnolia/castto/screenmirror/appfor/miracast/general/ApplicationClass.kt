/*
 * Holds process-wide state for the app: a session store, the tracked foreground activity, the
 * local web server, the billing client and holders for product details. onCreate sets these up in
 * a fixed order: session, lifecycle hooks, app-open ad manager, device discovery, a server start
 * that depends on a network check, and then one billing connection. The activity callbacks record
 * the started activity, and the process-level onStart uses it to show or load an app-open ad for
 * users who are not premium. networkConnected is shared with resetWebServer, which tries the
 * server start again while that flag is false.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.general

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleOwner

import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DIALService
import com.android.billingclient.api.QueryProductDetailsParams
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingClient

import billing.BillingStateListener
import appcore.PurchaseUpdateListener

import responses.ProductDetailsListener

import admanager.AppOpenAdManager

import callbacks.AdShowListener

import androidx.multidex.MultiDex

/**
 * Acts as both activity lifecycle callbacks and a process lifecycle observer, and registers itself
 * for both in onCreate, so it receives per-activity events and app-wide foreground events.
 */
class ApplicationClass : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    var sessionManager: SessionManager? = null
    /**
     * Set in onActivityStarted only while no app-open ad is showing; it is not cleared when an
     * activity stops or is destroyed.
     */
    var currentActivity: Activity? = null
    var lastActivity: Activity? = null
    /**
     * Assigned in onCreate; onStart and onActivityStarted read it, so both rely on onCreate having
     * run first.
     */
    lateinit var appOpenAdManager: AppOpenAdManager
    var webServer: AndroidWebServer? = null
    /**
     * True after a network was detected and the server started, false after no network or a failed
     * start; resetWebServer only tries a start while it is false.
     */
    var networkConnected: Boolean = false
    var subscriptionHolder: ProductDetails? = null
    var productHolder: ProductDetails? = null
    var billingClient: BillingClient? = null
    val lifecycleRegistry = MutableLiveData<Any>()
    var firstStart = true
    var pendingTag = ""
    var pendingId = ""
    /**
     * Only purchaseListener is handed to the BillingClient in onCreate; secondaryListener is built
     * the same way but not passed to it here.
     */
    val purchaseListener: PurchaseUpdateListener = PurchaseUpdateListener(this)
    val secondaryListener: PurchaseUpdateListener = PurchaseUpdateListener(this)

    override fun onCreate() {
        super<Application>.onCreate()
        sessionManager = SessionManager(this)
        registerActivityLifecycleCallbacks(this)
        // Observing ProcessLifecycleOwner makes onStart below fire when the app as a whole comes
        // to the foreground, not once for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Created before any activity starts, because onActivityStarted reads its isShowingAd
        // flag.
        appOpenAdManager = AppOpenAdManager(
            applicationContext,
            sessionManager
        )
        DIALService.registerApp("Levak")
        DiscoveryManager.init(applicationContext)
        webServer = AndroidWebServer.getInstance(this)
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and above, a null active network or missing capabilities yields false through
        // the safe calls, and only Wi-Fi transport counts; on older versions any connected active
        // network counts.
        networkConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } else {
            @Suppress("DEPRECATION") connectivityManager.activeNetworkInfo?.isConnected == true
        }
        if (networkConnected) {
            networkConnected = true
            // Any server still running is stopped and cleared before a new one is started, so only
            // the new instance is left in the holder. A start failure is printed and clears
            // networkConnected, so resetWebServer tries again.
            webServer?.let {
                try {
                    /* stop current running server */
                    if (it.server != null) {
                        try {
                            it.server!!.stop()
                            it.server = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    it.startServer()
                    it.server?.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                    networkConnected = false
                }
            }
        } else {
            networkConnected = false
        }
        // Create the billing client only once and start its connection
        synchronized(this) {
            if (billingClient == null) {
                val context = applicationContext
                val listener: PurchaseUpdateListener? = purchaseListener
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                if (listener == null) {
                    throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
                }
                val client = if (listener != null) {
                    BillingClient(context, listener)
                } else {
                    BillingClient(context)
                }
                billingClient = client
                // The connection is set up asynchronously, and its result is delivered to
                // BillingStateListener.
                client.startConnection(BillingStateListener(this, 0))
            }
        }
    }

    /**
     * Android calls onTerminate only in emulated processes, not on production devices.
     */
    override fun onTerminate() {
        webServer?.let {
            // A failure while stopping the server is printed and caught, so the billing connection
            // below is still ended.
            try {
                if (it.server != null) {
                    it.server!!.stop()
                    it.server = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (billingClient != null) billingClient!!.endConnection()
        super.onTerminate()
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    /**
     * With no tracked activity nothing happens. A null sessionManager also skips ads, because null
     * == false is false. A loaded ad is shown; otherwise loading starts, so a later return to the
     * foreground can show it.
     */
    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity
        activity?.let {
            if (sessionManager?.isPremium() == false) {
                if (appOpenAdManager.isAdAvailable()) {
                    appOpenAdManager.showAd(it, AdShowListener())
                } else {
                    appOpenAdManager.loadAd(it)
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {


    }

    /**
     * Android calls this before onCreate, so no field set in onCreate is available yet.
     */
    override fun attachBaseContext(context: Context) {
        attachContext(context)
        // MultiDex.install needs the base context, which attachContext attaches first.
        MultiDex.install(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // While the ad manager reports an ad on screen, newly started activities are ignored, so
        // currentActivity keeps the activity that was tracked before the ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {

    }


    /**
     * Starts the server only while networkConnected is false, then sets it to true, or back to
     * false when the start fails. Later calls just return the existing instance.
     */
    fun resetWebServer(): AndroidWebServer? {
        // Gets the instance lazily if none is held yet.
        if (webServer == null) {
            webServer = AndroidWebServer.getInstance(
                this
            )
        }
        if (!networkConnected) {
            // The flag is raised before the attempt and set back to false in the catch.
            networkConnected = true
            webServer?.let {
                try {
                    /* stop current running server */
                    if (it.server != null) {
                        try {
                            it.server!!.stop()
                            it.server = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    it.startServer()
                    it.server?.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                    networkConnected = false
                }
            }
        }
        return webServer
    }

    /**
     * Attaches the base context through the Application superclass and then installs MultiDex.
     * attachBaseContext depends on this order.
     */
    fun attachContext(context: Context) {
        super.attachBaseContext(context)
        MultiDex.install(this)
    }

    fun loadSubscriptions(youtube: Boolean) {
        // Query the details of the subscription product
        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        // Builds a query for a single product, AppConstant.SUBSCRIPTION_ID, of type "subs", which
        // is the Play Billing subscription type.
        productBuilder.setProductId(AppConstant.SUBSCRIPTION_ID)
        productBuilder.setProductType("subs")
        val queryPurchase = productBuilder.build()
        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        paramsBuilder.setProductList(arrayListOf(queryPurchase))
        val params = paramsBuilder.build()

        // Results come back asynchronously to ProductDetailsListener along with the youtube flag.
        // With no billing client, no query is sent and no callback happens.
        billingClient?.queryProductDetailsAsync(params, ProductDetailsListener(youtube, this))
    }

    /**
     * Passes the request straight to the ad manager, with no premium or availability check here.
     */
    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        appOpenAdManager.showAd(activity, listener)
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


}
