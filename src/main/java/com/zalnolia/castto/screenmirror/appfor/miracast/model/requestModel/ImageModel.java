package com.zalnolia.castto.screenmirror.appfor.miracast.model.requestModel;

import com.google.android.gms.internal.ads.sc1;

/**
 * Has no fields; toString always reports every property as null, whatever the instance.
 */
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
        return sc1.c(null, null) && sc1.c(null, null) && sc1.c(null, null) && sc1.c(null, null);
    }
}
