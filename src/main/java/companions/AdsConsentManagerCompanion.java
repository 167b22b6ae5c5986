/*
 * Creates the AdsConsentManager on the first request and returns that same one afterwards;
 * synchronized, so racing callers share one instance, and the contexts of later calls go unused.
 */
package companions;

import android.content.Context;

import ads.AdsConsentManager;

public final class AdsConsentManagerCompanion {
    private AdsConsentManager instance;

    public synchronized AdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsConsentManager(context);
        }
        return instance;
    }
}
