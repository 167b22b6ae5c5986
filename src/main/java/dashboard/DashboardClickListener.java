/*
 * Routes every dashboard tap through one listener class, and each instance's code decides what it
 * does. Several codes share a target, such as 2 and 18 for mirror, and screens open either by
 * route name or by activity class through the dashboard's navigateTo. Media routes go through
 * openMedia, which leaves the route with the dashboard in case permissions must be asked first.
 */
package dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.DashboardActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.LanguageActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PremiumActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.SettingActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.WifiActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.help.CastHelpActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.dialogs.ConnectDialog;

/** The dashboard's cards, toolbar icons and drawer rows, one case per code of setupListeners. */
public final class DashboardClickListener implements View.OnClickListener {
    private final DashboardActivity activity;
    private final int code;

    public DashboardClickListener(DashboardActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Codes 1 to 10, 12, 13 and 23 and up close the drawer before acting, while 0, 11 and 14
        // to 22 leave it open, so 11 can open it. For example, 5 closes the drawer and opens
        // photos, and 14 opens photos as things are.
        if ((code >= 1 && code <= 10) || code == 12 || code == 13 || code >= 23) {
            activity.closeDrawers();
        }
        // Codes that are not listed, whether negative or above 26, do nothing here.
        switch (code) {
            case 0:
            case 1:
                activity.navigateTo("remote");
                break;
            case 2:
            case 18:
                activity.navigateTo("mirror");
                break;
            case 3:
                activity.navigateTo(LanguageActivity.class);
                break;
            case 4:
                activity.navigateTo(SettingActivity.class);
                break;
            case 5:
            case 14:
                openMedia("photos");
                break;
            case 6:
            case 15:
                openMedia("videos");
                break;
            case 7:
            case 16:
                openMedia("audios");
                break;
            case 8:
                activity.navigateTo("bookmark");
                break;
            case 9:
                activity.navigateTo("recent");
                break;
            case 10:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink())));
                break;
            case 11:
                activity.getBinding().drawerLayout.openDrawer(GravityCompat.START);
                break;
            case 12:
                // Shares the store link as plain text through the system chooser, with no title.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink());
                activity.startActivity(Intent.createChooser(share, null));
                break;
            case 13:
                // Runs the dashboard's own back handling, as the back key would.
                activity.onBackPressed();
                break;
            case 17:
            case 20:
            case 23:
                activity.navigateTo(PremiumActivity.class);
                break;
            case 19:
                activity.navigateTo("web");
                break;
            case 21:
                // With no connected device this goes to the connect screen; with a device,
                // ConnectDialog is shown instead.
                if (AppConstant.connectedDevice == null) {
                    activity.navigateTo("connect");
                } else {
                    new ConnectDialog().show(activity.getSupportFragmentManager(), "ConnectDialog");
                }
                break;
            case 22:
                activity.navigateTo("whiteboard");
                break;
            case 24:
                activity.navigateTo(CastHelpActivity.class);
                break;
            case 25:
                activity.navigateTo(WifiActivity.class);
                break;
            case 26:
                activity.navigateTo("battery");
                break;
        }
    }

    /** The media screens need the media permissions; without them they are asked first. */
    private void openMedia(String route) {
        // The route is stored before the check so DashboardResultCallback can open it once
        // permission is granted.
        activity.setPendingRoute(route);
        if (BaseActivity.isPermissionGiven(activity)) {
            activity.navigateTo(route);
        } else {
            activity.getPermissionLauncher().launch(activity.getPermissionsToRequest());
        }
    }

    private String storeLink() {
        // Built from the package name, so it follows the installed app's id.
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }
}
