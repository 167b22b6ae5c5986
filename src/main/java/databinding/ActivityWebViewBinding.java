/*
 * Holds a LinearLayout root with a close image, a ProgressBar, a title TextView and a WebView. The
 * constructor only stores them, and getRoot returns the root.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final ProgressBar progress;
    public final TextView tvTitle;
    /**
     * The WebView is only referenced here: this class does no loading, configuration or teardown
     * of it.
     */
    public final WebView webView;

    public ActivityWebViewBinding(LinearLayout rootView, ImageView ivClose, ProgressBar progress, TextView tvTitle,
            WebView webView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.progress = progress;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
