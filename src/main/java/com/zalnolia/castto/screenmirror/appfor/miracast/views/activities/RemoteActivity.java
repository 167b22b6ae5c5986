/*
 * Drives a TV remote-control screen: it inflates the button layout into a view binding, attaches
 * every key, app shortcut and the trackpad to listener objects, and shows a banner ad to users who
 * are not premium. Each time the screen resumes it opens a TLS WebSocket to the connected device's
 * address using the stored remote token. It closes that socket on pause, so a fresh socket exists
 * for each visible period. Key presses and app launches go through sendRemoteKey and launchApp,
 * which check the network and the shared AppConstant connection state before writing JSON text
 * frames to that socket.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import listeners.TouchPadListener;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.connectsdk.device.ConnectableDevice;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;

import com.google.android.gms.ads.MobileAds;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import keys.RemoteKeyCodes;

import databinding.ActivityRemoteBinding;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ssl.TrustAllManager;

import listeners.AcceptAllHostnames;
import listeners.ActionClickListener;
import listeners.KeyClickListener;
import listeners.SocketListener;

public final class RemoteActivity extends BaseActivity<ActivityRemoteBinding> {
    /**
     * Opened in onResume only when a network is available and AppConstant.isConnected is true, and
     * closed in onPause; it stays null until the first such resume, which is why every sender
     * checks it before writing.
     */
    public WebSocket webSocket;
    /**
     * Created only in initView for users who are not premium, so it stays null otherwise and each
     * lifecycle method checks it before resuming, pausing or destroying the ad.
     */
    public AdView adView;
    public float lastTouchX,lastTouchY,touchDistance;
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // A connection is attempted only when the network is up and the shared flag says a device
        // is connected; with no network the user sees the no-network message and no socket is
        // opened, and with no connection nothing further happens here.
        if (isNetworkAvailable(this)) {
            if (AppConstant.isConnected) {
                try {
                    // Secure WebSocket connection to the TV's remote control channel
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    TrustManager[] trustAllCerts = {new TrustAllManager()};
                    sslContext.init(null, trustAllCerts, new SecureRandom());

                    // The host comes from the shared connected device and is joined with a fixed
                    // path and the stored AppConstant.remoteToken to form the wss URL.
                    ConnectableDevice connectedDevice = AppConstant.connectedDevice;
                    String deviceIp = connectedDevice != null ?
                            connectedDevice.getIpAddress() : null;
                    String url = "wss://" + deviceIp + ":8002/api/v2/channels/samsung.remote.control?token=" + AppConstant.remoteToken;

                    // The client takes its socket factory from the context initialised above and
                    // uses a one-second read timeout; newWebSocket starts the handshake
                    // asynchronously and reports events to SocketListener, so webSocket is
                    // assigned before the connection is actually open.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .sslSocketFactory(sslContext.getSocketFactory(), new TrustAllManager())
                            .readTimeout(1000, TimeUnit.MILLISECONDS)
                            .hostnameVerifier(new AcceptAllHostnames(2))
                            .build();
                    Request request = new Request.Builder().url(url).build();
                    webSocket = client.newWebSocket(request, new SocketListener());
                } catch (NoSuchAlgorithmException | KeyManagementException e) {
                    // sneakyThrow never returns; the throw keyword only tells the compiler this
                    // branch ends, and the original checked exception leaves onResume unwrapped.
                    throw sneakyThrow(e);
                }
            }
        } else {
            showNoNetwork();
        }
    }

    public final int maxRetries = 100;


    @Override
    public final void onPause() {
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure status; closing here pairs with the new
            // connection made in onResume, and the field keeps pointing at the closed socket until
            // the next resume replaces it.
            webSocket.close(1000, null);
        }

        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Sends one button click to the device: keyCode is mapped by RemoteKeyCodes.toCode to the
     * string placed in DataOfCmd of an ms.remote.control message. When the socket is still null
     * the press is dropped without notice, and any exception from mapping or sending is only
     * printed, so callers never see a failure.
     */
    public final void sendRemoteKey(int keyCode) {
        if (isNetworkAvailable(this)) {
            if (AppConstant.isConnected) {
                try {
                    if (webSocket != null) {
                        String keyCodeString = RemoteKeyCodes.toCode(keyCode);

                        webSocket.send("{\n" +
                            "    \"params\": {\n" +
                            "        \"Cmd\": \"Click\",\n" +
                            "        \"Option\": \"false\",\n" +
                            "        \"TypeOfRemote\": \"SendRemoteKey\",\n" +
                            "        \"DataOfCmd\": \"" + keyCodeString + "\"\n" +
                            "    },\n" +
                            "    \"method\": \"ms.remote.control\"\n" +
                            "}");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With a network but no device connection the user is sent to ConnectedActivity
                // and nothing is sent.
                navigateTo(ConnectedActivity.class);
            }
        } else {
            showNoNetwork();
        }
    }

    /**
     * Asks the device to open the app with appId by sending two ms.channel.emit messages in a row,
     * first with action_type NATIVE_LAUNCH and then DEEP_LINK, each skipped if the socket is null.
     * appId is inserted without escaping, so it must not contain quotes or backslashes for the
     * JSON to stay valid. Unlike sendRemoteKey, send errors are not caught here.
     */
    public final void launchApp(String appId) {
        if (isNetworkAvailable(this)) {
            if (AppConstant.isConnected) {
                if (webSocket != null) {
                    webSocket.send("{\n" +
                            "    \"method\": \"ms.channel.emit\",\n" +
                            "    \"params\": {\n" +
                            "      \"data\": {\n" +
                            "        \"action_type\": \"NATIVE_LAUNCH\",\n" +
                            "        \"appId\": \"" + appId + "\"\n" +
                            "      },\n" +
                            "      \"event\": \"ed.apps.launch\",\n" +
                            "      \"to\": \"host\"\n" +
                            "    }\n" +
                            "  }");
                }
                            if (webSocket != null) {
                                webSocket.send("{\n" +
                                        "    \"method\": \"ms.channel.emit\",\n" +
                                        "    \"params\": {\n" +
                                        "      \"data\": {\n" +
                                        "        \"action_type\": \"DEEP_LINK\",\n" +
                                        "        \"appId\": \"" + appId + "\"\n" +
                                        "      },\n" +
                                        "      \"event\": \"ed.apps.launch\",\n" +
                                        "      \"to\": \"host\"\n" +
                                        "    }\n" +
                                        "  }");
                            }
            } else {
                // Same fallback as sendRemoteKey: no device connection means a move to
                // ConnectedActivity instead of a launch.
                navigateTo(ConnectedActivity.class);
            }
        } else {
            showNoNetwork();
        }
    }

    /**
     * Redirects to CastActivity when no device is stored in AppConstant, but only while the
     * activity is not finishing and a network is present; with no network it shows the no-network
     * message instead.
     */
    public final void openCastIfNeeded() {
        if (!isFinishing()) {
            if (isNetworkAvailable(this)) {
                if (AppConstant.connectedDevice == null) {
                    navigateTo(CastActivity.class);
                }
            } else {
                showNoNetwork();
            }
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the layout's top element becomes the
        // binding root; it must be a ConstraintLayout or the cast below fails with a
        // ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.activity_remote, null, false);
        FrameLayout adViewContainer = (FrameLayout) findRequiredView(root, R.id.adView);
        FrameLayout backBtn = (FrameLayout) findRequiredView(root, R.id.backBtn);
        FrameLayout channelDown = (FrameLayout) findRequiredView(root, R.id.channelDown);
        FrameLayout channelUp = (FrameLayout) findRequiredView(root, R.id.channelUp);
        LinearLayout downBtn = (LinearLayout) findRequiredView(root, R.id.downBtn);
        LinearLayout eightBtn = (LinearLayout) findRequiredView(root, R.id.eightBtn);
        LinearLayout fiveBtn = (LinearLayout) findRequiredView(root, R.id.fiveBtn);
        LinearLayout fourBtn = (LinearLayout) findRequiredView(root, R.id.fourBtn);
        FrameLayout homeBtn = (FrameLayout) findRequiredView(root, R.id.homeBtn);
        FrameLayout infoBtn = (FrameLayout) findRequiredView(root, R.id.infoBtn);
        FrameLayout inputBtn = (FrameLayout) findRequiredView(root, R.id.inputBtn);
        ImageView ivAppleTv = (ImageView) findRequiredView(root, R.id.ivAppleTv);
        ImageView ivHbo = (ImageView) findRequiredView(root, R.id.ivHbo);
        ImageView ivNetflix = (ImageView) findRequiredView(root, R.id.ivNetflix);
        RoundedImageView ivPrimeVideo = (RoundedImageView) findRequiredView(root, R.id.ivPrimeVideo);
        ImageView ivSpotify = (ImageView) findRequiredView(root, R.id.ivSpotify);
        RoundedImageView ivYouTube = (RoundedImageView) findRequiredView(root, R.id.ivYouTube);
        LinearLayout leftBtn = (LinearLayout) findRequiredView(root, R.id.leftBtn);
        FrameLayout listnewBtn = (FrameLayout) findRequiredView(root, R.id.listnewBtn);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        FrameLayout muteBtn = (FrameLayout) findRequiredView(root, R.id.muteBtn);
        LinearLayout nineBtn = (LinearLayout) findRequiredView(root, R.id.nineBtn);
        FrameLayout numKeys = (FrameLayout) findRequiredView(root, R.id.numKeys);
        LinearLayout numpadLayout = (LinearLayout) findRequiredView(root, R.id.numpadLayout);
        FrameLayout okBtn = (FrameLayout) findRequiredView(root, R.id.okBtn);
        LinearLayout oneBtn = (LinearLayout) findRequiredView(root, R.id.oneBtn);
        FrameLayout powerBtn = (FrameLayout) findRequiredView(root, R.id.powerBtn);
        FrameLayout remoteKeys = (FrameLayout) findRequiredView(root, R.id.remoteKeys);
        FrameLayout remoteKeysLayout = (FrameLayout) findRequiredView(root, R.id.remoteKeysLayout);
        FrameLayout remoteTouch = (FrameLayout) findRequiredView(root, R.id.remoteTouch);
        LinearLayout rightBtn = (LinearLayout) findRequiredView(root, R.id.rightBtn);
        FrameLayout searchBtn = (FrameLayout) findRequiredView(root, R.id.searchBtn);
        LinearLayout sevenBtn = (LinearLayout) findRequiredView(root, R.id.sevenBtn);
        LinearLayout sixBtn = (LinearLayout) findRequiredView(root, R.id.sixBtn);
        LinearLayout threeBtn = (LinearLayout) findRequiredView(root, R.id.threeBtn);
        LinearLayout trackpadLayout = (LinearLayout) findRequiredView(root, R.id.trackpadLayout);
        LinearLayout twoBtn = (LinearLayout) findRequiredView(root, R.id.twoBtn);
        LinearLayout upBtn = (LinearLayout) findRequiredView(root, R.id.upBtn);
        FrameLayout volDown = (FrameLayout) findRequiredView(root, R.id.volDown);
        FrameLayout volUp = (FrameLayout) findRequiredView(root, R.id.volUp);
        LinearLayout zeroBtn = (LinearLayout) findRequiredView(root, R.id.zeroBtn);
        // Arguments are positional and must follow the order of the ActivityRemoteBinding
        // constructor; every view is required, so a missing id has already thrown with its
        // resource name before this point.
        return new ActivityRemoteBinding(rootLayout, adViewContainer, backBtn,
                channelDown, channelUp, downBtn, eightBtn,
                fiveBtn, fourBtn, homeBtn, infoBtn,
                inputBtn, ivAppleTv, ivHbo, ivNetflix, ivPrimeVideo,
                ivSpotify, ivYouTube, leftBtn, listnewBtn,
                muteBtn, nineBtn, numKeys, numpadLayout,
                okBtn, oneBtn, powerBtn, remoteKeys,
                remoteKeysLayout, remoteTouch, rightBtn, searchBtn,
                sevenBtn, sixBtn, threeBtn, trackpadLayout,
                twoBtn, upBtn, volDown, volUp,
                zeroBtn);
    }

    // Looks up a child view of the layout and fails with the resource name when it is absent
    private static View findRequiredView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // The resource name is resolved only on the failure path, and the thrown
            // NullPointerException carries it so a layout that lacks an expected id is reported by
            // name.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void initView() {
        // The banner is built only when a session manager exists and reports a user who is not
        // premium; otherwise adView stays null and the ad container is left as inflated.
        if (sessionManager != null && !sessionManager.isPremium()) {

                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.bannerAd));

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                float density = displayMetrics.density;
                float adWidthPixels = (float) displayMetrics.widthPixels;

                // Get the screen width in pixels
                WindowMetrics windowMetrics;
                Rect bounds;
                int adWidth;

                // On API 30 and newer the width comes from the current window bounds, which follow
                // split-screen and multi-window sizes; older versions use the full display width
                // in pixels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowMetrics = getWindowManager().getCurrentWindowMetrics();
                    bounds = windowMetrics.getBounds();
                    adWidth = (int) bounds.width();
                } else {
                    adWidth = (int) adWidthPixels;

                }
                // Pixels become dp by dividing by density and truncating, e.g. 1080 px at density
                // 2.625 gives 411.43, stored as 411.
                int adWidthDp = (int) (adWidth / density);
                AdSize defaultSize = AdSize.BANNER;
                RequestConfiguration requestSettings = MobileAds.getRequestConfiguration();

                // Screen height in dp, or -1 when it cannot be read
                Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
                DisplayMetrics screenMetrics;
                int screenHeightDp;
                if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                        && resources.getConfiguration() != null) {
                    // Height in dp is rounded, e.g. 2340 px at density 2.625 gives 891; -1 marks
                    // unreadable metrics and leads to AdSize.INVALID below.
                    screenHeightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
                } else {
                    screenHeightDp = -1;
                }

                AdSize anchoredBannerAdSize;
                if (screenHeightDp == -1) {
                    anchoredBannerAdSize = AdSize.INVALID;
                } else {
                    // The height follows the width band: above 655 dp it scales the 728x90 shape,
                    // 633 to 655 use 81, 527 to 632 scale 468x60, 433 to 526 use 68, and up to 432
                    // scale 320x50. The result is capped at the smaller of 90 and 15% of screen
                    // height, and never falls below 50. For 411 dp wide and 891 dp tall: maxHeight
                    // is min(90, 134) = 90 and height is round(411 / 320 * 50) = 64, giving a
                    // 411x64 size.
                    int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
                    int height;
                    if (adWidthDp > 655) {
                        height = Math.round(adWidthDp / 728.0F * 90.0F);
                    } else if (adWidthDp > 632) {
                        height = 81;
                    } else if (adWidthDp > 526) {
                        height = Math.round(adWidthDp / 468.0F * 60.0F);
                    } else if (adWidthDp > 432) {
                        height = 68;
                    } else {
                        height = Math.round(adWidthDp / 320.0F * 50.0F);
                    }
                    anchoredBannerAdSize = new AdSize(adWidthDp, Math.max(Math.min(height, maxHeight), 50));
                }
                // The chosen size is flagged adaptive before it is applied to the AdView.
                anchoredBannerAdSize.isAdaptive = true;
                adView.setAdSize(anchoredBannerAdSize);

                // Clearing the container first means a repeated initView replaces the banner
                // instead of stacking a second one beside it.
                getBinding().adView.removeAllViews();
                getBinding().adView.addView(adView);

                AdRequest.Builder builder = new AdRequest.Builder();
                // The request carries no extra options, and loading starts right after the view is
                // attached to the container.
                adView.loadAd(builder.build());

        }

        // The three mode buttons get ActionClickListener indices 0, 1 and 2 for every user,
        // whether or not a banner was built above.
        getBinding().remoteKeys.setOnClickListener(new ActionClickListener(this, 0));
        getBinding().remoteTouch.setOnClickListener(new ActionClickListener(this, 1));
        getBinding().numKeys.setOnClickListener(new ActionClickListener(this, 2));
    }

    @Override
    public final void setListeners() {
        // Each listener receives this activity and an integer that selects its action;
        // ActionClickListener and KeyClickListener number their actions separately, so
        // KeyClickListener 0 to 5 sit beside ActionClickListener 0 to 29. The numbers do not
        // follow layout order, e.g. ivSpotify takes 14 between nineBtn's 13 and eightBtn's 15, so
        // any change here has to match the listener's own mapping.
        getBinding().ivAppleTv.setOnClickListener(new ActionClickListener(this, 3));
        getBinding().ivSpotify.setOnClickListener(new ActionClickListener(this, 14));
        getBinding().ivYouTube.setOnClickListener(new ActionClickListener(this, 25));
        getBinding().ivPrimeVideo.setOnClickListener(new ActionClickListener(this, 29));
        getBinding().ivNetflix.setOnClickListener(new KeyClickListener(this, 0));
        getBinding().ivHbo.setOnClickListener(new KeyClickListener(this, 1));
        getBinding().homeBtn.setOnClickListener(new KeyClickListener(this, 2));

        getBinding().powerBtn.setOnClickListener(new KeyClickListener(this, 3));
        getBinding().inputBtn.setOnClickListener(new KeyClickListener(this, 4));
        getBinding().backBtn.setOnClickListener(new KeyClickListener(this, 5));
        getBinding().listnewBtn.setOnClickListener(new ActionClickListener(this, 4));
        getBinding().infoBtn.setOnClickListener(new ActionClickListener(this, 5));
        getBinding().volUp.setOnClickListener(new ActionClickListener(this, 6));

        getBinding().volDown.setOnClickListener(new ActionClickListener(this, 7));
        getBinding().muteBtn.setOnClickListener(new ActionClickListener(this, 8));
        getBinding().searchBtn.setOnClickListener(new ActionClickListener(this, 9));
        getBinding().channelUp.setOnClickListener(new ActionClickListener(this, 10));
        getBinding().channelDown.setOnClickListener(new ActionClickListener(this, 11));
        getBinding().okBtn.setOnClickListener(new ActionClickListener(this, 12));
        getBinding().nineBtn.setOnClickListener(new ActionClickListener(this, 13));
        getBinding().eightBtn.setOnClickListener(new ActionClickListener(this, 15));
        getBinding().sevenBtn.setOnClickListener(new ActionClickListener(this, 16));
        getBinding().sixBtn.setOnClickListener(new ActionClickListener(this, 17));
        getBinding().fiveBtn.setOnClickListener(new ActionClickListener(this, 18));
        getBinding().fourBtn.setOnClickListener(new ActionClickListener(this, 19));

        getBinding().threeBtn.setOnClickListener(new ActionClickListener(this, 20));
        getBinding().twoBtn.setOnClickListener(new ActionClickListener(this, 21));
        getBinding().oneBtn.setOnClickListener(new ActionClickListener(this, 22));
        getBinding().zeroBtn.setOnClickListener(new ActionClickListener(this, 23));
        getBinding().upBtn.setOnClickListener(new ActionClickListener(this, 24));
        getBinding().downBtn.setOnClickListener(new ActionClickListener(this, 26));
        getBinding().leftBtn.setOnClickListener(new ActionClickListener(this, 27));
        getBinding().rightBtn.setOnClickListener(new ActionClickListener(this, 28));
        // The trackpad takes raw touch events through TouchPadListener with index 3 and this
        // activity, rather than a click listener.
        getBinding().trackpadLayout.setOnTouchListener(new TouchPadListener(3, this));
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; at the
        // call site T is inferred as an unchecked type, which lets a checked exception leave a
        // method that does not declare it.
        throw (T) thrown;
    }
}
