/*
 * Builds list rows by inflating video_list_design into a VideoListViewHolder. RecyclerView creates
 * holders here only when none are left to recycle.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

import holders.VideoListViewHolder;

public final class VideoListAdapter extends RecyclerView.Adapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot false leaves attaching the view to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_design, parent, false);
        return new VideoListViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoListViewHolder held = (VideoListViewHolder) holder;
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }
}
