/*
 * Passes slider movement straight to the board canvas: code 0 drives the blur and any other code
 * the opacity. Each progress change applies at once, whether it came from the user or from code,
 * and touch start and stop are ignored.
 */
package listeners;

import android.widget.SeekBar;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.BoardActivity;

/** BoardActivity's sliders: code 0 sets the blur, code 1 the opacity. */
public final class BoardSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final BoardActivity activity;
    private final int code;

    public BoardSeekBarListener(BoardActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (code == 0) {
            // The raw progress is passed unscaled, so the slider's max sets the range of blur and
            // opacity.
            activity.getBinding().canvas.setBlur(progress);
        } else {
            activity.getBinding().canvas.setOpacity(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
