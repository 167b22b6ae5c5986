/*
 * Holds the already-found views of an image-browsing screen so that code reaches them as typed
 * fields. getRoot hands back the outer LinearLayout as the screen's content view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCast;
    public final ImageView ivClose;
    public final ImageView ivFilter;
    public final ImageView ivFolder;
    public final RecyclerView recycleView;
    public final TextView tvFolderName;

    /**
     * The arguments are positional and four of them share the ImageView type, so swapping two
     * still compiles and quietly wires a field to the wrong icon.
     */
    public ImageBinding(LinearLayout rootView, ImageView ivCast, ImageView ivClose, ImageView ivFilter,
            ImageView ivFolder, RecyclerView recycleView, TextView tvFolderName) {
        this.rootView = rootView;
        this.ivCast = ivCast;
        this.ivClose = ivClose;
        this.ivFilter = ivFilter;
        this.ivFolder = ivFolder;
        this.recycleView = recycleView;
        this.tvFolderName = tvFolderName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
