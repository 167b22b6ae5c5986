/*
 * Holds a ConstraintLayout root with a ViewPager, a close image, a material TabLayout, a plain
 * toolbar View and a title TextView. The ViewPager is the androidx.viewpager one, not ViewPager2.
 * getRoot returns the root as View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class BookmarkActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * As an androidx.viewpager ViewPager, bookmarkPager takes a PagerAdapter, not the
     * RecyclerView-style adapter that ViewPager2 uses.
     */
    public final ViewPager bookmarkPager;
    public final ImageView ivClose;
    public final TabLayout tabLayout;
    public final View toolbar;
    public final TextView tvTitle;

    public BookmarkActivityBinding(ConstraintLayout rootView, ViewPager bookmarkPager, ImageView ivClose,
            TabLayout tabLayout, View toolbar, TextView tvTitle) {
        this.rootView = rootView;
        this.bookmarkPager = bookmarkPager;
        this.ivClose = ivClose;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
