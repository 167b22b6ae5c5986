/*
 * Gives the mirror screen three actions: close, a jump to the system cast settings and the help
 * screen. The binding carries only its root, so the buttons are found by id.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.help.MirrorHelpActivity;

/** Screen mirroring: opens the phone's cast settings to mirror the screen to a TV, or the mirror help. */
public final class MirrorSelectionActivity extends BaseActivity<ViewBinding> {

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_mirror_selection, null, false);
        // ViewBinding has only getRoot, so a lambda returning the inflated view is the whole
        // binding.
        return () -> view;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void setListeners() {
        // These lookups need the root already set as the content view, and each id must exist
        // there, or the call on null throws.
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());
        findViewById(R.id.btnMirror).setOnClickListener(v -> {
            // The action comes from a string resource; when no activity handles it, the catch
            // shows a toast instead of crashing.
            try {
                startActivity(new Intent(getString(R.string.cast_setting)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.device_not_support, Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.btnHelp).setOnClickListener(v -> navigateTo(MirrorHelpActivity.class));
    }
}
