/*
 * Lists the cast devices found on the network and runs device discovery while the activity lives.
 * initView builds the adapter over deviceList, posts a 20 s timeout on a main-looper handler,
 * registers a DLNA service with SSDP discovery, sets capability filters and pairing, subscribes
 * this activity and starts discovery. Discovery callbacks feed the list: each added device is
 * wrapped and posted to the handler 1 s later, and a removed device is dropped by matching its
 * friendly name. onDestroy clears the handler's pending work, unsubscribes, stops discovery and
 * closes the websocket if one is set, and initView must run before any onDeviceAdded because that
 * callback uses handler.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionListener;

import adapters.CastDeviceAdapter;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.CapabilityFilter;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;
import kotlin.jvm.internal.Intrinsics;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppExtKt;

import databinding.ActivityConnectedBinding;

import devices.CastDeviceItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import listeners.CloseClickListener;

import okhttp3.WebSocket;

import support.TouchHelper;

import tasks.DelayedRunnable;

import types.DeviceItemType;

import ui.DeviceListener;
import ui.HelpClickListener;
import ui.TimeoutRunnable;

/**
 * Registered with the shared DiscoveryManager in initView and removed in onDestroy;
 * onDeviceUpdated and onDiscoveryFailed are empty, so updates and discovery failures leave the
 * list unchanged.
 */
public final class ConnectedActivity extends BaseActivity<ActivityConnectedBinding> implements DiscoveryManagerListener {
    public static final int DEFAULT_CODE = 0;
    public Handler handler;
    public TimeoutRunnable timeoutRunnable;
    public CastDeviceAdapter deviceAdapter;
    public AlertDialog infoDialog;
    public AlertDialog pairingDialog;
    public WebSocket webSocket;
    /**
     * Passed to the adapter in initView and shrunk in onDeviceRemoved, which then refreshes the
     * adapter and the empty state; it starts empty, so the list view starts hidden.
     */
    public final ArrayList<CastDeviceItem> deviceList = new ArrayList<>();
    public final DeviceListener deviceListener = new DeviceListener(this);

    @Override
    public final void setListeners() {
        getBinding().scHelp.setOnClickListener(new HelpClickListener());
        getBinding().onback.setOnClickListener(new CloseClickListener(7, this));
    }

