/*
 * Shows a battery screen with a circular progress bar, a percentage label and a RecyclerView, with
 * updates delivered to a BatteryReceiver built around this activity. The receiver is registered
 * for battery-change broadcasts in onStart and unregistered in onStop, so it only gets updates
 * while the activity is started. Other code fills the public fields. Here, initView only sets
 * batteryItems to an empty list.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import listeners.CloseClickListener;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;

import listeners.BatteryReceiver;

import java.util.ArrayList;

import databinding.BatteryActivityBinding;

import androidx.viewbinding.ViewBinding;

public final class BatteryActivity extends BaseActivity<BatteryActivityBinding> {
    public int batteryLevel;
    public int batteryTemperature;
    public String batteryHealth;
    public int plugType;
    public int voltage;
    public ArrayList batteryItems;
    public boolean isCharging;
    public int batteryScale;
    public int batteryStatus;
    /**
     * Created once per activity, so the same receiver object is registered and unregistered on
     * every start and stop cycle.
     */
    public final BatteryReceiver batteryReceiver = new BatteryReceiver(12, this);

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_battery, null, false);
        int id = R.id.circularProgressBar;
        CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(view, R.id.circularProgressBar);
        if (circularProgressBar != null) {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.tvName;
                    // tvName must be present in the layout, but it is not kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.tvName) != null) {
                        id = R.id.tvPercentage;
                        TextView tvPercentage = ViewBindings.findChildViewById(view, R.id.tvPercentage);
                        if (tvPercentage != null) {
                            id = R.id.view_top;
                            View viewTop = ViewBindings.findChildViewById(view, R.id.view_top);
                            if (viewTop != null) {
                                // The root view is cast to ConstraintLayout, so the layout's root
                                // must be that type.
                                return new BatteryActivityBinding((ConstraintLayout) view, circularProgressBar, ivBack,
                                        recyclerView, tvPercentage, viewTop);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setListeners() {
        getBinding().ivBack.setOnClickListener(new CloseClickListener(5, this));
    }

    @Override
    public final void initView() {
        this.batteryItems = new ArrayList();
    }

    @Override
    public final void onStart() {
        // BATTERY_CHANGED is a sticky broadcast, so registering also delivers the current battery
        // state at once instead of waiting for the next change.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        registerReceiver(this.batteryReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public final void onStop() {
        // This call must stay paired with the registration in onStart, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(this.batteryReceiver);
        super.onStop();
    }
}
