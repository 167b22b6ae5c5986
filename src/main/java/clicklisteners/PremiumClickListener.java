/*
 * Handles the paywall's buttons, one listener per button with the code picking the action. Both
 * plan buttons start the same billing flow with the subscription details held by the application,
 * so they lead to the same purchase. The policy button opens the privacy link from resources in
 * whatever app handles viewing it.
 */
package clicklisteners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.DashboardActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PremiumActivity;

/** The paywall's taps: 0 close, 1 monthly plan, 2 trial, 3 privacy policy. */
public final class PremiumClickListener implements View.OnClickListener {
    private final PremiumActivity activity;
    private final int code;

    public PremiumClickListener(PremiumActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Fetched on every click, though only codes 1 and 2 use it.
        ApplicationClass app = (ApplicationClass) activity.getApplication();
        switch (code) {
            case 0:
                // Opened from Splash, nothing is below the paywall: go on to the dashboard.
                if (activity.isTaskRoot()) {
                    activity.launchActivity(DashboardActivity.class);
                } else {
                    activity.finish();
                }
                break;
            case 1:
            case 2:
                // If either is still null the tap is ignored.
                if (app.getBillingClient() != null && app.getSubscriptionHolder() != null) {
                    app.getBillingClient().launchBillingFlow(activity, app.getSubscriptionHolder());
                }
                break;
            case 3:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_link))));
                break;
        }
    }
}
