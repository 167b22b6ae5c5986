/*
 * Tests the whiteboard in native graphics mode, so drawing and PNG encoding produce real pixels.
 * One test draws red and blue strokes, undoes and redoes, saves, and follows the saved file to the
 * share screen and its content URI. Another checks the exit dialog, and two check that a gallery
 * picture or a photo from the app's FileProvider becomes the canvas background. click idles the
 * main looper after each tap so dialogs and posted work settle before the next step.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing.CanvasViewTest.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.dialogs.WhiteBoardExitDialog;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing.CanvasView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardActivityTest {

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An 8 by 8 picture of one colour, the kind a gallery or the camera hands the board dialog. */
    private static File writePicture(File file, int color) throws Exception {
        // The later checks read only pixel (4, 4), inside any single-colour picture of this size.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colour read back is the exact one written.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void blankBoardDrawsUndoesRedoesAndSavesBothColoursForSharing() throws Exception {
        // Clearing the shared selectedImageUri keeps a background left by another test off the
        // board, so it starts blank.
        AppConstant.selectedImageUri = null;
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().get();
        CanvasView canvas = board.findViewById(R.id.canvas);
        // Size 100 makes each stroke thick enough to cover the pixels checked later at (100, 50)
        // and (100, 150).
        click(board, R.id.ivStrokeSize);
        click(board, R.id.stroke100);
        click(board, R.id.ivPaintStrokeColor);
        click(board, R.id.ivRed);
        stroke(canvas, 20, 200, 50);
        click(board, R.id.ivPaintStrokeColor);
        click(board, R.id.ivBlue);
        stroke(canvas, 20, 200, 150);
        // Undo removes only the later blue stroke, so its pixel turns transparent; redo then
        // restores it before saving.
        click(board, R.id.ivUndo);
        assertEquals(Color.TRANSPARENT, canvas.getBitmap().getPixel(100, 150));
        click(board, R.id.ivRedo);
        // Download writes the board to AppConstant.bitmapFile and starts ShowBitmapActivity, both
        // checked below.
        click(board, R.id.ivDownload);

        byte[] png = Files.readAllBytes(AppConstant.bitmapFile.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(Color.RED, saved.getPixel(100, 50));
        assertEquals(Color.BLUE, saved.getPixel(100, 150));

        Intent shown = shadowOf(board).getNextStartedActivity();
        assertEquals(ShowBitmapActivity.class.getName(), shown.getComponent().getClassName());
        ShowBitmapActivity share = Robolectric.buildActivity(ShowBitmapActivity.class, shown).setup().get();
        ImageView image = share.findViewById(R.id.ivImageView);
        // The image arrives later, so this polls up to 100 times with 20 ms sleeps, about two
        // seconds, idling the looper each time to run posted results.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
        click(share, R.id.btnShare);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's EXTRA_STREAM is the
        // shared content URI.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The provider's SIZE column must equal the saved PNG's length, which ties the shared URI
        // to the file just written.
        try (Cursor shared = share.getContentResolver().query(stream, null, null, null, null)) {
            shared.moveToFirst();
            assertEquals(png.length, shared.getLong(shared.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
        click(share, R.id.ivClose);
        assertTrue(share.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingTheBoard() {
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().get();
        // Back shows the exit dialog; its secondary button closes it with the board still open,
        // while the close icon opens the same dialog and its primary button finishes the board.
        board.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        WhiteBoardExitDialog dialog = (WhiteBoardExitDialog) board.getSupportFragmentManager().findFragmentByTag("WhiteBoardExitDialog");
        dialog.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertFalse(board.isFinishing());

        click(board, R.id.ivClose);
        dialog = (WhiteBoardExitDialog) board.getSupportFragmentManager().findFragmentByTag("WhiteBoardExitDialog");
        dialog.binding.primaryButton.performClick();
        assertTrue(board.isFinishing());
    }

    @Test
    public void galleryPictureBecomesTheBoardBackground() throws Exception {
        // The board dialog opens from DashboardActivity, and the picture sits in its files folder
        // so a file URI can point at it.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        File picture = writePicture(new File(dashboard.getFilesDir(), "picked.png"), Color.GREEN);
        click(dashboard, R.id.cvWhiteBoard);
        Dialog boardDialog = ShadowDialog.getLatestDialog();
        boardDialog.findViewById(R.id.cvGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // receiveResult hands the picker's result to the dashboard with the picture's file URI as
        // data.
        shadowOf(dashboard).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        boardDialog.findViewById(R.id.applyBtn).performClick();
        // Apply closes the dialog and starts BoardActivity, read from the dashboard's next intent.
        assertFalse(boardDialog.isShowing());

        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), opened.getComponent().getClassName());
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class, opened).setup().get();
        BitmapDrawable background = (BitmapDrawable) board.findViewById(R.id.canvas).getBackground();
        // Pixel (4, 4) of the loaded background must still be the green that was written.
        assertEquals(Color.GREEN, background.getBitmap().getPixel(4, 4));
    }

    @Test
    public void cameraPhotoFromTheAppsProviderBecomesTheBoardBackground() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = writePicture(new File(context.getFilesDir(), "camera.jpg"), Color.MAGENTA);
        // FileProvider keeps each authority's root in a static cache, which outlives a test's data dir.
        Field rootCache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection must open it before it can be cleared.
        rootCache.setAccessible(true);
        ((Map<?, ?>) rootCache.get(null)).clear();
        // The authority is the package name plus .provider; setting the shared selectedImageUri
        // before the board is built makes this photo its background without going through the
        // dashboard.
        AppConstant.selectedImageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", photo);
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().get();
        BitmapDrawable background = (BitmapDrawable) board.findViewById(R.id.canvas).getBackground();
        assertEquals(Color.MAGENTA, background.getBitmap().getPixel(4, 4));
    }
}
