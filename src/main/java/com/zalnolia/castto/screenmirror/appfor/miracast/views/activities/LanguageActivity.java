/*
 * Shows language names in a list, and a tap saves the code at the same position and applies it as
 * the locale. An empty stored language marks the first start, and the first start chooses the next
 * screen differently from a later change.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.db.SharedPreference;
import com.zalnolia.castto.screenmirror.appfor.miracast.utils.helper.general.MyContextWrapper;

import databinding.ActivityLanguageBinding;

/**
 * Saves the language picked and applies it. On the first start it goes on as Splash does once a
 * language is saved; picked again from the dashboard's drawer, it recreates that dashboard.
 */
public final class LanguageActivity extends BaseActivity<ActivityLanguageBinding> {

    @Override
    public ViewBinding createBinding() {
        // The layout is inflated without a parent, and the binding is built by hand from the root
        // and the list found by id.
        View view = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        return new ActivityLanguageBinding((LinearLayout) view, view.findViewById(R.id.lvLanguages));
    }

    @Override
    public void initView() {
        getBinding().lvLanguages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
    }

    @Override
    public void setListeners() {
        getBinding().lvLanguages.setOnItemClickListener((parent, view, position, id) -> {
            // language_codes must match language_names in order and length: row 2 uses code 2, and
            // a shorter codes array throws ArrayIndexOutOfBoundsException.
            String language = getResources().getStringArray(R.array.language_codes)[position];
            // This must be read before setLanguage below, because afterwards it holds the new code
            // and every tap would look like a later change.
            boolean firstStart = SharedPreference.INSTANCE.getLanguage(this).isEmpty();
            SharedPreference.INSTANCE.setLanguage(this, language);
            MyContextWrapper.setLocale(this, language);
            if (firstStart) {
                launchActivity(sessionManager != null && !sessionManager.isPremium()
                        ? PremiumActivity.class : DashboardActivity.class);
            } else {
                // CLEAR_TOP closes the activities above the dashboard already in the task, so back
                // does not lead to this list.
                startActivity(new Intent(this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }
}
