/*
 * Plain HorizontalScrollView subclass that adds no behaviour. It only supplies the three standard
 * view constructors, so layouts can inflate it by this class name.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * ViewPager 页签条的横向滚动容器（base_viewpage_fragment 布局中的 pager_tabstrip）
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
