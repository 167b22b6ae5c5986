/*
 * Declares a class with only a no-argument constructor and no fields.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.utils.helper.general;

import java.util.ArrayList;

public final class MediaItem {

    public MediaItem() {
        new ArrayList<>();
    }
}
