/*
 * Receives the result of a product details query from the billing library.
 */
package responses;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

/** Keeps the queried subscription in the application, where the paywall reads its prices. */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    private final ApplicationClass app;

    public ProductDetailsListener(boolean youtube, ApplicationClass app) {
        this.app = app;
    }

    @Override
    public void onProductDetailsResponse(int responseCode, List<ProductDetails> details) {
        // Only an OK response with at least one product counts, and only the first product is
        // stored. On any failure, the holder keeps whatever it held before.
        if (responseCode == BillingClient.BillingResponseCode.OK && !details.isEmpty()) {
            app.setSubscriptionHolder(details.get(0));
        }
    }
}
