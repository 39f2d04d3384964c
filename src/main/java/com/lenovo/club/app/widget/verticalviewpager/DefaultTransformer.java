/*
 * Fades each page by its distance from centre and swaps the pager's horizontal slide for a
 * vertical one.
 */
package com.lenovo.club.app.widget.verticalviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        float alpha = 0;
        // Position 0.25 gives alpha 0.75, and -0.25 gives 0.75 too; any position at or below -1 or
        // above 1 keeps alpha 0.
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = position + 1;
        }
        view.setAlpha(alpha);
        view.setTranslationX(view.getWidth() * -position);
        view.setTranslationY(position * view.getHeight());
    }
}
