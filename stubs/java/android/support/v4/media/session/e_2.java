// Stand-in for Google Play Billing's QueryProductDetailsParams (shrunk name e_2), built from its builder.
package android.support.v4.media.session;

import com.google.android.gms.internal.ads.y50;

import java.util.ArrayList;
import java.util.List;

import queryparams.ProductQueryBuilder;

public final class e_2 {
    public final List<y50.Product> products;

    public e_2(ProductQueryBuilder builder) {
        products = new ArrayList<>(builder.productList);
    }
}
