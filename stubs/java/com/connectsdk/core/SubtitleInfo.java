/*
 * Unlike ConnectSDK's SubtitleInfo, this has no getters, so Gson reads the fields directly.
 */
package com.connectsdk.core;

/** Stands in for ConnectSDK's SubtitleInfo: a subtitle track sent along with a MediaInfo. */
public class SubtitleInfo {
    private final String url;
    private String label;
    private String language;

    private SubtitleInfo(String url) {
        this.url = url;
    }

    public static class Builder {
        private final SubtitleInfo info;

        public Builder(String url) {
            info = new SubtitleInfo(url);
        }

        public Builder setLabel(String label) {
            info.label = label;
            return this;
        }

        public Builder setLanguage(String language) {
            info.language = language;
            return this;
        }

        public SubtitleInfo build() {
            return info;
        }
    }
}
