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
import billing.PurchaseClient
import callbacks.SharedCallback
import com.bumptech.glide.e_2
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

    lateinit var permissionsToRequest: Array<String>
    var adLoader: InterstitialAd? = null
    lateinit var reviewManager: ReviewManager
    var billingClient: PurchaseClient? = null
    var pendingRoute: String = ""
    val purchaseListener = SharedCallback(7)
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DashboardResultCallback(this))

    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SharedCallback(8))

    override fun createBinding(): androidx.viewbinding.ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_dashboard, null, false)
        // Each required view missing from the layout raises a NullPointerException that names the
        // resource, so a layout change fails at inflation, not later.
        val adLayoutView = e_2.i(view, R.id.adLayout) as View? ?: throw missingViewError(view, R.id.adLayout)
        val adLayout = AdLayoutBinding.bind(adLayoutView)
        // This view and llTheme, tvSetting, photo and toolbar are checked but not kept. The layout
        // must still contain them or inflation fails.
        e_2.i(view, R.id.btnConnect) as MaterialButton? ?: throw missingViewError(view, R.id.btnConnect)
        val btnConnect2 = e_2.i(view, R.id.btnConnect2) as MaterialButton?
            ?: throw missingViewError(view, R.id.btnConnect2)
        val castMiniController = e_2.i(view, R.id.castMiniController) as View?
            ?: throw missingViewError(view, R.id.castMiniController)
        val cvAd = e_2.i(view, R.id.cvAd) as MaterialCardView? ?: throw missingViewError(view, R.id.cvAd)
        val cvAudios = e_2.i(view, R.id.cvAudios) as LinearLayout? ?: throw missingViewError(view, R.id.cvAudios)
        val cvPhotos = e_2.i(view, R.id.cvPhotos) as LinearLayout? ?: throw missingViewError(view, R.id.cvPhotos)
        val cvRemote = e_2.i(view, R.id.cvRemote) as LinearLayout? ?: throw missingViewError(view, R.id.cvRemote)
        val cvScreenMirror = e_2.i(view, R.id.cvScreenMirror) as MaterialCardView?
            ?: throw missingViewError(view, R.id.cvScreenMirror)
        val cvVideos = e_2.i(view, R.id.cvVideos) as LinearLayout? ?: throw missingViewError(view, R.id.cvVideos)
        val cvWeb = e_2.i(view, R.id.cvWeb) as LinearLayout? ?: throw missingViewError(view, R.id.cvWeb)
        val cvWhiteBoard = e_2.i(view, R.id.cvWhiteBoard) as MaterialCardView?
            ?: throw missingViewError(view, R.id.cvWhiteBoard)
        // The root of activity_dashboard must be a DrawerLayout, or this cast throws. The root is
        // passed twice to the binding, as root and as drawerLayout.
        val drawerLayout = view as DrawerLayout
        val navView = e_2.i(view, R.id.includeNav) as View? ?: throw missingViewError(view, R.id.includeNav)

        // Views of the included navigation menu are reported against the menu's own root
        val llAudios = e_2.i(navView, R.id.llAudios) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llAudios)
        val llBattery = e_2.i(navView, R.id.llBattery) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llBattery)
        val llBookmark = e_2.i(navView, R.id.llBookmark) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llBookmark)
        val llExit = e_2.i(navView, R.id.llExit) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llExit)
        val llHelp = e_2.i(navView, R.id.llHelp) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llHelp)
        val llLanguage = e_2.i(navView, R.id.llLanguage) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llLanguage)
        val llMirror = e_2.i(navView, R.id.llMirror) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llMirror)
        val llPhotos = e_2.i(navView, R.id.llPhotos) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llPhotos)
        val llPro = e_2.i(navView, R.id.llPro) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llPro)
        val llRate = e_2.i(navView, R.id.llRate) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llRate)
        val llRecentVideos = e_2.i(navView, R.id.llRecentVideos) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llRecentVideos)
        val llRemote = e_2.i(navView, R.id.llRemote) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llRemote)
        val llSetting = e_2.i(navView, R.id.llSetting) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llSetting)
        val llShare = e_2.i(navView, R.id.llShare) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llShare)
        e_2.i(navView, R.id.llTheme) as LinearLayout? ?: throw missingViewError(navView, R.id.llTheme)
        val llVideos = e_2.i(navView, R.id.llVideos) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llVideos)
        val llWifi = e_2.i(navView, R.id.llWifi) as LinearLayout?
            ?: throw missingViewError(navView, R.id.llWifi)
        val lldarkModeSwitch = e_2.i(navView, R.id.lldarkModeSwitch) as SwitchMaterial?
            ?: throw missingViewError(navView, R.id.lldarkModeSwitch)
        e_2.i(navView, R.id.tvSetting) as TextView? ?: throw missingViewError(navView, R.id.tvSetting)
        val tvVersion = e_2.i(navView, R.id.tvVersion) as TextView?
            ?: throw missingViewError(navView, R.id.tvVersion)
        // Arguments are positional and must follow the NavMenuBinding constructor order. llTheme
        // is not among them.
        val includeNav = NavMenuBinding(
            navView as LinearLayout,
            llAudios, llBattery, llBookmark, llExit,
            llHelp, llLanguage, llMirror, llPhotos,
            llPro, llRate, llRecentVideos, llRemote,
            llSetting, llShare, llVideos, llWifi,
            lldarkModeSwitch, tvVersion
        )

        val ivMenu = e_2.i(view, R.id.ivMenu) as ImageView? ?: throw missingViewError(view, R.id.ivMenu)
        val ivPro = e_2.i(view, R.id.ivPro) as ImageView? ?: throw missingViewError(view, R.id.ivPro)
        e_2.i(view, R.id.photo) as ImageView? ?: throw missingViewError(view, R.id.photo)
        e_2.i(view, R.id.toolbar) as LinearLayout? ?: throw missingViewError(view, R.id.toolbar)
        val tvConnectTap = e_2.i(view, R.id.tvConnectTap) as TextView?
            ?: throw missingViewError(view, R.id.tvConnectTap)
        val tvConnectedName = e_2.i(view, R.id.tvConnectedName) as TextView?
            ?: throw missingViewError(view, R.id.tvConnectedName)
        return ActivityDashboardBinding(
            drawerLayout, adLayout, btnConnect2, castMiniController,
            cvAd, cvAudios, cvPhotos, cvRemote, cvScreenMirror,
            cvVideos, cvWeb, cvWhiteBoard, drawerLayout, includeNav,
            ivMenu, ivPro, tvConnectTap, tvConnectedName
        )
    }

    override fun initView() {
        // The flag lives in AppConstant, so billing setup runs at most once per process. A
        // DashboardActivity created later, for example after rotation, keeps billingClient null,
        // and its onDestroy calls nothing on it.
        if (!AppConstant.isBillingInitialized) {

            // The null check inside the lock stops a second client from being built for this
            // instance if setup is entered twice.
            synchronized(this) {
                if (billingClient == null) {
                    billingClient = PurchaseClient(this@DashboardActivity, purchaseListener)
                    billingClient?.startConnection(BillingStateListener(this, 1))
                }


            }

            // The flag is set after the block, so it is also set when billingClient already
            // existed.
            AppConstant.isBillingInitialized = true
        }

        // Premium users get no ad request, and the ad card and pro icon are removed from layout.
        if (sessionManager?.isPremium() == true) {
            binding.cvAd.toGONE()
            binding.ivPro.toGONE()
        } else {
            binding.cvAd.visibility = View.VISIBLE
            binding.ivPro.visibility = View.VISIBLE
            val adUnitId = getString(R.string.admobDashboardAd)
            InterstitialAd.load(this, adUnitId, AdRequest.Builder().build(), DashboardAdCallback(this))
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            askPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), PermissionCallbacks.NOTIFICATION_RESULT)
        }
        // From API 33, media access uses the per-type READ_MEDIA_* permissions. Older versions use
        // the storage pair. This lateinit is set only here, so reading it before initializeStartup
        // throws.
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


    override fun setListeners() {
        // Every listener here shares the same class and activity and differs only by its integer
        // code. A view needs its own code unless it should behave exactly like another.
        binding.cvRemote.setOnClickListener(DashboardClickListener(this, 0))
        binding.ivMenu.setOnClickListener(DashboardClickListener(this, 11))
        binding.ivPro.setOnClickListener(DashboardClickListener(this, 20))
        binding.btnConnect2.setOnClickListener(DashboardClickListener(this, 21))

        // The saved dark-mode state is applied before the listener is attached. This way, setting
        // the initial value does not trigger SwitchChangeListener.
        binding.includeNav.lldarkModeSwitch.isChecked = AppConstant.isDarkTheme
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
     * Routes not listed, including the empty default of pendingRoute, return without starting
     * anything.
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
                // The whiteboard route shows a dialog and returns early, so startActivityFor is
                // never reached for it.
                val board = BottomSheetDialog(this)
                // The window feature must be requested before setContentView below, or Android
                // throws.
                board.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // A transparent window background lets only the inflated layout's own shape show.
                board.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                val boardLayout = layoutInflater.inflate(R.layout.bottom_sheet_board_dialog, null, false)
                val applyBtn = e_2.i(boardLayout, R.id.applyBtn) as MaterialButton?
                    ?: throw missingViewError(boardLayout, R.id.applyBtn)
                val cancelBtn = e_2.i(boardLayout, R.id.cancelBtn) as MaterialButton?
                    ?: throw missingViewError(boardLayout, R.id.cancelBtn)
                val cvBlank = e_2.i(boardLayout, R.id.cvBlank) as MaterialCardView?
                    ?: throw missingViewError(boardLayout, R.id.cvBlank)
                val cvCamera = e_2.i(boardLayout, R.id.cvCamera) as MaterialCardView?
                    ?: throw missingViewError(boardLayout, R.id.cvCamera)
                val cvGallery = e_2.i(boardLayout, R.id.cvGallery) as MaterialCardView?
                    ?: throw missingViewError(boardLayout, R.id.cvGallery)
                val idBtnDismiss = e_2.i(boardLayout, R.id.idBtnDismiss) as TextView?
                    ?: throw missingViewError(boardLayout, R.id.idBtnDismiss)
                val boardView = BoardDialogBinding(
                    boardLayout as LinearLayout, applyBtn, cancelBtn, cvBlank, cvCamera, cvGallery, idBtnDismiss, 0
                )
                board.setContentView(boardLayout)
                cancelBtn.setOnClickListener(DialogClickListener(board, 0))
                applyBtn.setOnClickListener(ApplyClickListener(0, this, board))
                cvCamera.setOnClickListener(BoardOptionListener(this, boardView, 0))
                cvGallery.setOnClickListener(BoardOptionListener(this, boardView, 1))
                // The blank option uses a different BoardOptionListener constructor from camera
                // and gallery, with the arguments in reverse order.
                cvBlank.setOnClickListener(BoardOptionListener(boardView, this))
                board.show()
                return
            }

            else -> return
        }
        startActivityFor(selectedClass)
    }

    fun updateConnectionLabels() {

        // The elvis fallback runs only when the run block yields null. The block ends in an
        // assignment, so it yields Unit and the no-device labels are skipped. If a later edit
        // makes the last expression nullable, both branches would run.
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

    fun hideCastController() {
        binding.drawerLayout.closeDrawers()
    }

    /**
     * super is never called, so a back press does not finish the activity by itself.
     */
    override fun onBackPressed() {
        val exitDialog = ExitDialog()
        // The lookup uses the same "ExitDialog" tag as the show call below, so both strings must
        // stay equal.
        val dialog = supportFragmentManager.findFragmentByTag("ExitDialog") as ExitDialog?
        if (dialog != null) {
            dialog.dismiss()
        }
        try {
            exitDialog.show(supportFragmentManager, "ExitDialog")
        } catch (e: Exception) {
            e.printStackTrace()
            if (exitDialog.isAdded) {
                exitDialog.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This re-evaluates premium on every resume, so a purchase made in another screen hides
        // the ad card on return.
        if (sessionManager?.isPremium() == true) {
            sessionManager?.setPremium(true)
            binding.cvAd.toGONE()
            binding.ivPro.toGONE()
        } else {
            sessionManager?.setPremium(false)
            binding.cvAd.visibility = View.VISIBLE
            binding.ivPro.visibility = View.VISIBLE
        }
        // The review request is made only while a device is connected. The activity stands in if
        // the application context is null.
        if (AppConstant.connectedDevice != null) {
            var applicationContext = getApplicationContext()
            if (applicationContext == null) {
                applicationContext = this@DashboardActivity
            }
            // Requests the in-app review flow
            val manager = ReviewManagerFactory.create(applicationContext)
            this.reviewManager = manager
            val task = manager.requestReviewFlow()
            task.addOnCompleteListener(ReviewTaskListener(3, this))
        }
        // The labels are refreshed on every resume, so a connection made or dropped elsewhere is
        // shown on return.
        updateConnectionLabels()
    }

    override fun onDestroy() {
        // The billing client is released before super.onDestroy, while the activity is still a
        // valid context.
        billingClient?.endConnection()
        super.onDestroy()
    }

    /**
     * getResourceName returns "package:type/entry", so a missing cvAd gives "Missing required view
     * with ID: <package>:id/cvAd".
     */
    private fun missingViewError(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object {
        const val INITIAL_STATE = 0
    }


}
