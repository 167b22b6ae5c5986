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

/**
 * Shows the single image whose path is held in AppConstant.imagePath.
 */
public final class LocalImageActivity extends BaseActivity<LocalImageBinding> {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void initView() {

        String image = AppConstant.imagePath;
        // With no path set, nothing is loaded and the ImageView keeps whatever the layout gives
        // it.
        if (!(image == null))
            AppExtKt.loadImage(((LocalImageBinding) getBinding()).imageView, image);
    }

    @Override
    public final ViewBinding createBinding() {
    View inflate = getLayoutInflater().inflate(R.layout.activity_local_image, null, false);
    // i10 holds the ID being looked up, so a missing cast button is reported as "Missing required
    // view with ID: <package>:id/ivCast".
    int i10 = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.imageView);
    if (imageView != null) {
      i10 = R.id.ivCast;
      ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.ivCast);
      if (imageView2 != null) {
        i10 = R.id.ivClose;
        ImageView imageView3 = ViewBindings.findChildViewById(inflate, R.id.ivClose);
        if (imageView3 != null) {
          return new LocalImageBinding((LinearLayout) inflate, imageView, imageView2, imageView3);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
  }

    /**
     * Index 0 is the close button and 1 the cast button.
     */
    @Override
    public final void setListeners() {

        ((LocalImageBinding) getBinding()).ivClose.setOnClickListener(new LocalImageClickListener(this, 0));
        ((LocalImageBinding) getBinding()).ivCast.setOnClickListener(new LocalImageClickListener(this, 1));
    }
}
