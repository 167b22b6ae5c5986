/*
 * Casts a local video to the connected device while showing a thumbnail loaded from the same path.
 * createBinding checks the layout and setListeners wires close and volume. initView caches the
 * device's MediaPlayer capability in mediaPlayer, picks a subtitle format, and serves
 * AppConstant.filePath through the reset web server. It then starts playback with a
 * VideoPlaybackListener when the device reports video support. With no device CastActivity is
 * launched and this activity finished; without permission the stored device is disconnected and
 * cleared.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import playback.VideoPlaybackListener
import androidx.viewbinding.ViewBindings
import com.connectsdk.core.MediaInfo
import com.connectsdk.core.SubtitleInfo
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import listeners.CloseClickListener
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant
import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass
import com.zalnolia.castto.screenmirror.appfor.miracast.general.loadImage
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.CastActivity
import databinding.CastVideoBinding
import androidx.viewbinding.ViewBinding
import listeners.VolumeSeekListener

class CastVideoActivity : BaseActivity<CastVideoBinding>() {
    /**
     * Filled at the start of initView from the device's capability; it stays null when no device
     * is stored or the device lacks MediaPlayer.
     */
    var   mediaPlayer: MediaPlayer? = null
    var  mediaControl: MediaControl? = null

    // Binds the inflated layout; throws with the name of the first required view that is missing
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_cast_video, null, false)
        // missingId holds the id of the view whose check fails, so the exception names it.
        var missingId = R.id.ivCastVideo
        val ivCastVideo = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCastVideo)
        if (ivCastVideo != null) {
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
            if (ivClose != null) {
                missingId = R.id.ivVolume
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivVolume) != null) {
                    // Assumes a LinearLayout root; another root type throws ClassCastException.
                    val root = view as LinearLayout
                    // ivVolume above and tvTitle here are only checked for presence and are not
                    // kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                        val volumeSeekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.volumeSeekBar)
                        if (volumeSeekBar != null) {
                            return CastVideoBinding(root, ivCastVideo, ivClose, volumeSeekBar)
                        }
                        missingId = R.id.volumeSeekBar
                    } else {
                        missingId = R.id.tvTitle
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setListeners() {
        binding.ivClose.setOnClickListener(CloseClickListener(19, this))
        binding.volumeSeekBar.setOnSeekBarChangeListener(VolumeSeekListener(3))
    }

    override  fun initView(){
        // Read before the permission check, so this field is set even when nothing ends up being
        // cast.
        mediaPlayer = AppConstant.connectedDevice?.getCapability(MediaPlayer::class.java)

        if (BaseActivity.isPermissionGiven(this)){
        val device = AppConstant.connectedDevice
        if (device != null) {
        // WebVTT subtitles when the device reports support for them, otherwise SRT.
        val subtitleUrl =
            if (device.hasCapability("MediaPlayer.Subtitle.WebVTT")) {
                "http://connectsdk.com/ConnectSDK.vtt"
            } else {
                "http://connectsdk.com/ConnectSDK.srt"
            }

        val englishSubtitle = SubtitleInfo.Builder(subtitleUrl)
        englishSubtitle.setLabel("English")
            ?.setLanguage("en")


            (application as ApplicationClass).resetWebServer()?.let { server ->
            val fileUrl =  server.createFileUrl(AppConstant.filePath)

            // The type is fixed to video/mp4; a null URL gives a null MediaInfo.
            val mediaInfo  =  if (fileUrl!=null){
                MediaInfo.Builder(fileUrl, "video/mp4")
                    .setTitle("Video")
                    .setDescription("Local")
                    .setIcon(AppConstant.iconUrl)
                    .setSubtitleInfo(englishSubtitle.build())
                    .build()
            }
            else{
                null
            }

            // The thumbnail loads before the capability check, so it appears even if the device
            // cannot play video.
            binding.ivCastVideo.loadImage(AppConstant.filePath)

            // The shared device is re-read and null-checked before querying video support.
            val canPlayVideo = if(AppConstant.connectedDevice!=null){
                AppConstant.connectedDevice!!.hasCapabilities("MediaPlayer.Play.Video")
            }else {
                false
            }

            if (canPlayVideo){
                // Uses the MediaPlayer cached at the start of initView rather than fetching it
                // again.
                mediaPlayer?.playMedia(mediaInfo, false, VideoPlaybackListener(this))
            }
        }
        }
        else{
            // No device is stored, so the user picks one and this screen is closed.
            launchActivity(CastActivity::class.java)
            finish()
        }
        }
        else{
            // Without permission the connection is dropped and the shared reference cleared, so
            // other screens see no connected device.
            AppConstant.connectedDevice?.disconnect()
            AppConstant.connectedDevice = null
        }
    }
}
