/*
 * Describes a cast target by ip and name, with toString, hashCode and equals built from both
 * fields. Both fields are final and initialized to null, so every instance prints ip=null,
 * name=null, hashes to 0 and equals every other RvCastModel.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.model.general;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class RvCastModel implements Serializable {

    public final String ip = null;
    public final String name = null;

    @Override
    public final String toString() {
        return "RvCastModel(ip=" + this.ip + ", name=" + this.name + ")";
    }

    @Override
    public final int hashCode() {
        String ip = this.ip;
        int nameHash = 0;
        // A null field contributes 0, so the hash is the ip hash times 31 plus the name hash.
        int ipPart = (ip == null ? 0 : ip.hashCode()) * 31;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }
        return ipPart + nameHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RvCastModel)) {
            return false;
        }
        RvCastModel rvCastModel = (RvCastModel) obj;
        return Intrinsics.areEqual(this.ip, rvCastModel.ip) && Intrinsics.areEqual(this.name, rvCastModel.name);
    }
}
