/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.utils.helper.general;

public final class SharedPref {
}
