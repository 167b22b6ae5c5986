/*
 * Holds a LinearLayout root, two ImageViews and a volume SeekBar, each stored once. getRoot
 * returns the root as LinearLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

public final class CastVideoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCastVideo;
    public final ImageView ivClose;
    public final SeekBar volumeSeekBar;

    /**
     * ivCastVideo and ivClose share the ImageView type, so only their argument order tells them
     * apart.
     */
    public CastVideoBinding(LinearLayout rootView, ImageView ivCastVideo, ImageView ivClose, SeekBar volumeSeekBar) {
        this.rootView = rootView;
        this.ivCastVideo = ivCastVideo;
        this.ivClose = ivClose;
        this.volumeSeekBar = volumeSeekBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
