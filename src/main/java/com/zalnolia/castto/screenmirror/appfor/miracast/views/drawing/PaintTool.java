/*
 * Read by CanvasView.drawTo: PEN traces the finger, and the rest redraw from the touch-down point.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing;

/** The shape a DRAW-mode stroke on the CanvasView makes. */
public enum PaintTool {
    PEN,
    LINE,
    RECTANGLE,
    CIRCLE,
    ELLIPSE,
    QUADRATIC_BEZIER,
    QUBIC_BEZIER
}
