/*
 * Runs the settings screen: it binds the view, then maps each card to an action. Those actions
 * open Miracast, open the more-apps or privacy link from string resources, share the app, go to
 * help through a SettingFragmentDirections action, or go back through the host activity.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.fragment

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseFragment
import com.zalnolia.castto.screenmirror.appfor.miracast.databinding.FragmentSettingBinding

class SettingFragment : BaseFragment(R.layout.fragment_setting) {

    /**
     * Set in initViews, and the safe calls in actions depend on it being bound first.
     */
    var binding: FragmentSettingBinding? = null

    override fun initViews(view: View) {
        binding = DataBindingUtil.bind<FragmentSettingBinding>(view)!!
        // The isAdded block is empty, so binding is the only effect.
        if (isAdded) {}
    }

    override fun actions() {
        binding?.cvConnect?.setOnClickListener {
            openMiraCast()
        }
        binding?.cvMoreApps?.setOnClickListener {
            actionView(getString(R.string.more_apps_link))
        }
        binding?.cvShareApp?.setOnClickListener {
            shareText()
        }
        binding?.cvPrivacy?.setOnClickListener {
            actionView(getString(R.string.privacy_link))
        }
        binding?.cvUse?.setOnClickListener {
            findNavController().navigate(SettingFragmentDirections.actionSettingFragmentToHelpFragment())
        }

        binding?.icBack?.setOnClickListener {
            // Back is delegated to the activity, and the safe call does nothing when the fragment
            // is detached.
            activity?.onBackPressed()
        }
    }
}
