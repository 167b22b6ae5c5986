/*
 * Serves the settings screen's actions by index. The links for more apps and the privacy policy
 * come from string resources, and the store page address is built from the package name. Sharing
 * sends a plain-text intent through a chooser, with the invite string followed by the package
 * name. Index 0 just finishes, and indexes not listed do nothing.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.SettingActivity;

/**
 * The settings screen's clicks: 0 back, 1 more apps, 2 privacy policy, 3 rate the app on its store
 * page, 4 share the app.
 */
public final class SettingClickListener implements View.OnClickListener {
    private final SettingActivity activity;
    private final int index;

    public SettingClickListener(SettingActivity activity, int index) {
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
                open(activity.getString(R.string.more_apps_link));
                break;
            case 2:
                open(activity.getString(R.string.privacy_link));
                break;
            case 3:
                // The address ends with getPackageName, so it always points at the package this
                // build runs as.
                open("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                break;
            case 4:
                // The package name is appended straight after the invite text with no separator,
                // so any spacing must be in the resource.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_text) + activity.getPackageName());
                // A null title leaves the chooser with the system's default title.
                activity.startActivity(Intent.createChooser(share, null));
                break;
            default:
                break;
        }
    }

    private void open(String url) {
        // Each link opens in whatever app handles ACTION_VIEW for that URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
