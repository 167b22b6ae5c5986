/*
 * Controls playback of one video from a list on the device held in AppConstant.connectedDevice.
 * initView copies the shared video list, reads the start index from the intent and registers a
 * connection listener, then calls playCurrentVideo. playCurrentVideo shows the thumbnail, records
 * the path in a capped recent-videos list in preferences, refreshes the bookmark LiveData and asks
 * the device's MediaPlayer to play. setListeners gives each on-screen control a listener object
 * holding this activity and observes bookmarkState. A one-second java.util.Timer, started and
 * stopped by its own pair of methods, runs PositionTimerTask, and formatTime turns milliseconds
 * into clock text.
 */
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

public final class VideoDetailActivity extends BaseActivity<ActivityVideoDetailedBinding> {

    /**
     * Holds whether the video at startPosition is among the saved bookmarks. updateBookmarkState
     * writes it, and the observer registered in setListeners reacts to it.
     */
    public final MutableLiveData bookmarkState = new MutableLiveData();
    public LaunchSession launchSession;
    public MediaControl mediaControl;
    public MediaPlayer mediaPlayer;
    /**
     * At most one timer runs: startPositionTimer cancels any earlier one before creating another,
     * and stopPositionTimer clears the field.
     */
    public Timer positionTimer;
    /**
     * A list built in initView from AllVideoActivity.videoList. The elements are shared with the
     * source, but the list object is separate.
     */
    public ArrayList videoList;

    /**
     * Index into videoList of the video to show. It is null when the intent had no extras, and
     * then playCurrentVideo and updateBookmarkState skip the current item.
     */
    public Integer startPosition;

    public long lastPositionMs;
    public boolean isMuted;
    public boolean isSeeking;
    public static final int DEFAULT_POSITION =0;

