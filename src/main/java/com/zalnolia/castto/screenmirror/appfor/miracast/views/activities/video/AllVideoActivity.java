/*
 * Runs a video grid screen with the same structure as the image screen: initView creates empty
 * lists, attaches a CastDeviceAdapter to a three-column RecyclerView and starts an ImageLoader.
 * loadFolder starts a FolderLoader for a given name. Both jobs are kept in fields so that a new
 * start or onDestroy can cancel one that is still running. createBinding builds the binding by
 * hand, and setListeners gives four header buttons their own VideoClickListener, told apart by an
 * int code. videoList is static, so all instances and other classes share one list reference.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;

import java.util.ArrayList;

import tasks.BackgroundTask;
import tasks.LoadTask;

import databinding.AllVideoBinding;

import androidx.viewbinding.ViewBinding;

import loaders.FolderLoader;

import imagehelpers.ImageLoader;

import videohelpers.VideoClickListener;

import adapters.CastDeviceAdapter;
import adapters.ImageAdapter;

import callbacks.ItemCallback;

public final class AllVideoActivity extends BaseActivity<AllVideoBinding> {
    /**
     * Public and static, so it outlives the activity; each initView call swaps in a fresh empty
     * list before the adapter is built from it.
     */
    public static ArrayList videoList;
    public CastDeviceAdapter videoAdapter;
    public ImageAdapter folderAdapter;
    public ArrayList folderList;
    public ImageLoader loadTask;
    public FolderLoader folderTask;
    public int selectedIndex;

    @Override
    public final void initView() {

        folderList = new ArrayList<>();

        videoList = new ArrayList<>();
        // The callback is built with code 8 and the adapter with a trailing 0; these numbers are
        // what set this setup apart from the image screen's 7 and 1.
        videoAdapter = new CastDeviceAdapter(this, videoList, new ItemCallback(8, this), 0);
        getBinding().recycleView.setAdapter(videoAdapter);
        // A span count of 3 lays the items out in three columns.
        getBinding().recycleView.setLayoutManager(new GridLayoutManager(this, 3));

        // Cancel the previous load while it is still active (status 2) before starting a new one
        LoadTask loadJob = loadTask;
        // loadTask is null until the line below assigns it, so the first initView cancels nothing;
        // only a second call on the same instance can meet an earlier job.
        if ((loadJob != null ? loadJob.status : 0) == 2 && loadJob != null) {
            loadJob.cancel();
        }
        (loadTask = new ImageLoader(this)).execute(new Integer[0]);
    }

    /**
     * Only a job with status 2 is cancelled; a job in any other state is just replaced in the
     * field. The name reaches FolderLoader unchanged, even when it is null.
     */
    public final void loadFolder(String name) {
        BackgroundTask folderJob = folderTask;
        if ((folderJob != null ? folderJob.status : 0) == 2 && folderJob != null) {
            folderJob.cancel();
        }
        (folderTask = new FolderLoader(this, this, name)).execute(new Integer[0]);
    }

    @Override
    public final void onDestroy() {
        LoadTask loadJob = this.loadTask;
        // A null field or a status other than 2 skips the cancel; both checks happen before
        // super.onDestroy.
        if (loadJob != null && loadJob.status == 2) {
            loadJob.cancel();
        }

        BackgroundTask folderJob = this.folderTask;
        if (folderJob != null && folderJob.status == 2) {
            folderJob.cancel();
        }
        super.onDestroy();
    }

    @Override
  public final ViewBinding createBinding() {
    // The root is inflated without a parent. The LinearLayout cast in the return throws
    // ClassCastException if the layout root is a different type.
    View rootView = getLayoutInflater().inflate(R.layout.activity_all_video, null, false);
    // missingId tracks the ID being looked up, so the exception names the first missing view. The views
    // are checked from ivCast through tvFolderName, in this order.
    int missingId = R.id.ivCast;
    ImageView ivCast = ViewBindings.findChildViewById(rootView, R.id.ivCast);
    if (ivCast != null) {
      missingId = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose != null) {
        missingId = R.id.ivFilter;
        ImageView ivFilter = ViewBindings.findChildViewById(rootView, R.id.ivFilter);
        if (ivFilter != null) {
          missingId = R.id.ivFolder;
          ImageView ivFolder = ViewBindings.findChildViewById(rootView, R.id.ivFolder);
          if (ivFolder != null) {
            missingId = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycleView);
            if (recycleView != null) {
              missingId = R.id.tvFolderName;
              TextView tvFolderName = ViewBindings.findChildViewById(rootView, R.id.tvFolderName);
              if (tvFolderName != null) {
                return new AllVideoBinding((LinearLayout) rootView, ivCast, ivClose, ivFilter, ivFolder, recycleView, tvFolderName);
              }
            }
          }
        }
      }
    }
    // Example: with ivCast, ivClose, ivFilter and ivFolder present but recycleView absent,
    // missingId holds R.id.recycleView, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

    @Override
    public final void setListeners() {

        // The listener codes 0 to 3 map to ivClose, ivCast, ivFilter and ivFolder; the code is the
        // only thing that differs between the four listeners.
        getBinding().ivClose.setOnClickListener(new VideoClickListener(this, 0));

        getBinding().ivCast.setOnClickListener(new VideoClickListener(this, 1));

        getBinding().ivFilter.setOnClickListener(new VideoClickListener(this, 2));

        getBinding().ivFolder.setOnClickListener(new VideoClickListener(this, 3));
    }


}
