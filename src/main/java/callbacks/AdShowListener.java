/*
 * Gives showAd a non-null listener to call, since it invokes the listener on every path without a
 * null check.
 */
package callbacks;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.ApplicationClass;

/** The app-open ad shown on return to the foreground needs nothing done once it closes. */
public final class AdShowListener implements ApplicationClass.OnShowAdCompleteListener {
    @Override
    public void onShowAdComplete() {
    }
}
