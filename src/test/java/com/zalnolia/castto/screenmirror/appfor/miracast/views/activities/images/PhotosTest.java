/*
 * Tests the image grid, the folder filter, the local image screen and the image pager with its
 * slideshow and bookmarks. MediaStoreProvider is registered under the "media" authority and
 * answers queries from a static in-memory SQLite database; VideosTest uses it as well. image()
 * writes a three-byte file into a folder directory in the cache and inserts its row. Background
 * loads are awaited by polling BackgroundTask.status while idling the main looper.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ImageDetailedActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting.CastImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import tasks.BackgroundTask;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    /** The phone's media store: one table per media kind, queried as the store is. */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * This field is static so that a test can assign a new database before the provider is set
         * up. It must be assigned before any query runs.
         */
        public static SQLiteDatabase db;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The table is the second path segment. For a path whose segments are external, images
            // and media, the images table is queried. Grouping and having are always null; only
            // projection, selection, arguments and sort order are passed on.
            return db.query(uri.getPathSegments().get(1), p, s, a, null, null, o);
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes through the provider do nothing; tests add rows straight to db.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static String image(String folder, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), folder + "/" + name);
        // The parent directory is created so that the file sits in a directory named after its
        // folder.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("bucket_display_name", folder);
        MediaStoreProvider.db.insert("images", null, row);
        return file.getPath();
    }

    private static void await(BackgroundTask task) throws InterruptedException {
        // The loop repeats while status equals 2, sleeping 10 ms and idling the main looper each
        // round. It has no round limit.
        while (task.status == 2) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gridFoldersOpenAndCastAnImage() throws Exception {
        MediaStoreProvider.db = SQLiteDatabase.create(null);
        MediaStoreProvider.db.execSQL("CREATE TABLE images (_data TEXT, bucket_display_name TEXT)");
        image("Camera", "a.png");
        String screenshot = image("Screens", "b.png");
        image("Screens", "c.png");
        // The provider is set up after db holds its rows; db must not be null by the first query.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        AppConstant.connectedDevice = null;

        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        await(activity.loadTask);
        RecyclerView grid = activity.findViewById(R.id.recycleView);
        // Three images across two folders: one in Camera and two in Screens.
        assertEquals(3, grid.getAdapter().getItemCount());

        activity.findViewById(R.id.ivFolder).performClick();
        // Item 1 is Screens, as the folder name asserted below confirms. Its two images become the
        // grid.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(activity.folderTask);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Screens", activity.<android.widget.TextView>findViewById(R.id.tvFolderName).getText().toString());

        row(grid, 0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalImageActivity.class.getName(), opened.getComponent().getClassName());
        // Opening the first row of the filtered grid stores b.png in AppConstant.imagePath and
        // starts LocalImageActivity.
        assertEquals(screenshot, AppConstant.imagePath);

        LocalImageActivity local = Robolectric.buildActivity(LocalImageActivity.class, opened).setup().get();
        local.findViewById(R.id.ivCast).performClick();
        assertEquals(CastImageActivity.class.getName(), shadowOf(local).getNextStartedActivity().getComponent().getClassName());
        // The cast icon passes the image path on through AppConstant.filePath.
        assertEquals(screenshot, AppConstant.filePath);
        local.findViewById(R.id.ivClose).performClick();
        assertTrue(local.isFinishing());

        Intent detail = new Intent(activity, ImageDetailedActivity.class).putExtra("position", 0);
        ActivityController<ImageDetailedActivity> controller = Robolectric.buildActivity(ImageDetailedActivity.class, detail).setup();
        ImageDetailedActivity pager = controller.get();
        pager.findViewById(R.id.next_image).performClick();
        assertEquals(1, pager.getBinding().viewPager.getCurrentItem());
        pager.findViewById(R.id.back_image).performClick();
        assertEquals(0, pager.getBinding().viewPager.getCurrentItem());

        // Selecting spinner entry 0 sets slideDelay to 1000 ms. Idling lets the selection listener
        // run.
        pager.getBinding().ivDownload.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000L, pager.slideDelay);
        pager.findViewById(R.id.play_iamge).performClick();
        // After 1100 ms the slideshow has ticked once, to item 1. After a further 1000 ms, 2100 in
        // all, it has wrapped back to item 0, since there are only two images.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, pager.getBinding().viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(0, pager.getBinding().viewPager.getCurrentItem());
        pager.findViewById(R.id.pause_image).performClick();
        // Once paused, 3000 ms pass with no page change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, pager.getBinding().viewPager.getCurrentItem());

        pager.findViewById(R.id.ivBookmark).performClick();
        assertTrue(pager.findViewById(R.id.ivBookmark).isSelected());
        // The activity is fully torn down and reopened with the same intent, so the selected
        // bookmark must come from stored state.
        controller.pause().stop().destroy();
        pager = Robolectric.buildActivity(ImageDetailedActivity.class, detail).setup().get();
        assertTrue(pager.findViewById(R.id.ivBookmark).isSelected());
        pager.findViewById(R.id.ivBookmark).performClick();
        assertFalse(pager.findViewById(R.id.ivBookmark).isSelected());
        pager.findViewById(R.id.ivClose).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void emptyPhoneShowsAnEmptyGridAndPager() throws Exception {
        // This test never calls setupContentProvider, so the screens load with no images.
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        await(activity.loadTask);
        assertEquals(0, activity.<RecyclerView>findViewById(R.id.recycleView).getAdapter().getItemCount());
        activity.findViewById(R.id.ivFolder).performClick();
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());

        // The pager has no position extra and no images, yet next and bookmark clicks must not
        // fail, and the bookmark stays unselected.
        ImageDetailedActivity pager = Robolectric.buildActivity(ImageDetailedActivity.class).setup().get();
        pager.findViewById(R.id.next_image).performClick();
        pager.findViewById(R.id.ivBookmark).performClick();
        assertFalse(pager.findViewById(R.id.ivBookmark).isSelected());
    }
}
