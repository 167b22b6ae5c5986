/*
 * Picks its behaviour by an index, with the target object cast to the screen that index belongs
 * to. Only index 3 is handled: a page start shows the WebViewActivity's progress view and a page
 * finish hides it, and other indexes do nothing in these callbacks.
 */
package webclient;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.WebViewActivity;

/** Web view clients, one case per index: 3 the web screen's, showing its progress bar while a page loads. */
public final class AppWebViewClient extends WebViewClient {
    private final int index;
    private final Object target;

    public AppWebViewClient(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (index == 3) {
            ((WebViewActivity) target).getBinding().progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (index == 3) {
            ((WebViewActivity) target).getBinding().progress.setVisibility(View.GONE);
        }
    }
}
