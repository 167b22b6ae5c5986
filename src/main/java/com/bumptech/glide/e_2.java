package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/**
 * The binding classes' child lookup: the view with the given id under the given view, or null.
 */
public final class e_2 {

    private e_2() {
    }

    public static View i(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int index = 0; index < count; index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
