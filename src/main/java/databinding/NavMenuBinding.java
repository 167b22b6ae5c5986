/*
 * Typed holder for a navigation menu's views: one LinearLayout row per menu entry, a
 * SwitchMaterial toggle and a version TextView. Nothing here inflates or finds views; it only
 * keeps the references it is given and exposes the outer layout as its root.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class NavMenuBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llAudios;
    public final LinearLayout llBattery;
    public final LinearLayout llBookmark;
    public final LinearLayout llExit;
    public final LinearLayout llHelp;
    public final LinearLayout llLanguage;
    public final LinearLayout llMirror;
    public final LinearLayout llPhotos;
    public final LinearLayout llPro;
    public final LinearLayout llRate;
    public final LinearLayout llRecentVideos;
    public final LinearLayout llRemote;
    public final LinearLayout llSetting;
    public final LinearLayout llShare;
    public final LinearLayout llVideos;
    public final LinearLayout llWifi;
    /**
     * The only SwitchMaterial among the fields; every other menu entry is a LinearLayout row.
     */
    public final SwitchMaterial lldarkModeSwitch;
    public final TextView tvVersion;

    /**
     * Sixteen LinearLayout parameters follow each other, so callers must pass them in exactly this
     * order. A swapped pair compiles and silently leaves a field pointing at the wrong row.
     */
    public NavMenuBinding(LinearLayout rootView, LinearLayout llAudios, LinearLayout llBattery,
            LinearLayout llBookmark, LinearLayout llExit, LinearLayout llHelp, LinearLayout llLanguage,
            LinearLayout llMirror, LinearLayout llPhotos, LinearLayout llPro, LinearLayout llRate,
            LinearLayout llRecentVideos, LinearLayout llRemote, LinearLayout llSetting, LinearLayout llShare,
            LinearLayout llVideos, LinearLayout llWifi, SwitchMaterial lldarkModeSwitch, TextView tvVersion) {
        this.rootView = rootView;
        this.llAudios = llAudios;
        this.llBattery = llBattery;
        this.llBookmark = llBookmark;
        this.llExit = llExit;
        this.llHelp = llHelp;
        this.llLanguage = llLanguage;
        this.llMirror = llMirror;
        this.llPhotos = llPhotos;
        this.llPro = llPro;
        this.llRate = llRate;
        this.llRecentVideos = llRecentVideos;
        this.llRemote = llRemote;
        this.llSetting = llSetting;
        this.llShare = llShare;
        this.llVideos = llVideos;
        this.llWifi = llWifi;
        this.lldarkModeSwitch = lldarkModeSwitch;
        this.tvVersion = tvVersion;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's real type
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
