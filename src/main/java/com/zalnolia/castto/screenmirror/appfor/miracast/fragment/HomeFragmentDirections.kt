/*
 * Supplies NavDirections for the four navigation actions that leave the home screen. Each one is
 * an ActionOnlyNavDirections that carries only an action id and no arguments. The private
 * constructor leaves the companion functions as the only way to get them.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnolia.castto.screenmirror.appfor.miracast.R

class HomeFragmentDirections private constructor() {
  public companion object {
    public fun actionHomeFragmentToHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_helpFragment)

    public fun actionHomeFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingFragment)

    public fun actionHomeFragmentToBackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_backFragment)

    public fun actionHomeFragmentToConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_connectionFragment)
  }
}
