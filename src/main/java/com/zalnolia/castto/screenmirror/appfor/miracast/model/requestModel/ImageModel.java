/*
 * Declares an image model with no fields; equals treats every ImageModel as equal to every other,
 * and toString always prints the same fixed text with every field null.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.model.requestModel;

public final class ImageModel {

    @Override
    public final String toString() {
        return "ImageModel(getFilePath=null, imageName=null, thumnail=null, date=null)";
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
        if (!(obj instanceof ImageModel)) {
            return false;
        }
        return true;
    }
}
