/*
 * A frame layout that, whichever constructor builds it, inflates the default service-description
 * layout into itself, so callers get its child views ready to use.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lenovo.club.app.R;

public class ShopCartServiceDescribeDefaultView extends FrameLayout {

    public ShopCartServiceDescribeDefaultView(Context context) {
        super(context);
        initView(context);
    }

    public ShopCartServiceDescribeDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopCartServiceDescribeDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this view as the root attaches the layout's views directly as children of the
     * frame.
     */
    private void initView(Context context) {
        inflate(context, R.layout.item_service_describe_default_view, this);
    }
}
