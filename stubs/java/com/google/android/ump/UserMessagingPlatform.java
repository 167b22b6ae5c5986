// Stand-in for the User Messaging Platform's UserMessagingPlatform: gives the consent information,
// whose updates are answered on the main thread.
package com.google.android.ump;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

public final class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        Executor executor = ContextCompat.getMainExecutor(context);
        // Ignores activity and params; always succeeds, never calling onFailure.
        return (activity, params, onSuccess, onFailure) -> executor.execute(onSuccess::onConsentInfoUpdateSuccess);
    }
}
