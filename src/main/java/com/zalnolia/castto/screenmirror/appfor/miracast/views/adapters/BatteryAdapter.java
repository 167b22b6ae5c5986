/*
 * Shows BatteryModel entries as rows of rv_battery, each with a type label, a value text and an
 * icon taken from an image resource id. Glide loads the icon using the logo view's own context
 * theme. It also keys the cache with a resource signature, so cached drawables follow the current
 * app version and night mode.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.model.general.BatteryModel;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.BatteryActivity;

import java.util.ArrayList;

import com.bumptech.glide.request.BaseRequestOptions;

import holders.BatteryViewHolder;

import com.bumptech.glide.signature.AndroidResourceSignature;

public final class BatteryAdapter extends RecyclerView.Adapter {
    public final ArrayList models;
    public final Activity activity;

    /**
     * The battery screen is kept as an Activity and supplies the inflater for every row.
     */
    public BatteryAdapter(ArrayList models, BatteryActivity activity) {
        super();
        this.models = models;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the activity, so the activity's theme styles each row.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.rv_battery, parent, false);
        return new BatteryViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.models.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BatteryViewHolder held = (BatteryViewHolder) holder;
        ArrayList models = this.models;
        String type = ((BatteryModel) models.get(position)).type;
        held.typeView.setText(type);
        String value = ((BatteryModel) models.get(position)).value;
        held.valueView.setText(value);
        ImageView logoView = held.logoView;
        // image is a drawable resource id; boxing it as Integer makes Glide load it as a resource
        // rather than as another model type.
        int image = ((BatteryModel) models.get(position)).image;
        RequestManager requestManager = Glide.with(logoView.getContext());
        Integer imageId = image;
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        BaseRequestOptions loaded = requestBuilder.load(imageId);
        Context builderContext = logoView.getContext();
        // Setting the theme makes theme attributes inside the drawable resolve against the view's
        // context.
        BaseRequestOptions themed = (RequestBuilder) loaded.theme(builderContext.getTheme());
        // One version key per package (Glide keeps it), joined with the night-mode bits of uiMode.
        ((RequestBuilder) themed.signature(AndroidResourceSignature.obtain(builderContext))).into(logoView);
    }
}
