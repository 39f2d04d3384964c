/*
 * Holds one child's scale and translation on each axis as package-visible, write-once fields,
 * produced by a post-layout listener such as the zoom listener.
 */
package com.lenovo.club.app.page.tagphoto.layoutmanager;

import cn.jiajixin.nuwa.Hack;

public class ItemTransformation {

    final float mScaleX;
    final float mScaleY;
    final float mTranslationX;
    final float mTranslationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mTranslationX = translationX;
        mTranslationY = translationY;
        Class<Hack> hackClass = Hack.class;
    }
}
