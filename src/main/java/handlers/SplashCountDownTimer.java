/*
 * Waits a given time and then moves the splash screen on; ticks come every second but do nothing.
 */
package handlers;

import android.os.CountDownTimer;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.SplashActivity;

/** Splash's countdown: at its end the app goes on to the next screen. */
public final class SplashCountDownTimer extends CountDownTimer {
    private final SplashActivity activity;

    public SplashCountDownTimer(long millis, SplashActivity activity) {
        // The interval is 1000 ms; with millis 3000, onFinish fires about three seconds after
        // start().
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SplashActivity.navigateNext(activity);
    }
}
