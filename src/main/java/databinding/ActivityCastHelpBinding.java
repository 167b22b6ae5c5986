/*
 * Pairs the cast help screen's root LinearLayout with its ivClose image; getRoot returns that
 * root, typed as LinearLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCastHelpBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;

    public ActivityCastHelpBinding(LinearLayout rootView, ImageView ivClose) {
        this.rootView = rootView;
        this.ivClose = ivClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
