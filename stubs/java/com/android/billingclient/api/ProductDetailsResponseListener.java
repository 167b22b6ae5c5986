// Stand-in for Google Play Billing's ProductDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    /**
     * Play Billing passes a BillingResult here.
     */
    void onProductDetailsResponse(int responseCode, List<ProductDetails> productDetailsList);
}
