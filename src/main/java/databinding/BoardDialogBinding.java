/*
 * Holds a LinearLayout root with two MaterialButtons, three MaterialCardViews and a TextView. The
 * constructor stores the views, and getRoot returns the root.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout bottom_sheet_board_dialog. */
public final class BoardDialogBinding implements ViewBinding {
    /**
     * rootView is private, so the root is reachable only through getRoot().
     */
    private final LinearLayout rootView;
    public final MaterialButton applyBtn;
    public final MaterialButton cancelBtn;
    public final MaterialCardView cvBlank;
    public final MaterialCardView cvCamera;
    public final MaterialCardView cvGallery;
    public final TextView idBtnDismiss;

    /**
     * applyBtn/cancelBtn and cvBlank/cvCamera/cvGallery share types, so their argument order must
     * match the parameter list exactly or views land in the wrong fields.
     */
    public BoardDialogBinding(LinearLayout rootView, MaterialButton applyBtn, MaterialButton cancelBtn,
            MaterialCardView cvBlank, MaterialCardView cvCamera, MaterialCardView cvGallery, TextView idBtnDismiss,
            int unused) {
        this.rootView = rootView;
        this.applyBtn = applyBtn;
        this.cancelBtn = cancelBtn;
        this.cvBlank = cvBlank;
        this.cvCamera = cvCamera;
        this.cvGallery = cvGallery;
        this.idBtnDismiss = idBtnDismiss;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
