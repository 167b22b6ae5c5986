/*
 * Plays a playlist of audio tracks on the cast device held in AppConstant.connectedDevice and lets
 * the user control playback from a remote-style screen. initView copies the shared
 * AudioActivity.audioList and reads the start index from the intent, then playCurrentMedia sends
 * the selected track's media info to the device's MediaPlayer capability. Playback, connection and
 * position events come back through the listener objects built with this activity, which share its
 * public fields such as currentIndex, playlist, progressTimer and mediaControl. Bookmark state
 * flows through the bookmarkState LiveData, which setListeners observes. A one-second Timer drives
 * progress updates, and onDestroy stops it.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.sessions.LaunchSession;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.model.requestModel.AudioModel;

import databinding.ActivityPlayerAudioBinding;
import databinding.DialogExitBinding;

import dialogs.AppDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import listeners.BookmarkStateCallback;
import listeners.DeviceConnectionListener;
import listeners.DialogDismissListener;
import listeners.DialogFinishListener;
import listeners.LiveDataObserver;
import listeners.PlayMediaListener;
import listeners.PlayerAudioClickListener;
import listeners.PlayerStateListener;
import listeners.ProgressTimerTask;
import listeners.AudioPositionListener;
import listeners.VolumeSeekListener;

public final class PlayerAudioActivity extends BaseActivity<ActivityPlayerAudioBinding> {
    /**
     * Fallback track index used when the launching intent has extras but no "position" entry.
     */
    public static final int DEFAULT_POSITION;
    public final String title = "";
    public boolean isPaused = false;
    /**
     * Index into playlist of the track now selected; stays null when the intent carries no extras,
     * and then the bookmark and play methods skip the track work.
     */
    public Integer currentIndex;
    /**
     * At most one timer exists at a time, because startProgressTimer cancels the old one before
     * creating a new one.
     */
    public Timer progressTimer;
    public long lastPosition;
    public boolean isPrepared;
    /**
     * Private copy of AudioActivity.audioList made in initView, so changes to the shared list
     * afterwards do not affect this screen.
     */
    public ArrayList<AudioModel> playlist;
    /**
     * Holds a Boolean for the current track's bookmark state, observed in setListeners.
     */
    public final MutableLiveData bookmarkState = new MutableLiveData();
    public MediaControl mediaControl;
    public LaunchSession launchSession;
    public final DeviceConnectionListener connectionListener = new DeviceConnectionListener(this);

    public final AudioPositionListener positionListener = new AudioPositionListener(PlayerAudioActivity.this);

    public final PlayerStateListener playerListener = new PlayerStateListener(this);

    static {
        DEFAULT_POSITION = 0;
    }

    // Emits false when the current track is missing from the bookmarked audios.
    public final void updateBookmarkIcon() {
        // With no index or an index past the end of the list, nothing is emitted and the icon
        // keeps its last state.
        Integer index = currentIndex;
        if (index != null) {
            int position = index.intValue();
            ArrayList<AudioModel> tracks = playlist;
            if (tracks == null || position >= tracks.size()) {
                return;
            }
            String path = tracks.get(position).filePath;
            SessionManager manager = sessionManager;
            // Stays false when sessionManager is null, so in that case TRUE is emitted even though
            // no bookmark list was checked.
            boolean notBookmarked = false;
            if (manager != null) {
                notBookmarked = true;
                Iterator iterator = manager.getBookmarkAudios().iterator();
                while (iterator.hasNext()) {
                    // A match is a path equal to the track's filePath; Objects.equals makes two
                    // null paths count as equal.
                    if (Objects.equals((String) iterator.next(), path)) {
                        notBookmarked = false;
                        break;
                    }
                }
            }
            // setValue must run on the main thread, so callers have to invoke this from the UI
            // thread.
            bookmarkState.setValue(notBookmarked ? Boolean.FALSE : Boolean.TRUE);
        }
    }

    public final void playCurrentMedia() {
        // Without Wi-Fi the cast session can't continue, so the else branch below drops the device
        // and closes the screen instead of trying to play.
        if (BaseActivity.isWifiConnected(this)) {
            Integer index = currentIndex;
            if (index != null) {
                int position = index.intValue();
                ArrayList<AudioModel> tracks = playlist;
                if (tracks == null || position >= tracks.size()) {
                    return;
                }
                AudioModel audioModel = tracks.get(position);
                // Refreshes the bookmark icon before the play request so the icon already matches
                // the new track.
                updateBookmarkIcon();
                ConnectableDevice connectableDevice = AppConstant.connectedDevice;
                MediaPlayer mediaPlayer = null;
                // The capability is looked up twice, first as a guard and then for use; a device
                // that lacks MediaPlayer leaves the method with no error shown.
                if ((connectableDevice != null ? connectableDevice.getCapability(MediaPlayer.class) : null) != null) {
                    ConnectableDevice currentDevice = AppConstant.connectedDevice;
                    if (currentDevice != null) {
                        mediaPlayer = currentDevice.getCapability(MediaPlayer.class);
                    }
                    if (mediaPlayer != null) {
                        // false is the shouldLoop flag of the playMedia call; the result and
                        // launch session arrive asynchronously through PlayMediaListener.
                        mediaPlayer.playMedia(audioModel.mediaInfo, false, new PlayMediaListener(this));
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        ConnectableDevice device = AppConstant.connectedDevice;
        if (device != null) {
            device.disconnect();
        }
        // Clears the shared device reference so other screens also see that no device is
        // connected.
        AppConstant.connectedDevice = null;
        finish();
    }

    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_player_audio, null, false);
        // missingId is moved forward before each lookup, so the exception below names the first
        // view not found. For example, if back5Mint exists but backVideo does not, the message
        // names backVideo.
        int missingId = R.id.back5Mint;
        ImageView back5Mint = ViewBindings.findChildViewById(rootView, R.id.back5Mint);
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
                            missingId = R.id.ivDownload;
                            // ivDownload, ivVolume and llKeyPad are only checked for presence;
                            // they are not passed to the binding.
                            if (ViewBindings.findChildViewById(rootView, missingId) != null) {
                                missingId = R.id.ivInfo;
                                ImageView ivInfo = ViewBindings.findChildViewById(rootView, missingId);
                                if (ivInfo != null) {
                                    missingId = R.id.ivMute;
                                    ImageView ivMute = ViewBindings.findChildViewById(rootView, missingId);
                                    if (ivMute != null) {
                                        missingId = R.id.ivVolume;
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
                                                                                    return new ActivityPlayerAudioBinding((LinearLayout) rootView, back5Mint, backVideo, endCurrent, ivBookmark, ivClose, ivInfo, ivMute, listPlayer, next5Min, nextVideo, pause, play, seekBarcustom, stopCasting, timeCurrent, volumeSeekBar);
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

    public static final String formatTime(PlayerAudioActivity playerAudioActivity, long millis) {
        int seconds = (int) (millis / 1000);
        // Whole seconds come from integer division, so 1999 ms shows as one second. 3,725,000 ms
        // gives 3725 s, which formats as "1:02:05", while 65,000 ms gives "1:05" because no hour
        // field is used below 3600 s.
        return seconds >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", Integer.valueOf(seconds / 3600), Integer.valueOf((seconds % 3600) / 60), Integer.valueOf(seconds % 60)) : String.format(Locale.US, "%d:%02d", Integer.valueOf((seconds % 3600) / 60), Integer.valueOf(seconds % 60));
    }

    @Override
    public final void initView() {
        ArrayList<AudioModel> list = new ArrayList<>();
        this.playlist = list;
        // The list was just created and is already empty.
        list.clear();
        ArrayList sourceList = AudioActivity.audioList;
        if (sourceList != null) {
            ArrayList<AudioModel> targetList = this.playlist;
            if (targetList != null) {
                targetList.addAll(sourceList);
            }
        }
        Bundle extras = getIntent().getExtras();
        // getInt returns DEFAULT_POSITION when extras exist but have no "position" key.
        this.currentIndex = extras != null ? Integer.valueOf(extras.getInt("position", DEFAULT_POSITION)) : null;
        // The listener is registered before playback starts, so connection events raised during
        // the first play request are not missed.
        if (AppConstant.connectedDevice != null) AppConstant.connectedDevice.addListener(connectionListener);
        playCurrentMedia();
    }

    @Override
    public final void setListeners() {
        // The bookmark observer is bound to this activity's lifecycle, so updates stop when the
        // screen is destroyed.
        BookmarkStateCallback bookmarkCallback = new BookmarkStateCallback(this, 0);
        this.bookmarkState.observe(this, new LiveDataObserver(1, bookmarkCallback));
        // Each view gets its own PlayerAudioClickListener, and the integer passed with it tells
        // that listener which view it serves.
        getBinding().stopCasting.setOnClickListener(new PlayerAudioClickListener(this, 0));
        getBinding().ivBookmark.setOnClickListener(new PlayerAudioClickListener(this, 3));
        getBinding().nextVideo.setOnClickListener(new PlayerAudioClickListener(this, 4));
        getBinding().backVideo.setOnClickListener(new PlayerAudioClickListener(this, 5));
        getBinding().ivMute.setOnClickListener(new PlayerAudioClickListener(this, 6));
        // The volume seek bar uses its own listener type rather than the shared click listener.
        getBinding().volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(0));
        getBinding().ivInfo.setOnClickListener(new PlayerAudioClickListener(this, 7));
        getBinding().listPlayer.setOnClickListener(new PlayerAudioClickListener(this, 8));
        getBinding().pause.setOnClickListener(new PlayerAudioClickListener(this, 9));
        getBinding().play.setOnClickListener(new PlayerAudioClickListener(this, 10));
        getBinding().next5Min.setOnClickListener(new PlayerAudioClickListener(this, 11));
        getBinding().back5Mint.setOnClickListener(new PlayerAudioClickListener(this, 1));
        getBinding().ivClose.setOnClickListener(new PlayerAudioClickListener(this, 2));
    }

    public final void startProgressTimer() {
        Timer timer = this.progressTimer;
        if (timer != null) {
            // This check repeats the outer one; the point is that any previous timer is cancelled
            // before a new one is scheduled.
            if (timer != null) {
                timer.cancel();
            }
            this.progressTimer = null;
        }
        Timer newTimer = new Timer();
        this.progressTimer = newTimer;
        // The first tick runs at once, and the next ones run every 1000 ms on the Timer's
        // background thread.
        newTimer.schedule(new ProgressTimerTask(this), 0L, TimeUnit.SECONDS.toMillis(1L));
    }

    public final void stopProgressTimer() {
        // Safe to call repeatedly; once the timer is cancelled and cleared, later calls return
        // here.
        if (this.progressTimer == null) {
            return;
        }
        this.progressTimer.cancel();
        this.progressTimer = null;
    }

    @Override
    public final void onDestroy() {
        // The timer is stopped first so that no progress task keeps running after the activity is
        // gone.
        stopProgressTimer();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the back press itself doesn't close the screen;
        // only the dialog buttons decide what happens.
        AppDialog dialog = new AppDialog(this);
        DialogExitBinding dialogBinding = DialogExitBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
        // The No button gets a dismiss listener and the Yes button gets a listener that is given
        // both the dialog and this activity.
        dialogBinding.btnNo.setOnClickListener(new DialogDismissListener(dialog, 1));
        dialogBinding.btnYes.setOnClickListener(new DialogFinishListener(dialog, this, 1));
    }
}
