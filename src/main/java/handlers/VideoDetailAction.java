/*
 * A Kotlin one-argument function object for the video player. It expects a Boolean and applies it
 * to the bookmark icon's selected state when its index is 0.
 */
package handlers;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.VideoDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Case 0: the bookmark icon follows the current video's bookmark state. */
public final class VideoDetailAction implements Function1<Object, Unit> {
    private final VideoDetailActivity activity;
    private final int index;

    public VideoDetailAction(VideoDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Unit invoke(Object value) {
        // Other indexes do nothing; the value is cast only on this branch, so a non-Boolean value
        // fails here.
        if (index == 0) {
            activity.getBinding().ivBookmark.setSelected((Boolean) value);
        }
        // Kotlin's Unit must be returned because Function1<Object, Unit> declares it.
        return Unit.INSTANCE;
    }
}
