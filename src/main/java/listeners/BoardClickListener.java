/*
 * Routes every clickable control on the drawing board to one action, chosen by the code fixed at
 * construction. Codes toggle the option panels, pick a drawing tool, set stroke width, cap or
 * colour, step the canvas history, ask for text, or save. Toggling relies on the activity hiding
 * all panels first, and every tool pick also switches the activity to draw mode. Saving writes a
 * PNG into app-private storage and passes the file to the share screen through a static field in
 * AppConstant.
 */
package listeners;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppExtKt;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.BoardActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ShowBitmapActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing.CanvasView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing.CanvasMode;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing.PaintTool;
import databinding.ActivityBoardBinding;

/** BoardActivity's buttons, one case per code that setListeners passes. */
public final class BoardClickListener implements View.OnClickListener {
    private final BoardActivity activity;
    /**
     * Fixed per view at construction; a code outside 0 to 29 makes the click do nothing.
     */
    private final int code;

    public BoardClickListener(BoardActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // The binding is fetched on each click, so the listener always acts on the activity's
        // current canvas.
        ActivityBoardBinding binding = activity.getBinding();
        CanvasView canvas = binding.canvas;
        switch (code) {
            case 0: activity.onBackPressed(); break;
            case 1: togglePanel(binding.llStrokeSize); break;
            case 2: togglePanel(binding.llBlur); break;
            case 3: togglePanel(binding.llOpacity); break;
            case 4: togglePanel(binding.llShape); break;
            case 5: canvas.redo(); break;
            case 6: canvas.undo(); break;
            case 7: canvas.clear(); break;
            case 8: save(canvas); break;
            case 9: askText(canvas); break;
            case 10: useTool(canvas, PaintTool.PEN); break;
            case 11: useTool(canvas, PaintTool.LINE); break;
            case 12: useTool(canvas, PaintTool.RECTANGLE); break;
            case 13: useTool(canvas, PaintTool.CIRCLE); break;
            case 14: useTool(canvas, PaintTool.ELLIPSE); break;
            case 15: useTool(canvas, PaintTool.QUADRATIC_BEZIER); break;
            case 16: useTool(canvas, PaintTool.QUBIC_BEZIER); break;
            case 17: togglePanel(binding.llStrokeColor); break;
            // Codes 18 to 22 map to the fixed widths 3, 10, 20, 30 and 40, which the activity
            // applies.
            case 18: activity.applyStrokeWidth(3F); break;
            case 19: activity.applyStrokeWidth(10F); break;
            case 20: activity.applyStrokeWidth(20F); break;
            case 21: activity.applyStrokeWidth(30F); break;
            case 22: activity.applyStrokeWidth(40F); break;
            case 23: canvas.setLineCap(Paint.Cap.ROUND); break;
            case 24: canvas.setLineCap(Paint.Cap.SQUARE); break;
            // Codes 25 to 29 give the first row of colours; the second row is handled by
            // BoardToolClickListener with its own codes.
            case 25: activity.applyStrokeColor(Color.BLACK); break;
            case 26: activity.applyStrokeColor(Color.DKGRAY); break;
            case 27: activity.applyStrokeColor(Color.GRAY); break;
            case 28: activity.applyStrokeColor(Color.LTGRAY); break;
            case 29: activity.applyStrokeColor(Color.RED); break;
        }
    }

    /** Opens the panel with the others closed, or closes it when it is already open. */
    private void togglePanel(View panel) {
        // Visibility is read before hideToolPanels runs, because after that call every panel would
        // look closed and a tap meant to close a panel would reopen it.
        boolean open = panel.getVisibility() == View.VISIBLE;
        activity.hideToolPanels();
        if (!open) {
            AppExtKt.show(panel);
        }
    }

    private void useTool(CanvasView canvas, PaintTool tool) {
        canvas.setDrawer(tool);
        // Every tool pick is paired with switchToDrawMode on the activity, called after the drawer
        // is set on the canvas.
        activity.switchToDrawMode();
    }

    /**
     * The text is placed only on OK: the lambda stores the typed string on the canvas and switches
     * it to TEXT mode. Cancel leaves the canvas unchanged, and an empty entry is still stored if
     * OK is pressed.
     */
    private void askText(CanvasView canvas) {
        EditText input = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.enter_text)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The field is read when OK is pressed, not when the dialog is built, so it
                    // gets whatever the user typed.
                    canvas.setText(input.getText().toString());
                    canvas.setMode(CanvasMode.TEXT);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Writes the board to a PNG file and shows it on the share screen. */
    private void save(CanvasView canvas) {
        Bitmap bitmap = canvas.getBitmap();
        // The name is stamped with the current time in milliseconds, so each save makes a new file
        // in getFilesDir and earlier boards are kept.
        File file = new File(activity.getFilesDir(), "board_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure the user sees a toast, and the early return keeps the share
            // screen from opening.
            AppExtKt.toast(activity, activity.getString(R.string.save_failed));
            return;
        }
        // The file reaches the next screen only through the static AppConstant.bitmapFile, which
        // is set before that screen is started.
        AppConstant.bitmapFile = file;
        activity.startActivityFor(ShowBitmapActivity.class);
    }
}
