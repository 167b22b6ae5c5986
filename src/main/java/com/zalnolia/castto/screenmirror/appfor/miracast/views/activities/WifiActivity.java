/*
 * Builds the Wi-Fi screen from the activity_wifi layout. createBinding inflates it and requires
 * both the help card and the close icon, throwing with the missing view's resource name when
 * either is absent. setListeners gives each of the two views a WifiClickListener with this
 * activity and index 0 or 1. initView has nothing to set up.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;

import databinding.ActivityWifiBinding;

import androidx.viewbinding.ViewBinding;

import listeners.WifiClickListener;

public final class WifiActivity extends BaseActivity<ActivityWifiBinding> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_wifi, null, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.cvHelp;
        // The help card is looked up first, so when both views are absent the error names cvHelp.
        MaterialCardView cvHelp = ViewBindings.findChildViewById(view, R.id.cvHelp);
        if (cvHelp != null) {
            missingId = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
            if (ivClose != null) {
                // The root cast assumes the layout's top element is a LinearLayout; otherwise a
                // ClassCastException is thrown.
                return new ActivityWifiBinding((LinearLayout) view, cvHelp, ivClose);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void setListeners() {
        // Index 0 belongs to the help card and 1 to the close icon. WifiClickListener tells the
        // two taps apart only by this number.
        getBinding().cvHelp.setOnClickListener(new WifiClickListener(this, 0));

        getBinding().ivClose.setOnClickListener(new WifiClickListener(this, 1));
    }
}
