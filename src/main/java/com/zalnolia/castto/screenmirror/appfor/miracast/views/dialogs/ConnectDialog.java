/*
 * Wraps the dialog's root view in a ConnectedDialogBinding and attaches click listeners to its two
 * buttons. setListeners relies on initViews having stored the binding first; if it has not, the
 * null checks make it attach nothing.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.dialogs;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseDialog;

import bindings.ConnectedDialogBinding;

import bindingcore.BindingMapperHolder;

import listeners.ConnectDialogClickListener;

public final class ConnectDialog extends BaseDialog {
    public static final int DEFAULT_INDEX = 0;
    public ConnectedDialogBinding binding;

    @Override
    public final void initViews(View rootView) {
        // A static read with no further use; it only loads the binding mapper.
        DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Passes no binding component and names the layout directly, so the view's tag is not
        // consulted.
        binding = (ConnectedDialogBinding) BindingMapperHolder.mapper.getDataBinder(null, rootView, R.layout.di_connected);
    }

    @Override
    public final void setListeners() {
        ConnectedDialogBinding bindingForPrimary = binding;
        if (bindingForPrimary != null) {
            View primaryButton = bindingForPrimary.primaryButton;
            // Each button is checked separately, so a missing one does not stop the other from
            // getting its listener; index 0 here and 1 below tell the two apart.
            if (primaryButton != null) {
                primaryButton.setOnClickListener(new ConnectDialogClickListener(this, 0));
            }
        }
        ConnectedDialogBinding bindingForSecondary = binding;
        if (bindingForSecondary != null) {
            View secondaryButton = bindingForSecondary.secondaryButton;
            if (secondaryButton != null) {
                secondaryButton.setOnClickListener(new ConnectDialogClickListener(this, 1));
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.di_connected;
    }
}
