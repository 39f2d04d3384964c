/*
 * Cancels the ViewPager's horizontal slide and shifts each page vertically instead: position 1
 * sits one page height below, -1 one height above.
 */
package com.lenovo.club.app.page.article.postdetail.helper;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
