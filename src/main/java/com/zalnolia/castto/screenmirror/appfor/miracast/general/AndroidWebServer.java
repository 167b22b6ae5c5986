/*
 * Runs a local HTTP file server for casting: one shared instance starts a CastFileServer on the
 * device's Wi-Fi IPv4 address, then hands out URLs for local files. Each URL ends in a random
 * eight-digit id that maps to the file path in sharedFiles, so startServer must have set server
 * before createFileUrl is called.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.general;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;

import webserver.CastFileServer;

public class AndroidWebServer {

    public static Context appContext;
    public static AndroidWebServer instance;
    public HashMap<String, String> sharedFiles;
    /**
     * Creates the single instance lazily; later calls ignore their context argument and return the
     * first instance.
     */
    public static synchronized AndroidWebServer getInstance(Context context) {
        if (instance == null) {
            instance = new AndroidWebServer(context);
        }

        return instance;
    }

    public CastFileServer server;

    public AndroidWebServer(Context context) {
        appContext = context;

    }


    /**
     * Draws ids until one is not already in sharedFiles, so each registration gets a distinct id;
     * registering the same path twice yields two ids.
     */
    public final String createFileUrl(String filePath) {
        if (sharedFiles == null) {
            sharedFiles = new HashMap<>();
        }
        String id;
        do {
            id = generateId();
        } while (sharedFiles.containsKey(id));

        sharedFiles.put(id, filePath);

        return "http://" + server.getHostname() + ":"
                + server.getListeningPort() + "/CastFile/" + id;
    }

    public static String generateId() {
        double minId = Math.pow(10.0, 7.0);
        // nextInt(90,000,000) gives 0 to 89,999,999, and adding 10,000,000 shifts that to
        // 10,000,000 to 99,999,999, so every id has exactly eight digits.
        return String.valueOf(new SecureRandom().nextInt((int)(9 * minId)) + (int)minId);
    }

    public static boolean isNullOrEmpty(String value) {
        // True for null, for blank text, or for the word null in any case after trimming, so "
        // Null " counts as empty.
        return value == null || value.trim().equals("") || value.trim().toLowerCase().equalsIgnoreCase("null");
    }


    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only a connected Wi-Fi network counts, so mobile data or Ethernet returns false and
        // startServer then does nothing.
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected() && networkInfo.getTypeName().equals("WIFI")) {
            Log.e("AndroidWebServer", "Wifi Available");
            return true;
        } else {
            Log.e("AndroidWebServer", "Wifi Not Available");
            return false;
        }
    }


    public final void startServer() {

        // A second call keeps the existing server rather than starting another.
        if (server != null) {
            return;
        }

        if (!isNetworkAvailable()) {
            return;
        }
        String ip = "";
        try {

            WifiManager wifiManager = (WifiManager)appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                // The address is packed little-endian into an int, written in ASCII digits whatever
                // the device language
                ip = String.format(Locale.ROOT, "%d.%d.%d.%d", (ipAddress & 0xFF), (ipAddress >> 8 & 0xFF), (ipAddress >> 16 & 0xFF), (ipAddress >> 24 & 0xFF));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the Wi-Fi manager is missing or reading the address throws, ip stays empty and no
        // server is created.
        if (!isNullOrEmpty(ip)) {
            this.server = new CastFileServer(this, ip);
        }
    }
}
