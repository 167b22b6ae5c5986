/*
 * Receives purchase results from the billing client and records a bought subscription through the
 * application's SessionManager.
 */
package appcore;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

/** Makes the user premium only when billing reports the subscription as bought. */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    private final ApplicationClass app;

    public PurchaseUpdateListener(ApplicationClass app) {
        this.app = app;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<String> purchasedProductIds) {
        // All three conditions must hold: a failed response, another product, or a missing session
        // manager leaves the flag as it was, and this listener never sets it back to false.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchasedProductIds.contains(AppConstant.SUBSCRIPTION_ID)
                && app.getSessionManager() != null) {
            app.getSessionManager().setPremium(true);
        }
    }
}
