package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import androidx.viewbinding.ViewBindings;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.sessions.LaunchSession;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppExtKt;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.AllVideoActivity;

import dialogs.AppDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import databinding.ActivityVideoDetailedBinding;
import databinding.DialogConfirmBinding;

import androidx.viewbinding.ViewBinding;

import model.VideoItem;

import listeners.DialogDismissListener;
import listeners.DialogFinishListener;
import handlers.VideoDetailClickListener;
import handlers.VideoDetailAction;
import listeners.LiveDataObserver;
import handlers.PlayMediaListener;
import handlers.PositionTimerTask;
import handlers.ConnectListener;
import handlers.PlayerListener;
import handlers.MediaListener;
import listeners.VolumeSeekListener;

/**
 * Remote playback screen for one entry of AllVideoActivity's list, played on
 * AppConstant.connectedDevice. It records the video in the recent history, reflects its bookmark
 * state and drives a once-per-second position timer.
 */
public final class VideoDetailActivity extends BaseActivity<ActivityVideoDetailedBinding> {

    public final MutableLiveData bookmarkState = new MutableLiveData();
    public LaunchSession launchSession;
    public MediaControl mediaControl;
    public MediaPlayer mediaPlayer;
    public Timer positionTimer;
    public ArrayList videoList;

    public Integer startPosition;

    public long lastPositionMs;
    public boolean isMuted;
    public boolean isSeeking;
    public static final int DEFAULT_POSITION =0;

