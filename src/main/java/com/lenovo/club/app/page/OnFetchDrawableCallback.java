package com.lenovo.club.app.page;

import android.graphics.drawable.Drawable;

/**
 * 获取Drawable回调。
 */
public interface OnFetchDrawableCallback {
    /**
     * Only success is reported. from is passed through unchanged to the receiver.
     */
    void onFetchSuccess(int from, Drawable drawable);

    /**
     * The tab shows the AI button instead of fetched icons.
     */
    void onShowAIJsonButton();
}
