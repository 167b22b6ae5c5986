/*
 * Implements both the purchase listener and the activity result callback, so the dashboard can
 * register this one class in either role; the constructor's index is not kept.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/** The dashboard's callbacks that need no screen: 7 purchase updates, 8 the return from the app's settings. */
public final class SharedCallback implements PurchasesUpdatedListener, ActivityResultCallback<ActivityResult> {
    public SharedCallback(int index) {
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<String> purchasedProductIds) {
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
