/*
 * Holds a LinearLayout root, a close image and five LinearLayout entries, each set once by the
 * constructor. getRoot returns the root as LinearLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebCastingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final LinearLayout llGoogle;
    public final LinearLayout llInstagram;
    public final LinearLayout llLinkedIn;
    public final LinearLayout llYahoo;
    public final LinearLayout llYoutube;

    /**
     * The five entry parameters and rootView are all LinearLayout, so the compiler cannot catch
     * swapped arguments. Each one is stored in the order given.
     */
    public ActivityWebCastingBinding(LinearLayout rootView, ImageView ivClose, LinearLayout llGoogle,
            LinearLayout llInstagram, LinearLayout llLinkedIn, LinearLayout llYahoo, LinearLayout llYoutube) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llGoogle = llGoogle;
        this.llInstagram = llInstagram;
        this.llLinkedIn = llLinkedIn;
        this.llYahoo = llYahoo;
        this.llYoutube = llYoutube;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
