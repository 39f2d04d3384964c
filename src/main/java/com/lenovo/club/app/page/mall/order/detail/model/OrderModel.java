/*
 * Base model for order detail screens. The constructor records the detail's current time and the
 * order's add type. It then passes the contained MallOrder to the subclass's parseOrderData, which
 * fills desc and status.
 */
package com.lenovo.club.app.page.mall.order.detail.model;

import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderDetail;

public abstract class OrderModel {
    public long mCurrentTime;
    public OrderDesc desc;          //订单描述主体
    public String orderType;        //订单类型
    public int status;              //订单状态

    public OrderModel(OrderDetail orderDetail) {
        // This call runs inside the superclass constructor, before any subclass field initializers
        // execute, so a subclass field with an initializer would overwrite whatever parseOrderData
        // stored in it.
        parseData(orderDetail);
    }

    private void parseData(OrderDetail orderDetail) {
        mCurrentTime = orderDetail.getCurrentTime();
        MallOrder order = orderDetail.getT();
        orderType = order.getOrderAddType();
        parseOrderData(order);
    }

    protected abstract void parseOrderData(MallOrder order);
}
