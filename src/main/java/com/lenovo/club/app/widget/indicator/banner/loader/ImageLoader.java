/*
 * Supplies a plain new ImageView for each banner page; subclasses still implement displayImage to
 * fill it.
 */
package com.lenovo.club.app.widget.indicator.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 以普通 ImageView 显示的 Banner 图片加载器，子类只需实现 displayImage
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
