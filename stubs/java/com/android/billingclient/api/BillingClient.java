// Stand-in for Google Play Billing's BillingClient: answers product queries from its own small
// catalogue; a purchase never goes through, so every user stays unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    /**
     * Queries can match only this fixed entry, whereas Play Billing looks products up in the Play
     * Store.
     */
    private static final ProductDetails[] CATALOGUE = {
        new ProductDetails("monthly_subscription", "subs", "$4.99", "$0.00"),
    };

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public BillingClient(Context context) {
        this(context, null);
    }

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // Reports OK at once, before startConnection returns, whereas Play Billing reports setup
        // later with a BillingResult.
        stateListener.onBillingSetupFinished(BillingResponseCode.OK);
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        if (!ready) {
            detailsListener.onProductDetailsResponse(BillingResponseCode.SERVICE_DISCONNECTED, Collections.emptyList());
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.productList) {
            for (ProductDetails details : CATALOGUE) {
                if (details.productId.equals(wanted.productId) && details.productType.equals(wanted.productType)) {
                    found.add(details);
                }
            }
        }
        detailsListener.onProductDetailsResponse(BillingResponseCode.OK, found);
    }

    /** No payment can be made here: the flow ends with nothing bought. */
    public void launchBillingFlow(Activity activity, ProductDetails product) {
        if (listener != null) {
            listener.onPurchasesUpdated(ready ? BillingResponseCode.BILLING_UNAVAILABLE
                    : BillingResponseCode.SERVICE_DISCONNECTED, Collections.emptyList());
        }
    }
}
