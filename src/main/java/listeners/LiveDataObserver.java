/*
 * Adapts a Kotlin function to a LiveData Observer. Each change is passed to the stored action when
 * the index is 1 or 2 and dropped for any other index; the action's return value is discarded.
 */
package listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each new value to the screen's action: case 1 the audio player's, case 2 the video player's. */
public final class LiveDataObserver implements Observer<Object> {
    private final int index;
    private final Function1<Object, ?> action;

    public LiveDataObserver(int index, Function1<Object, ?> action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public void onChanged(Object value) {
        switch (index) {
            case 1:
            case 2:
                action.invoke(value);
                break;
        }
    }
}
