/*
 * Receives the clicked page view and the image's index in the data list.
 */
package com.lenovo.club.app.widget.indicator.banner.listener;

import android.view.View;

/**
 * Banner 图片点击，position 为图片在数据中的位置
 */
public interface OnBannerClickListener {
    void OnBannerClick(View view, int position);
}
