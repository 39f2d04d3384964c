/*
 * Pairs a View shown an OrderActionStatus via showConfirmStatus with a Presenter that takes one
 * orderId, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderActionStatus;

public interface MallOrderConfirmContract {

    /**
     * 确认收货
     */
    interface View extends BaseContract.BaseView {
        void showConfirmStatus(OrderActionStatus orderActionStatus);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        void confirmOrder(String orderId);
    }
}
