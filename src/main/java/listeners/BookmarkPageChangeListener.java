/*
 * Keeps the bookmarks screen's title in step with the pager: whenever a page is selected, it asks
 * the activity's pager adapter for that page's title and passes it to the static updateTitle.
 */
package listeners;

import androidx.viewpager.widget.ViewPager;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.BookmarkActivity;

/** The bookmarks title follows the selected tab. */
public final class BookmarkPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final BookmarkActivity activity;

    public BookmarkPageChangeListener(BookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // String.valueOf turns a null page title into the text "null" instead of throwing.
        BookmarkActivity.updateTitle(activity, String.valueOf(activity.pagerAdapter.getPageTitle(position)));
    }
}
