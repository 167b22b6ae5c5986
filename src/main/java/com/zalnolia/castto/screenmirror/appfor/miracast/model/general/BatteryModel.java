/*
 * Holds one battery reading as an immutable type, display value and image resource id, with value
 * equality over all three fields. The constructor rejects a null value. hashCode mixes value, the
 * type hash times 31, and image through HashUtils.combine.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.model.general;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

import java.io.Serializable;

public final class BatteryModel implements Serializable {

    public final String type;
    public final String value;
    public final int image;

    public BatteryModel(String type, int image, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.type = type;
        this.value = value;
        this.image = image;
    }

    @Override
    public final String toString() {
        return "BatteryModel(type=" + this.type + ", value=" + this.value + ", image=" + this.image + ")";
    }

    @Override
    public final int hashCode() {
        return HashUtils.combine(this.value, this.type.hashCode() * 31, 31) + this.image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryModel)) {
            return false;
        }
        BatteryModel batteryModel = (BatteryModel) obj;
        // Two models are equal only when type, value and image all match; Intrinsics.areEqual
        // treats two nulls as equal.
        return Intrinsics.areEqual(this.type, batteryModel.type) && Intrinsics.areEqual(this.value, batteryModel.value) && this.image == batteryModel.image;
    }
}
