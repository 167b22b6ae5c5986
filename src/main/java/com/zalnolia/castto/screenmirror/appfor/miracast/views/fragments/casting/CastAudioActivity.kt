/*
 * Casts a local audio file to the connected device. createBinding builds and checks the layout,
 * and setListeners wires the close button and the volume seek bar. initView gates on permission
 * and on the device stored in AppConstant. It calls resetWebServer on the application, turns
 * AppConstant.filePath into a served URL, and hands a MediaInfo with subtitle data to the device's
 * MediaPlayer capability, with results going to an AudioPlaybackListener. With no device the user
 * is sent to CastActivity, and without permission goTo() runs.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import playback.AudioPlaybackListener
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
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.CastActivity
import databinding.CastAudioBinding
import androidx.viewbinding.ViewBinding
import listeners.VolumeSeekListener

class CastAudioActivity : BaseActivity<CastAudioBinding>() {

    // Binds the inflated layout; throws with the name of the first required view that is missing
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_cast_audio, null, false)
        // missingId tracks the view whose check fails. It is set before the ivClose and ivVolume
        // lookups and in the else branches for later ones, so a missing tvTitle, for example,
        // leaves R.id.tvTitle here.
        var missingId = R.id.ivClose
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
        if (ivClose != null) {
            missingId = R.id.ivVolume
            // ivVolume and tvTitle are only checked for presence; neither is passed to the
            // binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivVolume) != null) {
                // Assumes the layout root is a LinearLayout; any other root type throws
                // ClassCastException before the remaining checks run.
                val root = view as LinearLayout
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName)
                if (tvName != null) {
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                        val volumeSeekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.volumeSeekBar)
                        if (volumeSeekBar != null) {
                            return CastAudioBinding(root, ivClose, tvName, volumeSeekBar)
                        }
                        missingId = R.id.volumeSeekBar
                    } else {
                        missingId = R.id.tvTitle
                    }
                } else {
                    missingId = R.id.tvName
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

      var  mediaControl: MediaControl? = null
    override fun setListeners() {
        binding.ivClose.setOnClickListener(CloseClickListener(17, this))
        binding.volumeSeekBar.setOnSeekBarChangeListener(VolumeSeekListener(2))
    }

    override fun initView() {
        // The raw file path doubles as the displayed name.
        binding.tvName.setText(AppConstant.filePath)

        if (BaseActivity.isPermissionGiven(this)){
            val device = AppConstant.connectedDevice
            if (device != null) {
                // The subtitle format follows the device: WebVTT when it reports that capability,
                // otherwise SRT.
                val subtitleUrl =
                    if (device.hasCapability("MediaPlayer.Subtitle.WebVTT")) {
                        "http://connectsdk.com/ConnectSDK.vtt"
                    } else {
                        "http://connectsdk.com/ConnectSDK.srt"
                    }

                val englishSubtitle = SubtitleInfo.Builder(subtitleUrl)
                englishSubtitle.setLabel("English")
                    ?.setLanguage("en")

                // When the application is not ApplicationClass, nothing is cast and no message is
                // shown.
                if (application is ApplicationClass){
                    (application as ApplicationClass).resetWebServer()?.let { server ->
                        val  fileUrl     = server.createFileUrl(AppConstant.filePath)
                        // A null URL from createFileUrl gives a null MediaInfo, which is still
                        // passed to playMedia below.
                        val castMediaInfo : MediaInfo?   =  if (fileUrl!=null){
                            // The MIME type is fixed to audio/mp3 whatever the file's actual
                            // format.
                            val builder: MediaInfo.Builder = MediaInfo.Builder(
                                fileUrl,
                                "audio/mp3"
                            )
                            builder.setTitle("Audio")
                                .setDescription("Local")
                                .setIcon(AppConstant.iconUrl)
                                .setSubtitleInfo(englishSubtitle.build())
                                .build()
                        }
                        else{
                            null
                        }

                        // Casting is attempted only when the device exposes a MediaPlayer
                        // capability; the device is read again from AppConstant for the call
                        // itself.
                        if (AppConstant.connectedDevice?.getCapability(MediaPlayer::class.java) != null) {
                            AppConstant.connectedDevice?.getCapability(MediaPlayer::class.java)
                                ?.playMedia(castMediaInfo, false, AudioPlaybackListener(this))
                        }
                    }

                }
            } else {
                // No device is stored, so the user is sent to choose one.
                navigateTo(CastActivity::class.java)
            }
        }
        else {
            // Without permission nothing is cast and goTo() handles the flow.
            goTo()
        }
    }

}
