// Stand-in for Google Play Billing's QueryProductDetailsParams.Builder.
package queryparams;

import com.google.android.gms.internal.ads.y50;

import java.util.ArrayList;
import java.util.List;

public final class ProductQueryBuilder {
    public List<y50.Product> productList = new ArrayList<>();

    public void setProductList(List<y50.Product> productList) {
        this.productList = productList;
    }
}
