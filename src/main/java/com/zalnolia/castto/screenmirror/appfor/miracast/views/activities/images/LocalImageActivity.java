/*
 * Shows a single image whose path is read from the static AppConstant.imagePath, so another screen
 * has to set that field before this activity's initView runs. createBinding builds the binding for
 * the image view and two buttons by hand, and setListeners sends close and cast taps to
 * LocalImageClickListener.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppExtKt;

import databinding.LocalImageBinding;

import androidx.viewbinding.ViewBinding;

import imagehelpers.LocalImageClickListener;

public final class LocalImageActivity extends BaseActivity<LocalImageBinding> {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void initView() {

        // The path is read once, so later changes to AppConstant.imagePath do not reload the view.
        // A null path skips loading and leaves imageView as the layout defines it.
        String imagePath = AppConstant.imagePath;
        if (!(imagePath == null))
            AppExtKt.loadImage(getBinding().imageView, imagePath);
    }

    @Override
    public final ViewBinding createBinding() {
    // The root must be a LinearLayout for the cast in the return below to succeed.
    View rootView = getLayoutInflater().inflate(R.layout.activity_local_image, null, false);
    // missingId holds the ID being looked up, so a missing cast button is reported as "Missing required
    // view with ID: <package>:id/ivCast".
    int missingId = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView != null) {
      missingId = R.id.ivCast;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, R.id.ivCast);
      if (ivCast != null) {
        missingId = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose != null) {
          return new LocalImageBinding((LinearLayout) rootView, imageView, ivCast, ivClose);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

    @Override
    public final void setListeners() {

        // The two listeners differ only by their code: 0 for ivClose, 1 for ivCast.
        getBinding().ivClose.setOnClickListener(new LocalImageClickListener(this, 0));
        getBinding().ivCast.setOnClickListener(new LocalImageClickListener(this, 1));
    }
}
