/*
 * Typed holder for a single-image screen's views: the shown image, a cast icon and a close icon,
 * under an outer LinearLayout that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LocalImageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageView;
    public final ImageView ivCast;
    public final ImageView ivClose;

    /**
     * Three ImageView arguments come in a row, and only their order decides which field gets which
     * view.
     */
    public LocalImageBinding(LinearLayout rootView, ImageView imageView, ImageView ivCast, ImageView ivClose) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivCast = ivCast;
        this.ivClose = ivClose;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
