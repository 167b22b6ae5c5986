/*
 * Passes every value straight to the wrapped observer without filtering, so nulls and repeats
 * reach it unchanged.
 */
package ui;

import androidx.lifecycle.Observer;

/** Hands each bookmark state (index 0) to its receiver. */
public final class BookmarkObserver implements Observer<Boolean> {
    private final Observer<Boolean> receiver;

    public BookmarkObserver(int index, Observer<Boolean> receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onChanged(Boolean bookmarked) {
        receiver.onChanged(bookmarked);
    }
}