    /**
     * One instance of each listener is created with this activity; initView adds connectListener
     * to the connected device.
     */
    public final ConnectListener connectListener = new ConnectListener(this);
    public final PlayerListener playerListener = new PlayerListener(this);
    public final MediaListener mediaListener = new MediaListener(this);

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent and not attached; the root must be a LinearLayout for the cast
        // when the binding is built.
        View rootView = getLayoutInflater().inflate(R.layout.activity_video_detailed, null, false);
        // Each lookup stores its id in missingId before the null check, so the exception below names the
        // first missing view.
        int missingId = R.id.back5Mint;
        ImageView back5Mint = ViewBindings.findChildViewById(rootView, missingId);
        if (back5Mint != null) {
            missingId = R.id.backVideo;
            ImageView backVideo = ViewBindings.findChildViewById(rootView, missingId);
            if (backVideo != null) {
                missingId = R.id.end_current;
                TextView endCurrent = ViewBindings.findChildViewById(rootView, missingId);
                if (endCurrent != null) {
                    missingId = R.id.ivBookmark;
                    ImageView ivBookmark = ViewBindings.findChildViewById(rootView, missingId);
                    if (ivBookmark != null) {
                        missingId = R.id.ivClose;
                        ImageView ivClose = ViewBindings.findChildViewById(rootView, missingId);
                        if (ivClose != null) {
                            missingId = R.id.ivInfo;
                            ImageView ivInfo = ViewBindings.findChildViewById(rootView, missingId);
                            if (ivInfo != null) {
                                missingId = R.id.ivMute;
                                ImageView ivMute = ViewBindings.findChildViewById(rootView, missingId);
                                if (ivMute != null) {
                                    missingId = R.id.ivThumbNail;
                                    ImageView ivThumbNail = ViewBindings.findChildViewById(rootView, missingId);
                                    if (ivThumbNail != null) {
                                        missingId = R.id.ivVolume;
                                        // ivVolume, and llKeyPad below, must be present for the
                                        // binding to succeed, but neither view is kept in the
                                        // binding.
                                        if (ViewBindings.findChildViewById(rootView, missingId) != null) {
                                            missingId = R.id.list_player;
                                            ImageView listPlayer = ViewBindings.findChildViewById(rootView, missingId);
                                            if (listPlayer != null) {
                                                missingId = R.id.llKeyPad;
                                                if (ViewBindings.findChildViewById(rootView, missingId) != null) {
                                                    missingId = R.id.next5Min;
                                                    ImageView next5Min = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (next5Min != null) {
                                                        missingId = R.id.nextVideo;
                                                        ImageView nextVideo = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (nextVideo != null) {
                                                            missingId = R.id.pause;
                                                            ImageView pause = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (pause != null) {
                                                                missingId = R.id.play;
                                                                ImageView play = ViewBindings.findChildViewById(rootView, missingId);
                                                                if (play != null) {
                                                                    missingId = R.id.seekBarcustom;
                                                                    SeekBar seekBarcustom = ViewBindings.findChildViewById(rootView, missingId);
                                                                    if (seekBarcustom != null) {
                                                                        missingId = R.id.stop_casting;
                                                                        ImageView stopCasting = ViewBindings.findChildViewById(rootView, missingId);
                                                                        if (stopCasting != null) {
                                                                            missingId = R.id.time_current;
                                                                            TextView timeCurrent = ViewBindings.findChildViewById(rootView, missingId);
                                                                            if (timeCurrent != null) {
                                                                                missingId = R.id.volumeSeekBar;
                                                                                SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, missingId);
                                                                                if (volumeSeekBar != null) {
                                                                                    return new ActivityVideoDetailedBinding((LinearLayout) rootView, back5Mint,backVideo,endCurrent,ivBookmark,ivClose,ivInfo,ivMute,ivThumbNail,listPlayer,next5Min,nextVideo,pause,play,seekBarcustom,stopCasting,timeCurrent,volumeSeekBar);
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }



    @Override
    public final void initView() {
        // A fresh list is made each time initView runs. If AllVideoActivity.videoList is null, the
        // list stays empty and no index can select a video.
        ArrayList list = new ArrayList();
        videoList = list;
        list.clear();
        ArrayList targetList = videoList;
        ArrayList sourceList = AllVideoActivity.videoList;
        if (sourceList != null && targetList != null) {
            targetList.addAll(sourceList);
        }
        BaseBundle extras = getIntent().getExtras();
        // Extras without a "position" key give 0; no extras at all give null.
        startPosition = extras != null ? Integer.valueOf(extras.getInt("position", DEFAULT_POSITION)) : null;
        ConnectableDevice connectableDevice = AppConstant.connectedDevice;
        // mediaPlayer is null when no device is connected, and the connect listener is added only
        // to a device that exists.
        mediaPlayer = connectableDevice != null ? connectableDevice.getCapability(MediaPlayer.class) : null;
        if (connectableDevice != null) connectableDevice.addListener(connectListener);
        playCurrentVideo();
    }


    public final void playCurrentVideo() {

        // When BaseActivity.isConnected reports false, the else branch disconnects and clears the
        // shared device and closes this screen instead of playing.
        if (BaseActivity.isConnected(this)) {
            Integer currentPosition = startPosition;
            if (currentPosition != null) {
                int position = currentPosition.intValue();
                ArrayList videos = videoList;
                // An index at or past the end of the list leaves the screen unchanged and plays
                // nothing.
                if (videos != null && position < videos.size()) {


                    Object item = videos.get(position);

                    Intrinsics.checkNotNullExpressionValue(item, "array[index]");
                    VideoItem videoItem = (VideoItem) item;

                    ImageView imageView = getBinding().ivThumbNail;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivThumbNail");
                    // The thumbnail is loaded before the capability check, so it shows even when
                    // the device cannot play video.
                    AppExtKt.loadImage(imageView,videoItem.path);


                    ConnectableDevice connectableDevice = AppConstant.connectedDevice;
                    // Recording the path and starting playback both require the device to report
                    // the "MediaPlayer.Play.Video" capability.
                    if (connectableDevice != null && connectableDevice.hasCapabilities("MediaPlayer.Play.Video")) {

                        String path = videoItem.path;
                        ArrayList recentPaths;
                        // A null path skips the recent list, but the bookmark refresh and
                        // playMedia below still run.
                        if (path != null) {

                            SessionManager sessionManager = this.sessionManager;

                            if (sessionManager != null) {
                                SharedPreferences sharedPreferences = sessionManager.preferences;

                                String videosKey = sessionManager.videosKey;

                                // The recent list is stored as a JSON array of path strings under
                                // videosKey. A missing or empty entry leads to the else branch,
                                // which saves a new one-item list.
                                String savedJson = sharedPreferences.getString(videosKey, "");

                                if (savedJson != null && savedJson.length() > 0) {

                                    // getTypeToken2 supplies the list type for Gson. The parsed
                                    // list is searched and possibly extended in memory, then
                                    // written back.
                                    Object parsed = new Gson().fromJson(savedJson, SessionManager.getTypeToken2());

                                    Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(string, getTypeToken())");
                                    recentPaths = (ArrayList) parsed;
                                    // Linear search by path. foundIndex ends as the index of the match, or
                                    // -1 if the path is absent.
                                    Iterator it = recentPaths.iterator();
                                    int foundIndex = 0;
                                    while (true) {

                                        if (!it.hasNext()) {
                                            foundIndex = -1;
                                            break;
                                        }

                                        if (Intrinsics.areEqual((String) it.next(), path)) {
                                            break;
                                        }
                                        foundIndex++;

                                    }

                                    // A path that is already in the list is left where it is; it
                                    // is not moved to the end and nothing is saved.
                                    if (foundIndex == -1) {

                                        // Keep at most 10 recent videos, dropping the oldest
                                        if (recentPaths.size() >= 10) {
                                            // With 10 saved paths, index 0 is removed and the new
                                            // path appended, so the size stays 10.
                                            recentPaths.remove(0);
                                        }
                                        recentPaths.add(path);
                                        String json = new Gson().toJson(recentPaths);
                                        // apply writes to disk asynchronously, while reads through
                                        // the same preferences see the new value at once.
                                        sharedPreferences.edit().putString(videosKey, json).apply();
                                    }
                                } else {
                                    recentPaths = new ArrayList();
                                    recentPaths.add(path);
                                    String json = new Gson().toJson(recentPaths);
                                    sharedPreferences.edit().putString(videosKey, json).apply();
                                }

                            }
                        }
                        // Refreshes bookmarkState for the item now being played before playback is
                        // requested.
                        updateBookmarkState();
                        MediaPlayer mediaPlayer = this.mediaPlayer;
                        if (mediaPlayer != null) {
                            // The false argument is the shouldLoop flag, so the media plays once.
                            // PlayMediaListener receives the launch result.
                            mediaPlayer.playMedia(videoItem.mediaInfo, false, new PlayMediaListener(this));
                        }
                    }
                }
            }

        } else {
            ConnectableDevice connectableDevice = AppConstant.connectedDevice;
            if (connectableDevice != null) {
                // The device is disconnected before the shared reference is cleared, so later
                // reads of AppConstant.connectedDevice get null.
                connectableDevice.disconnect();
            }
            AppConstant.connectedDevice = null;
            finish();
        }
    }


    /**
     * Searches sessionManager.getBookmarkVideos() linearly for the path of the item at
     * startPosition, ending with index -1 when it is absent, and posts the result to
     * bookmarkState. Nothing is posted when startPosition is null or past the list end. The value
     * is set with setValue, so this must run on the main thread.
     */
    public final void updateBookmarkState() {
        boolean notBookmarked;
        boolean bookmarked;
        Integer currentPosition = startPosition;
        if (currentPosition != null) {
            int position = currentPosition.intValue();
            ArrayList videos = videoList;
            if (videos != null && position < videos.size()) {
                SessionManager sessionManager = this.sessionManager;
                if (sessionManager != null) {
                    // This is the same search pattern as the recent-videos lookup in
                    // playCurrentVideo, here over bookmarked paths.
                    Iterator it = sessionManager.getBookmarkVideos().iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Intrinsics.areEqual((String) it.next(), ((VideoItem) videos.get(position)).path)) {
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
                // Inverts notBookmarked, so a path found by the search posts true and a missing
                // one posts false.
                if (notBookmarked) {
                    bookmarked = false;
                } else {
                    bookmarked = true;
                }
                state.setValue(Boolean.valueOf(bookmarked));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back press only opens a confirm dialog. super is not called, so leaving the screen is
        // left to the dialog's buttons.
        AppDialog dialog = new AppDialog(this);
        DialogConfirmBinding dialogBinding = DialogConfirmBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();

        Button cancelButton = dialogBinding.cancelButton;
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 4));
        Button confirmButton = dialogBinding.confirmButton;
        confirmButton.setOnClickListener(new DialogFinishListener(dialog, this, 2));
    }

    @Override
    public final void setListeners() {


        VideoDetailAction bookmarkAction = new VideoDetailAction(this,0);


        // Observed with this activity as lifecycle owner, so LiveData delivers values only while
        // the activity is started and removes the observer when it is destroyed.
        LiveDataObserver bookmarkObserver = new LiveDataObserver(2,bookmarkAction);
        bookmarkState.observe(this, bookmarkObserver);
        // Every button uses VideoDetailClickListener with this activity; the instances differ only
        // in the second argument.
        getBinding().stopCasting.setOnClickListener(new VideoDetailClickListener(this,0));

        getBinding().ivBookmark.setOnClickListener(new VideoDetailClickListener(this,3));

        getBinding().nextVideo.setOnClickListener(new VideoDetailClickListener(this,4));

        getBinding().backVideo.setOnClickListener(new VideoDetailClickListener(this, 5));

        getBinding().ivMute.setOnClickListener(new VideoDetailClickListener(this,6));

        VolumeSeekListener volumeSeekListener = new VolumeSeekListener( 1);
        getBinding().volumeSeekBar.setOnSeekBarChangeListener(volumeSeekListener);
        getBinding().ivInfo.setOnClickListener(new VideoDetailClickListener(this, 7));
        getBinding().listPlayer.setOnClickListener(new VideoDetailClickListener(this, 8));
        getBinding().pause.setOnClickListener(new VideoDetailClickListener(this, 9));
        getBinding().play.setOnClickListener(new VideoDetailClickListener(this, 10));
        getBinding().next5Min.setOnClickListener(new VideoDetailClickListener(this, 11));
        getBinding().back5Mint.setOnClickListener(new VideoDetailClickListener(this, 1));


        getBinding().ivClose.setOnClickListener(new VideoDetailClickListener(this, 2));
    }

    public final void startPositionTimer() {

        // Cancelling any earlier timer first keeps a single PositionTimerTask ticking, even if
        // this is called twice.
        Timer timer = positionTimer;
        if (timer != null) {
            if (timer != null) {
                timer.cancel();
            }
            positionTimer = null;
        }

        Timer newTimer = new Timer();
        positionTimer = newTimer;
        // The first run happens at once (delay 0), then every 1000 ms on the Timer's own
        // background thread, not on the main thread.
        newTimer.schedule(new PositionTimerTask(this), 0, TimeUnit.SECONDS.toMillis(1L));
    }

    /**
     * Does nothing when no timer is running. Otherwise it cancels the timer and clears the field,
     * so a later startPositionTimer starts fresh.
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
        // Stopped before super so the background timer thread no longer runs the task after the
        // activity is destroyed.
        stopPositionTimer();
        super.onDestroy();
    }

    /**
     * Uses whole seconds only: 3,725,000 ms gives 3725 s, then 1 h, 125 s left, 2 min and 5 s,
     * formatted as "1:02:05". Locale.ENGLISH keeps ASCII digits whatever the device locale.
     */
    public static final String formatTime(VideoDetailActivity videoDetailActivity, long millis) {
        // Integer division truncates, so 1,999 ms counts as 1 s.
        int totalSeconds = (int) (millis / 1000);
        int hours = totalSeconds / 3600;
        int withinHour = totalSeconds % 3600;
        int minutes = withinHour / 60;
        int seconds = withinHour % 60;

        String formatted;
        if (hours > 0) {
            formatted = String.format(Locale.ENGLISH, "%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
        } else {
            // Under an hour the hours field is dropped and minutes are unpadded: 65,000 ms gives
            // 65 s, 1 min and 5 s, formatted as "1:05".
            formatted = String.format(Locale.ENGLISH, "%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
        }
        Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
        return formatted;
    }


}
