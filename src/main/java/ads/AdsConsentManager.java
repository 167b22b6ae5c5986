package ads;

import android.content.Context;

import companions.AdsConsentManagerCompanion;
import consent.ConsentInfo;

/** Holds the ad consent state; one per process, from Companion.getInstance. */
public final class AdsConsentManager {
    public static final AdsConsentManagerCompanion Companion = new AdsConsentManagerCompanion();
    public final ConsentInfo consentInfo;

    public AdsConsentManager(Context context) {
        consentInfo = new ConsentInfo(context);
    }
}
