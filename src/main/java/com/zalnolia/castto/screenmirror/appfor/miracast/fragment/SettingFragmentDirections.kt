/*
 * Wraps the single action from settings to help as an ActionOnlyNavDirections that carries no
 * arguments.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnolia.castto.screenmirror.appfor.miracast.R

class SettingFragmentDirections private constructor() {
    public companion object {
        public fun actionSettingFragmentToHelpFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settingFragment_to_helpFragment)
    }
}
