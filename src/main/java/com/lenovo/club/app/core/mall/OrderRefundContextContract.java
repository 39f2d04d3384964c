/*
 * Pairs a view that receives an OrderRefundState with a presenter whose toRefund call takes only
 * an order id.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderRefundState;

public interface OrderRefundContextContract {

    interface View extends BaseContract.BaseView {
        void showRefundContext(OrderRefundState orderRefundState);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void toRefund(String orderId);
    }
}
