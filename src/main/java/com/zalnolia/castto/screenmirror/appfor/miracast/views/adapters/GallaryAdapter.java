/*
 * Inflates the gallaryitem layout into a GallaryViewHolder for each new row. RecyclerView calls
 * onCreateViewHolder only when it needs a holder and reuses holders afterwards.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

import holders.GallaryViewHolder;

public class GallaryAdapter extends RecyclerView.Adapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false applies the parent's layout params and leaves attaching the view to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallaryitem, parent, false);
        return new GallaryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GallaryViewHolder held = (GallaryViewHolder) holder;
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }
}
