/*
 * Plays one video whose path is taken from the static AppConstant.videoPath, so that field has to
 * be set before initView runs. A VideoCompletionListener is attached for the end of playback.
 * createBinding builds the binding for two buttons and the VideoView by hand, and setListeners
 * sends close and cast taps to LocalVideoClickListener.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.viewbinding.ViewBindings;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;

import databinding.LocalVideoBinding;

import androidx.viewbinding.ViewBinding;

import videohelpers.LocalVideoClickListener;
import videohelpers.VideoCompletionListener;

public final class LocalVideoActivity extends BaseActivity<LocalVideoBinding> {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void initView() {

        // The path is read once; if it is null, nothing is set, started or listened for, and the
        // VideoView stays idle.
        String videoPath = AppConstant.videoPath;
        if (!(videoPath == null)) {
            getBinding().videView.setVideoPath(videoPath);
            getBinding().videView.start();
            // VideoView calls this listener when playback reaches the end of the media; it is
            // given this activity.
            getBinding().videView.setOnCompletionListener(new VideoCompletionListener(this));
        }
    }

    @Override
   public final ViewBinding createBinding() {
    // The root has to be a LinearLayout, since the return casts it to one.
    View rootView = getLayoutInflater().inflate(R.layout.activity_local_video, null, false);
    // missingId holds the ID being looked up, so the exception names the first of ivCast, ivClose and
    // videView that is missing.
    int missingId = R.id.ivCast;
    ImageView ivCast = ViewBindings.findChildViewById(rootView, R.id.ivCast);
    if (ivCast != null) {
      missingId = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose != null) {
        missingId = R.id.videView;
        VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.videView);
        if (videoView != null) {
          return new LocalVideoBinding((LinearLayout) rootView, ivCast, ivClose, videoView);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

    @Override
    public final void setListeners() {

        // The two listeners differ only by their code: 0 for ivClose, 1 for ivCast.
        getBinding().ivClose.setOnClickListener(new LocalVideoClickListener(this, 0));
        getBinding().ivCast.setOnClickListener(new LocalVideoClickListener(this, 1));
    }
}
