/*
 * Declares an empty marker interface with no methods.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.utils.helper.general;

public interface MediaRouteButtonContainer {
}
