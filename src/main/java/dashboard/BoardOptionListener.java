/*
 * Each background card of the board dialog gets one of these listeners. A tap fetches a picture if
 * needed, stores its Uri in the shared AppConstant.selectedImageUri and checks only that card.
 * Camera and gallery answer later through the activity's result registry, and a cancelled pick
 * changes nothing.
 */
package dashboard;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.DashboardActivity;

import java.io.File;

import databinding.BoardDialogBinding;

/** The board dialog's background choices: 0 a camera photo, 1 a gallery picture, the blank one none. */
public final class BoardOptionListener implements View.OnClickListener {
    /**
     * -1 is the value that choose matches to check the blank card.
     */
    private static final int BLANK = -1;
    private final DashboardActivity activity;
    private final BoardDialogBinding boardView;
    private final int option;

    public BoardOptionListener(DashboardActivity activity, BoardDialogBinding boardView, int option) {
        this.activity = activity;
        this.boardView = boardView;
        this.option = option;
    }

    public BoardOptionListener(BoardDialogBinding boardView, DashboardActivity activity) {
        this(activity, boardView, BLANK);
    }

    @Override
    public void onClick(View view) {
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        if (option == 0) {
            // The same file is used each time, so a new photo overwrites the last; the authority
            // must match a FileProvider set up for this path, or getUriForFile throws.
            File photo = new File(activity.getFilesDir(), "camera.jpg");
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo);
            registry.register("board_camera", new ActivityResultContracts.TakePicture(), taken -> {
                // TakePicture answers true only when the photo was saved; any other answer leaves
                // the choice as it was.
                if (Boolean.TRUE.equals(taken)) {
                    choose(uri);
                }
            }).launch(uri);
        } else if (option == 1) {
            registry.register("board_gallery", new ActivityResultContracts.GetContent(), picked -> {
                // A cancelled pick gives null.
                if (picked != null) {
                    choose(picked);
                }
            }).launch("image/*");
        } else {
            choose(null);
        }
    }

    private void choose(Uri uri) {
        AppConstant.selectedImageUri = uri;
        boardView.cvBlank.setChecked(option == BLANK);
        boardView.cvCamera.setChecked(option == 0);
        boardView.cvGallery.setChecked(option == 1);
    }
}
