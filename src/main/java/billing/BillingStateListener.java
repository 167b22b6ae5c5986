/*
 * Is handed to a billing client as the listener for its connection state; the constructor takes
 * the owner and an index but keeps neither.
 */
package billing;

import com.android.billingclient.api.BillingClientStateListener;

/**
 * Told when a billing client's connection is ready: index 0 for the application's client, 1 for
 * the dashboard's. Both only need the connection open, which the client then reports as ready.
 */
public final class BillingStateListener implements BillingClientStateListener {
    public BillingStateListener(Object target, int index) {
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
    }
}
