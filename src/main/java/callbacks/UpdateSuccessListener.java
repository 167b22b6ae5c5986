package callbacks;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.SplashActivity;

import consent.ConsentInfo;
import functions.IndexedCallback;

/** 7: the consent info is up to date and needs no form, so consent gathering ends without error. */
public final class UpdateSuccessListener implements ConsentInfo.SuccessListener {
    private final IndexedCallback callback;

    public UpdateSuccessListener(SplashActivity activity, int index, IndexedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        callback.onConsentInfoUpdateFailure(null);
    }
}
