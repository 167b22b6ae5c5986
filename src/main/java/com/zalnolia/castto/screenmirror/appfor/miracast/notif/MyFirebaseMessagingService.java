package com.zalnolia.castto.screenmirror.appfor.miracast.notif;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Overrides onMessageReceived with an empty body, so received messages get no handling here.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
    }
}
