/*
 * Settings screen that is just a set of tappable rows. createBinding checks the layout for the
 * required views, and setListeners gives each row or the back icon its own SettingClickListener,
 * marked by an index from 0 to 4. The actions themselves live in that listener.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;

import databinding.ActivitySettingBinding;

import listeners.SettingClickListener;

public final class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    /**
     * Constant set to 0 in the static block; no method in this class reads it.
     */
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // The same missingId handling is used here: whichever lookup fails first decides which ID
        // is named in the exception.
        int missingId = R.id.cvSetting;
        // cvSetting and tvSetting only need to exist; they are not stored in the binding.
        if (ViewBindings.findChildViewById(rootView, R.id.cvSetting) != null) {
            missingId = R.id.ivBack;
            ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.llMoreApps;
                LinearLayout llMoreApps = ViewBindings.findChildViewById(rootView, R.id.llMoreApps);
                if (llMoreApps != null) {
                    missingId = R.id.llPrivacyPolicy;
                    LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, R.id.llPrivacyPolicy);
                    if (llPrivacyPolicy != null) {
                        missingId = R.id.llRateUs;
                        LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, R.id.llRateUs);
                        if (llRateUs != null) {
                            missingId = R.id.llShareApp;
                            LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, R.id.llShareApp);
                            if (llShareApp != null) {
                                missingId = R.id.tvSetting;
                                if (ViewBindings.findChildViewById(rootView, R.id.tvSetting) != null) {
                                    // Only the back icon and the four action rows are kept,
                                    // because they are the only views that get listeners.
                                    return new ActivitySettingBinding((LinearLayout) rootView, ivBack, llMoreApps, llPrivacyPolicy, llRateUs, llShareApp);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Left empty on purpose: this screen has nothing to load, and all its behaviour comes from the
     * click listeners bound in setListeners.
     */
    @Override
    public final void initView() {
    }

    @Override
    public final void setListeners() {
        // The second argument picks the action inside SettingClickListener, so the numbers must
        // stay in line with how that listener branches on them.
        getBinding().ivBack.setOnClickListener(new SettingClickListener(this, 0));
        getBinding().llMoreApps.setOnClickListener(new SettingClickListener(this, 1));
        getBinding().llPrivacyPolicy.setOnClickListener(new SettingClickListener(this, 2));
        getBinding().llRateUs.setOnClickListener(new SettingClickListener(this, 3));
        getBinding().llShareApp.setOnClickListener(new SettingClickListener(this, 4));
    }
}
