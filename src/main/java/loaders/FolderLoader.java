/*
 * Runs a media store query on a worker thread through BackgroundTask and fills the calling
 * activity's list on the main thread. The activity's type decides everything: an AudioActivity
 * reads audio, an AllVideoActivity reads videos, and any other activity reads images.
 * onPostExecute then updates the matching static list, its adapter and the folder title. items can
 * also be called directly to collect folder names, and fileUrl supplies the web server address
 * that the audio and video MediaInfo point at.
 */
package loaders;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.connectsdk.core.MediaInfo;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AndroidWebServer;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass;
import com.zalnolia.castto.screenmirror.appfor.miracast.model.requestModel.AudioModel;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.AudioActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PlayerAudioActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.ImageActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.AllVideoActivity;

import java.io.File;
import java.util.ArrayList;

import media.ImageItem;
import model.VideoItem;
import tasks.BackgroundTask;

/** Loads the images or videos of one folder, or the audio list, into its activity. */
public final class FolderLoader extends BackgroundTask {
    private final Context context;
    private final Activity activity;
    /**
     * The folder name serves both as the query filter and as the title shown after loading; null
     * means all folders.
     */
    private final String folder;

    public FolderLoader(Context context, Activity activity, String folder) {
        this.context = context;
        this.activity = activity;
        this.folder = folder;
    }

    /**
     * Audio is never filtered by folder, so this form passes null.
     */
    public FolderLoader(Context context, AudioActivity activity) {
        this(context, activity, null);
    }

    @Override
    protected Object doInBackground() {
        // Passes no folders list, so only the items are built.
        return items(context, activity, folder, null);
    }

    @Override
    protected void onPostExecute(Object result) {
        ArrayList items = (ArrayList) result;
        // The image and video lists are cleared before the new items go in, so loading another
        // folder replaces the previous one instead of adding to it.
        if (activity instanceof ImageActivity) {
            ImageActivity.imageList.clear();
            ImageActivity.imageList.addAll(items);
            ((ImageActivity) activity).imageAdapter.notifyDataSetChanged();
            ((ImageActivity) activity).getBinding().tvFolderName.setText(folder);
        } else if (activity instanceof AllVideoActivity) {
            AllVideoActivity.videoList.clear();
            AllVideoActivity.videoList.addAll(items);
            ((AllVideoActivity) activity).videoAdapter.notifyDataSetChanged();
            ((AllVideoActivity) activity).getBinding().tvFolderName.setText(folder);
        } else {
            AudioActivity.audioList.addAll(items);
            ((AudioActivity) activity).audioAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The phone's images, videos or audio (by the activity) from the media store, only those of
     * folder when it is given; each folder's name is added once to folders when that is given.
     */
    public static ArrayList items(Context context, Activity activity, String folder, ArrayList folders) {
        boolean audio = activity instanceof AudioActivity;
        boolean video = activity instanceof AllVideoActivity;
        Uri uri = audio ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA,
                audio ? MediaStore.Audio.Media.DURATION : MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        ArrayList items = new ArrayList<>();
        // For images and videos, column 1 is the folder name, so the "= ?" selection keeps only
        // the rows of that folder. With no folder, both the selection and its arguments are null
        // and every row is returned. Try-with-resources closes the cursor even if building an item
        // throws.
        try (Cursor cursor = context.getContentResolver().query(uri, projection,
                folder == null ? null : projection[1] + " = ?", folder == null ? null : new String[]{folder}, null)) {
            // query may return null, which the null check turns into an empty result.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // contains keeps folders free of duplicates: rows in Camera, Camera and Download
                // add Camera, then Download.
                if (folders != null && !folders.contains(cursor.getString(1))) {
                    folders.add(cursor.getString(1));
                }
                // Images get no server URL. Audio and video without a URL are still listed, but
                // their MediaInfo is null.
                String url = audio || video ? fileUrl(context, path) : null;
                String name = new File(path).getName();
                if (audio) {
                    // For audio, column 1 holds the duration, which is read as a long and
                    // formatted for the row.
                    items.add(new AudioModel(path, name, null, PlayerAudioActivity.formatTime(null, cursor.getLong(1)),
                            url == null ? null : new MediaInfo.Builder(url, "audio/mp3").setTitle(name).build(), new File(path), url));
                } else if (video) {
                    items.add(new VideoItem(path, url == null ? null : new MediaInfo.Builder(url, "video/mp4").setTitle(name).build()));
                } else {
                    items.add(new ImageItem(path));
                }
            }
        }
        return items;
    }

    /** The app's web server address of the file, or null while the server is not running. */
    public static String fileUrl(Context context, String path) {
        // resetWebServer is asked for the server on every call. An instance whose server field is
        // null counts as not running.
        AndroidWebServer webServer = ((ApplicationClass) context.getApplicationContext()).resetWebServer();
        return webServer == null || webServer.server == null ? null : webServer.createFileUrl(path);
    }
}
