/*
 * Dialog that checks for its two buttons in the inflated card layout, keeps them in a binding, and
 * gives each an ExitClickListener: the yes button code 0, the no button code 1.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseDialog;

import databinding.DialogExitBinding;

import ui.ExitClickListener;

public class ExitDialog extends BaseDialog {
    public static final int DEFAULT_CODE = 0;
    public DialogExitBinding binding;

    @Override
    public final int getLayoutId() {
        return R.layout.app_exit_dialog;
    }

    @Override
    public final void initViews(View view) {
        // btnNo is checked before btnYes, and the exception names whichever is missing first;
        // initViews must run before setListeners, which reads binding.
        int id = R.id.btnNo;
        Button btnNo = ViewBindings.findChildViewById(view, R.id.btnNo);
        if (btnNo != null) {
            id = R.id.btnYes;
            Button btnYes = ViewBindings.findChildViewById(view, R.id.btnYes);
            if (btnYes != null) {
                binding = new DialogExitBinding((MaterialCardView) view, btnNo, btnYes, 0);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setListeners() {
        binding.btnYes.setOnClickListener(new ExitClickListener(this, 0));
        binding.btnNo.setOnClickListener(new ExitClickListener(this, 1));
    }
}
