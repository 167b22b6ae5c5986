/*
 * Runs the app from the splash through StartAppTest.splashAndNext and checks where it lands. A
 * user with no purchase reaches the paywall; a user whose subscription purchase reached the app's
 * purchase listener reaches the dashboard. On the paywall the test checks that prices come from
 * billing, that tapping plans leaves the user unpaid, that back does nothing, and that the privacy
 * link and close icon lead out. Each test first saves "en" as the language.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.StartAppTest;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SharedPreference;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import com.android.billingclient.api.BillingClient;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    private ApplicationClass app;

    @Before
    public void languageChosen() {
        app = (ApplicationClass) RuntimeEnvironment.getApplication();
        SharedPreference.INSTANCE.setLanguage(app, "en");
    }

    @Test
    public void paywallShowsBillingPricesAndPurchasesStayUnpaid() throws Exception {
        PremiumActivity paywall = (PremiumActivity) StartAppTest.splashAndNext();
        assertEquals(View.VISIBLE, paywall.findViewById(R.id.ivClose).getVisibility());
        // The month and trial prices are the ones billing reports, not fixed text.
        assertEquals("$4.99", ((TextView) paywall.findViewById(R.id.tvPriceMonth)).getText().toString());
        assertEquals("$0.00", ((TextView) paywall.findViewById(R.id.trialPrice)).getText().toString());

        paywall.findViewById(R.id.layoutMonth).performClick();
        paywall.findViewById(R.id.layoutTrial).performClick();
        // Tapping a plan completes no purchase here, so the saved premium flag stays false.
        assertFalse(new SessionManager(app).isPremium());

        paywall.onBackPressed();
        // Back is swallowed, so only the close icon leaves the paywall.
        assertFalse(paywall.isFinishing());

        paywall.findViewById(R.id.tvPrivacyPolicy).performClick();
        Intent link = shadowOf(paywall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(paywall.getString(R.string.privacy_link), link.getDataString());

        paywall.findViewById(R.id.ivClose).performClick();
        // Close opens the dashboard and finishes the paywall, so back from the dashboard can't
        // return to it.
        assertEquals(DashboardActivity.class.getName(), shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void paidUserGoesFromSplashToDashboardWithoutAdCard() throws Exception {
        // Reporting an OK purchase of the subscription id before the splash runs marks the user as
        // paid. The splash then goes straight to the dashboard, which hides its ad card.
        app.getPurchaseListener().onPurchasesUpdated(BillingClient.BillingResponseCode.OK, Collections.singletonList(AppConstant.SUBSCRIPTION_ID));
        DashboardActivity dashboard = (DashboardActivity) StartAppTest.splashAndNext();
        assertEquals(View.GONE, dashboard.findViewById(R.id.cvAd).getVisibility());
    }
}
