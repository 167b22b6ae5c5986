/*
 * Plays one local audio file and shows its name and full path. initView reads the shared
 * AppConstant.filePath, fills both labels from a File built on it, then creates and starts a
 * MediaPlayer for that path. onDestroy stops and releases the same player through the mediaPlayer
 * field. The close and cast buttons share AudioLocalClickListener, told apart by index 0 and 1.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;

import java.io.File;

import databinding.AudioLocalActivityBinding;

import androidx.viewbinding.ViewBinding;

import listeners.AudioLocalClickListener;

public final class AudioLocalActivity extends BaseActivity<AudioLocalActivityBinding> {

    public MediaPlayer mediaPlayer;

    @Override
    public final ViewBinding createBinding() {
        // id tracks the view being looked up, so the thrown message names the first missing one,
        // e.g. R.id.tvAddress if only that label is absent.
        View view = getLayoutInflater().inflate(R.layout.activity_audio_local, null, false);
        int id = R.id.ivCast;
        ImageView ivCast = ViewBindings.findChildViewById(view, R.id.ivCast);
        if (ivCast != null) {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
            if (ivClose != null) {
                id = R.id.tvAddress;
                TextView tvAddress = ViewBindings.findChildViewById(view, R.id.tvAddress);
                if (tvAddress != null) {
                    id = R.id.tvName;
                    TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
                    if (tvName != null) {
                        return new AudioLocalActivityBinding((LinearLayout) view, ivCast, ivClose, tvAddress, tvName);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setListeners() {
        getBinding().ivClose.setOnClickListener(new AudioLocalClickListener(this, 0));
        getBinding().ivCast.setOnClickListener(new AudioLocalClickListener(this, 1));
    }

    @Override
    public final void initView() {
        String filePath = AppConstant.filePath;
        // When no path is set, no File is made and both labels receive null.
        File fileOrDirectory = filePath != null ? new File(filePath) : null;
        getBinding().tvName.setText(fileOrDirectory != null ? fileOrDirectory.getName() : null);
        getBinding().tvAddress.setText(fileOrDirectory != null ? fileOrDirectory.getAbsolutePath() : null);

        Uri uri = Uri.parse(fileOrDirectory != null ? fileOrDirectory.getAbsolutePath() : null);
        // MediaPlayer.create returns null when the player cannot be prepared, so playback starts
        // only on success and mediaPlayer may stay null.
        MediaPlayer player = MediaPlayer.create(this, uri);
        this.mediaPlayer = player;
        if (player != null) {
            player.start();
        }
    }

    @Override
    public final void onDestroy() {
        // The null check covers a failed create in initView; release frees the player's native
        // resources after stopping it.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
