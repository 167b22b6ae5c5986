/*
 * Shows a web page inside a WebView, taking the page address and a title word from the launching
 * intent. initView reads the "url" and "type" extras and configures the WebView before loading the
 * page. It then writes type, with its first letter capitalized, into the title view. createBinding
 * inflates activity_web_view and fails fast if the close icon, progress bar, title or WebView is
 * absent. setListeners makes the close icon use a CloseClickListener with code 9.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import listeners.CloseClickListener;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;

import java.util.Locale;

import databinding.ActivityWebViewBinding;

import androidx.viewbinding.ViewBinding;

import webclient.AppWebViewClient;

public final class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    public static final int DEFAULT_TYPE = 0;
    public String type;
    public String url;

    @Override
    public final void initView() {

        // With no extras bundle both fields stay null. With a bundle but no such key, the default
        // makes them an empty string instead.
        type = getIntent().getExtras() != null ? getIntent().getExtras().getString("type", "") : null;
        url = getIntent().getExtras() != null ? getIntent().getExtras().getString("url", "") : null;

        getBinding().webView.setWebViewClient(new AppWebViewClient(3, this));
        getBinding().webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getBinding().webView.getSettings().setAllowContentAccess(false);
        getBinding().webView.getSettings().setAllowFileAccess(false);
        getBinding().webView.setWebChromeClient(new WebChromeClient());
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        // Only null is skipped here, so an empty url from a bundle without that key is still
        // passed to loadUrl.
        if (url != null) {
            getBinding().webView.loadUrl(url);
        }

        // Title is the type with its first letter capitalized
        String title = String.valueOf(type);
        Locale locale = Locale.getDefault();
        // Only a lowercase first character is changed. "youtube" becomes "Youtube", while
        // "YouTube" and "" pass through as they are. When type is null, String.valueOf gives
        // "null", which is shown as "Null".
        if (title.length() > 0) {
            char first = title.charAt(0);
            if (Character.isLowerCase(first)) {
                StringBuilder builder = new StringBuilder();
                char titleCase = Character.toTitleCase(first);
                // Title case differs from upper case only for a few Unicode digraph letters, and
                // those keep their title form. Every other letter goes through the locale-aware
                // String.toUpperCase, so the result can depend on the default locale.
                if (titleCase != Character.toUpperCase(first)) {
                    builder.append(titleCase);
                } else {
                    builder.append(title.substring(0, 1).toUpperCase(locale));
                }
                title = builder.append(title.substring(1)).toString();
            }
        }
        getBinding().tvTitle.setText(title);

    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose != null) {
            // The root is cast as soon as ivClose is found, so a non-LinearLayout root fails here
            // before the other lookups run.
            LinearLayout root = (LinearLayout) view;
            missingId = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, R.id.progress);
            if (progress != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    missingId = R.id.webView;
                    WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
                    if (webView != null) {
                        return new ActivityWebViewBinding(root, ivClose, progress, tvTitle, webView);
                    }
                }
            }
        }
        // missingId names whichever of ivClose, progress, tvTitle or webView was null first.
        // getResourceName turns that id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setListeners() {
        // Code 9 is passed with this activity; the close behaviour itself lives in
        // CloseClickListener.
        getBinding().ivClose.setOnClickListener(new CloseClickListener(9, this));
    }

}
