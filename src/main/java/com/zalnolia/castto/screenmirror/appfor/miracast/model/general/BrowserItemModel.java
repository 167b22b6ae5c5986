/*
 * Holds a browser entry's title and link as immutable strings with value equality. The only
 * constructor sets both to empty strings, so every instance equals every other and all share one
 * hash code, which is title hash times 31 plus link hash.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.model.general;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class BrowserItemModel implements Serializable {

    public final String title;
    public final String link;

    public BrowserItemModel() {
        title = "";
        link = "";
    }

    @Override
    public final String toString() {
        return "BrowserItemModel(title=" + this.title + ", link=" + this.link + ")";
    }

    @Override
    public final int hashCode() {
        return this.link.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserItemModel)) {
            return false;
        }
        BrowserItemModel browserItemModel = (BrowserItemModel) obj;
        return Intrinsics.areEqual(this.title, browserItemModel.title) && Intrinsics.areEqual(this.link, browserItemModel.link);
    }
}
