package com.zalnolia.castto.screenmirror.appfor.miracast.notif;

import com.google.firebase.messaging.FirebaseMessagingService;

import vb.r_2;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Overrides c with an empty body, so received messages get no handling here.
     */
    @Override
    public final void c(r_2 message) {
    }
}
