/*
 * A class with a private constructor, which its static initializer calls once.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.utils.helper.general;

public final class MediaRouteButtonUtils {

    static {
        new MediaRouteButtonUtils();
    }

    private MediaRouteButtonUtils() {
    }
}
