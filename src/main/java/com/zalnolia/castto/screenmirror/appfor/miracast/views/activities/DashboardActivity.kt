/*
 * Runs the app's home screen: a drawer of navigation items, feature tiles, an ad card and a
 * connection panel. createBinding builds ActivityDashboardBinding by hand, failing fast if any
 * expected view is absent. initView sets up billing once per process, shows or hides ads by
 * premium state and picks the media permissions for the running SDK. setListeners gives every
 * clickable view a DashboardClickListener with its own integer code, and navigateTo turns a route
 * string into a screen or the whiteboard sheet. The shared state in AppConstant (billing flag,
 * dark theme, connected device) and sessionManager's premium flag drive what each of these shows,
 * and onResume refreshes the premium and connection views every time the screen returns.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toDrawable
import androidx.drawerlayout.widget.DrawerLayout
import billing.BillingStateListener
import com.android.billingclient.api.BillingClient
import callbacks.SharedCallback
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant
import com.zalnolia.castto.screenmirror.appfor.miracast.general.askPermissions
import com.zalnolia.castto.screenmirror.appfor.miracast.general.toGONE
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.ImageActivity
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.AllVideoActivity
import dashboard.ApplyClickListener
import dashboard.BoardOptionListener
import dashboard.DashboardAdCallback
import dashboard.DashboardClickListener
import dashboard.DashboardResultCallback
import dashboard.DialogClickListener
import databinding.ActivityDashboardBinding
import databinding.AdLayoutBinding
import databinding.BoardDialogBinding
import databinding.NavMenuBinding
import permissions.PermissionCallbacks
import review.ReviewTaskListener
import toggles.SwitchChangeListener

class DashboardActivity : BaseActivity<ActivityDashboardBinding>() {

    /**
     * Chosen in initView by SDK level; lateinit, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionsToRequest: Array<String>
    /**
     * Starts null, so any code showing the ad has to cope with there being no loaded ad.
     */
    var interstitialAd: InterstitialAd? = null
    lateinit var reviewManager: ReviewManager
    /**
     * Created only by the instance that finds AppConstant.isBillingInitialized false; later
     * instances keep null, so their onDestroy ends nothing.
     */
    var billingClient: BillingClient? = null
    var pendingRoute: String = ""
    val purchaseListener = SharedCallback(7)
    /**
     * Registered in a property initializer so registration happens at construction, before the
     * activity is started, which registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DashboardResultCallback(this))

    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SharedCallback(8))

    /**
     * Inflates without a parent and looks up every child by id, so a layout missing any of them
     * fails here instead of later at first use. Lookups whose results are discarded (btnConnect,
     * llTheme, tvSetting, photo, toolbar) still make those views mandatory.
     */
    override fun createBinding(): androidx.viewbinding.ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_dashboard, null, false)
        val adLayoutView = ViewBindings.findChildViewById<View>(view, R.id.adLayout) ?: throw missingViewError(view, R.id.adLayout)
        val adLayout = AdLayoutBinding.bind(adLayoutView)
        ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnConnect) ?: throw missingViewError(view, R.id.btnConnect)
        val btnConnect2 = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnConnect2)
            ?: throw missingViewError(view, R.id.btnConnect2)
        val castMiniController = ViewBindings.findChildViewById<View>(view, R.id.castMiniController)
            ?: throw missingViewError(view, R.id.castMiniController)
        val cvAd = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cvAd) ?: throw missingViewError(view, R.id.cvAd)
        val cvAudios = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cvAudios) ?: throw missingViewError(view, R.id.cvAudios)
        val cvPhotos = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cvPhotos) ?: throw missingViewError(view, R.id.cvPhotos)
        val cvRemote = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cvRemote) ?: throw missingViewError(view, R.id.cvRemote)
        val cvScreenMirror = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cvScreenMirror)
            ?: throw missingViewError(view, R.id.cvScreenMirror)
        val cvVideos = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cvVideos) ?: throw missingViewError(view, R.id.cvVideos)
        val cvWeb = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cvWeb) ?: throw missingViewError(view, R.id.cvWeb)
        val cvWhiteBoard = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cvWhiteBoard)
            ?: throw missingViewError(view, R.id.cvWhiteBoard)
        // The inflated root must be a DrawerLayout; it is passed twice to the binding, once as
        // root and once as the drawerLayout field used by closeDrawers.
        val drawerLayout = view as DrawerLayout
        val navView = ViewBindings.findChildViewById<View>(view, R.id.includeNav) ?: throw missingViewError(view, R.id.includeNav)

        // Views of the included navigation menu are reported against the menu's own root
        val llAudios = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llAudios)
            ?: throw missingViewError(navView, R.id.llAudios)
        val llBattery = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llBattery)
            ?: throw missingViewError(navView, R.id.llBattery)
        val llBookmark = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llBookmark)
            ?: throw missingViewError(navView, R.id.llBookmark)
        val llExit = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llExit)
            ?: throw missingViewError(navView, R.id.llExit)
        val llHelp = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llHelp)
            ?: throw missingViewError(navView, R.id.llHelp)
        val llLanguage = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llLanguage)
            ?: throw missingViewError(navView, R.id.llLanguage)
        val llMirror = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llMirror)
            ?: throw missingViewError(navView, R.id.llMirror)
        val llPhotos = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llPhotos)
            ?: throw missingViewError(navView, R.id.llPhotos)
        val llPro = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llPro)
            ?: throw missingViewError(navView, R.id.llPro)
        val llRate = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llRate)
            ?: throw missingViewError(navView, R.id.llRate)
        val llRecentVideos = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llRecentVideos)
            ?: throw missingViewError(navView, R.id.llRecentVideos)
        val llRemote = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llRemote)
            ?: throw missingViewError(navView, R.id.llRemote)
        val llSetting = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llSetting)
            ?: throw missingViewError(navView, R.id.llSetting)
        val llShare = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llShare)
            ?: throw missingViewError(navView, R.id.llShare)
        ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llTheme) ?: throw missingViewError(navView, R.id.llTheme)
        val llVideos = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llVideos)
            ?: throw missingViewError(navView, R.id.llVideos)
        val llWifi = ViewBindings.findChildViewById<LinearLayout>(navView, R.id.llWifi)
            ?: throw missingViewError(navView, R.id.llWifi)
        val lldarkModeSwitch = ViewBindings.findChildViewById<SwitchMaterial>(navView, R.id.lldarkModeSwitch)
            ?: throw missingViewError(navView, R.id.lldarkModeSwitch)
        ViewBindings.findChildViewById<TextView>(navView, R.id.tvSetting) ?: throw missingViewError(navView, R.id.tvSetting)
        val tvVersion = ViewBindings.findChildViewById<TextView>(navView, R.id.tvVersion)
            ?: throw missingViewError(navView, R.id.tvVersion)
        // The include's root must be a LinearLayout for this cast; the binding receives only the
        // views it stores, not llTheme or tvSetting.
        val includeNav = NavMenuBinding(
            navView as LinearLayout,
            llAudios, llBattery, llBookmark, llExit,
            llHelp, llLanguage, llMirror, llPhotos,
            llPro, llRate, llRecentVideos, llRemote,
            llSetting, llShare, llVideos, llWifi,
            lldarkModeSwitch, tvVersion
        )

        val ivMenu = ViewBindings.findChildViewById<ImageView>(view, R.id.ivMenu) ?: throw missingViewError(view, R.id.ivMenu)
        val ivPro = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPro) ?: throw missingViewError(view, R.id.ivPro)
        ViewBindings.findChildViewById<ImageView>(view, R.id.photo) ?: throw missingViewError(view, R.id.photo)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.toolbar) ?: throw missingViewError(view, R.id.toolbar)
        val tvConnectTap = ViewBindings.findChildViewById<TextView>(view, R.id.tvConnectTap)
            ?: throw missingViewError(view, R.id.tvConnectTap)
        val tvConnectedName = ViewBindings.findChildViewById<TextView>(view, R.id.tvConnectedName)
            ?: throw missingViewError(view, R.id.tvConnectedName)
        return ActivityDashboardBinding(
            drawerLayout, adLayout, btnConnect2, castMiniController,
            cvAd, cvAudios, cvPhotos, cvRemote, cvScreenMirror,
            cvVideos, cvWeb, cvWhiteBoard, drawerLayout, includeNav,
            ivMenu, ivPro, tvConnectTap, tvConnectedName
        )
    }

    /**
     * Billing is gated by a process-wide flag. The flag is set after the block whether or not a
     * client was created, so a second dashboard instance in the same process never connects
     * billing again.
     */
    override fun initView() {
        if (!AppConstant.isBillingInitialized) {

            // The null check inside the lock keeps one client per instance even if this block is
            // entered twice.
            synchronized(this) {
                if (billingClient == null) {
                    billingClient = BillingClient(this@DashboardActivity, purchaseListener)
                    billingClient?.startConnection(BillingStateListener(this, 1))
                }


            }

            AppConstant.isBillingInitialized = true
        }

        // A null sessionManager makes the comparison false, so ads are shown and an interstitial
        // load is started, the same as for a non-premium user.
        if (sessionManager?.isPremium() == true) {
            binding.cvAd.toGONE()
            binding.ivPro.toGONE()
        } else {
            binding.cvAd.visibility = View.VISIBLE
            binding.ivPro.visibility = View.VISIBLE
            val adUnitId = getString(R.string.admobDashboardAd)
            InterstitialAd.load(this, adUnitId, AdRequest.Builder().build(), DashboardAdCallback(this))
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            askPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), PermissionCallbacks.NOTIFICATION_RESULT)
        }
        // Example: on API 34 this holds the three READ_MEDIA_* permissions, and on API 30 it holds
        // READ and WRITE_EXTERNAL_STORAGE. Only the array is prepared here; nothing in initView
        // requests it.
        permissionsToRequest = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    }


    /**
     * Each code from 0 to 26 is given to exactly one view, so a code identifies its view to
     * DashboardClickListener. Changing or reusing a number sends that click to a different action.
     */
    override fun setListeners() {
        binding.cvRemote.setOnClickListener(DashboardClickListener(this, 0))
        binding.ivMenu.setOnClickListener(DashboardClickListener(this, 11))
        binding.ivPro.setOnClickListener(DashboardClickListener(this, 20))
        binding.btnConnect2.setOnClickListener(DashboardClickListener(this, 21))

        // The switch state is set before its listener is attached, so syncing it from
        // AppConstant.isDarkTheme does not fire SwitchChangeListener.
        binding.includeNav.lldarkModeSwitch.isChecked = AppConstant.isDarkTheme
        // Reads this app's own package info; versionName comes from the build and can be null,
        // which would show as "V null".
        binding.includeNav.tvVersion.text = "V ${packageManager.getPackageInfo(packageName, 0).versionName}"
        binding.includeNav.lldarkModeSwitch.setOnCheckedChangeListener(SwitchChangeListener(this, 1))
        binding.cvWhiteBoard.setOnClickListener(DashboardClickListener(this, 22))
        binding.includeNav.llPro.setOnClickListener(DashboardClickListener(this, 23))
        binding.includeNav.llHelp.setOnClickListener(DashboardClickListener(this, 24))
        binding.includeNav.llWifi.setOnClickListener(DashboardClickListener(this, 25))
        binding.includeNav.llBattery.setOnClickListener(DashboardClickListener(this, 26))

        binding.includeNav.llRemote.setOnClickListener(DashboardClickListener(this, 1))
        binding.includeNav.llMirror.setOnClickListener(DashboardClickListener(this, 2))
        binding.includeNav.llLanguage.setOnClickListener(DashboardClickListener(this, 3))
        binding.includeNav.llSetting.setOnClickListener(DashboardClickListener(this, 4))
        binding.includeNav.llPhotos.setOnClickListener(DashboardClickListener(this, 5))
        binding.includeNav.llVideos.setOnClickListener(DashboardClickListener(this, 6))
        binding.includeNav.llAudios.setOnClickListener(DashboardClickListener(this, 7))
        binding.includeNav.llBookmark.setOnClickListener(DashboardClickListener(this, 8))
        binding.includeNav.llRecentVideos.setOnClickListener(DashboardClickListener(this, 9))
        binding.includeNav.llRate.setOnClickListener(DashboardClickListener(this, 10))
        binding.includeNav.llShare.setOnClickListener(DashboardClickListener(this, 12))
        binding.includeNav.llExit.setOnClickListener(DashboardClickListener(this, 13))
        binding.cvPhotos.setOnClickListener(DashboardClickListener(this, 14))
        binding.cvVideos.setOnClickListener(DashboardClickListener(this, 15))
        binding.cvAudios.setOnClickListener(DashboardClickListener(this, 16))
        (binding.adLayout.callToAction as MaterialButton).setOnClickListener(DashboardClickListener(this, 17))
        binding.cvScreenMirror.setOnClickListener(DashboardClickListener(this, 18))
        binding.cvWeb.setOnClickListener(DashboardClickListener(this, 19))
    }

    /**
     * Unknown routes return without doing anything. Only "whiteboard" opens something in place;
     * every other known route ends in startActivityFor with the chosen class.
     */
    fun navigateTo(route: String) {
        val selectedClass: Class<*> = when (route) {
            "mirror" -> MirrorSelectionActivity::class.java
            "videos" -> AllVideoActivity::class.java
            "audios" -> AudioActivity::class.java
            "photos" -> ImageActivity::class.java
            "web" -> if (sessionManager?.isPremium() == false) PremiumActivity::class.java else WebCastingActivity::class.java
            "remote" -> RemoteActivity::class.java
            "connect" -> CastActivity::class.java
            "bookmark" -> BookmarkActivity::class.java
            "recent" -> RecentVideosActivity::class.java
            "battery" -> BatteryActivity::class.java
            "whiteboard" -> {
                // Builds a fresh sheet on every call, with no title and a transparent window
                // background so the layout's own shape shows.
                val board = BottomSheetDialog(this)
                board.requestWindowFeature(Window.FEATURE_NO_TITLE)
                board.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                val boardLayout = layoutInflater.inflate(R.layout.bottom_sheet_board_dialog, null, false)
                val applyBtn = ViewBindings.findChildViewById<MaterialButton>(boardLayout, R.id.applyBtn)
                    ?: throw missingViewError(boardLayout, R.id.applyBtn)
                val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(boardLayout, R.id.cancelBtn)
                    ?: throw missingViewError(boardLayout, R.id.cancelBtn)
                val cvBlank = ViewBindings.findChildViewById<MaterialCardView>(boardLayout, R.id.cvBlank)
                    ?: throw missingViewError(boardLayout, R.id.cvBlank)
                val cvCamera = ViewBindings.findChildViewById<MaterialCardView>(boardLayout, R.id.cvCamera)
                    ?: throw missingViewError(boardLayout, R.id.cvCamera)
                val cvGallery = ViewBindings.findChildViewById<MaterialCardView>(boardLayout, R.id.cvGallery)
                    ?: throw missingViewError(boardLayout, R.id.cvGallery)
                val idBtnDismiss = ViewBindings.findChildViewById<TextView>(boardLayout, R.id.idBtnDismiss)
                    ?: throw missingViewError(boardLayout, R.id.idBtnDismiss)
                // The binding is built by hand like the activity's, and every option view must
                // exist or missingViewError throws before anything is shown.
                val boardView = BoardDialogBinding(
                    boardLayout as LinearLayout, applyBtn, cancelBtn, cvBlank, cvCamera, cvGallery, idBtnDismiss, 0
                )
                board.setContentView(boardLayout)
                // The sheet and its binding are passed to the listeners so they can act on the
                // dialog and its option cards; the blank card uses a different constructor from
                // the camera and gallery cards.
                cancelBtn.setOnClickListener(DialogClickListener(board, 0))
                applyBtn.setOnClickListener(ApplyClickListener(0, this, board))
                cvCamera.setOnClickListener(BoardOptionListener(this, boardView, 0))
                cvGallery.setOnClickListener(BoardOptionListener(this, boardView, 1))
                cvBlank.setOnClickListener(BoardOptionListener(boardView, this))
                board.show()
                // Returns early because this branch opens a sheet instead of producing a class for
                // startActivityFor.
                return
            }

            else -> return
        }
        startActivityFor(selectedClass)
    }

    /**
     * Chooses one of two label sets by whether AppConstant.connectedDevice is set: the device's
     * friendlyName with disconnect wording, or the no-device text with connect wording. Called
     * from onResume so the panel matches the device state each time the screen comes back.
     */
    fun updateConnectionLabels() {

        AppConstant.connectedDevice?.run {
            binding.tvConnectedName.text = friendlyName
            binding.tvConnectTap.text = getString(R.string.tap_to_disconnect)
            binding.btnConnect2.text = getString(R.string.disconnect)
        } ?: run {
            binding.tvConnectedName.text = getString(R.string.no_device_connected)
            binding.tvConnectTap.text = getString(R.string.tap_to_connect)
            binding.btnConnect2.text = getString(R.string.connect)
        }
    }

    /**
     * Closes every open drawer of the root DrawerLayout; a no-op when none is open.
     */
    fun closeDrawers() {
        binding.drawerLayout.closeDrawers()
    }

    /**
     * Back never calls super, so it does not finish the activity directly; it always tries to show
     * ExitDialog.
     */
    override fun onBackPressed() {
        val exitDialog = ExitDialog()
        // An existing instance under the same tag is dismissed first, so repeated back presses do
        // not stack dialogs.
        val dialog = supportFragmentManager.findFragmentByTag("ExitDialog") as ExitDialog?
        if (dialog != null) {
            dialog.dismiss()
        }
        // show commits a fragment transaction, which can throw, for example after the activity's
        // state has been saved. The exception is logged and a half-added dialog is removed instead
        // of crashing.
        try {
            exitDialog.show(supportFragmentManager, "ExitDialog")
        } catch (e: Exception) {
            e.printStackTrace()
            if (exitDialog.isAdded) {
                exitDialog.dismiss()
            }
        }
    }

    /**
     * Premium state is checked again on every resume, so a change made while another screen was in
     * front shows up here.
     */
    override fun onResume() {
        super.onResume()
        if (sessionManager?.isPremium() == true) {
            sessionManager?.setPremium(true)
            binding.cvAd.toGONE()
            binding.ivPro.toGONE()
        } else {
            // Also reached when sessionManager is null: the safe call skips setPremium and the ad
            // card and pro icon are shown.
            sessionManager?.setPremium(false)
            binding.cvAd.visibility = View.VISIBLE
            binding.ivPro.visibility = View.VISIBLE
        }
        // The review flow is requested only while a device is connected. The manager is kept in
        // reviewManager, and ReviewTaskListener receives the task result.
        if (AppConstant.connectedDevice != null) {
            var applicationContext = getApplicationContext()
            // Falls back to the activity itself as context if the application context is
            // unavailable.
            if (applicationContext == null) {
                applicationContext = this@DashboardActivity
            }
            // Requests the in-app review flow
            val manager = ReviewManagerFactory.create(applicationContext)
            this.reviewManager = manager
            val task = manager.requestReviewFlow()
            task.addOnCompleteListener(ReviewTaskListener(3, this))
        }
        updateConnectionLabels()
    }

    /**
     * Ends the billing connection before calling super; a no-op in instances that never created a
     * client.
     */
    override fun onDestroy() {
        billingClient?.endConnection()
        super.onDestroy()
    }

    /**
     * Builds the exception that createBinding and the whiteboard sheet throw, naming the missing
     * id. getResourceName throws Resources.NotFoundException for an id it cannot resolve.
     */
    private fun missingViewError(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object {
        const val INITIAL_STATE = 0
    }


}
