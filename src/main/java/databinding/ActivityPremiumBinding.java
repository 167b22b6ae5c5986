/*
 * Groups a ConstraintLayout root with a close image, two FrameLayout containers and three
 * TextViews. The constructor stores them, and getRoot returns the ConstraintLayout without
 * widening it.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPremiumBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivClose;
    public final FrameLayout layoutMonth;
    public final FrameLayout layoutTrial;
    public final TextView trialPrice;
    public final TextView tvPriceMonth;
    public final TextView tvPrivacyPolicy;

    /**
     * layoutMonth and layoutTrial are both FrameLayout, and trialPrice, tvPriceMonth and
     * tvPrivacyPolicy are all TextView. Their argument order must therefore match the parameter
     * list exactly, or views land in the wrong fields without any error.
     */
    public ActivityPremiumBinding(ConstraintLayout rootView, ImageView ivClose, FrameLayout layoutMonth,
            FrameLayout layoutTrial, TextView trialPrice, TextView tvPriceMonth, TextView tvPrivacyPolicy) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layoutMonth = layoutMonth;
        this.layoutTrial = layoutTrial;
        this.trialPrice = trialPrice;
        this.tvPriceMonth = tvPriceMonth;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
