// Stand-in for Google Mobile Ads' MobileAds: there is no ad service to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static final RequestConfiguration requestConfiguration = new RequestConfiguration();

    /**
     * Returns at once and starts nothing.
     */
    public static void initialize(Context context) {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
