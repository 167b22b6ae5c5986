/*
 * Drives the home screen by binding the view, then requesting one native ad and one interstitial
 * ad, and wiring the buttons to help, settings, sharing, the store page and the system Wi‑Fi
 * picker. A returned native ad is inflated into the nativeAd container, which replaces the
 * placeholder. The fields nativeAd and mInterstitialAd are state shared between the ad callbacks
 * and the click listeners. While mInterstitialAd is non-null, the power button shows that ad and
 * leaves navigation to its dismiss or show-failure callback; otherwise the button navigates at
 * once.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.fragment

import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseFragment
import com.zalnolia.castto.screenmirror.appfor.miracast.databinding.FragmentHomeBinding
import com.zalnolia.castto.screenmirror.appfor.miracast.dialog.ShareDialog
import com.zalnolia.castto.screenmirror.appfor.miracast.general.gone
import com.zalnolia.castto.screenmirror.appfor.miracast.general.setAnimation
import com.zalnolia.castto.screenmirror.appfor.miracast.general.showToast
import com.zalnolia.castto.screenmirror.appfor.miracast.general.visible

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    /**
     * Stays null until initViews binds it, and every listener goes through safe calls, so actions
     * attaches nothing if it runs while this is null.
     */
    var binding: FragmentHomeBinding? = null

    /**
     * Only one native ad is held at a time: a newer one destroys this one before taking its place,
     * and onDestroy releases the last.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Builds a single request for the native ad unit id from resources, with video starting muted,
     * and the result arrives later in the forNativeAd callback.
     */
    private fun loadNative() {

        val adLoaderBuilder = AdLoader.Builder(requireActivity(), getString(R.string.nativeId))
            .forNativeAd { nativeAd ->
                if (activity != null) {
                    // Discard the ad if the host activity is going away
                    if (requireActivity().isDestroyed || requireActivity().isFinishing || requireActivity().isChangingConfigurations) {
                        nativeAd.destroy()
                    } else {
                        this.nativeAd?.destroy()
                        this.nativeAd = nativeAd
                        binding?.nativeAd?.visible()
                        binding?.emptyLayout?.gone()
                        val nativeAdView =
                            LayoutInflater.from(requireActivity())
                                .inflate(R.layout.native_ad, null) as NativeAdView?
                        nativeAdView?.let { adView ->
                            this.nativeAd?.let { populateNativeAdView(it, adView) }
                            // Clearing the container first means a second ad replaces the first
                            // instead of stacking beside it.
                            binding?.nativeAd?.removeAllViews()
                            binding?.nativeAd?.addView(adView)
                        }
                    }
                }
            }

        val videoOptions =
            VideoOptions.Builder()
                .setStartMuted(true)
                .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        adLoaderBuilder.withNativeAdOptions(adOptions)

        // The listener is empty, so a failed load changes nothing and the placeholder stays
        // visible.
        val adLoaderListener = object : AdListener() {}

        val adLoader = adLoaderBuilder.withAdListener(adLoaderListener)
            .build()

        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * Maps the layout ids to the ad's asset slots and then fills them. The layout must contain
     * ad_media, ad_body and ad_call_to_action, and the ad must carry media content, or one of the
     * !! operators throws.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

        (adView.headlineView as TextView).text = nativeAd.headline
        adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)

        // A missing body or call to action is hidden with INVISIBLE rather than GONE, so its space
        // is kept and the rest of the layout does not move.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // Attaches the ad to the view only after the asset views have been assigned and filled.
        adView.setNativeAd(nativeAd)

        val mediaContent = nativeAd.mediaContent
        val videoController = mediaContent!!.videoController

        // The video callbacks are empty and are set only when the media actually contains video.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {})
        }

    }

    /**
     * Non-null only between a successful load and the ad's dismissal; it is requested only from
     * initViews, so after one showing the power button navigates directly.
     */
    var mInterstitialAd: InterstitialAd? = null

    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireActivity(),
            getString(R.string.interstitialId),
            adRequest,
            object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    // Navigation moves into the dismiss callback, so the connection screen opens
                    // only after the ad closes, or when it fails to show.
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            // Cleared before navigating, so a later tap does not try to show the
                            // ad that has already been used.
                            mInterstitialAd = null
                            findNavController().navigate(R.id.connectionFragment)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // A show failure reuses the dismiss path, so the user still reaches
                            // the connection screen.
                            onAdDismissedFullScreenContent()
                        }
                    }
                }
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // A failed load leaves the field null, which makes the power button navigate
                    // without an ad.
                    mInterstitialAd = null
                }
            })
    }

    override fun initViews(view: View) {
        binding = DataBindingUtil.bind<FragmentHomeBinding>(view)!!
        // Both ad requests need an attached activity, because requireActivity throws when the
        // fragment is not added.
        if (isAdded) {
            loadNative()
            loadInterstitialAd()
        }
        animations()
    }

    private fun animations() {
        binding?.icPower?.setAnimation(R.anim.anim_bounce)
    }

    override fun actions() {
        // Navigates by destination id rather than through a HomeFragmentDirections action.
        binding?.cvShareCenter?.setOnClickListener {
            findNavController().navigate(R.id.helpFragment)
        }

        binding?.cvShare?.setOnClickListener {
            // The dialog is shown through childFragmentManager under the tag "share".
            ShareDialog.getInstance().show(childFragmentManager, "share")
        }

        binding?.cvRateUs?.setOnClickListener {
            // ACTION_VIEW on the store URI opens this app's listing in whatever app handles the
            // link.
            val rateIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.zalnolia.castto.screenmirror.appfor.miracast")
            )
            requireActivity().startActivity(rateIntent)
        }

        binding?.leftView?.setOnClickListener {
            // startActivity throws when no activity handles ACTION_PICK_WIFI_NETWORK, so the
            // exception message is shown as a toast instead of crashing.
            try {
                requireContext().startActivity(Intent(WifiManager.ACTION_PICK_WIFI_NETWORK))
            }catch (ex:Exception){
                showToast(ex.message.toString())
            }
        }

        binding?.icPower?.setOnClickListener {

            // With an ad loaded, navigation waits for onAdDismissedFullScreenContent or
            // onAdFailedToShowFullScreenContent. Without one it happens at once.
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(requireActivity())
            } else {
                findNavController().navigate(R.id.connectionFragment)
            }

        }

        binding?.rightView?.setOnClickListener {
            // Settings is the one destination reached through a HomeFragmentDirections action.
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToSettingFragment())
        }

    }

    /**
     * These three public wrappers forward to shareWhatsApp, shareFacebook and shareText, so code
     * outside this class can trigger them.
     */
    fun shareWhatsAppDialog() {
        shareWhatsApp()
    }

    fun shareFacebookDialog() {
        shareFacebook()
    }

    fun shareOther() {
        shareText()
    }

}
