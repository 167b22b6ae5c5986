/*
 * Subclasses PagesAdapter and overrides only its getCount method.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters;

import pager.PagesAdapter;

public final class ViewPagerAdapter extends PagesAdapter {
    @Override
    public final int getCount() {
        throw null;
    }
}
