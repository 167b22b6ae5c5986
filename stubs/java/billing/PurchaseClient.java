// Stand-in for Google Play Billing's BillingClient: answers product queries from its own small
// catalogue; a purchase never goes through, so every user stays unpaid.
package billing;

import android.app.Activity;
import android.content.Context;

import android.support.v4.media.session.e_2;

import com.google.android.gms.internal.ads.y50;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PurchaseClient {
    public static final int OK = 0;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int BILLING_UNAVAILABLE = 3;

    public interface StateListener {
        void onBillingSetupFinished(int responseCode);
    }

    public interface PurchasesListener {
        /** purchasedProductIds holds the products paid for. */
        void onPurchasesUpdated(int responseCode, List<String> purchasedProductIds);
    }

    public interface DetailsListener {
        void onProductDetailsResponse(int responseCode, List<ProductInfo> details);
    }

    private static final ProductInfo[] CATALOGUE = {
        new ProductInfo("monthly_subscription", "subs", "$4.99", "$0.00"),
    };

    private final PurchasesListener listener;
    private boolean ready;

    public PurchaseClient(Context context) {
        this(context, null);
    }

    public PurchaseClient(Context context, PurchasesListener listener) {
        this.listener = listener;
    }

    public void startConnection(StateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(OK);
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetails(e_2 params, DetailsListener detailsListener) {
        if (!ready) {
            detailsListener.onProductDetailsResponse(SERVICE_DISCONNECTED, Collections.emptyList());
            return;
        }
        List<ProductInfo> found = new ArrayList<>();
        for (y50.Product wanted : params.products) {
            for (ProductInfo info : CATALOGUE) {
                if (info.productId.equals(wanted.id) && info.productType.equals(wanted.type)) {
                    found.add(info);
                }
            }
        }
        detailsListener.onProductDetailsResponse(OK, found);
    }

    /** No payment can be made here: the flow ends with nothing bought. */
    public void launchBillingFlow(Activity activity, ProductInfo product) {
        if (listener != null) {
            listener.onPurchasesUpdated(ready ? BILLING_UNAVAILABLE : SERVICE_DISCONNECTED, Collections.emptyList());
        }
    }
}
