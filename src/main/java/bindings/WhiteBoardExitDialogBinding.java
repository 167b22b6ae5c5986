/*
 * Holds the white board exit dialog's primary and secondary buttons, found by id once in the
 * constructor. The layout binds no values, so setVariable rejects every id and there is never
 * anything to execute.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

/** Data binding of layout dialog_white_board_exit (no variables, two buttons). */
public class WhiteBoardExitDialogBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;

    public WhiteBoardExitDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        // Marking the root with this binding lets a later lookup on the root view return this
        // object instead of building another.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
