/*
 * Gives the share dialog's three option cards as fields, found by id in the constructor. The
 * binding has no variables, so setVariable returns false for every id and there are never pending
 * bindings to run.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;

public class ShareDialogBinding extends ViewDataBinding {
    public final MaterialCardView cvWhatsApp;
    public final MaterialCardView cvFacebook;
    public final MaterialCardView cvOther;

    public ShareDialogBinding(View root) {
        // Built around a root view that is already inflated; the constructor inflates nothing
        // itself.
        super((Object) null, root, 0);
        cvWhatsApp = root.findViewById(R.id.cvWhatsApp);
        cvFacebook = root.findViewById(R.id.cvFacebook);
        cvOther = root.findViewById(R.id.cvOther);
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
