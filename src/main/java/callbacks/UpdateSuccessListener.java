/*
 * Reports a successful consent info update by calling the given callback's failure method with a
 * null error, so success and failure reach the splash screen through one method; the activity and
 * index arguments are not kept.
 */
package callbacks;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.SplashActivity;

import com.google.android.ump.ConsentInformation;
import functions.IndexedCallback;

/** 7: the consent info is up to date and needs no form, so consent gathering ends without error. */
public final class UpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final IndexedCallback callback;

    public UpdateSuccessListener(SplashActivity activity, int index, IndexedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        callback.onConsentInfoUpdateFailure(null);
    }
}
