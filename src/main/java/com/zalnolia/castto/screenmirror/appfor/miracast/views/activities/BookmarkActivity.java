/*
 * Shows three fragment pages, titled Photos, Videos and Audios, in a ViewPager with matching tabs
 * below a title bar. initView fills a BookmarkPagerAdapter with the fragments, attaches it to the
 * pager and then links the TabLayout to that pager. setListeners wires the close button and adds a
 * page-change listener that receives this activity. updateTitle is a static helper that writes the
 * title text of a given activity.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import fragments.AudioFragment;
import fragments.PhotosFragment;
import fragments.VideosFragment;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import listeners.CloseClickListener;
import com.google.android.material.tabs.TabLayout;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;

import java.util.ArrayList;

import databinding.BookmarkActivityBinding;

import androidx.viewbinding.ViewBinding;

import listeners.BookmarkPageChangeListener;

import adapters.BookmarkPagerAdapter;

public final class BookmarkActivity extends BaseActivity<BookmarkActivityBinding> {
    public BookmarkPagerAdapter pagerAdapter;

    /**
     * Static and takes the activity explicitly, so helper classes holding only a BookmarkActivity
     * reference can change its title; the binding must already exist when it is called.
     */
    public static final void updateTitle(BookmarkActivity bookmarkActivity, String title) {
        bookmarkActivity.getBinding().tvTitle.setText(title);
    }

    @Override
    public final void setListeners() {
        getBinding().ivClose.setOnClickListener(new CloseClickListener(6, this));
        // Added next to any listeners already on the pager.
        BookmarkPageChangeListener pageChangeListener = new BookmarkPageChangeListener(this);
        ViewPager bookmarkPager = getBinding().bookmarkPager;
        bookmarkPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_bookmark, null, false);
        int id = R.id.bookmarkPager;
        ViewPager bookmarkPager = ViewBindings.findChildViewById(view, R.id.bookmarkPager);
        if (bookmarkPager != null) {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
            if (ivClose != null) {
                // The root is cast before the remaining lookups, so a layout whose root is not a
                // ConstraintLayout fails here with ClassCastException rather than the missing-view
                // message.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.tabLayout;
                TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
                if (tabLayout != null) {
                    id = R.id.toolbar;
                    View toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            // toolbar only has to exist as some View; tvTitle is the text that
                            // updateTitle changes.
                            return new BookmarkActivityBinding(rootLayout, bookmarkPager, ivClose, tabLayout, toolbar,
                                    tvTitle);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The adapter uses the activity's own fragment manager, so the pages belong to this
        // activity.
        BookmarkPagerAdapter bookmarkPagerAdapter = new BookmarkPagerAdapter(supportFragmentManager);
        this.pagerAdapter = bookmarkPagerAdapter;
        // Pages are added in the order Photos, Videos, Audios, which fixes their positions in the
        // pager.
        bookmarkPagerAdapter.addFragment(new PhotosFragment(), "Photos");
        bookmarkPagerAdapter.addFragment(new VideosFragment(), "Videos");
        bookmarkPagerAdapter.addFragment(new AudioFragment(), "Audios");

        getBinding().bookmarkPager.setAdapter(this.pagerAdapter);
        // setupWithViewPager fills the tabs from the adapter attached on the line above, so these
        // two calls keep that order.
        getBinding().tabLayout.setupWithViewPager(getBinding().bookmarkPager);
    }
}
