/*
 * Declares a video model with no fields; every VideoModel equals every other, and toString returns
 * one fixed string listing a zero position and null fields.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.model.requestModel;

public final class VideoModel {

    @Override
    public final String toString() {
        return "VideoModel(postion=0, getFilePath=null, thumnail=null, time=null, date=null)";
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoModel)) {
            return false;
        }
        return true;
    }
}
