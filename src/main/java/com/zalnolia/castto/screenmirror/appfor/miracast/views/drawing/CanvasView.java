/*
 * Each stroke keeps its own Paint, and onDraw paints only the first historyPointer strokes, so
 * undo and redo just move that index. A touch-down pushes a stroke built from the values the
 * setters last stored, and later moves rebuild its path in drawTo. Curves take several drags,
 * counted by bezierStep, which undo, redo, clear and setDrawer reset to zero.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing.CanvasMode;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing.PaintTool;

/**
 * The whiteboard's drawing surface: each touch adds a stroke (or a text) with the current paint
 * settings; undo and redo move through the strokes, clear drops them all.
 */
public class CanvasView extends View {

    /**
     * Holds a path, or a text drawn at x, y when text is non-null; its paint is set once, in push.
     */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;
        String text;
        float x, y;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final ArrayList<Stroke> history = new ArrayList<>();
    // Strokes below this index are shown; the ones above it are what redo brings back.
    private int historyPointer = 0;
    private CanvasMode mode = CanvasMode.DRAW;
    private PaintTool drawer = PaintTool.PEN;
    private int paintStrokeColor = Color.BLACK;
    private float paintStrokeWidth = 3F;
    private int opacity = 255;
    private float blur = 0F;
    private Paint.Cap lineCap = Paint.Cap.ROUND;
    private String text = "";
    /**
     * start is the current shape's touch-down point, end is a curve's end point and ctrl is the
     * cubic curve's first control point.
     */
    private float startX, startY, endX, endY, ctrlX, ctrlY;
    // Curves take more than one drag: the first sets the end point, the next ones the control points.
    private int bezierStep = 0;

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // BlurMaskFilter needs software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMode(CanvasMode mode) {
        this.mode = mode;
    }

    /**
     * Resetting bezierStep ends an unfinished curve, so the next drag starts a new stroke with the
     * new tool.
     */
    public void setDrawer(PaintTool drawer) {
        this.drawer = drawer;
        bezierStep = 0;
    }

    public void setPaintStrokeWidth(float width) {
        paintStrokeWidth = width;
    }

    public void setPaintStrokeColor(int color) {
        paintStrokeColor = color;
    }

    public void setBlur(float blur) {
        this.blur = blur;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setLineCap(Paint.Cap cap) {
        lineCap = cap;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void undo() {
        if (historyPointer > 0) {
            historyPointer--;
            bezierStep = 0;
            invalidate();
        }
    }

    public void redo() {
        if (historyPointer < history.size()) {
            historyPointer++;
            bezierStep = 0;
            invalidate();
        }
    }

    public void clear() {
        history.clear();
        historyPointer = 0;
        bezierStep = 0;
        invalidate();
    }

    /** The background with the shown strokes, as a new bitmap of the view's size. */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < historyPointer; i++) {
            Stroke stroke = history.get(i);
            if (stroke.text != null) {
                canvas.drawText(stroke.text, stroke.x, stroke.y, stroke.paint);
            } else {
                canvas.drawPath(stroke.path, stroke.paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tap places the current text once, with the touch point as the start of its
                // baseline; empty text adds nothing.
                if (mode == CanvasMode.TEXT) {
                    if (!text.isEmpty()) {
                        Stroke stroke = push();
                        stroke.text = text;
                        stroke.x = x;
                        stroke.y = y;
                    }
                    break;
                }
                // No stroke is pushed mid-curve, so the drag edits the newest shown stroke again.
                if (bezierStep == 0) {
                    push().path.moveTo(x, y);
                    startX = x;
                    startY = y;
                }
                drawTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == CanvasMode.DRAW) {
                    drawTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == CanvasMode.DRAW && (drawer == PaintTool.QUADRATIC_BEZIER || drawer == PaintTool.QUBIC_BEZIER)) {
                    if (bezierStep == 0) {
                        endX = x;
                        endY = y;
                    } else {
                        ctrlX = x;
                        ctrlY = y;
                    }
                    // Quadratic runs 0, 1, 0 and cubic runs 0, 1, 2, 0. For example, a quadratic
                    // drag from (10,10) lifted at (100,10) sets end there; a second drag at
                    // (50,80) draws quadTo(50,80,100,10), and that lift returns to 0.
                    bezierStep = (bezierStep + 1) % (drawer == PaintTool.QUADRATIC_BEZIER ? 2 : 3);
                }
                break;
            default:
                // Other actions, such as cancel or a second finger, are not consumed and cause no
                // redraw.
                return false;
        }
        invalidate();
        return true;
    }

    private Stroke push() {
        // Pushing after an undo drops the undone strokes, so redo has nothing left to restore.
        history.subList(historyPointer, history.size()).clear();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(mode == CanvasMode.TEXT ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(paintStrokeWidth);
        paint.setStrokeCap(lineCap);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(paintStrokeColor);
        // This comes after setColor, which also sets alpha, so color 0x80FF0000 with opacity 255
        // draws fully opaque.
        paint.setAlpha(opacity);
        paint.setTextSize(48F);
        if (blur > 0F) {
            paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        }
        Stroke stroke = new Stroke(paint);
        history.add(stroke);
        historyPointer++;
        return stroke;
    }

    private void drawTo(float x, float y) {
        // historyPointer is at least 1 here: either a stroke was just pushed or a curve is under
        // way, and undo and clear, the only calls that lower the pointer, both reset bezierStep.
        Path path = history.get(historyPointer - 1).path;
        if (drawer == PaintTool.PEN) {
            path.lineTo(x, y);
            return;
        }
        // Tools other than the pen rebuild the whole path from the touch-down point on each event,
        // so the shape follows the finger.
        path.reset();
        // min and max put the corners in order: a drag from (100,100) to (40,60) gives the box
        // from 40,60 to 100,100.
        RectF bounds = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
        switch (drawer) {
            case RECTANGLE:
                path.addRect(bounds, Path.Direction.CW);
                return;
            case CIRCLE:
                // The circle is centered on the start point with the drag length as radius: start
                // (0,0) and finger (30,40) give a radius of 50.
                path.addCircle(startX, startY, (float) Math.hypot(x - startX, y - startY), Path.Direction.CW);
                return;
            case ELLIPSE:
                path.addOval(bounds, Path.Direction.CW);
                return;
            default:
                path.moveTo(startX, startY);
        }
        // LINE, and the first drag of a curve, draw straight to the finger; the curve's lift then
        // fixes that point as the end.
        if (bezierStep == 0) {
            path.lineTo(x, y);
        } else if (drawer == PaintTool.QUADRATIC_BEZIER) {
            path.quadTo(x, y, endX, endY);
        } else if (bezierStep == 1) {
            // With no control point stored yet, both controls follow the finger; the third drag
            // keeps ctrl and moves the second control.
            path.cubicTo(x, y, x, y, endX, endY);
        } else {
            path.cubicTo(ctrlX, ctrlY, x, y, endX, endY);
        }
    }
}
