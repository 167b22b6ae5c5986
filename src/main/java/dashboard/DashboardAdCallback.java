/*
 * Passes each load result to the dashboard: the interstitial when it loads, and null when it
 * fails, so a failed load leaves the dashboard with no ad to show.
 */
package dashboard;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.DashboardActivity;

/** Keeps the dashboard's interstitial once it has loaded. */
public final class DashboardAdCallback extends InterstitialAdLoadCallback {
    private final DashboardActivity activity;

    public DashboardAdCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.setInterstitialAd(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.setInterstitialAd(null);
    }
}
