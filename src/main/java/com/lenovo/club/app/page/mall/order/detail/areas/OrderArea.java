/*
 * Base class for the order-detail sections. Each constructor calls init, which builds a click
 * handler, inflates the subclass's layout into this view and then calls initView so the subclass
 * can look up its child views. Callers later pass an OrderDetail and OrderModel to updateData to
 * fill those views.
 */
package com.lenovo.club.app.page.mall.order.detail.areas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lenovo.club.app.page.mall.order.OrderClickHandler;
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel;
import com.lenovo.club.mall.beans.order.OrderDetail;

public abstract class OrderArea extends FrameLayout {
    protected OrderClickHandler mOrderClickHandler;

    public OrderArea(Context context) {
        super(context);
        init(context);
    }

    public OrderArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This runs inside the superclass constructor, before any subclass field initializers. A
     * subclass field with an explicit initializer would therefore overwrite whatever initView
     * assigned to it, so view fields set here must be declared without initializers.
     */
    protected void init(Context context) {
        mOrderClickHandler = new OrderClickHandler(context);
        View.inflate(context, getLayoutId(), this);
        initView();
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    public abstract void updateData(OrderDetail orderDetail, OrderModel orderModel);
}
