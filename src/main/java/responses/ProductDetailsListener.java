package responses;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass;

import java.util.List;

import billing.ProductInfo;
import billing.PurchaseClient;

/** Keeps the queried subscription in the application, where the paywall reads its prices. */
public final class ProductDetailsListener implements PurchaseClient.DetailsListener {
    private final ApplicationClass app;

    public ProductDetailsListener(boolean youtube, ApplicationClass app) {
        this.app = app;
    }

    @Override
    public void onProductDetailsResponse(int responseCode, List<ProductInfo> details) {
        if (responseCode == PurchaseClient.OK && !details.isEmpty()) {
            app.setSubscriptionHolder(details.get(0));
        }
    }
}
