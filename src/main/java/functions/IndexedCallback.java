/*
 * Routes a consent-update failure by its index. One index lets the splash screen go on to ads, and
 * another forwards the same error to a wrapped callback, so failures can pass through a chain of
 * these.
 */
package functions;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.SplashActivity;

import com.google.android.ump.ConsentInformation;

/** 21: consent gathering ended (error or not), Splash starts ads; 19: an update failure passed on to it. */
public final class IndexedCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * The target's type depends on the index, and a wrong pairing fails with ClassCastException at
     * the cast. Any index other than 19 or 21 does nothing.
     */
    private final int index;
    private final Object target;

    public IndexedCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateFailure(String error) {
        if (index == 21) {
            ((SplashActivity) target).initAds();
        } else if (index == 19) {
            ((IndexedCallback) target).onConsentInfoUpdateFailure(error);
        }
    }
}
