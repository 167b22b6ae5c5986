// Stand-in for Google Mobile Ads' LoadAdError: the stand-in ads fail to load with "no fill".
package com.google.android.gms.ads;

public final class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public int getCode() {
        return ERROR_CODE_NO_FILL;
    }

    public String getMessage() {
        return message;
    }

    static LoadAdError noFill() {
        return new LoadAdError("No ad to show: ads are not served here.");
    }
}
