/*
 * Banners call createImageView once per page, then displayImage with that page's path to load into
 * the view.
 */
package com.lenovo.club.app.widget.indicator.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Banner 每页的图片 View 的创建与加载
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, String path, T imageView);

    T createImageView(Context context);
}
