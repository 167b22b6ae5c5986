// Stand-in for Google Play Billing's PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

/**
 * Play Billing passes a BillingResult and Purchase objects.
 */
public interface PurchasesUpdatedListener {
    /** purchasedProductIds holds the products paid for. */
    void onPurchasesUpdated(int responseCode, List<String> purchasedProductIds);
}
