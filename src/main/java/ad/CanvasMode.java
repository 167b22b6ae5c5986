package ad;

/** What a touch on the CanvasView does: draw with the current PaintTool, or place text. */
public enum CanvasMode {
    DRAW,
    TEXT
}
