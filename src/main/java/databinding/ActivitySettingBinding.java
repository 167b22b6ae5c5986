/*
 * Holds a LinearLayout root, a ShapeableImageView back control and four LinearLayout rows. The
 * constructor stores them, and getRoot returns the root as LinearLayout.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ShapeableImageView ivBack;
    public final LinearLayout llMoreApps;
    public final LinearLayout llPrivacyPolicy;
    public final LinearLayout llRateUs;
    public final LinearLayout llShareApp;

    /**
     * The four row parameters share the LinearLayout type with rootView, so a misordered call
     * compiles and binds the wrong row to a field.
     */
    public ActivitySettingBinding(LinearLayout rootView, ShapeableImageView ivBack, LinearLayout llMoreApps,
            LinearLayout llPrivacyPolicy, LinearLayout llRateUs, LinearLayout llShareApp) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llMoreApps = llMoreApps;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llRateUs = llRateUs;
        this.llShareApp = llShareApp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
