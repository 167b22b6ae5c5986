/*
 * Shows an image file full screen and offers share and close buttons. The file is not passed in
 * the intent; it is read from the shared AppConstant.bitmapFile, so whoever starts this screen
 * must set that field first. createBinding checks for the three required views, and the two
 * buttons share one listener type marked by index.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppExtKt;

import databinding.ActivityShowBitmapBinding;

import java.io.File;

import listeners.ShowBitmapClickListener;

public final class ShowBitmapActivity extends BaseActivity<ActivityShowBitmapBinding> {
    /**
     * Constant set to 0 in the static block; no method in this class reads it.
     */
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_show_bitmap, null, false);
        // missingId follows each lookup so the exception message names the first view that is
        // missing.
        int missingId = R.id.btnShare;
        MaterialButton btnShare = ViewBindings.findChildViewById(rootView, R.id.btnShare);
        if (btnShare != null) {
            missingId = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose != null) {
                missingId = R.id.ivImageView;
                ImageView ivImageView = ViewBindings.findChildViewById(rootView, R.id.ivImageView);
                if (ivImageView != null) {
                    return new ActivityShowBitmapBinding((LinearLayout) rootView, btnShare, ivClose, ivImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setListeners() {
        // Index 0 marks share and index 1 marks close inside ShowBitmapClickListener.
        getBinding().btnShare.setOnClickListener(new ShowBitmapClickListener(this, 0));
        getBinding().ivClose.setOnClickListener(new ShowBitmapClickListener(this, 1));
    }

    @Override
    public final void initView() {
        // When the shared file is null the image view stays empty, and no error is shown.
        File bitmapFile = AppConstant.bitmapFile;
        if (bitmapFile != null) {
            String absolutePath = bitmapFile.getAbsolutePath();
            if (absolutePath != null) {
                ImageView imageView = getBinding().ivImageView;
                // The image is loaded from the file's absolute path through the loadImage
                // extension.
                AppExtKt.loadImage(imageView, absolutePath);
            }
        }
    }
}
