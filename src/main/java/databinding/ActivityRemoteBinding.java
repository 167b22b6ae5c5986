/*
 * Gathers the forty child views of a large key-pad style screen under one ConstraintLayout root,
 * so callers can wire listeners field by field. The constructor copies each argument into the
 * matching public final field and does nothing else: no lookup, no null check and no listener
 * setup. getRoot returns the ConstraintLayout without widening it.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityRemoteBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adView;
    public final FrameLayout backBtn;
    public final FrameLayout channelDown;
    public final FrameLayout channelUp;
    /**
     * The digit and direction fields (zeroBtn to nineBtn, upBtn, downBtn, leftBtn, rightBtn) are
     * LinearLayouts, while most other key fields are FrameLayouts. A click listener works on
     * either type, but layout-specific calls differ between them.
     */
    public final LinearLayout downBtn;
    public final LinearLayout eightBtn;
    public final LinearLayout fiveBtn;
    public final LinearLayout fourBtn;
    public final FrameLayout homeBtn;
    public final FrameLayout infoBtn;
    public final FrameLayout inputBtn;
    public final ImageView ivAppleTv;
    public final ImageView ivHbo;
    public final ImageView ivNetflix;
    /**
     * ivPrimeVideo and ivYouTube are RoundedImageView, while the other iv fields are plain
     * ImageView. RoundedImageView extends ImageView, so ImageView calls work on all six.
     */
    public final RoundedImageView ivPrimeVideo;
    public final ImageView ivSpotify;
    public final RoundedImageView ivYouTube;
    public final LinearLayout leftBtn;
    public final FrameLayout listnewBtn;
    public final FrameLayout muteBtn;
    public final LinearLayout nineBtn;
    /**
     * numKeys, numpadLayout, remoteKeys, remoteKeysLayout, remoteTouch and trackpadLayout use the
     * same FrameLayout and LinearLayout types as the single keys. Only their field names tell them
     * apart from the key fields.
     */
    public final FrameLayout numKeys;
    public final LinearLayout numpadLayout;
    public final FrameLayout okBtn;
    public final LinearLayout oneBtn;
    public final FrameLayout powerBtn;
    public final FrameLayout remoteKeys;
    public final FrameLayout remoteKeysLayout;
    public final FrameLayout remoteTouch;
    public final LinearLayout rightBtn;
    public final FrameLayout searchBtn;
    public final LinearLayout sevenBtn;
    public final LinearLayout sixBtn;
    public final LinearLayout threeBtn;
    public final LinearLayout trackpadLayout;
    public final LinearLayout twoBtn;
    public final LinearLayout upBtn;
    public final FrameLayout volDown;
    public final FrameLayout volUp;
    public final LinearLayout zeroBtn;

    /**
     * The 41 parameters are assigned strictly in declaration order. Long runs of them share
     * FrameLayout or LinearLayout, so passing two in the wrong order still compiles and silently
     * binds one key's view to another's field. Any change to the field list must be mirrored in
     * every constructor call.
     */
    public ActivityRemoteBinding(ConstraintLayout rootView, FrameLayout adView, FrameLayout backBtn,
            FrameLayout channelDown, FrameLayout channelUp, LinearLayout downBtn, LinearLayout eightBtn,
            LinearLayout fiveBtn, LinearLayout fourBtn, FrameLayout homeBtn, FrameLayout infoBtn,
            FrameLayout inputBtn, ImageView ivAppleTv, ImageView ivHbo, ImageView ivNetflix,
            RoundedImageView ivPrimeVideo, ImageView ivSpotify, RoundedImageView ivYouTube, LinearLayout leftBtn,
            FrameLayout listnewBtn, FrameLayout muteBtn, LinearLayout nineBtn, FrameLayout numKeys,
            LinearLayout numpadLayout, FrameLayout okBtn, LinearLayout oneBtn, FrameLayout powerBtn,
            FrameLayout remoteKeys, FrameLayout remoteKeysLayout, FrameLayout remoteTouch, LinearLayout rightBtn,
            FrameLayout searchBtn, LinearLayout sevenBtn, LinearLayout sixBtn, LinearLayout threeBtn,
            LinearLayout trackpadLayout, LinearLayout twoBtn, LinearLayout upBtn, FrameLayout volDown,
            FrameLayout volUp, LinearLayout zeroBtn) {
        this.rootView = rootView;
        this.adView = adView;
        this.backBtn = backBtn;
        this.channelDown = channelDown;
        this.channelUp = channelUp;
        this.downBtn = downBtn;
        this.eightBtn = eightBtn;
        this.fiveBtn = fiveBtn;
        this.fourBtn = fourBtn;
        this.homeBtn = homeBtn;
        this.infoBtn = infoBtn;
        this.inputBtn = inputBtn;
        this.ivAppleTv = ivAppleTv;
        this.ivHbo = ivHbo;
        this.ivNetflix = ivNetflix;
        this.ivPrimeVideo = ivPrimeVideo;
        this.ivSpotify = ivSpotify;
        this.ivYouTube = ivYouTube;
        this.leftBtn = leftBtn;
        this.listnewBtn = listnewBtn;
        this.muteBtn = muteBtn;
        this.nineBtn = nineBtn;
        this.numKeys = numKeys;
        this.numpadLayout = numpadLayout;
        this.okBtn = okBtn;
        this.oneBtn = oneBtn;
        this.powerBtn = powerBtn;
        this.remoteKeys = remoteKeys;
        this.remoteKeysLayout = remoteKeysLayout;
        this.remoteTouch = remoteTouch;
        this.rightBtn = rightBtn;
        this.searchBtn = searchBtn;
        this.sevenBtn = sevenBtn;
        this.sixBtn = sixBtn;
        this.threeBtn = threeBtn;
        this.trackpadLayout = trackpadLayout;
        this.twoBtn = twoBtn;
        this.upBtn = upBtn;
        this.volDown = volDown;
        this.volUp = volUp;
        this.zeroBtn = zeroBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
