/*
 * Holds a ConstraintLayout root, a LottieAnimationView, a ProgressBar and a TextView. The
 * constructor only stores them, and getRoot returns the root untouched.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView erxitIcon;
    public final ProgressBar ivProgress;
    public final TextView tvName;

    /**
     * Each argument has a distinct type, so a misordered call fails to compile instead of binding
     * the wrong view.
     */
    public ActivitySplashBinding(ConstraintLayout rootView, LottieAnimationView erxitIcon, ProgressBar ivProgress,
            TextView tvName) {
        this.rootView = rootView;
        this.erxitIcon = erxitIcon;
        this.ivProgress = ivProgress;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
