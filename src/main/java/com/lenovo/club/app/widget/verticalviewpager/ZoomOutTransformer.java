/*
 * Fades pages by their distance from centre, shrinks pages moving toward negative positions, and
 * resets scale on pages from centre to the right. Every page's horizontal scroll is cancelled and
 * replaced by a vertical shift.
 */
package com.lenovo.club.app.widget.verticalviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutTransformer implements ViewPager.PageTransformer {

    // 最小放大比例
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        float alpha = 0;
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (-1 < position && position < 0) {
            // Clamped at MIN_SCALE: position -0.05 gives 0.95, but -0.5 gives max(0.9, 0.5) = 0.9.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            /**
             * position  0-->-1
             * scaleFactor  1->MIN_SCALE
             * vertMargin  0->pageHeight* (1-MIN_SCALE)/2
             * horzMargin  0->pageWidth* (1-MIN_SCALE)/2
             */
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Alpha rises from 0 at -1 to 1 at centre, so -0.5 gives 0.5.
            alpha = position + 1;
        }

        view.setAlpha(alpha);
        // These run for every position and shift the page by position times its height.
        view.setTranslationX(view.getWidth() * -position);
        view.setTranslationY(position * view.getHeight());
    }
}
