/*
 * Forwards an audio row's click to the click handler of whichever audio adapter the row belongs
 * to. The row position is fixed when the listener is made.
 */
package holders;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters.AudioDialogListAdapter;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters.AudioListAdapter;

/** An audio row's click: mode 0 the player's playlist, mode 1 the audio list. */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Kept untyped and cast according to the mode, so mode 0 paired with a list adapter fails with
     * ClassCastException.
     */
    private final Object adapter;
    private final int position;
    private final int mode;

    public ItemClickListener(Object adapter, int position, String name, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 or 1 ignores the click.
        switch (mode) {
            case 0:
                ((AudioDialogListAdapter) adapter).callback.onItemClick(position);
                break;
            case 1:
                ((AudioListAdapter) adapter).listener.onItemClick(position);
                break;
        }
    }
}
