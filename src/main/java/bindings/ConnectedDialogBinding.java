/*
 * Exposes the di_connected dialog's two buttons, looked up by id when the binding is built. With
 * no variables, every binding hook reports nothing changed and nothing pending.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

/** Data binding of layout di_connected (no variables). */
public class ConnectedDialogBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;

    public ConnectedDialogBinding(Object bindingComponent, View root) {
        // The 0 is the number of observable fields tracked, none here.
        super(bindingComponent, root, 0);
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        // Tags the root with this binding, so data binding can find it again from the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
