// Stand-in for Google Play Billing's QueryProductDetailsParams.Product.Builder (shrunk name y50):
// a = product id, k = product type, a() builds the product.
package com.google.android.gms.internal.ads;

public final class y50 {
    public String a;
    public String k;

    public y50(int kind) {
    }

    public Product a() {
        return new Product(a, k);
    }

    public static final class Product {
        public final String id;
        public final String type;

        Product(String id, String type) {
            this.id = id;
            this.type = type;
        }
    }
}
