/*
 * Fetches the User Messaging Platform's consent information once, at construction, and exposes it
 * as a final field for reading and updating consent status.
 */
package ads;

import android.content.Context;

import companions.AdsConsentManagerCompanion;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** Holds the ad consent state; one per process, from Companion.getInstance. */
public final class AdsConsentManager {
    public static final AdsConsentManagerCompanion Companion = new AdsConsentManagerCompanion();
    public final ConsentInformation consentInfo;

    public AdsConsentManager(Context context) {
        consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }
}
