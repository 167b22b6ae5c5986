/*
 * Only SSDP providers driving DLNAService devices can be registered, and those providers report
 * devices by calling the public addDevice, removeDevice and discoveryFailed methods rather than
 * through ConnectSDK's provider listener.
 */
package com.connectsdk.discovery;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Stands in for ConnectSDK's DiscoveryManager: runs the registered discovery providers and tells
 * its listeners, on the main thread, about each device that passes one of the capability filters
 * (any device when none is set) as it is found and lost.
 */
public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    private static DiscoveryManager instance;
    private final Context context;
    private final List<SSDPDiscoveryProvider> providers = new ArrayList<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private List<CapabilityFilter> filters = new ArrayList<>();
    private WifiManager.MulticastLock multicastLock;
    private boolean started;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance != null) {
            instance.stop();
        }
        instance = new DiscoveryManager(context);
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public void registerDefaultDeviceTypes() {
        // Registers DLNA over SSDP only, whereas ConnectSDK's default list also covers other TV
        // platforms and protocols.
        registerDeviceService(DLNAService.class, SSDPDiscoveryProvider.class);
    }

    /** Devices that providerClass finds are driven through a new serviceClass(location url). */
    public void registerDeviceService(Class<? extends DLNAService> serviceClass,
                                      Class<? extends SSDPDiscoveryProvider> providerClass) {
        for (SSDPDiscoveryProvider provider : providers) {
            if (provider.getClass() == providerClass) {
                return;
            }
        }
        SSDPDiscoveryProvider provider;
        try {
            provider = providerClass.getConstructor(DiscoveryManager.class, Class.class).newInstance(this, serviceClass);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        providers.add(provider);
        if (started) {
            provider.start();
        }
    }

    public void setCapabilityFilters(CapabilityFilter... filters) {
        this.filters = Arrays.asList(filters);
    }

    /** TVs reached through DLNAService need no pairing, so every level lists them all. */
    public void setPairingLevel(PairingLevel pairingLevel) {
    }

    /** The listener also hears about the devices already found. */
    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
        for (ConnectableDevice device : devices.values()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onDeviceAdded(this, device));
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            multicastLock = wifi.createMulticastLock("ConnectSDK");
            multicastLock.acquire();
        }
        for (SSDPDiscoveryProvider provider : providers) {
            provider.start();
        }
    }

    public void stop() {
        started = false;
        for (SSDPDiscoveryProvider provider : providers) {
            provider.stop();
        }
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
    }

    private void onMain(Consumer<DiscoveryManagerListener> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DiscoveryManagerListener listener : listeners) {
                call.accept(listener);
            }
        });
    }

    /** Called by a provider, on its own thread. */
    public void addDevice(String key, ConnectableDevice device) {
        boolean wanted = filters.isEmpty();
        for (CapabilityFilter filter : filters) {
            wanted |= filter.matches(device);
        }
        // A key that is already present is ignored, so onDeviceUpdated is never sent, whereas
        // ConnectSDK uses it to report changes to a known device.
        if (wanted && devices.put(key, device) == null) {
            onMain(listener -> listener.onDeviceAdded(this, device));
        }
    }

    /** Called by a provider, on its own thread. */
    public void removeDevice(String key) {
        ConnectableDevice device = devices.remove(key);
        if (device != null) {
            onMain(listener -> listener.onDeviceRemoved(this, device));
        }
    }

    /** Called by a provider, on its own thread. */
    public void discoveryFailed(String message) {
        onMain(listener -> listener.onDiscoveryFailed(this, new ServiceCommandError(message)));
    }
}
