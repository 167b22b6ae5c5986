// Stand-in for Google Mobile Ads' AdError: why an ad failed to show.
package com.google.android.gms.ads;

/**
 * Empty here; the SDK's AdError carries a code and message.
 */
public class AdError {
}
