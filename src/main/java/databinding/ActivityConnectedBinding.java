/*
 * Binds the connected screen's root LinearLayout to two images, onback and scHelp, and to the
 * RecyclerView screencastRv; getRoot returns the root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityConnectedBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView onback;
    public final ImageView scHelp;
    public final RecyclerView screencastRv;

    /**
     * The arguments follow the field order, and the two ImageViews can be swapped without a
     * compile error.
     */
    public ActivityConnectedBinding(LinearLayout rootView, ImageView onback, ImageView scHelp, RecyclerView screencastRv) {
        this.rootView = rootView;
        this.onback = onback;
        this.scHelp = scHelp;
        this.screencastRv = screencastRv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
