/*
 * Carries one audio entry for casting: file path, display name, thumbnail, duration text, the
 * Connect SDK MediaInfo, the File and a URL, with value equality over all seven fields. mediaInfo
 * and url stay mutable so they can be filled in after construction. Changing either one alters
 * hashCode and equals, so an instance should not change while it sits in a hash-based collection.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.model.requestModel;

import com.connectsdk.core.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;

public final class AudioModel implements Serializable {

    public final String filePath;
    public final String audioName;
    public final String thumbnail;
    public final String time;
    public MediaInfo mediaInfo;
    public final File file;
    public String url;

    /**
     * Leaves every field null, and every field is treated as nullable throughout this class.
     */
    public AudioModel() {
        this(null, null, null, null, null, null, null);
    }

    public AudioModel(String filePath, String audioName, String thumbnail, String time, MediaInfo mediaInfo, File file, String url) {
        this.filePath = filePath;
        this.audioName = audioName;
        this.thumbnail = thumbnail;
        this.time = time;
        this.mediaInfo = mediaInfo;
        this.file = file;
        this.url = url;
    }

    @Override
    public final String toString() {
        return "AudioModel(getFilePath=" + this.filePath + ", audioName=" + this.audioName + ", thumnail=" + this.thumbnail + ", time=" + this.time + ", mediaInfo=" + this.mediaInfo + ", file=" + this.file + ", url=" + this.url + ")";
    }

    @Override
    public final int hashCode() {
        String filePath = this.filePath;
        int urlHash = 0;
        // Uses a 31-multiplier chain over the fields in declaration order, with null counting as
        // 0. For example, with only audioName "a" set (hash 97) and all other fields null, the
        // result is 97 times 31 to the fourth power, which is 89,581,537.
        int afterAudioName = (((filePath == null ? 0 : filePath.hashCode()) * 31) + (this.audioName == null ? 0 : this.audioName.hashCode())) * 31;
        String thumbnail = this.thumbnail;
        int afterThumbnail = afterAudioName + (thumbnail == null ? 0 : thumbnail.hashCode());
        String time = this.time;
        int afterTime = (afterThumbnail * 31) + (time == null ? 0 : time.hashCode());
        MediaInfo mediaInfo = this.mediaInfo;
        int afterMediaInfo = (afterTime * 31) + (mediaInfo == null ? 0 : mediaInfo.hashCode());
        File file = this.file;
        int afterFile = (afterMediaInfo * 31) + (file == null ? 0 : file.hashCode());

        String url = this.url;
        if (url != null) {
            urlHash = url.hashCode();
        }
        return afterFile + urlHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioModel)) {
            return false;
        }
        AudioModel audioModel = (AudioModel) obj;
        // Equal only if all seven fields match, with nulls matching nulls; File equality compares
        // path names, not file contents.
        return Intrinsics.areEqual(this.filePath, audioModel.filePath) && Intrinsics.areEqual(this.audioName, audioModel.audioName) && Intrinsics.areEqual(this.thumbnail, audioModel.thumbnail) && Intrinsics.areEqual(this.time, audioModel.time) && Intrinsics.areEqual(this.mediaInfo, audioModel.mediaInfo) && Intrinsics.areEqual(this.file, audioModel.file) && Intrinsics.areEqual(this.url, audioModel.url);
    }
}
