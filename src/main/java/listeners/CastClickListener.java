/*
 * Handles CastActivity's two buttons by the index given at construction: 0 finishes the screen and
 * 1 opens the cast help screen through the activity's navigateTo. Any other index is ignored.
 */
package listeners;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.CastActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.help.CastHelpActivity;

/** CastActivity's buttons: 0 close, 1 help. */
public final class CastClickListener implements View.OnClickListener {
    private final CastActivity activity;
    /**
     * Only 0 and 1 have an action.
     */
    private final int index;

    public CastClickListener(CastActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            activity.finish();
        } else if (index == 1) {
            activity.navigateTo(CastHelpActivity.class);
        }
    }
}
