// Stand-in for Google Play Billing's ProductDetails: a product with its monthly and trial prices.
package billing;

public final class ProductInfo {
    public final String productId;
    public final String productType;
    public final String price;
    public final String trialPrice;

    public ProductInfo(String productId, String productType, String price, String trialPrice) {
        this.productId = productId;
        this.productType = productType;
        this.price = price;
        this.trialPrice = trialPrice;
    }
}
