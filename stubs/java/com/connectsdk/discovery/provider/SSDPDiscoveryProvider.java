/*
 * Name, model and capabilities come from extra headers in the search answer, whereas ConnectSDK's
 * provider fetches the device description at LOCATION.
 */
package com.connectsdk.discovery.provider;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DLNAService;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for ConnectSDK's SSDPDiscoveryProvider. Every second it sends an SSDP M-SEARCH for media
 * renderers to the address in the system property "connectsdk.ssdp.address" (host:port; by default
 * the SSDP group 239.255.255.250:1900). A TV answers "HTTP/1.1 200 OK" with LOCATION (its command
 * url), X-FRIENDLY-NAME, X-MODEL-NAME and X-CAPABILITIES (comma separated); a TV that has not
 * answered for 3 s is lost.
 */
public class SSDPDiscoveryProvider {
    public static final String ADDRESS_PROPERTY = "connectsdk.ssdp.address";
    static final String SEARCH_TARGET = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private final DiscoveryManager manager;
    private final Class<? extends DLNAService> serviceClass;
    private final Map<String, Long> lastSeen = new HashMap<>();
    private volatile Thread thread;
    private volatile DatagramSocket socket;

    /**
     * Takes the manager and service class instead of ConnectSDK's Context, matching the
     * constructor that DiscoveryManager looks up reflectively.
     */
    public SSDPDiscoveryProvider(DiscoveryManager manager, Class<? extends DLNAService> serviceClass) {
        this.manager = manager;
        this.serviceClass = serviceClass;
    }

    public void start() {
        thread = new Thread(this::search, "SSDP search");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        thread = null;
        if (socket != null) {
            socket.close();
        }
    }

    private void search() {
        String address = System.getProperty(ADDRESS_PROPERTY, "239.255.255.250:1900");
        int colon = address.lastIndexOf(':');
        byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + address + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\nST: "
                + SEARCH_TARGET + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] buffer = new byte[4096];
        try (DatagramSocket searchSocket = new DatagramSocket()) {
            socket = searchSocket;
            searchSocket.setSoTimeout(200);
            InetSocketAddress target = new InetSocketAddress(address.substring(0, colon),
                    Integer.parseInt(address.substring(colon + 1)));
            while (thread == Thread.currentThread()) {
                try {
                    searchSocket.send(new DatagramPacket(request, request.length, target));
                } catch (IOException unreachable) {
                    // no route to the address now; the next round tries again
                }
                long roundEnd = System.currentTimeMillis() + 1000;
                while (System.currentTimeMillis() < roundEnd) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        searchSocket.receive(packet);
                    } catch (SocketTimeoutException quiet) {
                        continue;
                    }
                    answered(new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8));
                }
                long now = System.currentTimeMillis();
                lastSeen.entrySet().removeIf(seen -> {
                    boolean lost = now - seen.getValue() > 3000;
                    if (lost) {
                        manager.removeDevice(seen.getKey());
                    }
                    return lost;
                });
            }
        } catch (IOException | RuntimeException e) {
            if (thread == Thread.currentThread()) {
                manager.discoveryFailed(e.toString());
            }
        }
    }

    private void answered(String message) {
        Map<String, String> headers = new HashMap<>();
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toUpperCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        String location = headers.get("LOCATION");
        // Only search answers are read, and NOTIFY announcements, including ssdp:byebye, are
        // ignored, so a TV is lost only through the 3 s timeout.
        if (!message.startsWith("HTTP/1.1 200") || location == null) {
            return;
        }
        if (lastSeen.put(location, System.currentTimeMillis()) == null) {
            try {
                DLNAService service = serviceClass.getConstructor(String.class).newInstance(location);
                manager.addDevice(location, new ConnectableDevice(URI.create(location).getHost(),
                        headers.get("X-FRIENDLY-NAME"), headers.get("X-MODEL-NAME"),
                        Arrays.asList(headers.getOrDefault("X-CAPABILITIES", "").split("\\s*,\\s*")), service));
            } catch (ReflectiveOperationException e) {
                lastSeen.remove(location);
            }
        }
    }
}
