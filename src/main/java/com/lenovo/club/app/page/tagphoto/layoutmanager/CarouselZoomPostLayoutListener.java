/*
 * Computes, after layout, the scale and offset of each carousel child from its distance to the
 * center item. Items shrink as they move away from the center, and each is shifted along the sign
 * of its distance by half the size it lost.
 */
package com.lenovo.club.app.page.tagphoto.layoutmanager;

import android.support.annotation.NonNull;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    public CarouselZoomPostLayoutListener() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation) {
        // Scale is 2·(1 − (2/π)·atan(|d|/4 + 1)): at d = 0, atan(1) = π/4 gives 2·(1 − 0.5) = 1;
        // at |d| = 4, atan(2) ≈ 1.107 gives about 0.59; it falls toward 0 as |d| grows, and equal
        // distances on either side get equal scale.
        float scale = (float) ((-StrictMath.atan(Math.abs(itemPositionToCenterDiff * .25) + 1) * 2 / Math.PI + 1) * 2);

        float translationY;
        float translationX;

        // 1 is the vertical orientation
        if (1 == orientation) {

            // Half the height lost to scaling; for a 300 px child at scale 0.59 this is 61.5,
            // giving translationY ±61.5 and translationX 82 in the vertical case.
            float dy = ((child.getMeasuredHeight() * (1 - scale)) / 2f);
            translationY = Math.signum(itemPositionToCenterDiff) * dy ;
            translationX = Math.abs(translationY) * 4f / 3f;
        } else {

            float dx = ((child.getMeasuredWidth() * (1 - scale)) / 2f);
            translationX = Math.signum(itemPositionToCenterDiff) * dx;
            translationY = 0;
        }

        return new ItemTransformation(scale, scale, translationX, translationY);
    }
}
