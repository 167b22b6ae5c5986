package com.zalnolia.castto.screenmirror.appfor.miracast.general

import android.net.Uri
import com.connectsdk.device.ConnectableDevice
import java.io.File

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
        const val SUBSCRIPTION_ID = "monthly_subscription"

        /** The TV the app is connected to, or null. */
        @JvmField var connectedDevice: ConnectableDevice? = null
        @JvmField var isConnected: Boolean = false
        @JvmField var deviceList: ArrayList<ConnectableDevice> = ArrayList()
        /** The token the TV gave the remote's WebSocket, empty until it sends one. */
        @JvmField var remoteToken: String = ""
        @JvmField var iconUrl: String = ""
        /** The local file the cast and local players open. */
        @JvmField var filePath: String? = null
        @JvmField var imagePath: String? = null
        @JvmField var videoPath: String? = null
        @JvmField var mediaList: ArrayList<Any> = ArrayList()
        @JvmField var itemList: ArrayList<Any> = ArrayList()
        /** The whiteboard's saved picture and its background. */
        @JvmField var bitmapFile: File? = null
        @JvmField var selectedImageUri: Uri? = null
        @JvmField var isDarkTheme: Boolean = false
        @JvmField var isBillingInitialized: Boolean = false
    }
}
