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

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.model.general.BatteryModel;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.BatteryActivity;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import keys.CacheKey;

import holders.BatteryViewHolder;

import options.ImageRequestOptions;

import signature.AppVersionKeys;
import signature.ResourceKey;
import signature.VersionKey;

/**
 * Shows BatteryModel rows in rv_battery: type and value as text, and image as a drawable resource
 * loaded into logoView.
 */
public final class BatteryAdapter extends RecyclerView.Adapter {
    public final ArrayList models;
    public final Activity activity;

    public BatteryAdapter(ArrayList models, BatteryActivity activity) {
        super();
        this.models = models;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's context, so the activity's theme styles the row.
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
        int image = ((BatteryModel) models.get(position)).image;
        o_2 requestManager = b_2.d(logoView.getContext());
        Integer imageId = image;
        Context requestContext = requestManager.k;
        b_2 glide = requestManager.a;
        m_2 requestBuilder = new m_2(glide, requestManager, Drawable.class, requestContext);
        ImageRequestOptions loaded = requestBuilder.z(imageId);
        Context builderContext = requestBuilder.W;
        // The resource drawable is decoded with this context's theme, so theme attributes inside
        // it resolve.
        ImageRequestOptions themed = (m_2) loaded.withTheme(builderContext.getTheme());
        ConcurrentHashMap keysByPackage = AppVersionKeys.keysByPackage;
        String packageName = builderContext.getPackageName();
        ConcurrentHashMap versionKeys = AppVersionKeys.keysByPackage;
        // One key per package, kept in a static map and reused by every later bind.
        CacheKey signature = (CacheKey) versionKeys.get(packageName);
        if (signature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Failure is logged, not thrown; the key then falls back below.
                Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
                packageInfo = null;
            }

            String version;
            if (packageInfo != null) {
                // The key follows versionCode, so a new app version gets a new key.
                version = String.valueOf(packageInfo.versionCode);
            } else {
                // Without package info, a random key stays stable for this process but never
                // matches one from another run.
                version = UUID.randomUUID().toString();
            }

            VersionKey signatureVersion = new VersionKey(version);
            // putIfAbsent keeps the first stored key when two binds race, so all rows share one
            // key.
            signature = (CacheKey) versionKeys.putIfAbsent(packageName, signatureVersion);
            if (signature == null) {
                signature = signatureVersion;
            }

        }

        // 0x30 keeps the night-mode bits of uiMode
        int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
        ((m_2) themed.withSignature(new ResourceKey(nightMode, signature))).y(logoView);
    }
}
