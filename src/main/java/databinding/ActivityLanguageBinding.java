/*
 * Holds the root LinearLayout and its lvLanguages ListView. The constructor stores both, and
 * getRoot returns the root typed as LinearLayout, so callers need no cast.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

public final class ActivityLanguageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ListView lvLanguages;

    public ActivityLanguageBinding(LinearLayout rootView, ListView lvLanguages) {
        this.rootView = rootView;
        this.lvLanguages = lvLanguages;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
