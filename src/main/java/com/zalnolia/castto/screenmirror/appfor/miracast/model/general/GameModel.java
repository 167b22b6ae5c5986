package com.zalnolia.castto.screenmirror.appfor.miracast.model.general;

import java.io.Serializable;

/**
 * Has no fields; toString always reports name, gameLink and image as null.
 */
public final class GameModel implements Serializable {

    @Override
    public final String toString() {
        return "GameModel(name=null, gameLink=null, image=null)";
    }

    @Override
    public final int hashCode() {
        // Every GameModel is equal to every other, so all share one hash.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameModel)) {
            return false;
        }
        return true;
    }
}
