// Stand-in for Google Mobile Ads' AdLoadCallback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Ads load nothing here: every load ends in this failure. */
    public static void failLoad(AdLoadCallback<?> callback) {
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }
}
