/*
 * Inflates the app_exit_dialog layout, whose root must be a MaterialCardView, and wraps it
 * together with its btnNo and btnYes buttons. getRoot returns the card itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;

public final class DialogExitBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final Button btnNo;
    public final Button btnYes;

    public DialogExitBinding(MaterialCardView rootView, Button btnNo, Button btnYes, int unused) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    public static DialogExitBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent, so the card comes back detached and the caller must
        // attach it.
        View view = inflater.inflate(R.layout.app_exit_dialog, null, false);
        // findChildViewById searches the root's children and returns null for an absent ID; the
        // results are stored unchecked, and 0 fills the trailing int parameter.
        return new DialogExitBinding((MaterialCardView) view, ViewBindings.findChildViewById(view, R.id.btnNo), ViewBindings.findChildViewById(view, R.id.btnYes), 0);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
