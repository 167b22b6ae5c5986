/*
 * Holds the board screen's views: a CanvasView, many ImageViews, two buttons, panels, seek bars
 * and round images. The constructor only stores them, so whoever builds the binding decides which
 * view goes in each field. getRoot gives the root LinearLayout, the only field kept private.
 */
package databinding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing.CanvasView;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding of layout activity_board. */
public final class ActivityBoardBinding implements ViewBinding {
    /**
     * The fields are in alphabetical order by name, and the constructor takes them in exactly that
     * order; rootView is private here, unlike in the other bindings, so it is reached only through
     * getRoot.
     */
    private final LinearLayout rootView;
    public final MaterialButton btnRectangle;
    public final MaterialButton btnRound;
    /**
     * The drawing surface whose setters shape every later stroke; its strokes and undo history
     * live in the view, not in this binding.
     */
    public final CanvasView canvas;
    /**
     * The ImageViews run alphabetically from ivBlack to ivYellow, each holding whatever view the
     * builder passed.
     */
    public final ImageView ivBlack;
    public final ImageView ivBlue;
    public final ImageView ivBlur;
    public final ImageView ivCircle;
    public final ImageView ivClose;
    public final ImageView ivCyan;
    public final ImageView ivDarkGray;
    public final ImageView ivDelete;
    public final ImageView ivDownload;
    public final ImageView ivEllipse;
    public final ImageView ivGray;
    public final ImageView ivGreen;
    public final ImageView ivLightGray;
    public final ImageView ivLine;
    public final ImageView ivMagenta;
    public final ImageView ivOpacity;
    public final ImageView ivPaintStrokeColor;
    public final ImageView ivPen;
    public final ImageView ivQuadratic;
    public final ImageView ivQubic;
    public final ImageView ivRectangle;
    public final ImageView ivRed;
    public final ImageView ivRedo;
    public final ImageView ivShape;
    public final ImageView ivStrokeSize;
    public final ImageView ivText;
    public final ImageView ivUndo;
    public final ImageView ivYellow;
    public final LinearLayout llBlur;
    public final LinearLayout llOpacity;
    public final LinearLayout llShape;
    /**
     * llStrokeColor and llStrokeSize are HorizontalScrollViews, unlike the LinearLayout fields
     * above them, and a scroll view holds a single direct child.
     */
    public final HorizontalScrollView llStrokeColor;
    public final HorizontalScrollView llStrokeSize;
    /**
     * Plain SeekBars; whatever feeds CanvasView must keep opacity within 0 to 255, and blur must
     * be above 0 to have any effect.
     */
    public final SeekBar seekBarBlur;
    public final SeekBar seekBarOpacity;
    /**
     * CircleImageViews, ordered as text, so stroke100 comes before stroke25 and strokeDefault
     * comes last.
     */
    public final CircleImageView stroke100;
    public final CircleImageView stroke25;
    public final CircleImageView stroke50;
    public final CircleImageView stroke75;
    public final CircleImageView strokeDefault;

    /**
     * The parameters follow the field order; most are ImageViews, so swapping two still compiles
     * but wires the wrong view.
     */
    public ActivityBoardBinding(
            LinearLayout rootView,
            MaterialButton btnRectangle,
            MaterialButton btnRound,
            CanvasView canvas,
            ImageView ivBlack,
            ImageView ivBlue,
            ImageView ivBlur,
            ImageView ivCircle,
            ImageView ivClose,
            ImageView ivCyan,
            ImageView ivDarkGray,
            ImageView ivDelete,
            ImageView ivDownload,
            ImageView ivEllipse,
            ImageView ivGray,
            ImageView ivGreen,
            ImageView ivLightGray,
            ImageView ivLine,
            ImageView ivMagenta,
            ImageView ivOpacity,
            ImageView ivPaintStrokeColor,
            ImageView ivPen,
            ImageView ivQuadratic,
            ImageView ivQubic,
            ImageView ivRectangle,
            ImageView ivRed,
            ImageView ivRedo,
            ImageView ivShape,
            ImageView ivStrokeSize,
            ImageView ivText,
            ImageView ivUndo,
            ImageView ivYellow,
            LinearLayout llBlur,
            LinearLayout llOpacity,
            LinearLayout llShape,
            HorizontalScrollView llStrokeColor,
            HorizontalScrollView llStrokeSize,
            SeekBar seekBarBlur,
            SeekBar seekBarOpacity,
            CircleImageView stroke100,
            CircleImageView stroke25,
            CircleImageView stroke50,
            CircleImageView stroke75,
            CircleImageView strokeDefault) {
        // Stores references only; nothing is inflated, looked up or checked for null here.
        this.rootView = rootView;
        this.btnRectangle = btnRectangle;
        this.btnRound = btnRound;
        this.canvas = canvas;
        this.ivBlack = ivBlack;
        this.ivBlue = ivBlue;
        this.ivBlur = ivBlur;
        this.ivCircle = ivCircle;
        this.ivClose = ivClose;
        this.ivCyan = ivCyan;
        this.ivDarkGray = ivDarkGray;
        this.ivDelete = ivDelete;
        this.ivDownload = ivDownload;
        this.ivEllipse = ivEllipse;
        this.ivGray = ivGray;
        this.ivGreen = ivGreen;
        this.ivLightGray = ivLightGray;
        this.ivLine = ivLine;
        this.ivMagenta = ivMagenta;
        this.ivOpacity = ivOpacity;
        this.ivPaintStrokeColor = ivPaintStrokeColor;
        this.ivPen = ivPen;
        this.ivQuadratic = ivQuadratic;
        this.ivQubic = ivQubic;
        this.ivRectangle = ivRectangle;
        this.ivRed = ivRed;
        this.ivRedo = ivRedo;
        this.ivShape = ivShape;
        this.ivStrokeSize = ivStrokeSize;
        this.ivText = ivText;
        this.ivUndo = ivUndo;
        this.ivYellow = ivYellow;
        this.llBlur = llBlur;
        this.llOpacity = llOpacity;
        this.llShape = llShape;
        this.llStrokeColor = llStrokeColor;
        this.llStrokeSize = llStrokeSize;
        this.seekBarBlur = seekBarBlur;
        this.seekBarOpacity = seekBarOpacity;
        this.stroke100 = stroke100;
        this.stroke25 = stroke25;
        this.stroke50 = stroke50;
        this.stroke75 = stroke75;
        this.strokeDefault = strokeDefault;
    }

    /**
     * The covariant return type gives callers a LinearLayout with no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