    public final ConnectListener connectListener = new ConnectListener(this);
    public final PlayerListener playerListener = new PlayerListener(this);
    public final MediaListener mediaListener = new MediaListener(this);

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_video_detailed, null, false);
        // Each lookup stores its id in i before the null check, so the exception below names the
        // first missing view.
        int i = R.id.back5Mint;
        ImageView imageView = ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.backVideo;
            ImageView imageView2 = ViewBindings.findChildViewById(inflate, i);
            if (imageView2 != null) {
                i = R.id.end_current;
                TextView textView = ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.ivBookmark;
                    ImageView imageView3 = ViewBindings.findChildViewById(inflate, i);
                    if (imageView3 != null) {
                        i = R.id.ivClose;
                        ImageView imageView4 = ViewBindings.findChildViewById(inflate, i);
                        if (imageView4 != null) {
                            i = R.id.ivInfo;
                            ImageView imageView5 = ViewBindings.findChildViewById(inflate, i);
                            if (imageView5 != null) {
                                i = R.id.ivMute;
                                ImageView imageView6 = ViewBindings.findChildViewById(inflate, i);
                                if (imageView6 != null) {
                                    i = R.id.ivThumbNail;
                                    ImageView imageView7 = ViewBindings.findChildViewById(inflate, i);
                                    if (imageView7 != null) {
                                        i = R.id.ivVolume;
                                        // ivVolume and llKeyPad must exist in the layout, but they
                                        // are not kept in the binding.
                                        if (ViewBindings.findChildViewById(inflate, i) != null) {
                                            i = R.id.list_player;
                                            ImageView imageView8 = ViewBindings.findChildViewById(inflate, i);
                                            if (imageView8 != null) {
                                                i = R.id.llKeyPad;
                                                if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                    i = R.id.next5Min;
                                                    ImageView imageView9 = ViewBindings.findChildViewById(inflate, i);
                                                    if (imageView9 != null) {
                                                        i = R.id.nextVideo;
                                                        ImageView imageView10 = ViewBindings.findChildViewById(inflate, i);
                                                        if (imageView10 != null) {
                                                            i = R.id.pause;
                                                            ImageView imageView11 = ViewBindings.findChildViewById(inflate, i);
                                                            if (imageView11 != null) {
                                                                i = R.id.play;
                                                                ImageView imageView12 = ViewBindings.findChildViewById(inflate, i);
                                                                if (imageView12 != null) {
                                                                    i = R.id.seekBarcustom;
                                                                    SeekBar seekBar = ViewBindings.findChildViewById(inflate, i);
                                                                    if (seekBar != null) {
                                                                        i = R.id.stop_casting;
                                                                        ImageView imageView13 = ViewBindings.findChildViewById(inflate, i);
                                                                        if (imageView13 != null) {
                                                                            i = R.id.time_current;
                                                                            TextView textView2 = ViewBindings.findChildViewById(inflate, i);
                                                                            if (textView2 != null) {
                                                                                i = R.id.volumeSeekBar;
                                                                                SeekBar seekBar2 = ViewBindings.findChildViewById(inflate, i);
                                                                                if (seekBar2 != null) {
                                                                                    return new ActivityVideoDetailedBinding((LinearLayout) inflate, imageView,imageView2,textView,imageView3,imageView4,imageView5,imageView6,imageView7,imageView8,imageView9,imageView10,imageView11,imageView12,seekBar,imageView13,textView2,seekBar2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }



    @Override
    public final void initView() {
        // Copies the shared AllVideoActivity list into a fresh list, so later changes to that list
        // do not alter this one. The items themselves are shared, not copied. If the shared list
        // is null, videoList stays empty and nothing plays.
        ArrayList arrayList = new ArrayList();
        videoList = arrayList;
        arrayList.clear();
        ArrayList arrayList2 = videoList;
        ArrayList arrayList3 = AllVideoActivity.videoList;
        if (arrayList3 != null && arrayList2 != null) {
            arrayList2.addAll(arrayList3);
        }
        BaseBundle extras = getIntent().getExtras();
        // startPosition is null when the intent has no extras, and 0 when the extras lack
        // "position". When it is null, nothing is played.
        startPosition = extras != null ? Integer.valueOf(extras.getInt("position", DEFAULT_POSITION)) : null;
        ArrayList arrayList4 = AppConstant.deviceList;
        ConnectableDevice connectableDevice = AppConstant.connectedDevice;
        // Null when no device is connected or the device lacks the MediaPlayer capability.
        // Playback is then skipped.
        mediaPlayer = connectableDevice != null ? connectableDevice.getCapability(MediaPlayer.class) : null;
        if (connectableDevice != null) connectableDevice.addListener(connectListener);
        playCurrentVideo();
    }


    public final void playCurrentVideo() {

        // When the connection is lost, the device is disconnected, the global connectedDevice is
        // cleared and the screen closes.
        if (BaseActivity.isConnected(this)) {
            Integer num = startPosition;
            if (num != null) {
                int intValue = num.intValue();
                ArrayList arrayList = videoList;
                // An index at or past the end of the list is ignored without any message.
                if (arrayList != null && intValue < arrayList.size()) {


                    Object item = arrayList.get(intValue);

                    Intrinsics.checkNotNullExpressionValue(item, "array[index]");
                    VideoItem videoItem = (VideoItem) item;

                    ImageView imageView = ((ActivityVideoDetailedBinding) getBinding()).ivThumbNail;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivThumbNail");
                    // The thumbnail is shown even when the device cannot play video.
                    AppExtKt.loadImage(imageView,videoItem.path);


                    ConnectableDevice connectableDevice = AppConstant.connectedDevice;
                    // Both the history update and playback require the device to report
                    // "MediaPlayer.Play.Video".
                    if (connectableDevice != null && connectableDevice.hasCapabilities("MediaPlayer.Play.Video")) {

                        String str = videoItem.path;
                        ArrayList arrayList2;
                        if (str != null) {

                            SessionManager sessionManager = this.sessionManager;

                            if (sessionManager != null) {
                                SharedPreferences sharedPreferences = sessionManager.preferences;

                                String strVideos = sessionManager.videosKey;

                                // The recent list is stored as a JSON array of path strings under
                                // sessionManager.videosKey. A missing or empty value starts a new
                                // one-item list.
                                String string = sharedPreferences.getString(strVideos, "");

                                if (string != null && string.length() > 0) {

                                    Object parsed = new Gson().fromJson(string, SessionManager.getTypeToken2());

                                    Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(string, getTypeToken())");
                                    arrayList2 = (ArrayList) parsed;
                                    // Linear search by path. i2 ends as the index of the match, or
                                    // -1 if the path is absent.
                                    Iterator it = arrayList2.iterator();
                                    int i2 = 0;
                                    while (true) {

                                        if (!it.hasNext()) {
                                            i2 = -1;
                                            break;
                                        }

                                        if (Intrinsics.areEqual((String) it.next(), str)) {
                                            break;
                                        }
                                        i2++;

                                    }

                                    // A path already in the list stays where it is. It is not
                                    // moved to the end, and nothing is written.
                                    if (i2 == -1) {

                                        // Keep at most 10 recent videos, dropping the oldest
                                        if (arrayList2.size() >= 10) {
                                            // With 10 stored paths, the first entry is dropped
                                            // before the new path is appended, so the size stays
                                            // at 10.
                                            arrayList2.remove(0);
                                        }
                                        arrayList2.add(str);
                                        Gson gson = new Gson();
                                        String string2 = gson.toJson(arrayList2);
                                        sharedPreferences.edit().putString(strVideos, string2).apply();
                                    }
                                } else {
                                    arrayList2 = new ArrayList();
                                    arrayList2.add(str);
                                    Gson gson2 = new Gson();
                                    String string4 = gson2.toJson(arrayList2);
                                    sharedPreferences.edit().putString(strVideos, string4).apply();
                                }

                            }
                        }
                        // The bookmark state is refreshed before playMedia is called.
                        updateBookmarkState();
                        MediaPlayer mediaPlayer = this.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.playMedia(videoItem.mediaInfo, false, new PlayMediaListener(this));
                        }
                    }
                }
            }

        } else {
            ConnectableDevice connectableDevice = AppConstant.connectedDevice;
            if (connectableDevice != null) {
                connectableDevice.disconnect();
            }
            AppConstant.connectedDevice = null;
            finish();
        }
    }


    /**
     * Posts to bookmarkState whether the current video's path is among the saved bookmark paths.
     * Does nothing when there is no valid current index.
     */
    public final void updateBookmarkState() {
        boolean notBookmarked;
        boolean bookmarked;
        Integer num = startPosition;
        if (num != null) {
            int intValue = num.intValue();
            ArrayList arrayList = videoList;
            if (arrayList != null && intValue < arrayList.size()) {
                SessionManager sessionManager = this.sessionManager;
                if (sessionManager != null) {
                    Iterator it = sessionManager.getBookmarkVideos().iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Intrinsics.areEqual((String) it.next(), ((VideoItem) arrayList.get(intValue)).path)) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (index == -1) {
                        notBookmarked = true;
                    } else {
                        notBookmarked = false;
                    }
                } else {
                    notBookmarked = false;
                }
                MutableLiveData state = this.bookmarkState;
                if (notBookmarked) {
                    bookmarked = false;
                } else {
                    bookmarked = true;
                }
                state.setValue(Boolean.valueOf(bookmarked));
            }
        }
    }

    /**
     * Back does not leave the screen directly. It shows a confirm dialog, and super.onBackPressed
     * is never called here.
     */
    @Override
    public final void onBackPressed() {
        AppDialog dialog = new AppDialog(this);
        DialogConfirmBinding dialogBinding = DialogConfirmBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();

        Button button = (Button) dialogBinding.cancelButton;
        button.setOnClickListener(new DialogDismissListener(dialog, 4));
        Button button2 = (Button) dialogBinding.confirmButton;
        button2.setOnClickListener(new DialogFinishListener(dialog, this, 2));
    }

    @Override
    public final void setListeners() {


        VideoDetailAction bookmarkAction = new VideoDetailAction(this,0);


        LiveDataObserver bookmarkObserver = new LiveDataObserver(2,bookmarkAction);
        bookmarkState.observe(this, bookmarkObserver);
        ((ActivityVideoDetailedBinding) getBinding()).stopCasting.setOnClickListener(new VideoDetailClickListener(this,0));

        ((ActivityVideoDetailedBinding) getBinding()).ivBookmark.setOnClickListener(new VideoDetailClickListener(this,3));

        ((ActivityVideoDetailedBinding) getBinding()).nextVideo.setOnClickListener(new VideoDetailClickListener(this,4));

        ((ActivityVideoDetailedBinding) getBinding()).backVideo.setOnClickListener(new VideoDetailClickListener(this, 5));

        ((ActivityVideoDetailedBinding) getBinding()).ivMute.setOnClickListener(new VideoDetailClickListener(this,6));

        VolumeSeekListener volumeSeekListener = new VolumeSeekListener( 1);
        ((ActivityVideoDetailedBinding) getBinding()).volumeSeekBar.setOnSeekBarChangeListener(volumeSeekListener);
        ((ActivityVideoDetailedBinding) getBinding()).ivInfo.setOnClickListener(new VideoDetailClickListener(this, 7));
        ((ActivityVideoDetailedBinding) getBinding()).listPlayer.setOnClickListener(new VideoDetailClickListener(this, 8));
        ((ActivityVideoDetailedBinding) getBinding()).pause.setOnClickListener(new VideoDetailClickListener(this, 9));
        ((ActivityVideoDetailedBinding) getBinding()).play.setOnClickListener(new VideoDetailClickListener(this, 10));
        ((ActivityVideoDetailedBinding) getBinding()).next5Min.setOnClickListener(new VideoDetailClickListener(this, 11));
        ((ActivityVideoDetailedBinding) getBinding()).back5Mint.setOnClickListener(new VideoDetailClickListener(this, 1));


        ((ActivityVideoDetailedBinding) getBinding()).ivClose.setOnClickListener(new VideoDetailClickListener(this, 2));
    }

    /**
     * Only one position timer runs at a time, because any previous timer is cancelled first. A
     * cancelled java.util.Timer cannot be rescheduled, so a new Timer is created each time. The
     * task runs immediately and then every 1000 ms on the timer's own background thread.
     */
    public final void startPositionTimer() {

        Timer timer = positionTimer;
        if (timer != null) {
            if (timer != null) {
                timer.cancel();
            }
            positionTimer = null;
        }

        Timer timer2 = new Timer();
        positionTimer = timer2;
        timer2.schedule(new PositionTimerTask(this), 0, TimeUnit.SECONDS.toMillis(1L));
    }

    /**
     * Does nothing when no timer exists. Clearing the field keeps startPositionTimer from
     * cancelling the same timer again.
     */
    public final void stopPositionTimer() {

        if (positionTimer != null) {
            Timer timer = positionTimer;
            if (timer != null) {
                timer.cancel();
            }
            positionTimer = null;
        }
    }

    @Override
    public final void onDestroy() {
        stopPositionTimer();
        super.onDestroy();
    }

    /**
     * Formats milliseconds as H:MM:SS from one hour up, and as M:SS below that. For example,
     * 3725000 ms is 3725 s, which gives 1 h, 2 min, 5 s and "1:02:05". 125000 ms gives "2:05". The
     * sub-second part is truncated. Minutes are zero-padded only when hours are shown.
     */
    public static final String formatTime(VideoDetailActivity videoDetailActivity, long j) {
        int i = (int) (j / 1000);
        int i2 = i / 3600;
        int i3 = i % 3600;
        int i4 = i3 / 60;
        int i5 = i3 % 60;

        String formatted;
        if (i2 > 0) {
            // Locale.ENGLISH keeps ASCII digits whatever app locale SplashActivity has set.
            formatted = String.format(Locale.ENGLISH, "%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2), Integer.valueOf(i4), Integer.valueOf(i5)}, 3));
        } else {
            formatted = String.format(Locale.ENGLISH, "%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i4), Integer.valueOf(i5)}, 2));
        }
        Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
        return formatted;
    }


}
