/*
 * Runs one of two posted updates, chosen by index, against the target activity, with value
 * carrying the data; any other index does nothing.
 */
package tasks;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ConnectedActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PremiumActivity;

import com.android.billingclient.api.ProductDetails;
import devices.CastDeviceItem;

/** 27: ConnectedActivity lists a found device; 29: PremiumActivity shows the plan prices. */
public final class DelayedRunnable implements Runnable {
    private final Object target;
    private final int index;
    private final Object value;

    public DelayedRunnable(Object target, int index, Object value) {
        this.target = target;
        this.index = index;
        this.value = value;
    }

    @Override
    public void run() {
        switch (index) {
            case 27: {
                // target and value must be a ConnectedActivity and a CastDeviceItem, or the casts
                // throw.
                ConnectedActivity activity = (ConnectedActivity) target;
                // The found device is appended and the adapter is refreshed if one exists yet. The
                // empty state is updated last so that it sees the new size.
                activity.deviceList.add((CastDeviceItem) value);
                if (activity.deviceAdapter != null) {
                    activity.deviceAdapter.notifyDataSetChanged();
                }
                activity.updateEmptyState();
                break;
            }
            case 29: {
                PremiumActivity activity = (PremiumActivity) target;
                ApplicationClass app = (ApplicationClass) value;
                // The subscription is loaded only when none is held. If it is still missing after
                // that, the price texts are left unchanged.
                if (app.getSubscriptionHolder() == null) {
                    app.loadSubscriptions(false);
                }
                ProductDetails product = app.getSubscriptionHolder();
                if (product != null) {
                    activity.getBinding().tvPriceMonth.setText(product.price);
                    activity.getBinding().trialPrice.setText(product.trialPrice);
                }
                break;
            }
        }
    }
}
