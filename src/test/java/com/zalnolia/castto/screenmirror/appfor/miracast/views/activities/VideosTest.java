/*
 * Exercises video browsing, playback on a TV and playback on the phone, from start to finish.
 * phone() reports a Wi-Fi connection at the loopback address and backs the media provider with an
 * in-memory SQLite table. file() writes a real file and adds its row to that table. connect()
 * starts a TvStandIn on a free port and stores it in AppConstant.connectedDevice; the screens read
 * that field to choose between casting and local playback. The static table, column and tv fields
 * are shared by the helpers, so phone must run before file, and tearDown stops the TV so each test
 * starts without one.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DLNAService;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.PhotosTest;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.AllVideoActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.LocalVideoActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting.CastVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import model.VideoItem;
import tv.TvStandIn;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * The TV started by connect, or null when the test never connected. It is static so that
     * tearDown can stop it.
     */
    static TvStandIn tv;
    /**
     * The media table name and its extra column, set by phone; file uses them to build every row.
     */
    static String table, column;

    /** The phone on Wi-Fi at 127.0.0.1 and its media store holding the given table. */
    static void phone(String kind, String extra) {
        table = kind;
        column = extra;
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Wi-Fi is reported both through NetworkCapabilities and through the older NetworkInfo, so
        // a check made with either API sees a Wi-Fi connection.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true);
        // The type name field is written by reflection so that getTypeName on this NetworkInfo
        // returns WIFI.
        ReflectionHelpers.setField(network, "mTypeName", "WIFI");
        shadowOf(manager).setActiveNetworkInfo(network);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The loopback address makes addresses taken from the Wi-Fi connection point at this
        // machine, where the TV is also started.
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // A new in-memory database per call means rows from an earlier test never reach this one.
        // PhotosTest's provider reads the table name from the URI, so kind must match the media
        // segment the app queries, as "video" does.
        PhotosTest.MediaStoreProvider.db = SQLiteDatabase.create(null);
        // The extra column has no declared type, which SQLite accepts; values are stored as the
        // text file() passes in.
        PhotosTest.MediaStoreProvider.db.execSQL("CREATE TABLE " + table + " (_data TEXT, " + column + ")");
        Robolectric.setupContentProvider(PhotosTest.MediaStoreProvider.class, "media");
        // Clearing the device makes every screen use local playback unless connect runs afterward.
        AppConstant.connectedDevice = null;
    }

    /**
     * The file is size zero bytes, and size is what the TV's fetchedBytes later counts. Distinct
     * sizes, such as 3 and 5, therefore tell which file was served. value is stored as text in the
     * extra column, for example the folder name.
     */
    static String file(Object value, String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put(column, String.valueOf(value));
        PhotosTest.MediaStoreProvider.db.insert(table, null, row);
        return file.getPath();
    }

    /** Starts the TV stand-in and connects to it. */
    static void connect() throws Exception {
        // 3600000 ms is one hour, which is why the player is expected to show an end time of
        // 1:00:00.
        System.setProperty("tv.duration", "3600000");
        int port;
        // Opening a server socket on port 0 gets a port the OS knows is free; closing it releases
        // that port for the TV to bind.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        tv = new TvStandIn("Test TV", "Stand-in", TvStandIn.CAPABILITIES);
        tv.start(0, port);
        AppConstant.connectedDevice = new ConnectableDevice("127.0.0.1", tv.name, "Stand-in",
                Arrays.asList(TvStandIn.CAPABILITIES), new DLNAService("http://127.0.0.1:" + port));
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 1000 rounds of 10 ms, about ten seconds. Each round idles the main
        // looper so that callbacks posted from the TV's threads run. The final assertion fails the
        // test if the condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static View row(RecyclerView view, int position) {
        // RecyclerView creates view holders only during a layout pass, so the list is measured and
        // laid out at a fixed 720 by 1280 first. A position that was not laid out has no holder,
        // and itemView would then throw.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void setUp() {
        // Video rows are grouped by folder through bucket_display_name, the column the test files
        // are filed under.
        phone("video", "bucket_display_name");
    }

    @After
    public void tearDown() {
        // Only tests that called connect have a TV to stop; clearing the field keeps a later test
        // from stopping it twice.
        if (tv != null) {
            tv.stop();
            tv = null;
        }
    }

    private static String label(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedVideoPlaysOnTheTvWithItsControls() throws Exception {
        String first = file("Camera", "a.mp4", 3);
        String second = file("Camera", "b.mp4", 5);
        connect();
        AllVideoActivity videos = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        // videoList is static and filled by the activity's background load, so the test waits
        // until both inserted rows have arrived.
        until(() -> AllVideoActivity.videoList.size() == 2);
        row(videos.findViewById(R.id.recycleView), 0).performClick();
        Intent tapped = shadowOf(videos).getNextStartedActivity();
        VideoDetailActivity player = Robolectric.buildActivity(VideoDetailActivity.class, tapped).setup().get();
        // Three fetched bytes means the TV downloaded all of a.mp4. The 1:00:00 end label comes
        // from the one-hour duration. A hidden play button means playback is running.
        until(() -> tv.fetchedBytes == 3 && label(player, R.id.end_current).equals("1:00:00")
                && player.findViewById(R.id.play).getVisibility() == View.GONE);

        player.findViewById(R.id.pause).performClick();
        until(() -> player.findViewById(R.id.play).getVisibility() == View.VISIBLE);
        player.findViewById(R.id.play).performClick();
        until(() -> player.findViewById(R.id.pause).getVisibility() == View.VISIBLE);
        player.findViewById(R.id.next5Min).performClick();
        // Skipping forward five minutes from near zero should make the current time read 5:0x.
        until(() -> label(player, R.id.time_current).startsWith("5:0"));

        player.findViewById(R.id.nextVideo).performClick();
        // nextVideo loads the second file, whose size of 5 bytes identifies it.
        until(() -> tv.fetchedBytes == 5);
        SessionManager session = new SessionManager(player);
        // The recent list keeps files in the order they were played: first, then second.
        assertEquals(Arrays.asList(first, second), session.getBookmarkRecent());

        player.findViewById(R.id.ivBookmark).performClick();
        // The bookmark click during the second file records only that file.
        assertEquals(Arrays.asList(second), session.getBookmarkVideos());
        VideoDetailActivity again = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent().putExtra("position", 1)).setup().get();
        // A new screen at position 1 shows the bookmark as selected because bookmarks are stored
        // through SessionManager, not in the screen.
        assertTrue(again.findViewById(R.id.ivBookmark).isSelected());
        player.findViewById(R.id.ivClose).performClick();
        again.onBackPressed();
        // Going back opens a confirmation dialog, and the screen finishes only after the confirm
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(again.isFinishing());

        RecentVideosActivity recent = Robolectric.buildActivity(RecentVideosActivity.class).setup().get();
        row(recent.findViewById(R.id.rvRecent), 0).performClick();
        VideoDetailActivity replay = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(recent).getNextStartedActivity()).setup().get();
        // The TV fetching 3 bytes again shows that the chosen recent row replayed the 3-byte first
        // file.
        until(() -> tv.fetchedBytes == 3);
        replay.findViewById(R.id.stop_casting).performClick();
        assertTrue(replay.isFinishing());

        ActivityController<VideoDetailActivity> closed = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent().putExtra("position", 0)).setup();
        // The test waits until the timer exists, so a null after destroy shows that destroy
        // cleared it.
        until(() -> closed.get().positionTimer != null);
        closed.destroy();
        assertNull(closed.get().positionTimer);
    }

    /**
     * History starts with ten entries. Playing /new appends it and drops the oldest, /v0, leaving
     * /v1 to /v9 and /new. Playing /v5 afterward neither adds it again nor moves it, so the list
     * stays in the order asserted below.
     */
    @Test
    public void recentHistoryKeepsTheTenLatestOnce() throws Exception {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.preferences.edit().putString(session.videosKey,
                "[\"/v0\",\"/v1\",\"/v2\",\"/v3\",\"/v4\",\"/v5\",\"/v6\",\"/v7\",\"/v8\",\"/v9\"]").apply();
        // This device points at port 1, where no TvStandIn is started. The detail screens still
        // take the TV path and record history.
        AppConstant.connectedDevice = new ConnectableDevice("127.0.0.1", "Gone TV", "Stand-in",
                Arrays.asList(TvStandIn.CAPABILITIES), new DLNAService("http://127.0.0.1:1"));
        // videoList is set directly, so no media store load is needed; positions 1 and 0 pick /new
        // and /v5.
        AllVideoActivity.videoList = new java.util.ArrayList<>(Arrays.asList(new VideoItem("/v5", null), new VideoItem("/new", null)));
        Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("position", 1)).setup();
        Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("position", 0)).setup();
        assertEquals(Arrays.asList("/v1", "/v2", "/v3", "/v4", "/v5", "/v6", "/v7", "/v8", "/v9", "/new"),
                session.getBookmarkRecent());
    }

    @Test
    public void withoutTvTheVideoPlaysOnThePhone() throws Exception {
        // connect is never called, so connectedDevice stays null from phone and the tap opens
        // local playback.
        String path = file("Camera", "a.mp4", 3);
        AllVideoActivity videos = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        until(() -> AllVideoActivity.videoList.size() == 1);
        row(videos.findViewById(R.id.recycleView), 0).performClick();
        LocalVideoActivity local = Robolectric.buildActivity(LocalVideoActivity.class,
                shadowOf(videos).getNextStartedActivity()).setup().get();
        VideoView video = local.findViewById(R.id.videView);
        assertEquals(path, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        // The cast icon passes the path to the cast screen through AppConstant.filePath.
        local.findViewById(R.id.ivCast).performClick();
        assertEquals(CastVideoActivity.class.getName(), shadowOf(local).getNextStartedActivity().getComponent().getClassName());
        assertEquals(path, AppConstant.filePath);
        // The completion listener is called directly to end playback; the screen is expected to
        // finish.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(local.isFinishing());
    }
}
