/*
 * Shopping-cart row that shows a single divider: it only gives ThirdItem the divider layout
 * resource and leaves the view-setup and data-binding hooks empty, so it looks the same whatever
 * data it is given.
 */
package com.lenovo.club.app.page.shopcart.items.thirditems;

import android.content.Context;
import android.util.AttributeSet;

import com.lenovo.club.app.R;

/**
 * 单个分割线
 */
public class ActivityBottomDivider extends ThirdItem {
    public ActivityBottomDivider(Context context) {
        super(context);
    }

    public ActivityBottomDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityBottomDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ActivityBottomDivider(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * No child views are looked up, so bindData has no fields to fill.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void bindData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_shopcart_activity_divider;
    }
}
