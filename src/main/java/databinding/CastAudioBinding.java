/*
 * Holds a LinearLayout root with a close image, a name TextView and a volumeSeekBar. Every
 * parameter has its own type, so the compiler rejects misordered calls, and getRoot returns the
 * root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CastAudioBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final TextView tvName;
    public final SeekBar volumeSeekBar;

    public CastAudioBinding(LinearLayout rootView, ImageView ivClose, TextView tvName, SeekBar volumeSeekBar) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvName = tvName;
        this.volumeSeekBar = volumeSeekBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
