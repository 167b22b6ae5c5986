/*
 * Wraps an already inflated view whose root is a LinearLayout and which must contain a Button with
 * the ID callToAction.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

public final class AdLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button callToAction;

    /**
     * The constructor is private, so bind is the only way to build this class.
     */
    private AdLayoutBinding(LinearLayout rootView, Button callToAction) {
        this.rootView = rootView;
        this.callToAction = callToAction;
    }

    public static AdLayoutBinding bind(View view) {
        Button callToAction = view.findViewById(R.id.callToAction);
        // A missing button fails at once, with the resource name in the message, instead of
        // leaving a null field.
        if (callToAction == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.callToAction));
        }
        // The cast throws ClassCastException if the given view is not a LinearLayout.
        return new AdLayoutBinding((LinearLayout) view, callToAction);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
