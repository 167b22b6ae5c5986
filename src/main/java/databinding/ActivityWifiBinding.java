/*
 * Holds a LinearLayout root, a MaterialCardView and a close image. Each argument has its own type,
 * so a misordered call fails to compile, and getRoot returns the root as LinearLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ActivityWifiBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialCardView cvHelp;
    public final ImageView ivClose;

    public ActivityWifiBinding(LinearLayout rootView, MaterialCardView cvHelp, ImageView ivClose) {
        this.rootView = rootView;
        this.cvHelp = cvHelp;
        this.ivClose = ivClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
