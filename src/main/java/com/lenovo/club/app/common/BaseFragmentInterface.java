/*
 * Two setup hooks each fragment implements: building its views and loading its data.
 */
package com.lenovo.club.app.common;

import android.view.View;

public interface BaseFragmentInterface {
    /**
     * 初始化 控件显示
     */
    void initView(View view);

    /**
     * 初始化数据
     */
    void initData();
}
