// Stand-in for the User Messaging Platform's consent updater: runs updates on the main thread.
package consent;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

public final class ConsentUpdater {
    public final Executor executor;

    ConsentUpdater(Context context) {
        executor = ContextCompat.getMainExecutor(context);
    }
}
