/*
 * Pairs a video's file path with its cast MediaInfo, which is null when the app's web server gave
 * no address.
 */
package model;

import com.connectsdk.core.MediaInfo;

/** One phone video: its path and the media info that points the TV at the app's web server. */
public final class VideoItem {
    public final String path;
    public final MediaInfo mediaInfo;

    public VideoItem(String path, MediaInfo mediaInfo) {
        this.path = path;
        this.mediaInfo = mediaInfo;
    }
}
