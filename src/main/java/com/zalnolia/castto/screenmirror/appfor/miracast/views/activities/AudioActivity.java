/*
 * Lists audio items in a vertical RecyclerView and refills them with a background loader whenever
 * the view is initialised. createBinding inflates the layout and checks each required child.
 * setListeners sends the three image buttons to AudioClickListener, with an index telling them
 * apart. initView builds the adapter over the static audioList and then starts a FolderLoader with
 * this activity. The audioTask field is shared by initView and onDestroy: a task whose status is 2
 * is cancelled before being replaced, and again when the activity is destroyed.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters.AudioListAdapter;

import java.util.ArrayList;

import tasks.BackgroundTask;

import databinding.AudioActivityBinding;

import androidx.viewbinding.ViewBinding;

import listeners.AudioClickListener;
import callbacks.AudioItemListener;
import loaders.FolderLoader;

public final class AudioActivity extends BaseActivity<AudioActivityBinding> {
    /**
     * Static, so the list outlives a single activity instance; initView swaps in a fresh empty
     * list each time so the adapter starts empty.
     */
    public static ArrayList audioList = new ArrayList<>();

    public AudioListAdapter audioAdapter;
    public FolderLoader audioTask;
    public int selectedPosition;

    @Override
    public final ViewBinding createBinding() {
        // id is reassigned just before each lookup, so a missing view is named in the exception;
        // for example a missing ivFilter leaves id at R.id.ivFilter and the message reports that
        // resource name.
        View view = getLayoutInflater().inflate(R.layout.activity_audio, null, false);
        int id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose != null) {
            id = R.id.ivFilter;
            ImageView ivFilter = ViewBindings.findChildViewById(view, R.id.ivFilter);
            if (ivFilter != null) {
                id = R.id.mover;
                ImageView mover = ViewBindings.findChildViewById(view, R.id.mover);
                if (mover != null) {
                    id = R.id.recycleView;
                    RecyclerView recycleView = ViewBindings.findChildViewById(view, R.id.recycleView);
                    if (recycleView != null) {
                        return new AudioActivityBinding((LinearLayout) view, ivClose, ivFilter, mover, recycleView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setListeners() {
        // The second argument selects the action inside AudioClickListener: 0 for ivFilter, 1 for
        // ivClose, 2 for mover.
        getBinding().ivFilter.setOnClickListener(new AudioClickListener(this, 0));
        getBinding().ivClose.setOnClickListener(new AudioClickListener(this, 1));
        getBinding().mover.setOnClickListener(new AudioClickListener(this, 2));
    }

    @Override
    public final void initView() {
        audioList = new ArrayList<>();
        audioList.clear();
        Intrinsics.checkNotNull(audioList);
        // The adapter is given the same list object as audioList, so it shows whatever is later
        // added to that list.
        audioAdapter = new AudioListAdapter(this, audioList, new AudioItemListener(this));
        AudioListAdapter audioAdapter = this.audioAdapter;
        RecyclerView recyclerView = getBinding().recycleView;
        recyclerView.setAdapter(audioAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        BackgroundTask audioTask = this.audioTask;
        // Only a previous task whose status field equals 2 is cancelled; a null field or any other
        // status leaves it untouched before the field is overwritten.
        if ((audioTask != null ? audioTask.status : 0) == 2 && audioTask != null) {
            audioTask.cancel();
        }

        this.audioTask = new FolderLoader(this, this);
        // Executed with an empty Integer array, so the task receives no parameters.
        this.audioTask.execute(new Integer[0]);
    }

    @Override
    public final void onDestroy() {
        BackgroundTask audioTask = this.audioTask;
        if (audioTask != null && audioTask.status == 2) {
            audioTask.cancel();
        }
        super.onDestroy();
    }
}
