/*
 * Filters rapid clicks: a click counts only if at least 200 ms have passed since the last counted
 * one, tracked in a static field shared by every instance.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.utils.helper.general;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OnSingleClickListener implements View.OnClickListener {

    public static long lastClickTime;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        long currentTimeMillis = System.currentTimeMillis();
        // For example, after a counted click at 1000 ms, a click at 1150 is ignored and one at
        // 1200 passes.
        if (currentTimeMillis >= lastClickTime + 200) {
            lastClickTime = currentTimeMillis;
            throw null;
        }
    }
}
