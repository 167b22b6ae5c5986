/*
 * Shows a three-column grid of items from the session manager's recent bookmarks. createBinding
 * checks that the layout has all its required views, setListeners wires the close icon, and
 * initView builds a CastDeviceAdapter over the stored list and attaches it to the RecyclerView.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.CastDeviceAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import callbacks.ItemCallback;

import androidx.viewbinding.ViewBindings;
import listeners.CloseClickListener;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;

import databinding.ActivityRecentVideosBinding;

public final class RecentVideosActivity extends BaseActivity<ActivityRecentVideosBinding> {
    /**
     * Constant set to 0 in the static block; no method in this class reads it.
     */
    public static final int DEFAULT_POSITION;
    public CastDeviceAdapter videoAdapter;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_recent_videos, null, false);
        // missingId moves forward in step with each lookup, so the exception names the first view
        // that is absent.
        int missingId = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose != null) {
            missingId = R.id.rvRecent;
            RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, R.id.rvRecent);
            if (rvRecent != null) {
                missingId = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (tvTitle != null) {
                        // tvTitle must exist in the layout, but it is not passed into the binding.
                        return new ActivityRecentVideosBinding((ConstraintLayout) rootView, ivClose, rvRecent, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setListeners() {
        getBinding().ivClose.setOnClickListener(new CloseClickListener(8, this));
    }

    @Override
    public final void initView() {
        SessionManager manager = sessionManager;
        // When there is no sessionManager the adapter gets a null list. ItemCallback handles item
        // events, and the final 3 is an extra argument the adapter takes.
        this.videoAdapter = new CastDeviceAdapter(this, manager != null ? manager.getBookmarkRecent() : null, new ItemCallback(6, this), 3);
        // The span count of 3 gives three items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        RecyclerView recyclerView = getBinding().rvRecent;
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(this.videoAdapter);
    }
}
