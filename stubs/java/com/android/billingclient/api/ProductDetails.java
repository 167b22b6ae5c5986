// Stand-in for Google Play Billing's ProductDetails: a product with its monthly and trial prices.
package com.android.billingclient.api;

public final class ProductDetails {
    final String productId;
    final String productType;
    /**
     * Play Billing exposes prices through offer details, not fields.
     */
    public final String price;
    public final String trialPrice;

    ProductDetails(String productId, String productType, String price, String trialPrice) {
        this.productId = productId;
        this.productType = productType;
        this.price = price;
        this.trialPrice = trialPrice;
    }
}
