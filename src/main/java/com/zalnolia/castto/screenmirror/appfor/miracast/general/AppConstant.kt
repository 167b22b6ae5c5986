package com.zalnolia.castto.screenmirror.appfor.miracast.general

class AppConstant {

    companion object {
        const val START = "start"
        const val MIRA_CAST = "mira_cast"
        const val HELP = "help_center"
        const val SETTING = "setting"
        const val SPLASH_DELAY : Long= 4000
        /**
         * Mutable shared value, left empty until some caller assigns one.
         */
        var mType: String = ""
    }
}
