/*
 * Checks that the bookmark screen shows one saved path per tab for photos, videos and audios.
 * Tapping a row opens the matching player with that path, the close icon finishes the screen, and
 * a tab with nothing saved shows its empty notice. Paths are stored through SessionManager before
 * the activity is built, so the tabs read them during setup. page switches the pager and drains
 * the main looper so the tab's fragment has a view, and firstRow then lays out that fragment's
 * list so its first row exists to be clicked.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.LocalImageActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.LocalVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

    /**
     * Selecting the tab alone leaves fragment work pending. Idling the main looper lets the pager
     * attach the tab's fragment, so requireView returns its view instead of throwing.
     */
    private static View page(BookmarkActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.bookmarkPager);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.pagerAdapter.getItem(tab).requireView();
    }

    private static View firstRow(View page) {
        RecyclerView list = page.findViewById(R.id.rvBookmark);
        // RecyclerView makes no view holders until it has been measured and laid out. A fixed 720
        // by 1280 pass gives the row room, so findViewHolderForAdapterPosition(0) returns a holder
        // rather than null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // One row is expected per tab, matching the single path saved for each kind below.
        assertEquals(1, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void eachTabListsAndOpensItsBookmark() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // The paths are saved before the activity is built, because the tab lists are filled
        // during setup.
        session.setBookmarkPhotos(Collections.singletonList("/sdcard/DCIM/a.png"));
        session.setBookmarkVideos(Collections.singletonList("/sdcard/Movies/b.mp4"));
        session.setBookmarkAudios(Collections.singletonList("/sdcard/Music/c.mp3"));
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tvTitle);

        // The title follows the selected tab. The tapped path lands in a static AppConstant field
        // read by the opened screen, so each field is checked right after its own tap.
        firstRow(page(activity, 0)).performClick();
        assertEquals("Photos", title.getText().toString());
        assertEquals(LocalImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/sdcard/DCIM/a.png", AppConstant.imagePath);

        firstRow(page(activity, 1)).performClick();
        assertEquals("Videos", title.getText().toString());
        assertEquals(LocalVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/sdcard/Movies/b.mp4", AppConstant.videoPath);

        firstRow(page(activity, 2)).performClick();
        assertEquals("Audios", title.getText().toString());
        assertEquals(AudioLocalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/sdcard/Music/c.mp3", AppConstant.filePath);

        activity.findViewById(R.id.ivClose).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void emptyTabShowsEmpty() {
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        View photos = page(activity, 0);
        assertEquals(0, photos.<RecyclerView>findViewById(R.id.rvBookmark).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.tvEmpty).getVisibility());
    }
}
