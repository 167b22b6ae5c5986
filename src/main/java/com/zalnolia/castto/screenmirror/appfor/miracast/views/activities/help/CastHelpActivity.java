/*
 * Builds the cast help screen from the activity_cast_help layout. createBinding checks for three
 * views, the close icon, ivFilter and mover, but keeps only the close icon in the binding. It
 * throws with the resource name of the first one missing. setListeners makes the close icon use a
 * CloseClickListener with code 10.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import listeners.CloseClickListener;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;

import databinding.ActivityCastHelpBinding;

import androidx.viewbinding.ViewBinding;

public final class CastHelpActivity extends BaseActivity<ActivityCastHelpBinding> {

    public static final int DEFAULT_VALUE = 0;
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_cast_help, null, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose != null) {
            missingId = R.id.ivFilter;
            // ivFilter and mover are only required to be present; neither is stored, so nothing
            // here can reach them afterwards.
            if (ViewBindings.findChildViewById(view, R.id.ivFilter) != null) {
                missingId = R.id.mover;
                if (ViewBindings.findChildViewById(view, R.id.mover) != null) {
                    return new ActivityCastHelpBinding((LinearLayout) view, ivClose);
                }
            }
        }
        // missingId stays at the last id assigned before the failing lookup, so a missing mover is
        // reported as mover even though ivClose and ivFilter were found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void setListeners() {
        // Code 10 is passed with this activity.
        getBinding().ivClose.setOnClickListener(new CloseClickListener(10, this));
    }

}
