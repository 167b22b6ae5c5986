/*
 * Unlike ConnectSDK's MediaInfo, this has no getters, so Gson reads the private fields when the
 * object is sent.
 */
package com.connectsdk.core;

/** Stands in for ConnectSDK's MediaInfo: what to cast (URL, MIME type, labels); sent to the TV as JSON. */
public class MediaInfo {
    private final String url;
    private final String mimeType;
    private String title;
    private String description;
    private String icon;
    private SubtitleInfo subtitle;

    private MediaInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String url, String mimeType) {
            info = new MediaInfo(url, mimeType);
        }

        public Builder setTitle(String title) {
            info.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            info.description = description;
            return this;
        }

        public Builder setIcon(String icon) {
            info.icon = icon;
            return this;
        }

        public Builder setSubtitleInfo(SubtitleInfo subtitle) {
            info.subtitle = subtitle;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
