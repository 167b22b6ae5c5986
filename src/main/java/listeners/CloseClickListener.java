package listeners;

import android.app.Activity;
import android.view.View;

/**
 * The close and back buttons of the screens, one case per index: 5 battery, 6 bookmarks,
 * 7 device list, 8 recent videos, 9 web page, 10 cast help, 11 mirror help, 17 audio cast,
 * 18 image cast, 19 video cast. Each leaves its screen.
 */
public final class CloseClickListener implements View.OnClickListener {
    private final int index;
    private final Object target;

    public CloseClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 17:
            case 18:
            case 19:
                ((Activity) target).finish();
                break;
            default:
                break;
        }
    }
}
