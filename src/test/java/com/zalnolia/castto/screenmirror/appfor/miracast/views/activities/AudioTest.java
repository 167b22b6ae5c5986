/*
 * Tests the audio list and its two players with VideosTest's static helpers for setup, file
 * creation, polling, list rows and the TV connection. setUp registers three tracks; row builds
 * AudioActivity on first use and waits for its list before returning a row. The tests check the
 * row texts, casting a tapped track with playlist, bookmark and exit dialog, the player's timer
 * cleanup, and playback on the phone when no TV is connected.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.VideosTest.file;
import static com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.VideosTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting.CastAudioActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private String[] paths;
    private AudioActivity audios;

    @Before
    public void setUp() throws Exception {
        VideosTest.phone("audio", "duration");
        // Each track is given a duration in milliseconds, a name and a byte size; a.mp3's 65000 ms
        // later shows as 1:05.
        paths = new String[]{file(65000, "a.mp3", 100),
                file(1000, "b.mp3", 2048), file(1000, "c.mp3", 1536 * 1024)};
    }

    @After
    public void tearDown() {
        // Runs VideosTest's cleanup through a fresh instance so both test classes reset the same
        // way after each test.
        new VideosTest().tearDown();
    }

    private View row(int position) throws InterruptedException {
        // The activity is built only on the first call, and until waits for the static audioList
        // to hold all three tracks, since it may still be loading when setup returns.
        if (audios == null) {
            audios = Robolectric.buildActivity(AudioActivity.class).setup().get();
            until(() -> AudioActivity.audioList.size() == 3);
        }
        return VideosTest.row(audios.findViewById(R.id.recycleView), position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsNameDateAndSize() throws Exception {
        View first = row(0);
        assertEquals("a.mp3", text(first, R.id.tvName));
        assertEquals("1:05", text(first, R.id.tvTime));
        // The files were just written, so the expected date is today's, formatted at run time in
        // the same dd:MM:yyyy pattern.
        assertEquals(new SimpleDateFormat("dd:MM:yyyy").format(new Date()), text(first, R.id.tvDate));
        // 100 bytes show as 0, 2048 as 2 kB and 1536 × 1024 as 1.5 MB.
        assertEquals("0", text(first, R.id.tvSize));
        assertEquals("2 kB", text(row(1), R.id.tvSize));
        assertEquals("1.5 MB", text(row(2), R.id.tvSize));
    }

    @Test
    public void tappedTrackPlaysOnTheTvWithPlaylistAndBookmark() throws Exception {
        VideosTest.connect();
        row(1).performClick();
        Intent tapped = shadowOf(audios).getNextStartedActivity();
        PlayerAudioActivity player = Robolectric.buildActivity(PlayerAudioActivity.class, tapped).setup().get();
        // Waits until the TV has fetched all 2048 bytes of b.mp3 and the play button is hidden,
        // meaning the player is playing.
        until(() -> VideosTest.tv.fetchedBytes == 2048 && player.findViewById(R.id.play).getVisibility() == View.GONE);
        player.findViewById(R.id.pause).performClick();
        until(() -> player.findViewById(R.id.play).getVisibility() == View.VISIBLE);

        player.findViewById(R.id.list_player).performClick();
        Dialog playlist = ShadowDialog.getLatestDialog();
        // The playlist dialog's content holds the RecyclerView as its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) playlist.findViewById(android.R.id.content)).getChildAt(0);
        VideosTest.row(list, 2).performClick();
        // Row 2 switches the TV to c.mp3, seen as its full 1536 × 1024 bytes being fetched, and
        // the dialog closes.
        until(() -> VideosTest.tv.fetchedBytes == 1536 * 1024);
        assertTrue(!playlist.isShowing());

        player.findViewById(R.id.ivBookmark).performClick();
        // The bookmark goes to the track now playing, c.mp3, not to the one first tapped.
        assertEquals(Arrays.asList(paths[2]), new SessionManager(player).getBookmarkAudios());
        assertTrue(player.findViewById(R.id.ivBookmark).isSelected());
        player.onBackPressed();
        // Back only asks; pressing btnYes in the confirmation dialog finishes the player.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(player.isFinishing());

        // A second player from the same intent checks cleanup: once its progressTimer exists,
        // destroy must set it back to null.
        ActivityController<PlayerAudioActivity> closed = Robolectric.buildActivity(PlayerAudioActivity.class, tapped).setup();
        until(() -> closed.get().progressTimer != null);
        closed.destroy();
        assertNull(closed.get().progressTimer);
    }

    @Test
    public void withoutTvTheTrackPlaysOnThePhone() throws Exception {
        // ShadowMediaPlayer needs media info for a path before it can prepare and play it; the
        // info gives 65000 ms of duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(paths[0]), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // With no TV connected, the tap leaves the track's path in AppConstant.filePath and starts
        // the phone player.
        row(0).performClick();
        assertEquals(paths[0], AppConstant.filePath);
        AudioLocalActivity local = Robolectric.buildActivity(AudioLocalActivity.class,
                shadowOf(audios).getNextStartedActivity()).setup().get();
        assertEquals("a.mp3", text(local.findViewById(android.R.id.content), R.id.tvName));
        assertEquals(paths[0], text(local.findViewById(android.R.id.content), R.id.tvAddress));
        assertTrue(local.mediaPlayer.isPlaying());
        // Cast from the phone player starts CastAudioActivity.
        local.findViewById(R.id.ivCast).performClick();
        assertEquals(CastAudioActivity.class.getName(), shadowOf(local).getNextStartedActivity().getComponent().getClassName());
    }
}
