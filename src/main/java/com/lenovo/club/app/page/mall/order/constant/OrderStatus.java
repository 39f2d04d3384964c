/*
 * Integer order status codes, from awaiting payment (0) through completion (10), plus an UNKNOWN
 * code for values that don't map to any of them.
 */
package com.lenovo.club.app.page.mall.order.constant;

public class OrderStatus {
    public final static int PENDING_PAYMENT = 0;//待支付
    public final static int PENDING_DELIVERY = 1;//待发货（待发货）
    public final static int PENDING_AUDIT = 2;//待审核
    public final static int CANCELED = 3;//已取消
    public final static int PART_PAY = 4;//部分支付
    public final static int CANCEL_PROCESSING = 5;//取消中
    public final static int PENDING_REFUND = 6;//待退款
    public final static int REFUND_SUCCESS = 7;//退款成功
    public final static int ALREADY_DELIVERY = 8;//已发货
    public final static int ALREADY_SIGN = 9;//已签收
    public final static int COMPLETE = 10;//已完成
    /**
     * Set at -99, outside the 0 to 10 range of the real statuses, so it cannot equal any of them.
     */
    public final static int UNKNOWN = -99;//未知

}
