/*
 * Discovers nearby cast-capable devices through the Connect SDK DiscoveryManager and lists them in
 * a RecyclerView. initView builds the adapter over the deviceItems list, hides the list while it
 * is empty, and posts a ScanTimeoutRunnable 20 seconds ahead on a main-thread Handler. It then
 * filters, configures and starts discovery with this activity as listener. Each added device is
 * wrapped as a CastDeviceItem and passed back through that same handler. A removed device is taken
 * out of deviceItems by friendly name, and the list view is refreshed. onDestroy clears every
 * pending post on the handler, then detaches from and stops the shared DiscoveryManager.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tasks.DeviceFoundRunnable;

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

import java.util.ArrayList;
import java.util.Iterator;

import databinding.CastActivityBinding;

import okhttp3.WebSocket;

import androidx.viewbinding.ViewBinding;

import devices.CastDeviceItem;

import listeners.CastClickListener;
import listeners.CastDeviceCallback;
import tasks.ScanTimeoutRunnable;

import adapters.CastDeviceAdapter;

import ui.DeviceListener;

public final class CastActivity extends BaseActivity<CastActivityBinding> implements DiscoveryManagerListener {
    /**
     * Shared with castDeviceAdapter, which reads this same list, so changes here appear on screen
     * only after the adapter is notified.
     */
    public final ArrayList<CastDeviceItem> deviceItems = new ArrayList<>();
    public AlertDialog alertDialog1;
    public AlertDialog alertDialog2;
    public CastDeviceAdapter castDeviceAdapter;
    public Handler handler;
    public ScanTimeoutRunnable runnable;
    public WebSocket webSocket;
    public final DeviceListener deviceListener = new DeviceListener(this);

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_cast, null, false);
        int id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
        // Labeled block: a missing child of the ad placeholder throws inside with its own id,
        // while a missing screencastRv breaks out to the outer throw that reports id.
        missingView:
        {
            if (ivClose != null) {
                id = R.id.ivHelp;
                ImageView ivHelp = ViewBindings.findChildViewById(view, R.id.ivHelp);
                if (ivHelp != null) {
                    id = R.id.llConnect;
                    // llConnect and the placeholder's ad views must be present, but they are not
                    // kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.llConnect) != null) {
                        id = R.id.nativeAd;
                        FrameLayout nativeAd = ViewBindings.findChildViewById(view, R.id.nativeAd);
                        if (nativeAd != null) {
                            id = R.id.nativeAdPlaceHolder;
                            View nativeAdPlaceHolder = ViewBindings.findChildViewById(view, R.id.nativeAdPlaceHolder);
                            if (nativeAdPlaceHolder != null) {
                                // The placeholder is an included layout whose own views are checked here
                                int placeholderId = R.id.ad_body;
                                // placeholderId is tracked apart from id, so a missing ad view is
                                // reported by its own name, e.g. R.id.ad_headline, rather than as
                                // nativeAdPlaceHolder.
                                if (ViewBindings.findChildViewById(nativeAdPlaceHolder, R.id.ad_body) != null) {
                                    placeholderId = R.id.ad_call_to_action2;
                                    if (ViewBindings.findChildViewById(nativeAdPlaceHolder, R.id.ad_call_to_action2) != null) {
                                        placeholderId = R.id.ad_headline;
                                        if (ViewBindings.findChildViewById(nativeAdPlaceHolder, R.id.ad_headline) != null) {
                                            placeholderId = R.id.ad_media;
                                            if (ViewBindings.findChildViewById(nativeAdPlaceHolder, R.id.ad_media) != null) {
                                                placeholderId = R.id.ad_notification_view;
                                                if (ViewBindings.findChildViewById(nativeAdPlaceHolder,
                                                        R.id.ad_notification_view) != null) {
                                                    LinearLayout nativeAdPlaceHolderRoot =
                                                            (LinearLayout) nativeAdPlaceHolder;
                                                    id = R.id.screencastRv;
                                                    RecyclerView screencastRv = ViewBindings.findChildViewById(view,
                                                            R.id.screencastRv);
                                                    if (screencastRv != null) {
                                                        return new CastActivityBinding((LinearLayout) view, ivClose,
                                                                ivHelp, nativeAd, screencastRv);
                                                    }
                                                    // Reached only when screencastRv is missing; id
                                                    // already holds R.id.screencastRv, so the outer
                                                    // throw names that view.
                                                    break missingView;
                                                }
                                            }
                                        }
                                    }
                                }
                                String resourceName = nativeAdPlaceHolder.getResources()
                                        .getResourceName(placeholderId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
        getBinding().ivClose.setOnClickListener(new CastClickListener(this, 0));
        getBinding().ivHelp.setOnClickListener(new CastClickListener(this, 1));
    }

    @Override
    public final void initView() {
        castDeviceAdapter = new CastDeviceAdapter(this, deviceItems, new CastDeviceCallback(this));
        RecyclerView recyclerView = getBinding().screencastRv;
        recyclerView.setAdapter(castDeviceAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // deviceItems is still empty here, so the list starts hidden until a device is added.
        updateEmptyState();

        // Scan Timeout Runnable
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The handler is assigned before the discovery listener is added below, so onDeviceAdded
        // can post to it without a null check.
        this.handler = mainHandler;
        ScanTimeoutRunnable timeoutRunnable = new ScanTimeoutRunnable(this, 0);
        this.runnable = timeoutRunnable;
        // 20000 ms is 20 seconds. onDestroy removes this handler's runnables so none can run after
        // the activity is gone.
        mainHandler.postDelayed(timeoutRunnable, 20000);
        try {
            DiscoveryManager.getInstance().registerDefaultDeviceTypes();
            // Discovery keeps a device that supports every capability in at least one filter:
            // either video playback together with media and volume-up/down control, or image
            // display.
            CapabilityFilter videoFilter = new CapabilityFilter(
                    "MediaPlayer.Play.Video",
                    "MediaControl.Any",
                    "VolumeControl.UpDown");
            CapabilityFilter imageFilter = new CapabilityFilter(
                    "MediaPlayer.Display.Image");

            DiscoveryManager.getInstance().setCapabilityFilters(videoFilter, imageFilter);

            // Pairing is switched on so that devices whose services require pairing can still be
            // connected.
            DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
            // The listener is added before start so that events raised as soon as discovery begins
            // still reach this activity.
            DiscoveryManager.getInstance().addListener(this);
            DiscoveryManager.getInstance().start();

        } catch (Exception e) {
            e.printStackTrace();
            // A discovery setup failure shows a message instead of crashing the screen.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Discovery failures are ignored here, and the scan timeout posted in initView is still
     * pending.
     */
    @Override
    public final void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError serviceCommandError) {
    }

    @Override
    public final void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        // The friendly name becomes the item's name, and onDeviceRemoved later matches items
        // against that name.
        Intrinsics.checkNotNullParameter(connectableDevice, "connectableDevice");
        String friendlyName = connectableDevice.getFriendlyName();
        connectableDevice.getModelName();
        connectableDevice.getIpAddress();
        CastDeviceItem castDeviceItem = new CastDeviceItem(friendlyName, connectableDevice);
        // The new item is handed to the main thread 1000 ms later instead of being handled inside
        // the discovery callback, through the handler that onDestroy clears.
        handler.postDelayed(new DeviceFoundRunnable(this, 25, castDeviceItem), 1000);
    }

    @Override
    public final void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        Intrinsics.checkNotNullParameter(connectableDevice, "connectableDevice");
        // Matching is by friendly name, so devices sharing a name cannot be told apart, and only
        // the first matching item is removed.
        Iterator it = deviceItems.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "arraylist.iterator()");
        while (it.hasNext()) {
            CastDeviceItem castDeviceItem = (CastDeviceItem) it.next();
            if (Intrinsics.areEqual(castDeviceItem.name, connectableDevice.getFriendlyName())) {
                // Removing through the list rather than the iterator is only safe because the
                // method returns right after it.
                this.deviceItems.remove(castDeviceItem);
                CastDeviceAdapter castDeviceAdapter = this.castDeviceAdapter;
                if (castDeviceAdapter != null) {
                    castDeviceAdapter.notifyDataSetChanged();
                }
                updateEmptyState();
                // Without this return, the next call to it.next() on the modified list would throw
                // ConcurrentModificationException.
                return;
            }
        }
    }

    /**
     * Device updates are ignored, so a listed item keeps the name it was created with.
     */
    @Override
    public final void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
    }

    /**
     * Shows the list only while deviceItems has at least one entry; for example, after the last
     * device is removed the size is 0 and the list is hidden.
     */
    public final void updateEmptyState() {
        if (this.deviceItems.size() == 0) {
            RecyclerView recyclerView = getBinding().screencastRv;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.screencastRv");
            AppExtKt.hide(recyclerView);

        } else {
            RecyclerView recyclerView = getBinding().screencastRv;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.screencastRv");
            AppExtKt.show(recyclerView);

        }
    }

    @Override
    public final void onDestroy() {
        ScanTimeoutRunnable runnable = this.runnable;
        // Both fields are set together in initView, so this check also means the handler was
        // created.
        if (runnable != null) {
            Handler handler = this.handler;
            if (handler != null) {
                // Passing null removes every pending callback and message on this handler: the
                // scan timeout and any DeviceFoundRunnable still in its one-second delay.
                handler.removeCallbacksAndMessages(null);
            }
        }
        // DiscoveryManager is a shared singleton, so the listener is removed first, before
        // stopping, to keep later discovery events away from this destroyed activity.
        DiscoveryManager.getInstance().removeListener(this);
        DiscoveryManager.getInstance().stop();
        super.onDestroy();
    }
}
