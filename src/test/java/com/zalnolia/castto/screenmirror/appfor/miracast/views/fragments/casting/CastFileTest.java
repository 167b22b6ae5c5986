package com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AndroidWebServer;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.CastActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import tv.TvStandIn;

/** Casting one local file to the TV stand-in through the app's web server. */
@RunWith(RobolectricTestRunner.class)
public class CastFileTest {
    /**
     * Each test gets a new application, which is why setUp has to reassign
     * AndroidWebServer.appContext.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private TvStandIn tv;

    @Before
    public void setUp() throws Exception {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true);
        ReflectionHelpers.setField(network, "mTypeName", "WIFI");
        shadowOf(manager).setActiveNetworkInfo(network);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // Reading images needs READ_MEDIA_IMAGES, so it is granted before any cast screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // One web server per process keeps the first test's context; each test has a new application.
        AndroidWebServer.appContext = app;

        int port;
        // Port 0 gets a free port from the OS; the socket is closed so the TV can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        tv = new TvStandIn("Test TV", "Stand-in", TvStandIn.CAPABILITIES);
        tv.start(0, port);
        AppConstant.connectedDevice = new ConnectableDevice("127.0.0.1", tv.name, "Stand-in",
                Arrays.asList(TvStandIn.CAPABILITIES), new DLNAService("http://127.0.0.1:" + port));
    }

    @After
    public void tearDown() {
        tv.stop();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 500 rounds of 20 ms, about ten seconds, and idles the main looper
        // each round so callbacks from the TV's threads run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private String file(String name, int size) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file.getPath();
    }

    /** Opens the cast screen for a new file; the TV must fetch all its bytes with the right types. */
    private Activity cast(Class<? extends Activity> screen, String name, String served, String announced) throws Exception {
        // 12345 bytes is an unusual count, so reaching it shows the TV fetched this whole file.
        AppConstant.filePath = file(name, 12345);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        until(() -> tv.fetchedBytes == 12345);
        assertEquals(served, tv.fetchedType);
        assertEquals(announced, tv.announcedType);
        return activity;
    }

    @Test
    public void castsAnImage() throws Exception {
        cast(CastImageActivity.class, "photo.png", "image/png", "image/*");
    }

    @Test
    public void castsAVideoAndItsVolumeBarSetsTheTvVolume() throws Exception {
        Activity activity = cast(CastVideoActivity.class, "clip.mp4", "video/mp4", "video/mp4");
        ((SeekBar) activity.findViewById(R.id.volumeSeekBar)).setProgress(30);
        // The array holds the listener's answer, since the anonymous class cannot assign a local;
        // -1 means no answer has arrived yet.
        float[] volume = {-1};
        AppConstant.connectedDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener() {
            @Override
            public void onSuccess(Float level) {
                volume[0] = level;
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
        // The test polls because the volume answer comes back from the TV asynchronously.
        until(() -> volume[0] == 0.3f);
    }

    @Test
    public void castsAnAudio() throws Exception {
        // An MP3 is served as audio/mpeg but announced as audio/mp3. The name label shows the full
        // file path.
        Activity activity = cast(CastAudioActivity.class, "song.mp3", "audio/mpeg", "audio/mp3");
        assertEquals(AppConstant.filePath, ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void theWebServerAnswersOnlyASharedIdInAsciiDigits() throws Exception {
        // The Arabic locale is the default only while the web server is rebuilt. finally restores
        // US so that later tests are unaffected. The URL checks below then show that the port and
        // id were written in ASCII digits.
        Locale.setDefault(Locale.forLanguageTag("ar"));
        AndroidWebServer server;
        try {
            server = ((ApplicationClass) app).resetWebServer();
        } finally {
            Locale.setDefault(Locale.US);
        }
        String url = server.createFileUrl(file("photo.png", 10));
        assertTrue(url.startsWith("http://127.0.0.1:"));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        // The last path segment is replaced with "1", an id the server did not hand out for this
        // file, and the server must answer 404.
        String unknown = url.substring(0, url.lastIndexOf('/') + 1) + "1";
        assertEquals(404, ((HttpURLConnection) new URL(unknown).openConnection()).getResponseCode());
    }

    @Test
    public void withNoTvTheCastScreenGoesToTheDeviceList() {
        // With no device, the cast screen starts CastActivity and finishes itself.
        AppConstant.connectedDevice = null;
        Activity activity = Robolectric.buildActivity(CastImageActivity.class).setup().get();
        assertEquals(CastActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
