/*
 * Gives the settings fragment direct fields for its five option cards and its back icon, looked up
 * by id once in the constructor. The binding has no variables or observable fields, so the
 * overridden hooks all report nothing to do and setVariable rejects every id.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;

public class FragmentSettingBinding extends ViewDataBinding {
    public final MaterialCardView cvConnect;
    public final MaterialCardView cvMoreApps;
    public final MaterialCardView cvShareApp;
    public final MaterialCardView cvPrivacy;
    public final MaterialCardView cvUse;
    public final ImageView icBack;

    public FragmentSettingBinding(View root) {
        // The null component means no binding adapters are used; the 0 means no observable fields
        // are tracked.
        super((Object) null, root, 0);
        cvConnect = root.findViewById(R.id.cvConnect);
        cvMoreApps = root.findViewById(R.id.cvMoreApps);
        cvShareApp = root.findViewById(R.id.cvShareApp);
        cvPrivacy = root.findViewById(R.id.cvPrivacy);
        cvUse = root.findViewById(R.id.cvUse);
        icBack = root.findViewById(R.id.icBack);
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
