/*
 * Fragments built on this class inflate a given layout. After the view exists, they record
 * themselves and call initViews and then actions. Helpers open a URL, open the cast settings
 * screen, or share an invite message with one named app or through the system chooser. Each share
 * path catches failures to launch the target and shows a toast, except shareText, which shows
 * nothing.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import com.zalnolia.castto.screenmirror.appfor.miracast.general.showToast

abstract class BaseFragment(layoutResId: Int) : Fragment(layoutResId) {

    /**
     * Set to this in onViewCreated and null before that.
     */
    var fragment: Fragment? = null

    companion object {
        const val AD_MANAGER_AD_UNIT_ID = "/6499/example/native"
        const val SIMPLE_TEMPLATE_ID = "10104090"
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    protected fun actionView(url: String) {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK. When the fragment is
        // detached, activity is null and nothing starts. A URL no app can open throws
        // ActivityNotFoundException to the caller.
        activity?.applicationContext?.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    abstract fun initViews(view: View)
    abstract fun actions()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragment = this;
        initViews(view)
        actions()
    }


    fun openMiraCast(){
        try {
            // The intent action comes from the cast_setting resource. Any exception, such as no
            // activity handling that action, shows device_not_support.
            activity?.startActivity(Intent(getString(R.string.cast_setting)))
        } catch (exception: Exception) {
            showToast(getString(R.string.device_not_support))
        }
    }

    fun shareWhatsApp() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // setPackage limits the intent to one app, so if it is missing startActivity throws
        // ActivityNotFoundException. The text is invite_text directly followed by the package id,
        // with no separator added.
        shareIntent.setPackage(getString(R.string.package_whatsapp))
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.invite_text) + "com.zalnolia.castto.screenmirror.appfor.miracast"
        )
        try {
            activity?.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.whatsapp_error))
        }
    }

    fun shareFacebook() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.invite_text) + "com.zalnolia.castto.screenmirror.appfor.miracast"
        )
        intent.type = "text/plain"
        intent.setPackage(getString(R.string.package_fb))
        try {
            // This uses the fragment's own startActivity, where shareWhatsApp goes through the
            // activity.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            //Show a toast message that the application is not installed
            showToast(getString(R.string.fb_error))
        }
    }

    fun shareText() {
        try {
            val myShareIntent = Intent(Intent.ACTION_SEND)
            myShareIntent.type = "text/plain"

            val title = "My application name"
            val description = "Let me recommend you this application"
            val url =
                "https://play.google.com/store/apps/details?id=com.zalnolia.castto.screenmirror.appfor.miracast"
            // trimIndent drops the blank first and last lines. The remaining lines have no indent
            // to strip, giving "Let me recommend you this application", an empty line, then the
            // URL.
            val fullSharingMsg = """
               
$description

$url
                """.trimIndent()
            myShareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
            myShareIntent.putExtra(Intent.EXTRA_TEXT, fullSharingMsg)
            // Any exception is swallowed here, so a failed share gives no feedback.
            startActivity(Intent.createChooser(myShareIntent, "choose one"))
        } catch (e: java.lang.Exception) {
        }
    }
}
