/*
 * Sends JSON in plain HTTP POSTs to paths under LOCATION, not the UPnP SOAP actions that
 * ConnectSDK's DLNAService uses, so only a TV serving these paths answers.
 */
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Stands in for ConnectSDK's DLNAService: sends one TV (found by SSDP at its LOCATION url) its media
 * and commands as HTTP POSTs, in order, on a worker thread. The TV answers each with its player
 * state as JSON; listeners hear the answer on the main thread.
 */
public class DLNAService implements MediaPlayer, MediaControl, VolumeControl {
    private static final ExecutorService COMMANDS = Executors.newSingleThreadExecutor();
    private static final Gson GSON = new Gson();
    private final String location;

    /**
     * ConnectSDK constructs this service from a ServiceDescription and ServiceConfig, not from a
     * url.
     */
    public DLNAService(String location) {
        this.location = location.endsWith("/") ? location : location + "/";
    }

    /** The TV's answer to every command. */
    static class Status {
        String state;
        long position;
        long duration;
        float volume;
    }

    private <T> void send(String command, Object body, ResponseListener<T> listener, Function<Status, T> answer) {
        COMMANDS.execute(() -> {
            Object result;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(location + command).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(30000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        result = answer.apply(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Status.class));
                    }
                } else {
                    try (Scanner error = new Scanner(connection.getErrorStream(), "UTF-8").useDelimiter("\\A")) {
                        result = new ServiceCommandError("TV answered " + code + ": " + (error.hasNext() ? error.next() : ""));
                    }
                }
            } catch (Exception e) {
                result = new ServiceCommandError(e.toString());
            }
            if (listener != null) {
                Object done = result;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (done instanceof ServiceCommandError) {
                        listener.onError((ServiceCommandError) done);
                    } else {
                        @SuppressWarnings("unchecked") T value = (T) done;
                        listener.onSuccess(value);
                    }
                });
            }
        });
    }

    public void getStatus(ResponseListener<Object> listener) {
        send("status", null, listener, status -> status);
    }

    private MediaLaunchObject launched(Status status) {
        return new MediaLaunchObject(new LaunchSession(this), this);
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        send("media/display", mediaInfo, listener, this::launched);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        send("media/play?loop=" + shouldLoop, mediaInfo, listener, this::launched);
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        send("control/play", null, listener, status -> status);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        send("control/pause", null, listener, status -> status);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        send("control/stop", null, listener, status -> status);
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        send("control/seek?position=" + position, null, listener, status -> status);
    }

    @Override
    public void getPosition(PositionListener listener) {
        send("status", null, listener, status -> status.position);
    }

    @Override
    public void getDuration(DurationListener listener) {
        send("status", null, listener, status -> status.duration);
    }

    @Override
    public void getPlayState(PlayStateListener listener) {
        // The TV must send the exact name of a PlayStateStatus constant. Any other string makes
        // valueOf throw, and send catches that and reports it through onError, whereas ConnectSDK
        // converts UPnP transport states.
        send("status", null, listener, status -> PlayStateStatus.valueOf(status.state));
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        send("volume?level=" + volume, null, listener, status -> status);
    }

    @Override
    public void getVolume(VolumeListener listener) {
        send("status", null, listener, status -> status.volume);
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        send("mute?on=" + isMute, null, listener, status -> status);
    }
}
