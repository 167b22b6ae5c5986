/*
 * Holds the home fragment's views, each found by id once when the binding is built from an already
 * inflated root. With no binding variables every ViewDataBinding hook does nothing: setVariable
 * returns false for any id, onFieldChange reports no change, and hasPendingBindings is always
 * false, so executing pending bindings has no work.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;

public class FragmentHomeBinding extends ViewDataBinding {
    public final FrameLayout nativeAd;
    public final View emptyLayout;
    public final ImageView icPower;
    public final MaterialCardView cvShareCenter;
    public final MaterialCardView cvShare;
    public final MaterialCardView cvRateUs;
    public final TextView leftView;
    public final TextView rightView;

    public FragmentHomeBinding(View root) {
        // No DataBindingComponent is passed, and 0 observable fields are declared.
        super((Object) null, root, 0);
        // findViewById returns null for an id the layout lacks, so a field is null if its view is
        // removed from the layout.
        nativeAd = root.findViewById(R.id.nativeAd);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        icPower = root.findViewById(R.id.icPower);
        cvShareCenter = root.findViewById(R.id.cvShareCenter);
        cvShare = root.findViewById(R.id.cvShare);
        cvRateUs = root.findViewById(R.id.cvRateUs);
        leftView = root.findViewById(R.id.leftView);
        rightView = root.findViewById(R.id.rightView);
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
