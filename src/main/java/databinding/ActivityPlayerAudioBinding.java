/*
 * Carries the sixteen child views of a playback screen plus its root, each set once through the
 * constructor and exposed as a public final field. getRoot returns the root widened to View, so
 * callers that need LinearLayout methods read rootView directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityPlayerAudioBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView back5Mint;
    public final ImageView backVideo;
    public final TextView endCurrent;
    public final ImageView ivBookmark;
    public final ImageView ivClose;
    public final ImageView ivInfo;
    public final ImageView ivMute;
    public final ImageView listPlayer;
    public final ImageView next5Min;
    public final ImageView nextVideo;
    public final ImageView pause;
    public final ImageView play;
    /**
     * This class has two SeekBars, seekBarcustom and volumeSeekBar. Because they share a type,
     * swapping them in the constructor call still compiles.
     */
    public final SeekBar seekBarcustom;
    public final ImageView stopCasting;
    public final TextView timeCurrent;
    public final SeekBar volumeSeekBar;

    /**
     * Arguments are assigned in the order they are declared. Many neighbouring parameters are
     * ImageView, so the compiler cannot catch a misordered call, and no argument is null-checked.
     */
    public ActivityPlayerAudioBinding(LinearLayout rootView, ImageView back5Mint, ImageView backVideo, TextView endCurrent, ImageView ivBookmark, ImageView ivClose, ImageView ivInfo, ImageView ivMute, ImageView listPlayer, ImageView next5Min, ImageView nextVideo, ImageView pause, ImageView play, SeekBar seekBarcustom, ImageView stopCasting, TextView timeCurrent, SeekBar volumeSeekBar) {
        this.rootView = rootView;
        this.back5Mint = back5Mint;
        this.backVideo = backVideo;
        this.endCurrent = endCurrent;
        this.ivBookmark = ivBookmark;
        this.ivClose = ivClose;
        this.ivInfo = ivInfo;
        this.ivMute = ivMute;
        this.listPlayer = listPlayer;
        this.next5Min = next5Min;
        this.nextVideo = nextVideo;
        this.pause = pause;
        this.play = play;
        this.seekBarcustom = seekBarcustom;
        this.stopCasting = stopCasting;
        this.timeCurrent = timeCurrent;
        this.volumeSeekBar = volumeSeekBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
