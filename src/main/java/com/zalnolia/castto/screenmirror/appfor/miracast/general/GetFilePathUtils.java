/*
 * Declares an empty utility class with no fields or methods.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.general;

public class GetFilePathUtils {
}
