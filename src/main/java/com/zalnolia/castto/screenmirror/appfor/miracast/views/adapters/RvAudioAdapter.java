/*
 * Builds row holders by inflating rv_audio into an RvAudioViewHolder. RecyclerView asks for a new
 * holder only when it cannot reuse a recycled one.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

import holders.RvAudioViewHolder;

public final class RvAudioAdapter extends RecyclerView.Adapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot false leaves adding the view to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_audio, parent, false);
        return new RvAudioViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RvAudioViewHolder held = (RvAudioViewHolder) holder;
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }
}
