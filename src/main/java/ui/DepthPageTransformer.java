/*
 * Sets alpha, offset and scale for each page as the pager scrolls.
 */
package ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** The leaving page fades and shrinks behind the page coming in. */
public final class DepthPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Each branch sets all four properties because pages are reused and keep their old values.
        // Pages more than one width away are hidden.
        if (position <= 0f || position > 1f) {
            page.setAlpha(position < -1f || position > 1f ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // At position 0.5 the scale is 0.875 and alpha is 0.5, and the offset of minus half a
            // width cancels the pager's own slide, so the page stays in place.
            float scale = 0.75f + 0.25f * (1f - position);
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
