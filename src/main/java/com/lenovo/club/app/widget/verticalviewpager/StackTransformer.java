/*
 * Keeps pages at or right of centre fixed while pages left of centre slide upward by their
 * fraction of the page height.
 */
package com.lenovo.club.app.widget.verticalviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class StackTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // Cancels the pager's own horizontal offset.
        view.setTranslationX(view.getWidth() * -position);
        view.setTranslationY(position < 0 ? view.getHeight() * position : 0f);
    }
}
