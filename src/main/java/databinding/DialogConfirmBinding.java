/*
 * Inflates the dialog_confirm layout and wraps its LinearLayout root and two Buttons. inflate is
 * the usual entry point, while the public constructor accepts views found elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

public final class DialogConfirmBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button cancelButton;
    public final Button confirmButton;

    public DialogConfirmBinding(LinearLayout rootView, Button cancelButton, Button confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        // With a null parent the root comes back detached, so the caller must set it as dialog
        // content. The cast assumes the layout's root is a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_confirm, null, false);
        // Neither lookup is null-checked, so an absent ID leaves that field null.
        return new DialogConfirmBinding(root, root.findViewById(R.id.cancelButton), root.findViewById(R.id.confirmButton));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
