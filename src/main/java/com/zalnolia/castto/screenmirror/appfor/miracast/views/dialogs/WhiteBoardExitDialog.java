/*
 * Wraps the dialog's root view in a WhiteBoardExitDialogBinding and attaches click listeners to
 * its two buttons. initViews prefers a binding already cached on the view and otherwise resolves
 * the layout from the view's String tag through the shared mapper, throwing
 * IllegalArgumentException when that fails. setListeners must run after initViews, since a null
 * binding there throws.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.dialogs;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseDialog;

import bindings.WhiteBoardExitDialogBinding;

import bindingcore.BindingMapperHolder;

import listeners.WhiteBoardExitClickListener;

public final class WhiteBoardExitDialog extends BaseDialog {
    public static final int DEFAULT_INDEX = 0;
    public WhiteBoardExitDialogBinding binding;

    @Override
    public final void initViews(View rootView) {
        DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Reuse a binding already attached to the view, else create one from the layout tag.
        ViewDataBinding dataBinding = (ViewDataBinding) rootView.getTag(R.id.dataBinding);
        if (dataBinding == null) {
            Object viewTag = rootView.getTag();
            // A null or non-String tag means the view was not inflated as a binding layout.
            if (!(viewTag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            String layoutTag = (String) viewTag;
            MergedDataBinderMapper mergedMapper = BindingMapperHolder.mapper;
            int layoutId = mergedMapper.getLayoutId(layoutTag);
            // A layout id of 0 is treated as a tag the mapper does not recognise.
            if (layoutId == 0) {
                throw new IllegalArgumentException("View is not a binding layout. Tag: " + viewTag);
            }
            dataBinding = mergedMapper.getDataBinder(null, rootView, layoutId);
        }
        // Throws if neither path produced a binding, so the cast below never receives null.
        Intrinsics.checkNotNull(dataBinding);
        binding = (WhiteBoardExitDialogBinding) dataBinding;
    }

    @Override
    public final void setListeners() {
        WhiteBoardExitDialogBinding bindingForPrimary = binding;
        Intrinsics.checkNotNull(bindingForPrimary);
        // Index 0 marks the primary button and 1 the secondary; both use the same listener type
        // with this dialog.
        bindingForPrimary.primaryButton.setOnClickListener(new WhiteBoardExitClickListener(this, 0));
        WhiteBoardExitDialogBinding bindingForSecondary = binding;
        Intrinsics.checkNotNull(bindingForSecondary);
        bindingForSecondary.secondaryButton.setOnClickListener(new WhiteBoardExitClickListener(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_white_board_exit;
    }
}
