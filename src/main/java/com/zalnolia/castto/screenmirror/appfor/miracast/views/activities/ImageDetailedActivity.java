/*
 * Shows the shared ImageActivity image list in a swipeable pager that opens at the position passed
 * in the intent, with bookmark, slide delay, play, pause, back, next and close controls. initView
 * reads the position, attaches the page callback and adapter, jumps to the start page and sets the
 * margin and depth transforms. setListeners ties bookmarkState to an observer and gives each
 * control a click listener with its own code. updateBookmarkState looks up the image at
 * startPosition among the session's bookmarked paths and sets bookmarkState to true or false.
 * onDestroy cancels the auto-play timer when one is set.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import ui.SlideDelayListener;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import adapters.ImageDetailAdapter;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.ImageActivity;

import databinding.ActivityImageDetailedBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import media.ImageItem;

import pager.PageCallback;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;

import ui.AutoPlayTimer;
import ui.BookmarkObserver;
import ui.BookmarkReceiver;
import ui.DepthPageTransformer;
import ui.ImageDetailedClickListener;

public final class ImageDetailedActivity extends BaseActivity<ActivityImageDetailedBinding> {
    public static final int DEFAULT_CODE = 0;

    /**
     * Cancelled in onDestroy when non-null, so a running countdown stops with the activity.
     */
    public AutoPlayTimer autoPlayTimer;


    /**
     * Null when the intent had no extras; then updateBookmarkState returns at once and the pager
     * keeps its default page.
     */
    public Integer startPosition;
    public long slideDelay = 3000L;

    /**
     * Holds true when the image's path is in the bookmarked photos and false when it is not;
     * observed in setListeners, and left unchanged when there is no position or list.
     */
    public final MutableLiveData<Boolean> bookmarkState = new MutableLiveData<>();

    public final void updateBookmarkState() {
        int foundIndex;
        Integer currentPosition = this.startPosition;
        if (currentPosition == null) {
            return;
        }
        int position = currentPosition.intValue();
        ArrayList imageList = ImageActivity.imageList;
        // A null list or a position at or past its size leaves bookmarkState unchanged.
        if (imageList != null && position < imageList.size()) {
            SessionManager manager = sessionManager;
            boolean notBookmarked = false;
            if (manager != null) {
                // Linear scan of the bookmarked paths: foundIndex becomes the index of the first
                // path equal to the image's path, or -1 after the last one. With bookmarks [a, b]
                // and image path b it is 1, so the state becomes true; with path c it is -1 and
                // the state becomes false.
                Iterator<String> it = manager.getBookmarkPhotos().iterator();
                int index = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (Intrinsics.areEqual(it.next(), ((ImageItem) imageList.get(position)).path)) {
                            foundIndex = index;
                            break;
                        }
                        index++;
                    } else {
                        foundIndex = -1;
                        break;
                    }
                }
                notBookmarked = foundIndex == -1;
            }
            this.bookmarkState.setValue(notBookmarked ? Boolean.FALSE : Boolean.TRUE);
        }
    }


    @Override
    public final void setListeners() {
        this.bookmarkState.observe(this, new BookmarkObserver(0, new BookmarkReceiver(this, 0)));
        getBinding().ivBookmark.setOnClickListener(new ImageDetailedClickListener(this, 0));
        // Selects index 2, the third spinner entry, with animation before the slide delay listener
        // is attached.
        getBinding().ivDownload.setSelection(2, true);
        getBinding().ivDownload.setOnItemSelectedListener(new SlideDelayListener(3, this));
        // Each control gets its own code on the shared listener class: 0 bookmark, 1 play, 2
        // pause, 3 back, 4 next, 5 close.
        getBinding().playImage.setOnClickListener(new ImageDetailedClickListener(this, 1));
        getBinding().pauseImage.setOnClickListener(new ImageDetailedClickListener(this, 2));
        getBinding().backImage.setOnClickListener(new ImageDetailedClickListener(this, 3));
        getBinding().nextImage.setOnClickListener(new ImageDetailedClickListener(this, 4));
        getBinding().ivClose.setOnClickListener(new ImageDetailedClickListener(this, 5));
    }

    @Override
    public final void initView() {
        Bundle extras = getIntent().getExtras();
        // getInt falls back to 0 when extras exist but lack the key; with no extras at all,
        // startPosition stays null.
        this.startPosition = extras != null ? Integer.valueOf(extras.getInt("position", 0)) : null;

        getBinding().viewPager.registerOnPageChangeCallback(new PageCallback(2, this));
        ArrayList<ImageItem> images = ImageActivity.imageList;
        // With a null or empty list no adapter is set, so the pager has no pages for
        // setCurrentItem to move to.
        if (images != null && !images.isEmpty()) {
            ImageDetailAdapter adapter = new ImageDetailAdapter(this, ImageActivity.imageList);
            getBinding().viewPager.setAdapter(adapter);
        }

        Integer position = startPosition;
        if (position != null) {
            // false jumps straight to the start page without a smooth scroll.
            getBinding().viewPager.setCurrentItem(position.intValue(), false);
        }

        // With clipping off and three pages kept on each side offscreen, neighbouring pages stay
        // laid out and can be drawn beside the current one.
        getBinding().viewPager.setClipToPadding(false);
        getBinding().viewPager.setClipChildren(false);
        getBinding().viewPager.setOffscreenPageLimit(3);
        // Applied to the pager's inner RecyclerView.
        getBinding().viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Transformers run in the order added: a 40 px gap between pages first, then the depth
        // effect.
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new DepthPageTransformer());
        getBinding().viewPager.setPageTransformer(compositePageTransformer);
    }

    @Override
    public final void onDestroy() {
        CountDownTimer countDownTimer = autoPlayTimer;
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public final ViewBinding createBinding() {
        // Same fixed-order check as the other bindings: id names the view being looked up, so the
        // thrown message names the first missing one. constraint_design, rotate_image and
        // stop_casting_image are only checked for presence, not stored.
        View view = getLayoutInflater().inflate(R.layout.activity_image_detailed, null, false);
        int id = R.id.back_image;
        ImageView backImage = ViewBindings.findChildViewById(view, R.id.back_image);
        if (backImage != null) {
            id = R.id.constraint_design;
            if (ViewBindings.findChildViewById(view, R.id.constraint_design) != null) {
                id = R.id.ivBookmark;
                ImageView ivBookmark = ViewBindings.findChildViewById(view, R.id.ivBookmark);
                if (ivBookmark != null) {
                    id = R.id.ivClose;
                    ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
                    if (ivClose != null) {
                        id = R.id.ivDownload;
                        Spinner ivDownload = ViewBindings.findChildViewById(view, R.id.ivDownload);
                        if (ivDownload != null) {
                            id = R.id.next_image;
                            ImageView nextImage = ViewBindings.findChildViewById(view, R.id.next_image);
                            if (nextImage != null) {
                                id = R.id.pause_image;
                                ImageView pauseImage = ViewBindings.findChildViewById(view, R.id.pause_image);
                                if (pauseImage != null) {
                                    id = R.id.play_iamge;
                                    ImageView playImage = ViewBindings.findChildViewById(view, R.id.play_iamge);
                                    if (playImage != null) {
                                        id = R.id.rotate_image;
                                        if (ViewBindings.findChildViewById(view, R.id.rotate_image) != null) {
                                            id = R.id.stop_casting_image;
                                            if (ViewBindings.findChildViewById(view, R.id.stop_casting_image) != null) {
                                                id = R.id.viewPager;
                                                ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
                                                if (viewPager != null) {
                                                    return new ActivityImageDetailedBinding((LinearLayout) view, backImage,
                                                            ivBookmark, ivClose, ivDownload, nextImage, pauseImage,
                                                            playImage, viewPager);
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
        // Reached only when a lookup returned null; for example, a missing viewPager leaves id at
        // R.id.viewPager and the message ends with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
