/*
 * Maps each button of the board's second colour row to a stroke colour through applyStrokeColor,
 * by the code given at construction: 0 to 4 give green, blue, yellow, cyan and magenta. A code
 * outside that range does nothing.
 */
package listeners;

import android.graphics.Color;
import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.BoardActivity;

/** BoardActivity's second row of colours, one case per code that setListeners passes. */
public final class BoardToolClickListener implements View.OnClickListener {
    private final BoardActivity activity;
    /**
     * Numbering starts at 0 again here, separate from BoardClickListener's codes 25 to 29 for the
     * first colour row.
     */
    private final int code;

    public BoardToolClickListener(BoardActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0: activity.applyStrokeColor(Color.GREEN); break;
            case 1: activity.applyStrokeColor(Color.BLUE); break;
            case 2: activity.applyStrokeColor(Color.YELLOW); break;
            case 3: activity.applyStrokeColor(Color.CYAN); break;
            case 4: activity.applyStrokeColor(Color.MAGENTA); break;
        }
    }
}