    @Override
    public final void initView() {
        deviceAdapter = new CastDeviceAdapter(this, deviceList, DeviceItemType.DEVICE);
        getBinding().screencastRv.setAdapter(deviceAdapter);
        getBinding().screencastRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Runs while deviceList is still empty, so the list is hidden until a device shows up.
        updateEmptyState();

        // Handler on the main looper, so the timeout runs on the UI thread. onDestroy removes it
        // and the pending device adds through this same handler.
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new TimeoutRunnable(this, 0);
        // 20000 ms is 20 s after initView; the timeout then runs on the main thread unless
        // onDestroy has removed it first.
        handler.postDelayed(timeoutRunnable, 20000L);
        try {
            Map<String, String> serviceMap = new HashMap<>();
            // Keys and values are class names loaded by reflection, so a name missing from the
            // classpath throws inside the inner try, is logged, and the rest of setup still runs.
            serviceMap.put("com.connectsdk.service.DLNAService", "com.connectsdk.discovery.provider.SSDPDiscoveryProvider");
            for (Map.Entry<String, String> entry : serviceMap.entrySet()) {
                try {
                    DiscoveryManager.getInstance().registerDeviceService((Class) Class.forName(entry.getKey()), (Class) Class.forName(entry.getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            CapabilityFilter videoFilter = new CapabilityFilter("MediaPlayer.Play.Video", "MediaControl.Any", "VolumeControl.UpDown");
            CapabilityFilter imageFilter = new CapabilityFilter("MediaPlayer.Display.Image");
            // Filters and pairing level are set before start() so the scan uses them from the
            // first result.
            DiscoveryManager.getInstance().setCapabilityFilters(videoFilter, imageFilter);
            DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
            // The listener is added before start() so no callback from the first scan is missed.
            DiscoveryManager.getInstance().addListener(this);
            DiscoveryManager.getInstance().start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in filter, pairing, listener or start setup lands here: the message
            // shows as a short toast, the activity stays open and the timeout stays pending.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        RecyclerView screencastRv = getBinding().screencastRv;
        // reuse the click helper already attached to the list, if any
        TouchHelper touchHelper = (TouchHelper) screencastRv.getTag(2131296487);
        (touchHelper == null ? new TouchHelper(screencastRv) : touchHelper).onItemClickListener = new ActionListener(20, this);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent and checks each required child in a fixed order; id tracks the
        // view being checked, so the exception names the first missing one. animation, ivReplay
        // and tvWifiStatus are only checked for presence and are not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_connected, null, false);
        int id = R.id.animation;
        if (ViewBindings.findChildViewById(view, R.id.animation) != null) {
            id = R.id.ivReplay;
            if (ViewBindings.findChildViewById(view, R.id.ivReplay) != null) {
                id = R.id.onback;
                ImageView onback = ViewBindings.findChildViewById(view, R.id.onback);
                if (onback != null) {
                    id = R.id.scHelp;
                    ImageView scHelp = ViewBindings.findChildViewById(view, R.id.scHelp);
                    if (scHelp != null) {
                        id = R.id.screencastRv;
                        RecyclerView screencastRv = ViewBindings.findChildViewById(view, R.id.screencastRv);
                        if (screencastRv != null) {
                            id = R.id.tvWifiStatus;
                            if (ViewBindings.findChildViewById(view, R.id.tvWifiStatus) != null) {
                                return new ActivityConnectedBinding((LinearLayout) view, onback, scHelp, screencastRv);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if onback is missing, id is still
        // R.id.onback and the message ends with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroy() {
        // Removes the pending 20 s timeout and device adds so they can't run after the activity is
        // destroyed, and leaves discovery.
        if (timeoutRunnable != null && handler != null) {
            // A null token removes every callback and message on this handler, which covers the
            // timeout and each delayed add posted by onDeviceAdded.
            handler.removeCallbacksAndMessages(null);
        }
        DiscoveryManager.getInstance().removeListener(this);
        DiscoveryManager.getInstance().stop();
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure status code, and no reason text is sent.
            webSocket.close(1000, null);
        }
        super.onDestroy();
    }

    /**
     * Only toggles the list view's visibility: hidden with zero items, shown otherwise. Call it
     * after each change to deviceList.
     */
    public final void updateEmptyState() {
        if (deviceList.size() == 0) {
            AppExtKt.hide(getBinding().screencastRv);
        } else {
            AppExtKt.show(getBinding().screencastRv);
        }
    }

    @Override
    public final void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        Intrinsics.checkNotNullParameter(connectableDevice, "connectableDevice");
        String friendlyName = connectableDevice.getFriendlyName();
        String modelName = connectableDevice.getModelName();
        String ipAddress = connectableDevice.getIpAddress();
        // The item carries the friendly name, which onDeviceRemoved later compares against.
        final CastDeviceItem newItem = new CastDeviceItem(friendlyName, connectableDevice);
        // The item is added on the main thread 1000 ms later, not inside this callback, through
        // the handler that onDestroy clears.
        handler.postDelayed(new DelayedRunnable(this, 27, newItem), 1000L);
    }


    @Override
    public final void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
    }

    @Override
    public final void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        Intrinsics.checkNotNullParameter(connectableDevice, "connectableDevice");
        // Removes only the first item whose name equals the device's friendly name and returns at
        // once, so the loop never continues after the list is changed; with no match the list and
        // view stay as they are.
        Iterator it = deviceList.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "deviceList.iterator()");
        while (it.hasNext()) {
            CastDeviceItem castDeviceItem = (CastDeviceItem) it.next();
            if (Intrinsics.areEqual(castDeviceItem.name, connectableDevice.getFriendlyName())) {
                deviceList.remove(castDeviceItem);
                RecyclerView.Adapter adapter = deviceAdapter;
                if (adapter != null) {
                    // Full refresh because the removed index is not tracked; the adapter is null
                    // only before initView.
                    adapter.notifyDataSetChanged();
                }
                updateEmptyState();
                return;
            }
        }
    }


    @Override
    public final void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError serviceCommandError) {
    }
}
