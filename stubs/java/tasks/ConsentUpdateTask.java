// Stand-in for the User Messaging Platform's consent-info update request: no consent form is
// required here and ads may be requested, so the update always succeeds.
package tasks;

import android.app.Activity;

import consent.ConsentInfo;
import consent.ConsentUpdater;
import consentrequest.ConsentRequestParams;

public final class ConsentUpdateTask implements Runnable {
    private final ConsentInfo.SuccessListener onSuccess;

    public ConsentUpdateTask(ConsentUpdater updater, Activity activity, ConsentRequestParams params,
            ConsentInfo.SuccessListener onSuccess, ConsentInfo.FailureListener onFailure, int kind) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
