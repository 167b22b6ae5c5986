/*
 * Draws two horizontal strokes on a 100 by 100 CanvasView: red at y 20, then blue at y 60. It then
 * checks undo, redo and clear by reading the bitmap pixel at x 50 on each stroke's line.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasViewTest {
    private CanvasView canvas;

    /** Drags a finger across the view from (x1, y) to (x2, y). */
    public static void stroke(android.view.View view, float x1, float x2, float y) {
        // All four events share down time t, and their event times step by 10 ms. The middle move
        // adds a point halfway along the stroke.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x2, y, 0));
    }

    private int pixel(int y) {
        return canvas.getBitmap().getPixel(50, y);
    }

    @Before
    public void setUp() {
        canvas = new CanvasView(RuntimeEnvironment.getApplication(), null);
        // The view is only laid out, never attached to a window, which is enough for these tests
        // to draw on it.
        canvas.layout(0, 0, 100, 100);
        // A 10-pixel stroke centered on y covers the sampled pixel at x 50 on that line.
        canvas.setPaintStrokeWidth(10F);
        canvas.setPaintStrokeColor(Color.RED);
        stroke(canvas, 10, 90, 20);
        canvas.setPaintStrokeColor(Color.BLUE);
        stroke(canvas, 10, 90, 60);
    }

    @Test
    public void undoHidesTheLastStrokeAndRedoBringsItBackUntilANewStroke() {
        // Undo hides the blue stroke and redo brings it back. A second redo has nothing left to
        // restore. Two undos remove blue and red, and a third undo on an empty canvas changes
        // nothing. The new green stroke clears the redo history, so the following redo cannot
        // bring red back.
        canvas.undo();
        assertEquals(Color.RED, pixel(20));
        assertEquals(Color.TRANSPARENT, pixel(60));
        canvas.redo();
        assertEquals(Color.BLUE, pixel(60));
        canvas.redo();
        canvas.undo();
        canvas.undo();
        canvas.undo();
        assertEquals(Color.TRANSPARENT, pixel(20));
        canvas.setPaintStrokeColor(Color.GREEN);
        stroke(canvas, 10, 90, 80);
        canvas.redo();
        assertEquals(Color.TRANSPARENT, pixel(20));
        assertEquals(Color.GREEN, pixel(80));
    }

    @Test
    public void clearDropsEveryStrokeForGood() {
        // After clear, redo has nothing to restore and undo has nothing to remove. The next stroke
        // still uses blue, the last color set in setUp.
        canvas.clear();
        canvas.redo();
        canvas.undo();
        assertEquals(Color.TRANSPARENT, pixel(20));
        assertEquals(Color.TRANSPARENT, pixel(60));
        stroke(canvas, 10, 90, 60);
        assertEquals(Color.BLUE, pixel(60));
    }
}
