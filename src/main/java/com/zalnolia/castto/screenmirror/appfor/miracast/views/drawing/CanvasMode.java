/*
 * Set through CanvasView.setMode, and read on each touch and when a stroke's paint is made.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing;

/** What a touch on the CanvasView does: draw with the current PaintTool, or place text. */
public enum CanvasMode {
    DRAW,
    TEXT
}
