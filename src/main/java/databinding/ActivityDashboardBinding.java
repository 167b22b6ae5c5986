/*
 * Binds the dashboard's views: cards, the connect button, texts and menu images, plus nested
 * bindings for the ad block and the navigation menu. getRoot returns a DrawerLayout, and
 * drawerLayout is a separate field of the same type.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityDashboardBinding implements ViewBinding {
    public final DrawerLayout rootView;
    /**
     * Nested bindings: their views, such as includeNav's fields, are reached through them, not
     * from this class.
     */
    public final AdLayoutBinding adLayout;
    public final MaterialButton btnConnect2;
    /**
     * Typed only as View, so using it as a richer type needs a cast.
     */
    public final View castMiniController;
    public final MaterialCardView cvAd;
    /**
     * cvAudios, cvPhotos, cvRemote, cvVideos and cvWeb are LinearLayouts, while the other cv
     * fields are MaterialCardViews.
     */
    public final LinearLayout cvAudios;
    public final LinearLayout cvPhotos;
    public final LinearLayout cvRemote;
    public final MaterialCardView cvScreenMirror;
    public final LinearLayout cvVideos;
    public final LinearLayout cvWeb;
    public final MaterialCardView cvWhiteBoard;
    /**
     * DashboardClickListener opens this one at GravityCompat.START, so it must hold a start-side
     * drawer, or openDrawer throws.
     */
    public final DrawerLayout drawerLayout;
    public final NavMenuBinding includeNav;
    public final ImageView ivMenu;
    public final ImageView ivPro;
    public final TextView tvConnectTap;
    public final TextView tvConnectedName;

    /**
     * The arguments follow the field order; several are LinearLayouts or ImageViews, so a swap
     * still compiles but binds the wrong view.
     */
    public ActivityDashboardBinding(DrawerLayout rootView, AdLayoutBinding adLayout, MaterialButton btnConnect2,
            View castMiniController, MaterialCardView cvAd, LinearLayout cvAudios, LinearLayout cvPhotos,
            LinearLayout cvRemote, MaterialCardView cvScreenMirror, LinearLayout cvVideos, LinearLayout cvWeb,
            MaterialCardView cvWhiteBoard, DrawerLayout drawerLayout, NavMenuBinding includeNav, ImageView ivMenu,
            ImageView ivPro, TextView tvConnectTap, TextView tvConnectedName) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.btnConnect2 = btnConnect2;
        this.castMiniController = castMiniController;
        this.cvAd = cvAd;
        this.cvAudios = cvAudios;
        this.cvPhotos = cvPhotos;
        this.cvRemote = cvRemote;
        this.cvScreenMirror = cvScreenMirror;
        this.cvVideos = cvVideos;
        this.cvWeb = cvWeb;
        this.cvWhiteBoard = cvWhiteBoard;
        this.drawerLayout = drawerLayout;
        this.includeNav = includeNav;
        this.ivMenu = ivMenu;
        this.ivPro = ivPro;
        this.tvConnectTap = tvConnectTap;
        this.tvConnectedName = tvConnectedName;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
