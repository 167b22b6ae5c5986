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

/**
 * Plays the video whose path is held in AppConstant.videoPath as soon as the view is set up.
 */
public final class LocalVideoActivity extends BaseActivity<LocalVideoBinding> {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void initView() {

        String video = AppConstant.videoPath;
        // A null path leaves the VideoView empty, and no completion listener is set.
        if (!(video == null)) {
            ((LocalVideoBinding) getBinding()).videView.setVideoPath(video);
            ((LocalVideoBinding) getBinding()).videView.start();
            ((LocalVideoBinding) getBinding()).videView.setOnCompletionListener(new VideoCompletionListener(this));
        }
    }

    @Override
   public final ViewBinding createBinding() {
    View inflate = getLayoutInflater().inflate(R.layout.activity_local_video, null, false);
    // i10 holds the ID being looked up, so the exception names the first of ivCast, ivClose and
    // videView that is missing.
    int i10 = R.id.ivCast;
    ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.ivCast);
    if (imageView != null) {
      i10 = R.id.ivClose;
      ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.ivClose);
      if (imageView2 != null) {
        i10 = R.id.videView;
        VideoView videoView = ViewBindings.findChildViewById(inflate, R.id.videView);
        if (videoView != null) {
          return new LocalVideoBinding((LinearLayout) inflate, imageView, imageView2, videoView);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
  }

    /**
     * Index 0 is the close button and 1 the cast button.
     */
    @Override
    public final void setListeners() {

        ((LocalVideoBinding) getBinding()).ivClose.setOnClickListener(new LocalVideoClickListener(this, 0));
        ((LocalVideoBinding) getBinding()).ivCast.setOnClickListener(new LocalVideoClickListener(this, 1));
    }
}
