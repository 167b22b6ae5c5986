/*
 * Holds a ConstraintLayout root with a CircularProgressBar, a back image, a RecyclerView, the
 * tvPercentage TextView and a plain View. The constructor stores them, and getRoot returns the
 * ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class BatteryActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CircularProgressBar circularProgressBar;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final TextView tvPercentage;
    /**
     * viewTop is held as a plain View, so it offers only View methods unless the caller casts it.
     */
    public final View viewTop;

    public BatteryActivityBinding(ConstraintLayout rootView, CircularProgressBar circularProgressBar, ImageView ivBack,
            RecyclerView recyclerView, TextView tvPercentage, View viewTop) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvPercentage = tvPercentage;
        this.viewTop = viewTop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
