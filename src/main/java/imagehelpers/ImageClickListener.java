/*
 * Handles the image browser's buttons by index, acting on the browser's state: its binding, its
 * folder list and the selected folder index.
 */
package imagehelpers;

import android.app.AlertDialog;
import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.CastActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.ImageActivity;

/** ImageActivity's buttons: 0 close, 1 cast (find a TV), 2 filter (all images again), 3 folder choice. */
public final class ImageClickListener implements View.OnClickListener {
    private final ImageActivity activity;
    private final int index;

    public ImageClickListener(ImageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.startActivityFor(CastActivity.class);
                break;
            case 2:
                // The title goes back to the all-images label before initView runs.
                activity.getBinding().tvFolderName.setText(R.string.all_images);
                activity.initView();
                break;
            case 3:
                // Folder names are taken in folderList order, so a dialog choice index maps
                // straight to folders[which].
                String[] folders = (String[]) activity.folderList.toArray(new String[0]);
                // The current selection is pre-checked. Picking a folder stores its index, loads
                // it and then dismisses, so reopening the dialog checks the same folder.
                new AlertDialog.Builder(activity).setSingleChoiceItems(folders, activity.selectedIndex, (dialog, which) -> {
                    activity.selectedIndex = which;
                    activity.loadFolder(folders[which]);
                    dialog.dismiss();
                }).show();
                break;
            default:
                break;
        }
    }
}
