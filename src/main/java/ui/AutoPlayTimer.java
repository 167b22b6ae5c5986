/*
 * Uses a countdown whose interval equals its length, so onTick does no work and each cycle ends in
 * onFinish.
 */
package ui;

import android.os.CountDownTimer;

import androidx.viewpager2.widget.ViewPager2;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ImageDetailedActivity;

/** The slideshow: turns to the next page (after the last, the first) every slideDelay until cancelled. */
public final class AutoPlayTimer extends CountDownTimer {
    private final ImageDetailedActivity activity;

    public AutoPlayTimer(ImageDetailedActivity activity) {
        // slideDelay is read once here; changing it later needs a new timer.
        super(activity.slideDelay, activity.slideDelay);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ViewPager2 pager = activity.getBinding().viewPager;
        if (pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0) {
            // With 5 pages and page 4 shown, (4 + 1) % 5 gives 0. The count check avoids a
            // division by zero on an empty pager.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getItemCount());
        }
        start();
    }
}
