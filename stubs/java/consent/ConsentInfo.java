// Stand-in for Google's User Messaging Platform ConsentInformation: the consent state, updated
// through its updater.
package consent;

import android.content.Context;

public final class ConsentInfo {
    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(String error);
    }

    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentUpdater updater;

    public ConsentInfo(Context context) {
        updater = new ConsentUpdater(context);
    }
}
