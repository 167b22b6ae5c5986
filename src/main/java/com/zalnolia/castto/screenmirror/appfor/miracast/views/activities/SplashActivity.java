/*
 * Runs the launch screen. It applies the saved day or night mode, then starts a countdown straight
 * away for premium sessions, or asks the consent manager for a consent update first. The consent
 * request hands its outcome to callback objects built here. initAds starts the Mobile Ads SDK and
 * the countdown at most once per activity. navigateNext is a static helper given the activity; it
 * picks the next screen from the saved language and premium status, and onDestroy cancels the
 * active countdown.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.MobileAds;
import kotlin.jvm.internal.Intrinsics;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SessionManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SharedPreference;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass;

import androidx.appcompat.app.AppCompatDelegate;

import com.zalnolia.castto.screenmirror.appfor.miracast.utils.helper.general.MyContextWrapper;

import com.google.android.ump.ConsentRequestParameters;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import callbacks.UpdateSuccessListener;

import databinding.ActivitySplashBinding;

import androidx.viewbinding.ViewBinding;

import functions.IndexedCallback;

import com.google.android.ump.ConsentInformation;

import ads.AdsConsentManager;

import handlers.SplashCountDownTimer;

import companions.AdsConsentManagerCompanion;

public final class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Set only on the non-premium path in initView, so it stays null for premium sessions.
     */
    public AdsConsentManager consentManager;

    /**
     * Guards initAds so that SDK start-up and the countdown happen at most once per activity
     * instance, even if initAds is reached more than once.
     */
    public final AtomicBoolean mobileAdsStarted = new AtomicBoolean(false);


    /**
     * Holds the countdown last started by startCountdown; onDestroy cancels this one.
     */
    public SplashCountDownTimer timer;
    /**
     * navigateNext compares the saved language's length with this value, so a zero-length language
     * counts as not yet chosen.
     */
    public static final int DEFAULT_INT=0;



    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent and not attached; the layout root must be a ConstraintLayout
        // for the cast in the binding constructor below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_splash, null, false);

        // Each lookup stores its id in missingId before the null check, so the exception below names
        // the first view that is missing.
        int missingId = R.id.erxit_icon;
        LottieAnimationView erxitIcon = ViewBindings.findChildViewById(rootView, missingId);
        if (erxitIcon != null) {

            missingId = R.id.ivProgress;
            ProgressBar ivProgress = ViewBindings.findChildViewById(rootView, missingId);
            if (ivProgress != null) {

                missingId = R.id.tvName;
                TextView tvName = ViewBindings.findChildViewById(rootView, missingId);
                if (tvName != null) {

                    return new ActivitySplashBinding((ConstraintLayout) rootView,erxitIcon,ivProgress,tvName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setListeners() {

    }


    @Override
    public final void initView() {
        try {
            SessionManager sessionManager = this.sessionManager;
            // A true "theme" preference selects night mode, and anything else day mode.
            // AppConstant.isDarkTheme mirrors the choice. Any exception is only logged, so the
            // consent or countdown step below still runs.
            if (sessionManager != null && sessionManager.preferences.getBoolean("theme", false)) {
                AppConstant.isDarkTheme = true;
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppConstant.isDarkTheme = false;
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Premium sessions skip the consent request and go straight to the countdown. A null
        // sessionManager takes the consent path.
        if (sessionManager != null && sessionManager.isPremium()) {
            startCountdown();
        } else {
            AdsConsentManagerCompanion companion = AdsConsentManager.Companion;
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            AdsConsentManager consentManager = companion.getInstance(applicationContext);
            this.consentManager = consentManager;

            // The same callback object is passed both to the error wrapper and to the success
            // listener built below.
            IndexedCallback callback = new IndexedCallback(21,this);
            ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
            // Built with no options set, so the request uses the builder's defaults.
            ConsentRequestParameters requestParameters = parametersBuilder.build();

            IndexedCallback errorCallback = new IndexedCallback(19,callback);
            UpdateSuccessListener successListener = new UpdateSuccessListener(this,7,callback);
            ConsentInformation consentInfo = consentManager.consentInfo;

            // This is an asynchronous UMP call; what happens after success or error is left to
            // successListener and errorCallback.
            consentInfo.requestConsentInfoUpdate(this, requestParameters, successListener,errorCallback);
        }
    }

    public final void initAds() {
        // getAndSet returns the previous value, so only the first caller sees false and continues.
        // Every later call returns at once.
        if (mobileAdsStarted.getAndSet(true)) {
            return;
        }

        Application application = getApplication();
        ApplicationClass applicationClass;
        if (application instanceof ApplicationClass) {
            applicationClass = (ApplicationClass) application;
        } else {
            applicationClass = null;
        }
        // If the Application is not an ApplicationClass, this is null and the activity's own
        // application context is used instead.
        Context context = applicationClass;
        MobileAds.initialize(context == null ? getApplicationContext() : context.getApplicationContext());
        startCountdown();
    }


    public final void startCountdown() {
        // Premium sessions wait 2000 ms and all others 9000 ms. A null sessionManager counts as
        // non-premium.
        long TIMER = (sessionManager != null && sessionManager.isPremium()) ? 2000L : 9000L;
        timer = new SplashCountDownTimer(TIMER, this);
        timer.start();
    }

    public final static void navigateNext (SplashActivity activity) {

        // An empty saved language sends the user to LanguageActivity. Otherwise the locale is
        // applied to the activity before the next screen opens.
        String strLang = SharedPreference.INSTANCE.getLanguage(activity);
        Intrinsics.checkNotNullExpressionValue(strLang, "value");

        if (strLang.toString().length() == DEFAULT_INT) {
            Intent intent = new Intent(activity, LanguageActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            MyContextWrapper.setLocale(activity, strLang);
            // A null sessionManager skips the premium check and falls through to DashboardActivity
            // via launchActivity.
            SessionManager manager = activity.sessionManager;
            // Non-premium users are offered the premium screen first
            if (manager != null && !manager.isPremium()) {
                Intent intent = new Intent(activity, PremiumActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.launchActivity(DashboardActivity.class);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling stops the remaining ticks and the finish callback of the CountDownTimer from
        // running after the activity is gone.
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
