/*
 * Holds a ConstraintLayout root, two ImageViews and a toolbar kept as a plain View. The
 * constructor stores them, and getRoot returns the ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CastImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivCastImage;
    public final ImageView ivClose;
    public final View toolbar;

    /**
     * ivCastImage and ivClose share the ImageView type, so their order in the call decides which
     * field gets which view.
     */
    public CastImageBinding(ConstraintLayout rootView, ImageView ivCastImage, ImageView ivClose, View toolbar) {
        this.rootView = rootView;
        this.ivCastImage = ivCastImage;
        this.ivClose = ivClose;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
