/*
 * Casts a local image to the connected device and also shows it in this activity. createBinding
 * checks the layout and setListeners wires the close button. Once permission is given and a device
 * is stored in AppConstant, initView serves AppConstant.filePath through the reset web server. It
 * then builds an image MediaInfo and sends it with displayImage, but only if the device reports
 * image display support. Unsupported devices get a toast; with no device CastActivity is launched
 * and this activity finished; without permission goTo() runs.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import androidx.viewbinding.ViewBindings
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaPlayer
import listeners.CloseClickListener
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant
import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass
import com.zalnolia.castto.screenmirror.appfor.miracast.general.loadImage
import com.zalnolia.castto.screenmirror.appfor.miracast.general.toast
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.CastActivity
import databinding.CastImageBinding
import androidx.viewbinding.ViewBinding

class CastImageActivity : BaseActivity<CastImageBinding>() {

    // Binds the inflated layout; throws with the name of the first required view that is missing
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_cast_image, null, false)
        // missingId holds the id of the view whose check fails, so the exception names it.
        var missingId = R.id.ivCastImage
        val ivCastImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCastImage)
        if (ivCastImage != null) {
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
            if (ivClose != null) {
                // Assumes a ConstraintLayout root; another root type throws ClassCastException.
                val root = view as ConstraintLayout
                // The toolbar is looked up as a plain View, so any view type with this id
                // satisfies the check.
                val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                if (toolbar != null) {
                    // tvTitle only has to exist; the binding does not keep it.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                        return CastImageBinding(root, ivCastImage, ivClose, toolbar)
                    }
                    missingId = R.id.tvTitle
                } else {
                    missingId = R.id.toolbar
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setListeners() {
        binding.ivClose.setOnClickListener(CloseClickListener(18, this))
    }

    override fun initView() {

        if (BaseActivity.isPermissionGiven(this)){
        if (AppConstant.connectedDevice!=null){

            // When the application is not ApplicationClass, nothing happens.
            if (application is ApplicationClass){
                (application as ApplicationClass).resetWebServer()?.let { server ->
                    val fileUrl =  server.createFileUrl(AppConstant.filePath)

                    val mediaInfo  =  if (fileUrl!=null){
                        MediaInfo.Builder(fileUrl, "image/*")
                            .setTitle("Image")
                            .setDescription("Local")
                            .setIcon(AppConstant.iconUrl).build()
                    }
                    else{
                        null
                    }
                    // AppConstant.connectedDevice is shared state, so it is re-read and
                    // null-checked here before the capability query.
                    val canDisplayImage = if(AppConstant.connectedDevice!=null){
                        AppConstant.connectedDevice!!.hasCapabilities("MediaPlayer.Display.Image")
                    }else {
                        false
                    }


                    if (canDisplayImage){
                        val mediaPlayer =
                            AppConstant.connectedDevice?.getCapability(MediaPlayer::class.java)
                        // Passing null as the listener means no success or failure callback; the
                        // local preview below loads regardless of the cast outcome.
                        mediaPlayer?.displayImage(mediaInfo,  null)
                        binding.ivCastImage.loadImage(AppConstant.filePath)

                    }
                    else{
                        // A device without image display support only gets a message; nothing is
                        // sent.
                        toast("Not Compatible for images")
                    }
                }
            }

        }
        else{
            // finish() removes this screen, so going back from CastActivity does not return here.
            launchActivity(CastActivity::class.java)
            finish()
        }

        }
        else{
            goTo()
        }
    }
}
