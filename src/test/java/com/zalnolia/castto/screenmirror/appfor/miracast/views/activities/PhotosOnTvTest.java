/*
 * Shows that tapping a photo in the grid while a TV is connected sends that photo to the TV, and
 * that paging back in the detail screen sends its neighbour. The fake media store, the connected
 * TV, the waits and the row lookup all come from VideosTest. The two files differ in size, 5000
 * and 7000 bytes, so the byte count the TV fetched tells which photo it showed.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.ImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotosOnTvTest {

    @Test
    public void tappedImageAndItsNeighboursShowOnTheTv() throws Exception {
        VideosTest.phone("images", "bucket_display_name");
        VideosTest.file("Camera", "a.png", 5000);
        VideosTest.file("Camera", "b.png", 7000);
        VideosTest.connect();
        try {
            ImageActivity grid = Robolectric.buildActivity(ImageActivity.class).setup().get();
            VideosTest.until(() -> grid.loadTask.status != 2);
            // Position 1 is b.png, as the 7000-byte fetch below confirms.
            VideosTest.row(grid.findViewById(R.id.recycleView), 1).performClick();
            Intent opened = shadowOf(grid).getNextStartedActivity();
            assertEquals(ImageDetailedActivity.class.getName(), opened.getComponent().getClassName());
            // The detail screen is built from the intent the grid started, so it opens at the
            // tapped photo.
            ImageDetailedActivity pager = Robolectric.buildActivity(ImageDetailedActivity.class, opened).setup().get();
            VideosTest.until(() -> VideosTest.tv.fetchedBytes == 7000);
            // The back arrow moves to the previous photo, a.png, whose 5000 bytes the TV then
            // fetches.
            pager.findViewById(R.id.back_image).performClick();
            VideosTest.until(() -> VideosTest.tv.fetchedBytes == 5000);
        } finally {
            // Runs even when an assertion fails, so the server and the static device never carry
            // over into other tests.
            VideosTest.tv.stop();
            AppConstant.connectedDevice = null;
        }
    }
}
