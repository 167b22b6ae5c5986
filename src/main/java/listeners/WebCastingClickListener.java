/*
 * Maps each button index of the web casting screen to an action: 0 finishes the screen, and 1 to 5
 * each start WebViewActivity for one site. Any other index does nothing.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.WebCastingActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.WebViewActivity;

/**
 * The web casting screen's clicks: 0 closes it; 1 Google, 2 Instagram, 3 Yahoo, 4 YouTube and
 * 5 LinkedIn open WebViewActivity with the site's "type" and "url".
 */
public final class WebCastingClickListener implements View.OnClickListener {
    private final WebCastingActivity activity;
    private final int index;

    public WebCastingClickListener(WebCastingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                activity.finish();
                break;
            case 1:
                open("google", "https://www.google.com");
                break;
            case 2:
                open("instagram", "https://www.instagram.com");
                break;
            case 3:
                open("yahoo", "https://www.yahoo.com");
                break;
            case 4:
                open("youtube", "https://www.youtube.com");
                break;
            case 5:
                open("linkedin", "https://www.linkedin.com");
                break;
            default:
                break;
        }
    }

    /**
     * Starts WebViewActivity with two string extras, "type" naming the site and "url" holding its
     * address. The calling screen stays in the back stack, so leaving the web view returns to it.
     */
    private void open(String type, String url) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("type", type).putExtra("url", url));
    }
}
