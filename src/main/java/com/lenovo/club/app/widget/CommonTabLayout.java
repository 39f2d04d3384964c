/*
 * Adds no behaviour: each constructor passes its arguments straight to flyco's CommonTabLayout, so
 * the view works exactly as the library's does.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 底部/顶部通用 Tab 布局（文字 + 图标 + 消息提示），行为与属性同 flyco 的 CommonTabLayout
 */
public class CommonTabLayout extends com.flyco.tablayout.CommonTabLayout {

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
