// Stands in for Firebase Cloud Messaging's RemoteMessage: one push message and its data.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    /**
     * No getData() here, unlike the SDK's.
     */
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }
}
