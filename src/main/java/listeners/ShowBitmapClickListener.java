/*
 * Handles the two buttons of the picture screen by index: 1 closes the screen and any other index
 * shares the file held in AppConstant.bitmapFile through the system chooser. When no file has been
 * stored yet, the share button does nothing.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ShowBitmapActivity;

/** ShowBitmapActivity's buttons: 0 shares the saved board picture, 1 closes the screen. */
public final class ShowBitmapClickListener implements View.OnClickListener {
    private final ShowBitmapActivity activity;
    private final int index;

    public ShowBitmapClickListener(ShowBitmapActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 1) {
            activity.finish();
        } else if (AppConstant.bitmapFile != null) {
            // The authority is the package name plus ".provider", which must match the
            // FileProvider declared for the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", AppConstant.bitmapFile);
            // The read-grant flag lets the app picked in the chooser open the content URI, which
            // it could not read otherwise.
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
        }
    }
}
