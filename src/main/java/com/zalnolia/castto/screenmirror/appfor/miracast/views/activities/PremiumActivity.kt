/*
 * Shows a paywall screen that cannot be left with the back button. createBinding inflates the
 * layout and checks the required child views in a fixed order, and it fails with the name of the
 * first one that is missing. initView and onResume each run a DelayedRunnable through
 * runOnUiThread, with this activity and the application object. Clicks on the close button, the
 * two plan cards and the privacy link all go to PremiumClickListener, which tells them apart by a
 * code from 0 to 3.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import tasks.DelayedRunnable

import androidx.viewbinding.ViewBindings

import com.zalnolia.castto.screenmirror.appfor.miracast.R
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity
import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass

import databinding.ActivityPremiumBinding

import androidx.viewbinding.ViewBinding

import clicklisteners.PremiumClickListener

class PremiumActivity : BaseActivity<ActivityPremiumBinding>() {
    /**
     * Because onResume runs on the main thread, runOnUiThread runs the task at once instead of
     * queueing it, and it runs again each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        runOnUiThread(
            DelayedRunnable(
                this,
                29,
                application as ApplicationClass
            )
        )
    }

    override fun createBinding(): ViewBinding {
        // With a null parent and attachToRoot false, the inflater has no parent to build layout
        // params from, so the root's XML layout params are not applied here.
        val view = layoutInflater.inflate(R.layout.activity_premium, null, false)
        // Tracks the view being looked up, for the error message when one is missing
        var id = R.id.ivClose
        // Each lookup runs only if the one before it succeeded, so the first null ends the chain
        // while id still holds that view's id. For example, if ivImage3 is missing, id stays
        // R.id.ivImage3, and the exception names that view.
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
        if (ivClose != null) {
            id = R.id.ivImage1
            // The image views, llBottom, scroll, tvPriceTrial and tvTrialEndText must exist, but
            // they are only checked and are not kept in the binding.
            if ((ViewBindings.findChildViewById<ImageView>(view, R.id.ivImage1)) != null) {
                id = R.id.ivImage2
                if ((ViewBindings.findChildViewById<ImageView>(view, R.id.ivImage2)) != null) {
                    id = R.id.ivImage3
                    if ((ViewBindings.findChildViewById<ImageView>(view, R.id.ivImage3)) != null) {
                        id = R.id.ivImage4
                        if ((ViewBindings.findChildViewById<ImageView>(view, R.id.ivImage4)) != null) {
                            id = R.id.ivImage5
                            if ((ViewBindings.findChildViewById<ImageView>(view, R.id.ivImage5)) != null) {
                                id = R.id.layoutMonth
                                val layoutMonth = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layoutMonth)
                                if (layoutMonth != null) {
                                    id = R.id.layoutTrial
                                    val layoutTrial = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layoutTrial)
                                    if (layoutTrial != null) {
                                        id = R.id.llBottom
                                        if ((ViewBindings.findChildViewById<LinearLayout>(view, R.id.llBottom)) != null) {
                                            // The layout's root element must be a
                                            // ConstraintLayout; if it is not, this cast throws a
                                            // ClassCastException instead of the missing-view
                                            // error.
                                            val root = view as ConstraintLayout
                                            id = R.id.scroll
                                            if ((ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll)) != null) {
                                                id = R.id.trialPrice
                                                val trialPrice = ViewBindings.findChildViewById<TextView>(view, R.id.trialPrice)
                                                if (trialPrice != null) {
                                                    id = R.id.tvPriceMonth
                                                    val tvPriceMonth = ViewBindings.findChildViewById<TextView>(view, R.id.tvPriceMonth)
                                                    if (tvPriceMonth != null) {
                                                        id = R.id.tvPriceTrial
                                                        if ((ViewBindings.findChildViewById<TextView>(view, R.id.tvPriceTrial)) != null) {
                                                            id = R.id.tvPrivacyPolicy
                                                            val tvPrivacyPolicy =
                                                                ViewBindings.findChildViewById<TextView>(view, R.id.tvPrivacyPolicy)
                                                            if (tvPrivacyPolicy != null) {
                                                                id = R.id.tvTrialEndText
                                                                if ((ViewBindings.findChildViewById<TextView>(view, R.id.tvTrialEndText)) != null) {
                                                                    // The binding gets the root and the six views this
                                                                    // class uses later: the close button, both plan
                                                                    // cards, the two price texts and the privacy link.
                                                                    return ActivityPremiumBinding(
                                                                        root,
                                                                        ivClose,
                                                                        layoutMonth,
                                                                        layoutTrial,
                                                                        trialPrice,
                                                                        tvPriceMonth,
                                                                        tvPrivacyPolicy
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full form "package:id/entry", which identifies the missing
        // view in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        sessionManager?.let {
            if (!it.isPremium()) {
                application as ApplicationClass
            }
        }
        // The close button is made visible while the screen is being set up.
        binding.ivClose.visibility = View.VISIBLE
        // This runs the same task as onResume. On the main thread it runs right away, so when
        // initView and onResume both run, the task runs twice.
        runOnUiThread(
            DelayedRunnable(
                this,
                29,
                application as ApplicationClass
            )
        )
    }

    override fun setListeners() {
        // One listener class handles all four views, and the second argument tells it which view
        // was tapped, so each view keeps its own code.
        binding.ivClose.setOnClickListener(PremiumClickListener(this, 0))
        binding.layoutMonth.setOnClickListener(PremiumClickListener(this, 1))
        binding.layoutTrial.setOnClickListener(PremiumClickListener(this, 2))
        binding.tvPrivacyPolicy.setOnClickListener(PremiumClickListener(this, 3))
    }

    /**
     * super is not called, so the back press is consumed and the screen stays open.
     */
    override fun onBackPressed() {
        // not allowed to move back
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
