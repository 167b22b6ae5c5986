/*
 * Declares an empty class with no fields or methods.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.model.general;

public class VideoModel {
}
