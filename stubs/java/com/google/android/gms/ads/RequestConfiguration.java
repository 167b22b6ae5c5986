// Stand-in for Google Mobile Ads' RequestConfiguration, the settings every ad request is made with.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    RequestConfiguration() {
    }
}
