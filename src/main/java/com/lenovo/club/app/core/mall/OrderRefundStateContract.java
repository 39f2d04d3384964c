/*
 * Pairs a view that receives an OrderRefundState with a presenter whose refundState call asks for
 * that state by order id.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderRefundState;

/**
 * Description: 订单退货
 */
public interface OrderRefundStateContract {

    interface View extends BaseContract.BaseView {
        void showRefundStateMessage(OrderRefundState mOrderRefundState);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void refundState(String orderId);
    }
}
