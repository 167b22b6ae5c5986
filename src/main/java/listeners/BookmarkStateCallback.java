/*
 * A Kotlin function object for the audio player. When invoked with a Boolean it marks the bookmark
 * icon selected or not; any index other than 0 just returns Unit.
 */
package listeners;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PlayerAudioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Case 0: the bookmark icon follows the current track's bookmark state. */
public final class BookmarkStateCallback implements Function1<Object, Unit> {
    private final PlayerAudioActivity activity;
    private final int index;

    public BookmarkStateCallback(PlayerAudioActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Unit invoke(Object value) {
        if (index == 0) {
            // The value is cast to Boolean and unboxed, so for index 0 it must be a non-null
            // Boolean.
            activity.getBinding().ivBookmark.setSelected((Boolean) value);
        }
        return Unit.INSTANCE;
    }
}
