/*
 * Stores the chosen spinner row as the image viewer's slide delay, in milliseconds, in the
 * activity's slideDelay field.
 */
package ui;

import android.view.View;
import android.widget.AdapterView;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ImageDetailedActivity;

/** Spinner choices; case 3: ImageDetailedActivity's slide delay, entry n being n + 1 seconds. */
public final class SlideDelayListener implements AdapterView.OnItemSelectedListener {
    private final ImageDetailedActivity activity;

    public SlideDelayListener(int index, ImageDetailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 gives 1000 ms and row 4 gives 5000 ms; the long literal keeps the product in long
        // arithmetic.
        activity.slideDelay = (position + 1) * 1000L;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
