/*
 * Keeps at most one loaded app-open ad and shows it over an activity. loadAd fetches an ad unless
 * one is loading or already waiting, and showAd either shows it or, for premium users and when
 * none is ready, reports completion at once. After an ad closes or fails to show, it is dropped
 * and a new load starts, so each shown ad is replaced.
 */
package admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass;

/** Loads and shows the app-open ad for non-premium users. */
public final class AppOpenAdManager {
    private final Context context;
    private final SessionManager sessionManager;
    private AppOpenAd appOpenAd;
    /**
     * True while a request is in flight, so overlapping loadAd calls do not start a second one.
     */
    private boolean isLoadingAd;
    /**
     * Public so other code can tell an ad is on screen; showAd ignores every call while it is
     * true.
     */
    public boolean isShowingAd;

    public AppOpenAdManager(Context context, SessionManager sessionManager) {
        this.context = context;
        this.sessionManager = sessionManager;
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void loadAd(Context ctx) {
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(ctx, context.getString(R.string.admobAppOpenAd), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Only the loading flag is cleared, so the next loadAd call can try again.
                        isLoadingAd = false;
                    }
                });
    }

    /** Shows a loaded ad; otherwise reports completion at once and loads one for next time. */
    public void showAd(Activity activity, ApplicationClass.OnShowAdCompleteListener listener) {
        if (isShowingAd) {
            return;
        }
        // Premium users never see the ad, but the listener still fires so the caller can go on.
        if (sessionManager != null && sessionManager.isPremium()) {
            listener.onShowAdComplete();
            return;
        }
        if (!isAdAvailable()) {
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                listener.onShowAdComplete();
                loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show runs the same cleanup as a dismissal, so the listener still fires
                // and a new ad is loaded.
                onAdDismissedFullScreenContent();
            }
        });
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
