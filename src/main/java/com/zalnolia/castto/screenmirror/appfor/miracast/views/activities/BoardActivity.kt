/*
 * Hosts a drawing board whose canvas starts in draw mode with the pen tool and whose background is
 * the image at AppConstant.selectedImageUri. createBinding inflates the layout by hand and
 * resolves every child view by id, throwing if any one is absent. setListeners hands each button,
 * color swatch, stroke preset and seek bar to one of three listener classes, each built with this
 * activity and an integer code. The public methods below change the canvas mode, stroke width and
 * stroke color, and hide the tool panels. Back press is intercepted to show an exit dialog.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities

import com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing.CanvasMode
import com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing.PaintTool
import android.graphics.drawable.Drawable
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant
import com.zalnolia.castto.screenmirror.appfor.miracast.general.hide
import com.zalnolia.castto.screenmirror.appfor.miracast.general.toast
import com.zalnolia.castto.screenmirror.appfor.miracast.views.dialogs.WhiteBoardExitDialog
import com.zalnolia.castto.screenmirror.appfor.miracast.views.drawing.CanvasView
import de.hdodenhof.circleimageview.CircleImageView
import java.io.FileNotFoundException
import databinding.ActivityBoardBinding
import listeners.BoardClickListener
import listeners.BoardSeekBarListener
import listeners.BoardToolClickListener

class BoardActivity : BaseActivity<ActivityBoardBinding>() {

    /**
     * Sets the canvas mode and the pen tool first, so drawing works even when loading the
     * background fails and the catch below runs.
     */
    override fun initView() {
        binding.canvas.setMode(CanvasMode.DRAW)
        binding.canvas.setDrawer(PaintTool.PEN)
        try {
            // When no URI is selected, the safe call leaves imageStream null. An unreadable URI
            // makes openInputStream throw FileNotFoundException, which is caught below.
            val imageStream = AppConstant.selectedImageUri?.let { contentResolver.openInputStream(it) }
            // The second argument is only a source name for the drawable. With a null URI,
            // Kotlin's toString yields the text "null".
            val selectedImage = Drawable.createFromStream(imageStream, AppConstant.selectedImageUri.toString())
            // The stream is closed only after decoding has read it, and the safe call skips
            // closing when no stream was opened.
            imageStream?.close()
            // The decoded image becomes the canvas background, so strokes are drawn over the
            // picture.
            binding.canvas.background = selectedImage
        } catch (e: FileNotFoundException) {
            // e.message may be null, and toString then shows "null" in the toast rather than
            // failing.
            toast(e.message.toString())
        }
    }

    /**
     * Builds the binding by hand: every view the binding needs must exist in activity_board, or
     * creation fails with a named id.
     */
    override fun createBinding(): ActivityBoardBinding {
        // Inflated without a parent, so the returned root is the layout's own top view and is used
        // directly as the binding root.
        val rootView = layoutInflater.inflate(R.layout.activity_board, null, false)
        // Each required view is looked up in turn; the first one missing is reported by its id
        var missingId = R.id.btnRectangle
        // run is inline, so the return inside it returns from createBinding itself, while each
        // return@run only leaves the block. Leaving the block early means the most recently
        // assigned missingId is the one that failed. For example, if ivBlue is absent, the block
        // is left with missingId equal to R.id.ivBlue, and the exception names that resource.
        run {
            val btnRectangle = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId) ?: return@run
            missingId = R.id.btnRound
            val btnRound = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId) ?: return@run
            missingId = R.id.canvas
            val canvas = ViewBindings.findChildViewById<CanvasView>(rootView, missingId) ?: return@run
            missingId = R.id.ivBlack
            val ivBlack = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivBlue
            val ivBlue = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivBlur
            val ivBlur = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivCircle
            val ivCircle = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivCyan
            val ivCyan = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivDarkGray
            val ivDarkGray = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivDelete
            val ivDelete = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivDownload
            val ivDownload = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivEllipse
            val ivEllipse = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivGray
            val ivGray = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivGreen
            val ivGreen = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivLightGray
            val ivLightGray = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivLine
            val ivLine = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivMagenta
            val ivMagenta = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivOpacity
            val ivOpacity = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivPaintStrokeColor
            val ivPaintStrokeColor = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivPen
            val ivPen = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivQuadratic
            val ivQuadratic = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivQubic
            val ivQubic = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivRectangle
            val ivRectangle = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivRed
            val ivRed = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivRedo
            val ivRedo = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivShape
            val ivShape = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivStrokeSize
            val ivStrokeSize = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivText
            val ivText = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivUndo
            val ivUndo = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivYellow
            val ivYellow = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.llBlur
            val llBlur = ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@run
            missingId = R.id.llContent
            // llContent is only checked for presence. Its view is not kept, and the binding
            // constructor takes no argument for it.
            ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@run
            missingId = R.id.llOpacity
            val llOpacity = ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@run
            missingId = R.id.llShape
            val llShape = ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@run
            missingId = R.id.llStrokeColor
            val llStrokeColor = ViewBindings.findChildViewById<HorizontalScrollView>(rootView, missingId) ?: return@run
            missingId = R.id.llStrokeSize
            val llStrokeSize = ViewBindings.findChildViewById<HorizontalScrollView>(rootView, missingId) ?: return@run
            missingId = R.id.seekBarBlur
            val seekBarBlur = ViewBindings.findChildViewById<SeekBar>(rootView, missingId) ?: return@run
            missingId = R.id.seekBarOpacity
            val seekBarOpacity = ViewBindings.findChildViewById<SeekBar>(rootView, missingId) ?: return@run
            missingId = R.id.stroke100
            val stroke100 = ViewBindings.findChildViewById<CircleImageView>(rootView, missingId) ?: return@run
            missingId = R.id.stroke25
            val stroke25 = ViewBindings.findChildViewById<CircleImageView>(rootView, missingId) ?: return@run
            missingId = R.id.stroke50
            val stroke50 = ViewBindings.findChildViewById<CircleImageView>(rootView, missingId) ?: return@run
            missingId = R.id.stroke75
            val stroke75 = ViewBindings.findChildViewById<CircleImageView>(rootView, missingId) ?: return@run
            missingId = R.id.strokeDefault
            val strokeDefault = ViewBindings.findChildViewById<CircleImageView>(rootView, missingId) ?: return@run
            // The argument order must match the ActivityBoardBinding constructor exactly, since
            // many arguments share the ImageView type and a swap would still compile. The cast
            // throws ClassCastException if the layout root is not a LinearLayout.
            return ActivityBoardBinding(
                rootView as LinearLayout, btnRectangle, btnRound, canvas, ivBlack, ivBlue, ivBlur,
                ivCircle, ivClose, ivCyan, ivDarkGray, ivDelete, ivDownload, ivEllipse, ivGray, ivGreen,
                ivLightGray, ivLine, ivMagenta, ivOpacity, ivPaintStrokeColor, ivPen, ivQuadratic, ivQubic,
                ivRectangle, ivRed, ivRedo, ivShape, ivStrokeSize, ivText, ivUndo, ivYellow,
                llBlur, llOpacity, llShape, llStrokeColor, llStrokeSize, seekBarBlur, seekBarOpacity,
                stroke100, stroke25, stroke50, stroke75, strokeDefault
            )
        }
        // getResourceName returns the qualified "package:type/entry" form, so the message
        // identifies the exact layout id.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Does not call super, so back never closes the board directly; leaving is left to the dialog.
     */
    override fun onBackPressed() {
        val whiteBoardExitDialog = WhiteBoardExitDialog()
        // Dismisses any exit dialog already showing under the same tag, so repeated back presses
        // do not stack copies.
        if (supportFragmentManager.findFragmentByTag(WhiteBoardExitDialog::class.java.simpleName) != null) {
            // The cast assumes that whatever holds this tag is a WhiteBoardExitDialog.
            val previousDialog = supportFragmentManager.findFragmentByTag(WhiteBoardExitDialog::class.java.simpleName) as WhiteBoardExitDialog
            previousDialog.dismiss()
        }
        // show commits a fragment transaction, which throws IllegalStateException once the
        // activity's state has been saved. The catch keeps that from crashing the activity.
        try {
            whiteBoardExitDialog.show(supportFragmentManager, WhiteBoardExitDialog::class.java.simpleName)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Removes the dialog if it was attached before the failure, so no half-shown dialog
            // lingers.
            if (whiteBoardExitDialog.isAdded) {
                whiteBoardExitDialog.dismiss()
            }
        }
    }

    /**
     * Each code is read only by its own listener class. BoardClickListener gets 0 through 29, each
     * used once; BoardToolClickListener gets 0 through 4; BoardSeekBarListener gets 0 for blur and
     * 1 for opacity. The same number means different things across classes: 0 is the close button
     * for BoardClickListener but green for BoardToolClickListener. Changing a code means changing
     * how that class reads it.
     */
    override fun setListeners() {
        binding.ivClose.setOnClickListener(BoardClickListener(this, 0))
        binding.ivText.setOnClickListener(BoardClickListener(this, 9))
        binding.ivPen.setOnClickListener(BoardClickListener(this, 10))
        binding.ivLine.setOnClickListener(BoardClickListener(this, 11))
        binding.ivRectangle.setOnClickListener(BoardClickListener(this, 12))
        binding.ivCircle.setOnClickListener(BoardClickListener(this, 13))
        binding.ivEllipse.setOnClickListener(BoardClickListener(this, 14))
        binding.ivQuadratic.setOnClickListener(BoardClickListener(this, 15))
        binding.ivQubic.setOnClickListener(BoardClickListener(this, 16))
        binding.ivPaintStrokeColor.setOnClickListener(BoardClickListener(this, 17))
        binding.ivStrokeSize.setOnClickListener(BoardClickListener(this, 1))
        binding.ivBlur.setOnClickListener(BoardClickListener(this, 2))
        binding.ivOpacity.setOnClickListener(BoardClickListener(this, 3))
        binding.ivShape.setOnClickListener(BoardClickListener(this, 4))
        binding.ivRedo.setOnClickListener(BoardClickListener(this, 5))
        binding.ivUndo.setOnClickListener(BoardClickListener(this, 6))
        binding.ivDelete.setOnClickListener(BoardClickListener(this, 7))
        // The ten color swatches are split between two listener classes: black through red use
        // BoardClickListener codes 25 to 29.
        binding.ivBlack.setOnClickListener(BoardClickListener(this, 25))
        binding.ivDarkGray.setOnClickListener(BoardClickListener(this, 26))
        binding.ivGray.setOnClickListener(BoardClickListener(this, 27))
        binding.ivLightGray.setOnClickListener(BoardClickListener(this, 28))
        binding.ivRed.setOnClickListener(BoardClickListener(this, 29))
        // Green, blue, yellow, cyan and magenta instead use BoardToolClickListener codes 0 to 4.
        binding.ivGreen.setOnClickListener(BoardToolClickListener(this, 0))
        binding.ivBlue.setOnClickListener(BoardToolClickListener(this, 1))
        binding.ivYellow.setOnClickListener(BoardToolClickListener(this, 2))
        binding.ivCyan.setOnClickListener(BoardToolClickListener(this, 3))
        binding.ivMagenta.setOnClickListener(BoardToolClickListener(this, 4))
        // The five stroke presets, from strokeDefault to stroke100, take consecutive codes 18 to
        // 22.
        binding.strokeDefault.setOnClickListener(BoardClickListener(this, 18))
        binding.stroke25.setOnClickListener(BoardClickListener(this, 19))
        binding.stroke50.setOnClickListener(BoardClickListener(this, 20))
        binding.stroke75.setOnClickListener(BoardClickListener(this, 21))
        binding.stroke100.setOnClickListener(BoardClickListener(this, 22))
        // Seek bars report continuous changes, so they get their own listener type rather than a
        // click code.
        binding.seekBarBlur.setOnSeekBarChangeListener(BoardSeekBarListener(this, 0))
        binding.seekBarOpacity.setOnSeekBarChangeListener(BoardSeekBarListener(this, 1))
        // The two corner-style buttons take codes 23 for round and 24 for rectangle.
        binding.btnRound.setOnClickListener(BoardClickListener(this, 23))
        binding.btnRectangle.setOnClickListener(BoardClickListener(this, 24))
        binding.ivDownload.setOnClickListener(BoardClickListener(this, 8))
    }

    /**
     * Returns the canvas to CanvasMode.DRAW, the same mode initView sets at startup.
     */
    fun switchToDrawMode() {
        binding.canvas.setMode(CanvasMode.DRAW)
    }

    /**
     * After the width is applied, every tool panel is hidden, so picking a preset also closes the
     * picker.
     */
    fun applyStrokeWidth(width: Float) {
        binding.canvas.setPaintStrokeWidth(width)
        hideToolPanels()
    }

    /**
     * Same pattern as applyStrokeWidth: apply the color to the canvas paint, then close all
     * panels.
     */
    fun applyStrokeColor(color: Int) {
        binding.canvas.setPaintStrokeColor(color)
        hideToolPanels()
    }

    /**
     * Hides all five option panels together, so at most the panel opened afterwards is visible.
     * This relies on the hide helper from the general package.
     */
    fun hideToolPanels() {
        hide(binding.llStrokeColor)
        hide(binding.llStrokeSize)
        hide(binding.llBlur)
        hide(binding.llOpacity)
        hide(binding.llShape)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
