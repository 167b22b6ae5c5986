/*
 * Mirrors the bookmark state of the shown image onto the bookmark button's selected state.
 */
package ui;

import androidx.lifecycle.Observer;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ImageDetailedActivity;

/** Case 0: ImageDetailedActivity's bookmark button shows whether the current image is bookmarked. */
public final class BookmarkReceiver implements Observer<Boolean> {
    private final ImageDetailedActivity activity;

    public BookmarkReceiver(ImageDetailedActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean bookmarked) {
        // The value is unboxed for setSelected, so the observed data must hold true or false,
        // never null.
        activity.getBinding().ivBookmark.setSelected(bookmarked);
    }
}
